/*
 * Abstract base for language data generators: subclasses call these helpers to build translation
 * keys from fixed prefixes, the mod id given to the constructor and registry ids, then hand each
 * key and text to the inherited add. Item, block and potion ids come from registry key lookups
 * wrapped in Objects.requireNonNull, so an object that yields no key makes generation fail with a
 * NullPointerException. Several helpers write two or four keys per call, and the supplier-taking
 * helpers need their supplier to resolve to a registered object when called.
 */
package com.eltemex.ringo_terraria_core.core.datagen.util;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RingoLangProvider extends LanguageProvider {
    /**
     * Kept apart from the value handed to super so helpers can splice it into keys; the
     * constructor fills both from the same modid argument.
     */
    protected final String modId;

    public RingoLangProvider(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
        this.modId = modid;
    }

    protected void addCreativeTab(String tabId, String translate) {
        // With modId ringo_terraria_core and tabId all this writes
        // creative_tab.ringo_terraria_core.all, the same key the all creative tab uses for its
        // title.
        this.add("creative_tab." + modId + "." + tabId, translate);
    }

    protected void addTooltip(ItemLike item, String tooltip) {
        // The key comes from the item's own m_5524_ value plus .tooltip, not from the registry
        // path that addExtendedTooltip and the other id helpers use.
        this.add(item.m_5456_().m_5524_() + ".tooltip", tooltip);
    }

    protected void addTooltipWithKey(String itemKey, String tooltipKey, String tooltip) {
        this.add(itemKey + ".tooltip." + tooltipKey, tooltip);
    }

    protected String getItemPath(ItemLike item) {
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item.m_5456_())).m_135815_();
    }

    protected void addExtendedTooltip(ItemLike item, String tooltip) {
        // For an item whose registry path is daybloom this writes
        // tooltip.<modId>.daybloom.extended.
        this.add("tooltip." + modId + "." + getItemPath(item) + ".extended", tooltip);
    }

    protected void addGenericTooltip(String tooltipId, String tooltip) {
        this.add("tooltip." + modId + "." + tooltipId, tooltip);
    }

    protected void addSpecialItem(String specialItemId, String translate) {
        this.add("item." + modId + "." + specialItemId, translate);
    }

    protected void addBlockWithTooltip(Supplier<? extends Block> block, String name, String tooltip) {
        // Calls the inherited addBlock first, then resolves the supplier again for the tooltip
        // key, so both entries refer to the same block.
        this.addBlock(block, name);
        this.addTooltip(block.get(), tooltip);
    }

    protected void addItemWithTooltip(Supplier<? extends Item> item, String name, String tooltip) {
        this.addItem(item, name);
        this.addTooltip(item.get(), tooltip);
    }

    protected void addDeathMessage(String deathType, String message) {
        this.add("death.attack." + modId + "." + deathType, message);
    }

    protected void addDeathMessageWithPlayer(String deathType, String message, String playerMessage) {
        // Both keys share one prefix and the second only adds .player; deathType x gives
        // death.attack.<modId>.x and death.attack.<modId>.x.player.
        this.add("death.attack." + modId + "." + deathType, message);
        this.add("death.attack." + modId + "." + deathType + ".player", playerMessage);
    }

    protected void addGui(String guiElement, String translation) {
        this.add("gui." + modId + "." + guiElement, translation);
    }

    protected void addGui(Supplier<? extends Block> block, String guiId, String translation) {
        this.add("gui." + modId + "." + getItemPath(block.get()) + "." + guiId, translation);
    }

    protected void addJeiCategoryGui(Supplier<? extends Block> block, String guiId, String translation) {
        // Unlike addGui, the key carries no mod id: gui.jei.category.<block path>.<guiId>.
        this.add("gui.jei.category." + getItemPath(block.get()) + "." + guiId, translation);
    }

    protected void addPotion(Potion potion, String potionName, String splashPotionName, String lingeringPotionName, String tippedArrowName) {
        // Four keys under the minecraft item namespace, one per potion form, each ending in the
        // path that getPotionPath returns for this potion.
        this.add("item.minecraft.potion.effect." + getPotionPath(potion), potionName);
        this.add("item.minecraft.splash_potion.effect." + getPotionPath(potion), splashPotionName);
        this.add("item.minecraft.lingering_potion.effect." + getPotionPath(potion), lingeringPotionName);
        this.add("item.minecraft.tipped_arrow.effect." + getPotionPath(potion), tippedArrowName);
    }

    protected void addMessage(Block block, String messageId, String translate) {
        this.add("message." + modId + "." + getBlockId(block) + "." + messageId, translate);
    }
    protected void addMessage(Item item, String messageId, String translate) {
        this.add("message." + modId + "." + getItemId(item) + "." + messageId, translate);
    }
    protected void addMessage(String messageId, String translate) {
        this.add("message." + modId + "." + messageId, translate);
    }


    public final void addEffectDesc(String idEffect, String desc) {
        // The same text is written under both .desc and .description, in the fixed
        // ringo_terraria_core namespace whatever modId holds.
        this.add("effect.ringo_terraria_core." + idEffect + ".desc", desc);
        this.add("effect.ringo_terraria_core." + idEffect + ".description", desc);
    }

    public final void addAttributeDesc(String idAttribute, String desc) {
        this.add("attribute.ringo_terraria_core." + idAttribute + ".desc", desc);
        this.add("attribute.ringo_terraria_core." + idAttribute + ".description", desc);
    }

    private String getPotionPath(Potion potion) {
        return Objects.requireNonNull(ForgeRegistries.POTIONS.getKey(potion)).m_135815_();
    }

    private String getEffectId(MobEffect effect) {
        return Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getKey(effect)).m_135815_();
    }

    private String getBlockId(Block block) {
        return Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block)).m_135815_();
    }
    private String getItemId(Item item) {
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item)).m_135815_();
    }
}
