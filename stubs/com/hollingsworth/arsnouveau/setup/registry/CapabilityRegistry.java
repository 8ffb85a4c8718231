// Stand-in for Ars Nouveau's CapabilityRegistry: the mana capability; register() plays Ars Nouveau's part when it counts as loaded.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.AttachCapabilitiesEvent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class CapabilityRegistry {
    public static final Capability<IManaCap> MANA_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    private static boolean registered;

    /** When ars_nouveau counts as loaded: registers its mana regen attribute (players get it) and gives every player a mana pool. */
    public static synchronized void register() {
        if (registered || !ModList.get().isLoaded("ars_nouveau")) return;
        registered = true;
        Attribute manaRegen = new RangedAttribute("ars_nouveau.perk.mana_regen", 0.0, 0.0, 2000.0).m_22084_(true);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation("ars_nouveau", "ars_nouveau.perk.mana_regen"), manaRegen);
        DefaultAttributes.getSupplier(EntityType.PLAYER).add(manaRegen);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AttachCapabilitiesEvent.class, event -> {
            if (!(event.getObject() instanceof Player)) return;
            LazyOptional<IManaCap> mana = LazyOptional.of(IManaCap::new);
            event.addCapability(new ResourceLocation("ars_nouveau", "mana"), new ICapabilityProvider() {
                @Override
                public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return cap == MANA_CAPABILITY ? mana.cast() : LazyOptional.empty();
                }
            });
        });
    }
}
