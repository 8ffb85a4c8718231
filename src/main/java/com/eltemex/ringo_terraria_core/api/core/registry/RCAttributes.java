/*
 * Declares the mod's custom entity attributes as entries of one DeferredRegister for the
 * ringo_terraria_core namespace. Each public field is filled during class initialization by
 * queuing a supplier, so the Attribute objects themselves are built later by the registry.
 * register(IEventBus) attaches the whole queue to the mod event bus. Entries use either
 * RangedAttribute or PercentageAttribute, each passed through m_22084_(true), and the tacz entry
 * is only queued when ModCompat.TACZ reports its mod as loaded.
 */
package com.eltemex.ringo_terraria_core.api.core.registry;

import com.eltemex.ringo_terraria_core.api.common.attribute.PercentageAttribute;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "ringo_terraria_core", bus = Mod.EventBusSubscriber.Bus.MOD)
public class RCAttributes {

    /**
     * Every field below calls ATTRIBUTES.register during static initialization, so all entries are
     * queued before register(IEventBus) runs, since calling that static method first initializes
     * the class.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.Keys.ATTRIBUTES, "ringo_terraria_core");


// ---------------------- //
// |      combat        | //
// ---------------------- //
    public static final RegistryObject<Attribute> CRIT_CHANCE = ATTRIBUTES.register("crit_chance",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.crit_chance",
                    0.04D, 0.0D, 1.0D).m_22084_(true));

    public static final RegistryObject<Attribute> CRIT_DAMAGE = ATTRIBUTES.register("crit_damage",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.crit_damage",
                    2.0D, 1.0D, 10.0D).m_22084_(true));

    /**
     * INCOMING_DAMAGE and OUTGOING_DAMAGE are the only entries here whose third constructor
     * argument is negative (-1.0).
     */
    public static final RegistryObject<Attribute> INCOMING_DAMAGE = ATTRIBUTES.register("incoming_damage",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.incoming_damage",
                    0.0D, -1.0D, 1.0D).m_22084_(true));

    public static final RegistryObject<Attribute> OUTGOING_DAMAGE = ATTRIBUTES.register("outgoing_damage",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.outgoing_damage",
                    0.0D, -1.0D, 1.0D).m_22084_(true));

    /**
     * RangedAttribute takes the translation key, the default, then the minimum and maximum, so
     * thorns damage defaults to 0.0 and is clamped to 0.0..1.0.
     */
    public static final RegistryObject<Attribute> THORNS_DAMAGE = ATTRIBUTES.register("thorns_damage",
            () -> new RangedAttribute("attribute.ringo_terraria_core.thorns_damage", 0.0D, 0.0D, 1.0D).m_22084_(true));

    /**
     * Shares the 0.0 default but allows values up to 100.0.
     */
    public static final RegistryObject<Attribute> REGEN_RATE = ATTRIBUTES.register("regen_rate",
            () -> new RangedAttribute("attribute.ringo_terraria_core.regen_rate", 0.0D, 0.0D, 100.0D).m_22084_(true));

// ---------------------- //
// |   context-based    | //
// ---------------------- //
    public static final RegistryObject<Attribute> ARROW_DAMAGE = ATTRIBUTES.register("arrow_damage",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.arrow_damage",
                    1.0D, 0.0D, 10.0D).m_22084_(true));

    public static final RegistryObject<Attribute> ARROW_VELOCITY = ATTRIBUTES.register("arrow_velocity",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.arrow_velocity",
                    1.0D, 0.0D, 10.0D).m_22084_(true));

    /**
     * SPAWN_RATE and MAX_MOBS both default to 1.0 within 0.0..10.0.
     */
    public static final RegistryObject<Attribute> SPAWN_RATE = ATTRIBUTES.register("spawn_rate",
            () -> new RangedAttribute("attribute.ringo_terraria_core.spawn_rate", 1.0D, 0.0D, 10.0D).m_22084_(true));

    public static final RegistryObject<Attribute> MAX_MOBS = ATTRIBUTES.register("max_mobs",
            () -> new RangedAttribute("attribute.ringo_terraria_core.max_mobs", 1.0D, 0.0D, 10.0D).m_22084_(true));

// ---------------------- //
// |    general skill   | //
// ---------------------- //
    public static final RegistryObject<Attribute> MINING_SPEED = ATTRIBUTES.register("mining_speed",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.mining_speed",
                    1.0D, 0.1D, 10.0D).m_22084_(true));

    public static final RegistryObject<Attribute> STEALTH = ATTRIBUTES.register("stealth",
            () -> new RangedAttribute("attribute.ringo_terraria_core.stealth", 0.0D, 0.0D, 1.0D).m_22084_(true));

    /**
     * Defaults to 2.0 with an upper limit of 64.0.
     */
    public static final RegistryObject<Attribute> HEART_PICKUP_RANGE = ATTRIBUTES.register("heart_pickup_range",
            () -> new RangedAttribute("attribute.ringo_terraria_core.heart_pickup_range",
                    2.0D, 0.0D, 64.0D).m_22084_(true));

    public static final RegistryObject<Attribute> BLOCK_PLACE_SPEED = ATTRIBUTES.register("block_place_speed",
            () -> new PercentageAttribute("attribute.ringo_terraria_core.block_place_speed",
                    1.0D, 0.1D, 10.0D).m_22084_(true));

// ---------------------- //
// |    tacz-specific   | //
// ---------------------- //
    @Nullable
    public static final RegistryObject<Attribute> AMMO_RESERVATION_CHANCE =
            registerIfLoaded("ammo_reservation_chance",
                    () -> new PercentageAttribute("attribute.ringo_terraria_core.ammo_reservation_chance",
                            0.0D, 0.0D, 1.0D).m_22084_(true),
                    ModCompat.TACZ
            );

    /**
     * Queues the supplier only when the given ModCompat reports its mod loaded; otherwise nothing
     * is registered and the receiving field stays null, so code reading such a field must check
     * for null first.
     */
    @Nullable
    private static RegistryObject<Attribute> registerIfLoaded(String name,
                                                              Supplier<Attribute> supplier,
                                                              ModCompat mod) {
        // The check runs while RCAttributes initializes, so its outcome is fixed for the life of
        // the class.
        return mod.isLoaded() ? ATTRIBUTES.register(name, supplier) : null;
    }

    /**
     * Must be given the mod event bus; the registry builds the queued Attribute objects from their
     * suppliers only after this hookup, and the RegistryObject fields resolve only once that
     * registration has happened.
     */
    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }
}
