/*
 * Using the bag rolls the herb_bag loot table on the server and hands the results to the player.
 * The loot parameters carry the player's position and the player. Each rolled stack goes to the
 * inventory, or to m_36176_ if m_36054_ refuses it. The held stack shrinks unless m_7500_ holds,
 * and a sound plays at the player. On the client none of this runs, and only the result holder is
 * returned.
 */
package com.eltemex.ringo_terraria_core.common.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class HerbBagItem extends Item {

    /**
     * The table is looked up through the server's loot data on every use and is never cached here.
     */
    public static final ResourceLocation LOOT_TABLE =
            new ResourceLocation("ringo_terraria_core", "gameplay/herb_bag");

    public HerbBagItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Loot is rolled only on the server. The pattern binding also supplies the ServerLevel
        // that the loot lookup and the parameter builder need.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {

            // Загружаем таблицу лута
            LootTable lootTable = serverLevel.m_7654_().m_278653_().m_278676_(LOOT_TABLE);

            // Строим параметры, в которых указываем, кто открыл бэг
            LootParams params = new LootParams.Builder(serverLevel)
                    .m_287286_(LootContextParams.f_81460_, player.m_20182_())
                    .m_287286_(LootContextParams.f_81455_, player)
                    .m_287235_(LootContextParamSets.f_81416_);

            // Генерируем лут
            List<ItemStack> loot = lootTable.m_287195_(params);

            // Выдаём предметы игроку
            for (ItemStack lootStack : loot) {
                // When m_36054_ reports failure, the stack goes to m_36176_ instead of being
                // discarded.
                if (!player.m_150109_().m_36054_(lootStack)) {
                    // Если инвентарь полный — кидаем в мир
                    player.m_36176_(lootStack, false);
                }
            }

            // Уменьшаем стек мешочка
            if (!player.m_7500_()) {
                // Only one bag is used up per use, however many are stacked.
                itemstack.m_41774_(1);
            }

            // Звук открытия
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_184214_, SoundSource.PLAYERS, 1.0F, 1.0F);

        }
        // The same stack is returned whether or not loot was rolled, with the holder chosen by
        // level.m_5776_().
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
