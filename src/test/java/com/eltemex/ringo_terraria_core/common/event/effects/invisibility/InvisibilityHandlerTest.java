/*
 * Tests the mod's invisibility effect: the state it gives while it lasts, how being hurt ends it,
 * how it combines with a second effect from MobEffects, whether a mob keeps or drops the player as
 * its target, and the client skipping the player's render. Each test instance builds its own
 * player in the shared overworld. invisible adds the effect and then ticks once, which is when the
 * state takes hold.
 */
package com.eltemex.ringo_terraria_core.common.event.effects.invisibility;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class InvisibilityHandlerTest {

    private final ServerLevel level = TestHost.overworld();
    private final ServerPlayer player = TestHost.player(level, 0, 64, 0);

    private void invisible() {
        player.m_7292_(new MobEffectInstance(RCEffects.INVISIBILITY.get(), 200));
        // The tick after adding the effect is what applies it, so assertions read the state only
        // after this.
        player.m_8119_();
    }

    @Test
    void thePlayerIsInvisibleWhileItLastsUntilHurtAndStaysSoUnderVanillaInvisibility() {
        invisible();
        assertTrue(player.m_20145_());
        player.m_21195_(RCEffects.INVISIBILITY.get());
        // Removing the effect ends the state at once, with no tick in between.
        assertFalse(player.m_20145_());

        invisible();
        // With the second effect also present, removing the mod's effect leaves the state on.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 200));
        player.m_21195_(RCEffects.INVISIBILITY.get());
        assertTrue(player.m_20145_());
        // That effect is removed so the next case starts from the mod's effect alone.
        player.m_21195_(MobEffects.f_19609_);

        invisible();
        // Damage of just 1 from a generic source removes both the effect and the state.
        player.hurt(player.damageSources().generic(), 1);
        assertFalse(player.m_21023_(RCEffects.INVISIBILITY.get()));
        assertFalse(player.m_20145_());
    }

    @Test
    void aMobKeepsOrLosesThePlayerByStealthDistanceAndHealth() {
        Mob near = TestHost.mob(level, EntityType.f_20501_, 0, 64, 0);
        Mob far = TestHost.mob(level, EntityType.f_20501_, 10, 64, 0);
        // boss stands at the same spot as far and differs from it only by the 1000 set on its
        // attribute.
        Mob boss = TestHost.mob(level, EntityType.f_20501_, 10, 64, 0);
        boss.m_21051_(Attributes.f_22276_).m_22100_(1000);
        far.m_6710_(player);
        // Without the effect, far keeps the player as its target.
        assertSame(player, far.m_5448_());

        invisible();
        far.m_6710_(player);
        boss.m_6710_(player);
        // With the effect, far loses the target while boss, at the same distance, keeps it, so the
        // handler weighs that attribute as well as distance.
        assertNull(far.m_5448_());
        assertSame(player, boss.m_5448_());
        // With this field set to true, near, at the player's own position, keeps the target on all
        // 8 tries, and repeating guards against a random chance of losing it.
        player.f_20911_ = true;
        for (int i = 0; i < 8; i++) {
            near.m_6710_(player);
            assertSame(player, near.m_5448_());
        }
    }

    @Test
    void anInvisiblePlayerIsNotDrawnOnTheClient() {
        LocalPlayer local = TestHost.client(player);
        try {
            assertFalse(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(local)));
            local.m_7292_(new MobEffectInstance(RCEffects.INVISIBILITY.get(), 200));
            // With the effect, the render event is cancelled, so the player isn't drawn.
            assertTrue(MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(local)));
        } finally {
            TestHost.disconnect();
        }
    }
}
