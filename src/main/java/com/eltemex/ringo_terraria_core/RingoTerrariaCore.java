/*
 * Forge entry point for the mod: the loader calls its constructor with the mod loading context,
 * and that constructor wires up everything the mod contributes. It sets the static INSTANCE and
 * registers two COMMON config specs. It then hands the mod event bus to each registry holder and
 * adds integration handlers to the Forge event bus only when the matching mod is loaded. Last, it
 * builds the network message handler that packetHandler later returns. The nested client-only
 * subscriber registers renderers for two of the registered entity types when the renderer
 * registration event fires.
 */
package com.eltemex.ringo_terraria_core;

import com.eltemex.ringo_terraria_core.api.core.registry.RCAttributes;
import com.eltemex.ringo_terraria_core.client.render.HeartEntityRenderer;
import com.eltemex.ringo_terraria_core.client.render.ReturnPortalRenderer;
import com.eltemex.ringo_terraria_core.common.event.RCCommonSetup;
import com.eltemex.ringo_terraria_core.common.event.effects.inferno.EffectSyncHandler;
import com.eltemex.ringo_terraria_core.common.event.effects.integration.ArsSpellDamageHandler;
import com.eltemex.ringo_terraria_core.common.event.effects.integration.TACZAmmoHandler;
import com.eltemex.ringo_terraria_core.common.network.RCMessageHandler;
import com.eltemex.ringo_terraria_core.core.config.RCConfig;
import com.eltemex.ringo_terraria_core.core.config.RCEffectsConfig;
import com.eltemex.ringo_terraria_core.core.registry.RCBlockEntities;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;
import com.eltemex.ringo_terraria_core.core.registry.RCCreativeTabs;
import com.eltemex.ringo_terraria_core.core.registry.RCEffects;
import com.eltemex.ringo_terraria_core.core.registry.RCEntityTypes;
import com.eltemex.ringo_terraria_core.core.registry.RCItems;
import com.eltemex.ringo_terraria_core.core.registry.RCLootModifiers;
import com.eltemex.ringo_terraria_core.core.registry.RCSounds;
import com.eltemex.ringo_terraria_core.core.utils.ModCompat;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(RingoTerrariaCore.MOD_ID)
public class RingoTerrariaCore {

    private static final Logger log = LoggerFactory.getLogger(RingoTerrariaCore.class);
    public static final String MOD_ID = "ringo_terraria_core";
    /**
     * Static handle on the single mod object; it is null until the constructor runs, so
     * packetHandler throws NullPointerException if called earlier.
     */
    public static RingoTerrariaCore INSTANCE;


    public final RCMessageHandler messages;


    public RingoTerrariaCore(FMLJavaModLoadingContext context) {
        INSTANCE = this;
        IEventBus eventBus = context.getModEventBus();
        MinecraftForge.EVENT_BUS.register(this);
        context.registerConfig(ModConfig.Type.COMMON, RCConfig.SPEC);
        // The effects config gets its own file name, separate from the common config's.
        context.registerConfig(ModConfig.Type.COMMON, RCEffectsConfig.SPEC, "ringo_terraria_core-effects.toml");

        // Each registry holder receives the mod event bus; ClientModEvents later reads
        // RCEntityTypes.HEART and RETURN_PORTAL, which depend on RCEntityTypes being registered
        // here.
        RCAttributes.register(eventBus);
        RCBlocks.register(eventBus);
        RCBlockEntities.register(eventBus);
        RCItems.register(eventBus);
        RCCreativeTabs.register(eventBus);
        RCEffects.register(eventBus);
        RCEntityTypes.register(eventBus);
        RCLootModifiers.register(eventBus);
        RCSounds.register(eventBus);

        // The Ars Nouveau handler is registered as an object, so the bus picks up its instance
        // @SubscribeEvent methods; the TACZ handler below is registered as a Class, which picks up
        // only static ones. Neither handler is touched when its mod is absent.
        if (ModCompat.ARS_NOUVEAU.isLoaded()) {
            MinecraftForge.EVENT_BUS.register(new ArsSpellDamageHandler());
        }

        if (ModCompat.TACZ.isLoaded()) {
            MinecraftForge.EVENT_BUS.register(TACZAmmoHandler.class);
        }

        EffectSyncHandler.init();
        // Assigned after every registry and handler call above, so packetHandler yields null while
        // those calls are still running.
        messages = new RCMessageHandler();

        // Deferred: RCCommonSetup.init runs only when the mod bus fires its event, after this
        // constructor has returned.
        eventBus.addListener(RCCommonSetup::init);
    }

    /**
     * Puts a path under MOD_ID, e.g. id("heart") gives ringo_terraria_core:heart.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    public static RCMessageHandler packetHandler() {
        return INSTANCE.messages;
    }


    /**
     * value = Dist.CLIENT keeps this subscriber, and the renderer classes it references, from
     * loading on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {

        }

        @SubscribeEvent
        public static void onRegisterEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(RCEntityTypes.HEART.get(), HeartEntityRenderer::new);
            event.registerEntityRenderer(RCEntityTypes.RETURN_PORTAL.get(), ReturnPortalRenderer::new);
        }
    }


}
