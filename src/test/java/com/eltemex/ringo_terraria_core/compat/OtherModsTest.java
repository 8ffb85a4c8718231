/*
 * Drives the mod's compat with the magic and gun mods through a server player: it applies the
 * mod's effects, posts the other mods' events on the Forge bus, and reads the results back from
 * their capabilities and attributes. The level and player are instance fields, so each test method
 * gets a new player in the shared host level. Three helpers look attributes up by mod id and name,
 * add an effect for some ticks, and read the mana sickness time left.
 */
package com.eltemex.ringo_terraria_core.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.hollingsworth.arsnouveau.api.event.SpellDamageEvent;
import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.item.IGun;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerMagicProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Ars Nouveau, Iron's Spellbooks, TACZ, attributeslib and skilltree counted as loaded: the mod's compat jobs. */
class OtherModsTest {

    private final ServerLevel level = TestHost.overworld();
    private final ServerPlayer player = TestHost.player(level, 0, 64, 0);

    private AttributeInstance attribute(String modId, String name) {
        // Returns the player's instance of the other mod's attribute named by mod id and path.
        return player.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(modId, name)));
    }

    private void add(MobEffect effect, int ticks) {
        player.m_7292_(new MobEffectInstance(effect, ticks));
    }

    private int sickness() {
        return player.m_21124_(RCEffects.MANA_SICKNESS.get()).m_19557_();
    }

    @Test
    void restoringManaFillsBothPoolsByAmplifierAndAddsManaSicknessUpTo200Ticks() {
        IManaCap ars = player.getCapability(CapabilityRegistry.MANA_CAPABILITY).resolve().get();
        MagicData irons = player.getCapability(PlayerMagicProvider.PLAYER_MAGIC).resolve().get();
        // Maximums of 200 for Ars and 40 for Iron's make the shares below easy to compare.
        ars.setMaxMana(200);
        attribute("irons_spellbooks", "max_mana").m_22100_(40);
        MobEffect mana = RCEffects.RESTORING_MANA.get();
        // As a drunk potion applies an instant effect.
        mana.m_19461_(player, player, player, 0, 1.0);
        // At amplifier 0 each pool gets the same eighth of its maximum, 25 of 200 and 5 of 40, and
        // 100 ticks of sickness are added.
        assertEquals(25, ars.getCurrentMana(), 1e-6);
        assertEquals(5, irons.getMana(), 1e-6);
        assertEquals(100, sickness());
        mana.m_19461_(player, player, player, 9, 1.0);
        // At amplifier 9 each pool gains three quarters of its maximum, 150 and 30, on top of what
        // it held, and sickness grows to 200.
        assertEquals(175, ars.getCurrentMana(), 1e-6);
        assertEquals(35, irons.getMana(), 1e-6);
        assertEquals(200, sickness());
        mana.m_19461_(player, player, player, 1, 1.0);
        // A third call leaves sickness at 200, the ceiling.
        assertEquals(200, sickness());
    }

    @Test
    void manaSicknessLowersSpellPowerByItsRemainingTimeUntilRemoved() {
        AttributeInstance spellPower = attribute("irons_spellbooks", "spell_power");
        add(RCEffects.MANA_SICKNESS.get(), 400);
        // One player tick lets the effect set the spell power modifier from the time left.
        player.m_8119_();
        assertEquals(0.5, spellPower.m_22135_(), 1e-9);
        player.m_21195_(RCEffects.MANA_SICKNESS.get());
        // Removing the effect takes the modifier off at once, back to 1.0.
        assertEquals(1.0, spellPower.m_22135_(), 1e-9);
        add(RCEffects.MANA_SICKNESS.get(), 160);
        player.m_8119_();
        assertEquals(0.6, spellPower.m_22135_(), 1e-9);
        player.m_8119_();
        // At 160 ticks the multiplier is 0.6 and one tick later 0.61, so the penalty shrinks as
        // the effect runs down; at 400 ticks it was 0.5.
        assertEquals(0.61, spellPower.m_22135_(), 1e-9);
    }

    @Test
    void magicPowerAndManaRegenerationRaiseTheOtherModsAttributes() {
        // A base of 5 shows Mana Regeneration doubling the Ars regen to 10, while Iron's regen
        // reads 2.0.
        attribute("ars_nouveau", "ars_nouveau.perk.mana_regen").m_22100_(5);
        add(RCEffects.MAGIC_POWER.get(), 200);
        add(RCEffects.MANA_REGENERATION.get(), 200);
        // The effects are read straight after adding them, with no tick in between.
        assertEquals(1.2, attribute("irons_spellbooks", "spell_power").m_22135_(), 1e-9);
        assertEquals(2.0, attribute("irons_spellbooks", "mana_regen").m_22135_(), 1e-9);
        assertEquals(10.0, attribute("ars_nouveau", "ars_nouveau.perk.mana_regen").m_22135_(), 1e-9);
    }

    private float spellDamage(ServerPlayer target) {
        // A Pre spell damage event of 10 is posted and the damage the handlers leave on it is read
        // back.
        SpellDamageEvent.Pre event = new SpellDamageEvent.Pre(player.damageSources().generic(), player, target, 10);
        MinecraftForge.EVENT_BUS.post(event);
        return event.damage;
    }

    @Test
    void arsSpellDamageRisesWithMagicPowerAndFallsWithManaSickness() {
        ServerPlayer target = TestHost.player(level, 3, 64, 0);
        assertEquals(10, spellDamage(target), 1e-5);
        add(RCEffects.MAGIC_POWER.get(), 200);
        // Magic Power makes 10 into 12, and 160 ticks of sickness on top give 12 × 0.6 = 7.2, the
        // same 0.6 factor the spell power test shows at 160 ticks.
        assertEquals(12, spellDamage(target), 1e-5);
        add(RCEffects.MANA_SICKNESS.get(), 160);
        assertEquals(7.2, spellDamage(target), 1e-5);
    }

    /**
     * The smallest gun the event needs: an item with default properties that implements IGun.
     */
    private static class Gun extends Item implements IGun {
        Gun() {
            super(new Item.Properties());
        }
    }

    @Test
    void aServerShotRefundsARoundByTheShootersAmmoReservationChance() {
        ItemStack stack = new ItemStack(new Gun());
        IGun gun = (IGun) stack.m_41720_();
        gun.setCurrentAmmoCount(stack, 5);
        player.m_21051_(RCAttributes.AMMO_RESERVATION_CHANCE.get()).m_22100_(1.0);
        // A client-side fire event refunds nothing; only the server side counts.
        MinecraftForge.EVENT_BUS.post(new GunFireEvent(player, stack, LogicalSide.CLIENT));
        assertEquals(5, gun.getCurrentAmmoCount(stack));
        MinecraftForge.EVENT_BUS.post(new GunFireEvent(player, stack, LogicalSide.SERVER));
        // With chance 1.0 the server shot gives a round back, 5 to 6; posting the event spends
        // none here, so the count rises.
        assertEquals(6, gun.getCurrentAmmoCount(stack));
        player.m_21051_(RCAttributes.AMMO_RESERVATION_CHANCE.get()).m_22100_(0.0);
        MinecraftForge.EVENT_BUS.post(new GunFireEvent(player, stack, LogicalSide.SERVER));
        // With chance 0.0 no round comes back.
        assertEquals(6, gun.getCurrentAmmoCount(stack));
    }

    @Test
    void effectsUseAttributeslibsAndSkilltreesAttributes() {
        add(RCEffects.RAGE.get(), 200);
        add(RCEffects.TIPSY.get(), 200);
        add(RCEffects.ARCHERY.get(), 200);
        add(RCEffects.MINING.get(), 200);
        add(RCEffects.INVISIBILITY.get(), 200);
        // Each effect shows up in the other mod's attribute, read as totals: crit chance 0.12,
        // arrow damage 1.1, arrow velocity 1.2, mining speed 1.25 and stealth 75.
        assertEquals(0.12, attribute("attributeslib", "crit_chance").m_22135_(), 1e-9);
        assertEquals(1.1, attribute("attributeslib", "arrow_damage").m_22135_(), 1e-9);
        assertEquals(1.2, attribute("attributeslib", "arrow_velocity").m_22135_(), 1e-9);
        assertEquals(1.25, attribute("attributeslib", "mining_speed").m_22135_(), 1e-9);
        assertEquals(75, attribute("skilltree", "stealth").m_22135_(), 1e-9);
    }
}
