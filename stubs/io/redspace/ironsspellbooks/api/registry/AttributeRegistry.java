// Stand-in for Iron's Spellbooks' AttributeRegistry: its attributes; register() plays Iron's Spellbooks' part when it counts as loaded.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.capabilities.magic.PlayerMagicProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AttributeRegistry {
    public static final RegistryObject<Attribute> MAX_MANA = RegistryObject.create(id("max_mana"), ForgeRegistries.Keys.ATTRIBUTES);
    private static boolean registered;

    private static ResourceLocation id(String name) {
        return new ResourceLocation("irons_spellbooks", name);
    }

    /** When irons_spellbooks counts as loaded: registers max_mana, mana_regen and spell_power (players get them) and gives every player MagicData. */
    public static synchronized void register() {
        // Iron's Spellbooks registers its attributes through a deferred register on the mod event
        // bus; this stub registers them itself, once, and only while the mod counts as loaded.
        if (registered || !ModList.get().isLoaded("irons_spellbooks")) return;
        registered = true;
        attribute("max_mana", 100.0, 0.0, 1000000.0);
        attribute("mana_regen", 1.0, 0.0, 100.0);
        attribute("spell_power", 1.0, 0.0, 10.0);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AttachCapabilitiesEvent.class, event -> {
            if (event.getObject() instanceof Player) event.addCapability(id("player_magic"), new PlayerMagicProvider());
        });
    }

    private static void attribute(String name, double defaultValue, double min, double max) {
        Attribute attribute = new RangedAttribute("attribute.irons_spellbooks." + name, defaultValue, min, max).m_22084_(true);
        ForgeRegistries.ATTRIBUTES.register(id(name), attribute);
        DefaultAttributes.getSupplier(EntityType.PLAYER).add(attribute);
    }
}
