/*
 * Declares every mob effect of the mod as a static handle on one deferred register. The effect
 * objects are built by their suppliers only when Forge fires the registry event, not when this
 * class loads. Most entries are registered unconditionally. The magic and ammo entries go through
 * registerIfAnyLoaded, which adds them only when one of the listed companion mods reports loaded
 * and otherwise leaves the field null. All entries are queued in field order during class
 * initialisation, and register must then be called with the mod event bus so they reach the game
 * registry. Other code reads an effect through its handle's get, which resolves only after that
 * registration has run.
 */
package com.eltemex.ringo_terraria_core.core.registry;

import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.ArcheryEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.BattleEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.BiomeSightEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.BuilderEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.CalmingEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.DangersenseEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.EnduranceEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.FeatherfallEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.FlipperEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.GillsEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.GravitationEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.HappyEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.HeartreachEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.HoneyEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.HunterEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.InfernoEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.InstantHealEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.InvisibilityEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.IronSkinEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.LifeforceEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.LuckEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.MiningEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.NightOwlEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.ObsidianSkinEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.RageEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.RecallEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.RegenerationEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.ReturnEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.ShineEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.SpelunkerEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.SwiftnessEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.TeleportationEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.ThornsEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.TitanEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.WaterWalkingEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.beneficial.WrathEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.food.ExquisitelyStuffedEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.food.PlentySatisfiedEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.food.WellFedEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.harmful.PotionSicknessEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.harmful.TipsyEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.integration.AmmoReservationEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.integration.InstantManaEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.integration.MagicPowerEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.integration.ManaRegenerationEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.integration.ManaSicknessEffect;
import com.eltemex.ringo_terraria_core.api.common.effect.integration.WarmthEffect;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class RCEffects {
    /**
     * Every name passed to register becomes an id in the ringo_terraria_core namespace, so
     * well_fed becomes ringo_terraria_core:well_fed. Names must be unique within this register,
     * because Forge rejects a second entry with the same name. Entries can only be added before
     * the registry event has fired, which is why every handle below is a static initialiser rather
     * than being created later.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ringo_terraria_core");

    // Food effects
    public static final RegistryObject<MobEffect> WELL_FED = EFFECTS.register("well_fed", WellFedEffect::new);
    public static final RegistryObject<MobEffect> PLENTY_SATISFIED = EFFECTS.register("plenty_satisfied", PlentySatisfiedEffect::new);
    public static final RegistryObject<MobEffect> EXQUISITELY_STUFFED = EFFECTS.register("exquisitely_stuffed", ExquisitelyStuffedEffect::new);

    // Harmful effects
    public static final RegistryObject<MobEffect> POTION_SICKNESS  = EFFECTS.register("potion_sickness", PotionSicknessEffect::new);
    public static final RegistryObject<MobEffect> TIPSY  = EFFECTS.register("tipsy", TipsyEffect::new);

    // Beneficial effects
    public static final RegistryObject<MobEffect> HAPPY = EFFECTS.register("happy", HappyEffect::new);
    public static final RegistryObject<MobEffect> OBSIDIAN_SKIN = EFFECTS.register("obsidian_skin",  ObsidianSkinEffect::new);
    public static final RegistryObject<MobEffect> IRONSKIN = EFFECTS.register("ironskin", IronSkinEffect::new);
    /**
     * This entry passes a fixed argument, so it needs a lambda instead of a constructor reference.
     * Each call of the supplier builds a new effect with the same 0.2f, and changing it changes
     * the effect registered for every user of this handle.
     */
    public static final RegistryObject<MobEffect> REGENERATION = EFFECTS.register("regeneration", () -> new RegenerationEffect(0.2f));
    public static final RegistryObject<MobEffect> GILLS = EFFECTS.register("gills", GillsEffect::new);
    public static final RegistryObject<MobEffect> SWIFTNESS = EFFECTS.register("swiftness", SwiftnessEffect::new);
    public static final RegistryObject<MobEffect> RAGE = EFFECTS.register("rage", RageEffect::new);
    public static final RegistryObject<MobEffect> WRATH = EFFECTS.register("wrath", WrathEffect::new);
    public static final RegistryObject<MobEffect> SPELUNKER = EFFECTS.register("spelunker", SpelunkerEffect::new);
    public static final RegistryObject<MobEffect> DANGERSENSE = EFFECTS.register("dangersense", DangersenseEffect::new);
    public static final RegistryObject<MobEffect> ENDURANCE = EFFECTS.register("endurance", EnduranceEffect::new);
    public static final RegistryObject<MobEffect> FEATHERFALL = EFFECTS.register("featherfall", FeatherfallEffect::new);
    public static final RegistryObject<MobEffect> THORNS = EFFECTS.register("thorns", ThornsEffect::new);
    public static final RegistryObject<MobEffect> HUNTER = EFFECTS.register("hunter", HunterEffect::new);
    /**
     * Passes 0.1f through a lambda for the same reason as regeneration. The registry name honey is
     * what commands and data files refer to, not the class name.
     */
    public static final RegistryObject<MobEffect> HONEY = EFFECTS.register("honey", () -> new HoneyEffect(0.1f));
    public static final RegistryObject<MobEffect> LIFEFORCE = EFFECTS.register("lifeforce", LifeforceEffect::new);
    public static final RegistryObject<MobEffect> TITAN = EFFECTS.register("titan", TitanEffect::new);
    public static final RegistryObject<MobEffect> NIGHT_OWL = EFFECTS.register("night_owl", NightOwlEffect::new);
    public static final RegistryObject<MobEffect> SHINE = EFFECTS.register("shine", ShineEffect::new);
    public static final RegistryObject<MobEffect> FLIPPER = EFFECTS.register("flipper", FlipperEffect::new);
    public static final RegistryObject<MobEffect> ARCHERY = EFFECTS.register("archery", ArcheryEffect::new);
    public static final RegistryObject<MobEffect> GRAVITATION = EFFECTS.register("gravitation", GravitationEffect::new);
    public static final RegistryObject<MobEffect> LUCK = EFFECTS.register("luck", LuckEffect::new);
    public static final RegistryObject<MobEffect> MINING = EFFECTS.register("mining", MiningEffect::new);
    public static final RegistryObject<MobEffect> INFERNO = EFFECTS.register("inferno", InfernoEffect::new);
    public static final RegistryObject<MobEffect> CALMING = EFFECTS.register("calming", CalmingEffect::new);
    public static final RegistryObject<MobEffect> BATTLE = EFFECTS.register("battle", BattleEffect::new);
    public static final RegistryObject<MobEffect> INVISIBILITY  = EFFECTS.register("invisibility", InvisibilityEffect::new);
    public static final RegistryObject<MobEffect> BUILDER = EFFECTS.register("builder", BuilderEffect::new);
    public static final RegistryObject<MobEffect> WATER_WALKING = EFFECTS.register("water_walking", WaterWalkingEffect::new);
    public static final RegistryObject<MobEffect> BIOME_SIGHT  = EFFECTS.register("biome_sight", BiomeSightEffect::new);
    public static final RegistryObject<MobEffect> HEARTREACH  = EFFECTS.register("heartreach", HeartreachEffect::new);
    public static final RegistryObject<MobEffect> RECALL  = EFFECTS.register("recall", RecallEffect::new);
    public static final RegistryObject<MobEffect> TELEPORTATION  = EFFECTS.register("teleportation", TeleportationEffect::new);
    public static final RegistryObject<MobEffect> RETURN  = EFFECTS.register("return", ReturnEffect::new);
    /**
     * The registry name restoring_health differs from the class name InstantHealEffect, so
     * anything looking this effect up by id must use restoring_health.
     */
    public static final RegistryObject<MobEffect> RESTORING_HEALTH  = EFFECTS.register("restoring_health",  InstantHealEffect::new);

    // Ars Nouveau && Iron's Spells 'n spellbooks
    @Nullable
    public static final RegistryObject<MobEffect> RESTORING_MANA = registerIfAnyLoaded("restoring_mana", InstantManaEffect::new, ModCompat.ARS_NOUVEAU, ModCompat.IRONS_SPELLBOOKS);

    /**
     * Registered unconditionally even though it sits among the integration effects, so unlike its
     * nullable neighbours this handle is never null.
     */
    public static final RegistryObject<MobEffect> WARMTH = EFFECTS.register("warmth", WarmthEffect::new);

    // Magic effects
    @Nullable
    public static final RegistryObject<MobEffect> MAGIC_POWER = registerIfAnyLoaded("magic_power", MagicPowerEffect::new, ModCompat.ARS_NOUVEAU, ModCompat.IRONS_SPELLBOOKS);
    /**
     * Like the other nullable handles, this one is null when neither ModCompat.ARS_NOUVEAU nor
     * ModCompat.IRONS_SPELLBOOKS reports loaded. Callers must check it before calling get, because
     * calling get on a null handle throws a NullPointerException.
     */
    @Nullable
    public static final RegistryObject<MobEffect> MANA_REGENERATION = registerIfAnyLoaded("mana_regeneration", ManaRegenerationEffect::new, ModCompat.ARS_NOUVEAU, ModCompat.IRONS_SPELLBOOKS);
    /**
     * Uses the same two-mod condition as restoring_mana, magic_power and mana_regeneration, so all
     * four handles are decided by the same check.
     */
    @Nullable
    public static final RegistryObject<MobEffect> MANA_SICKNESS  = registerIfAnyLoaded("mana_sickness", ManaSicknessEffect::new, ModCompat.ARS_NOUVEAU, ModCompat.IRONS_SPELLBOOKS);

    // TAC:Z
    @Nullable
    public static final RegistryObject<MobEffect> AMMO_RESERVATION  = registerIfAnyLoaded("ammo_reservation", AmmoReservationEffect::new, ModCompat.TACZ);

    /**
     * Returns a handle for the first mod in the list that reports loaded, and returns null when
     * none does or when the list is empty. For example, with ARS_NOUVEAU not loaded and
     * IRONS_SPELLBOOKS loaded, the first pass skips and the second registers magic_power and
     * returns. The check runs once, while the class initialises, so the set of optional effects
     * stays fixed after that.
     */
    private static @Nullable RegistryObject<MobEffect> registerIfAnyLoaded(String name, Supplier<MobEffect> supplier, ModCompat... mods) {
        for (ModCompat mod : mods) {
            // Returning right after the first match means the name is registered only once even
            // when several listed mods are present, which matters because the register would
            // reject a repeated name.
            if (mod.isLoaded()) {
                return EFFECTS.register(name, supplier);
            }
        }
        // Null means the entry was never added to the register, so no effect with this name exists
        // in the game at all.
        return null;
    }

    /**
     * Reading EFFECTS here forces this class to initialise first, so every handle above, including
     * the conditional ones, is already queued when the register is bound. Call this with the mod
     * event bus before the registry event fires.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
