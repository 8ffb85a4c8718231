/*
 * Checks three client-side behaviours by calling the patched host methods directly: the hunter
 * effect making living entities glow in a colour set by their kind, the night owl effect
 * brightening lightmap pixels, and flipped gravity turning the camera angles and the model pose
 * upside down. Each test takes its local player from TestHost, and TestHost.disconnect runs after
 * every test.
 */
package com.eltemex.ringo_terraria_core.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.eltemex.ringo_terraria_core.TestHost;
import com.eltemex.ringo_terraria_core.common.capability.GravityData;
import com.eltemex.ringo_terraria_core.common.entity.HeartEntity;
import com.eltemex.ringo_terraria_core.core.registry.RCCapabilities;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientMixinsTest {

    @AfterEach
    void disconnect() {
        TestHost.disconnect();
    }

    @Test
    @SuppressWarnings("unchecked")
    void hunterMakesNearbyLivingEntitiesGlowInTheirTeamColour() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer me = TestHost.localPlayer(0, 64, 0);
        Level level = me.m_9236_();
        // EntityType.f_20501_ is typed for Mob, so reaching Monster's constructor takes the
        // unchecked cast through a wildcard; the empty body subclasses the abstract class.
        Monster zombie = new Monster((EntityType<Monster>) (EntityType<?>) EntityType.f_20501_, level) {};
        // At 10 blocks out it lies inside the glow range; far, at 70 blocks, lies outside it.
        zombie.m_6034_(10, 64, 0);
        LocalPlayer player = new LocalPlayer(mc.f_91073_);
        Mob other = new Mob(EntityType.f_20501_, level) {};
        Mob far = new Mob(EntityType.f_20501_, level) {};
        far.m_6034_(70, 64, 0);
        HeartEntity heart = new HeartEntity(level, 1, 64, 0, 2);
        assertFalse(mc.shouldEntityAppearGlowing(zombie));
        assertEquals(0xFFFFFF, zombie.getTeamColor());

        me.m_7292_(new MobEffectInstance(RCEffects.HUNTER.get(), 200));
        assertTrue(mc.shouldEntityAppearGlowing(zombie));
        assertFalse(mc.shouldEntityAppearGlowing(far));
        assertFalse(mc.shouldEntityAppearGlowing(heart));
        // Colour goes by kind: monsters red, players blue, other mobs green, while the heart,
        // which does not glow, keeps the default white.
        assertEquals(0xFF0000, zombie.getTeamColor());
        assertEquals(0x0000FF, player.getTeamColor());
        assertEquals(0x00FF00, other.getTeamColor());
        assertEquals(0xFFFFFF, heart.getTeamColor());
    }

    @Test
    void nightOwlBrightensTheLightmapByHalfBeforeUpload() {
        LocalPlayer me = TestHost.localPlayer(0, 64, 0);
        LightTexture lightTexture = new LightTexture();
        me.m_7292_(new MobEffectInstance(RCEffects.NIGHT_OWL.get(), 200));
        lightTexture.updateLightTexture(0);
        int[] uploaded = lightTexture.lightTexture.uploaded;
        // Greys 0, 68 and 255 at (0, 0), (4, 0) and (15, 15): dark pixels stay, the rest gain half, capped.
        assertEquals(0xFF000000, uploaded[0]);
        // Worked: 0x44 is 68 and 68 + 34 = 102 = 0x66; 255 would reach 382 and is capped at 255.
        assertEquals(0xFF666666, uploaded[4]);
        assertEquals(0xFFFFFFFF, uploaded[255]);
        // Updating again without the effect brings the pixel back to plain 0x44, so the boost
        // holds only while the effect is on.
        me.m_21195_(RCEffects.NIGHT_OWL.get());
        lightTexture.updateLightTexture(0);
        assertEquals(0xFF444444, lightTexture.lightTexture.uploaded[4]);
    }

    @Test
    void flippedGravityTurnsTheCameraAndTheModelUpsideDown() {
        LocalPlayer me = TestHost.localPlayer(0, 64, 0);
        me.m_146922_(30);
        me.m_146926_(20);
        GravityData gravity = me.getCapability(RCCapabilities.GRAVITY_CAP).resolve().orElseThrow();
        gravity.setFlipped(true);
        Camera camera = new Camera();
        camera.setup(me.m_9236_(), me, false, false, 0);
        // 210 = 30 + 180 and 160 = 180 − 20, from the 30 and 20 set above.
        assertEquals(210, camera.m_90590_());
        assertEquals(160, camera.m_90589_());

        PoseStack poseStack = new PoseStack();
        // The anonymous renderer exists so its instance initializer, inside the subclass, can call
        // the protected setupRotations once on the player's pose stack.
        new LivingEntityRenderer<LivingEntity>(new EntityRendererProvider.Context(new EntityRenderDispatcher(camera))) {
            @Override
            public ResourceLocation m_5478_(LivingEntity entity) {
                return null;
            }

            {
                setupRotations(me, poseStack, 0, 0, 0);
            }
        };
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        // Lifted by the player's height plus 0.1, then turned half round the z axis.
        assertEquals(me.m_20206_() + 0.1f, pose.m31(), 1e-5);
        // A half turn about z puts cos 180° = −1 in m11; m31 is the y part of joml's translation
        // column.
        assertEquals(-1, pose.m11(), 1e-5);

        gravity.setFlipped(false);
        // The same camera set up again, unflipped, gives back the plain 30.
        camera.setup(me.m_9236_(), me, false, false, 0);
        assertEquals(30, camera.m_90590_());
    }
}
