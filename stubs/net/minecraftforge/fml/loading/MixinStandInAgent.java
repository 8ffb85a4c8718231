// Stand-in for Forge's transforming class loader: a Java agent that applies the mod's mixins with the Mixin library.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinStandInAgent {
    /** The mixin configs given to the Mixin library; the loader lists their targets. */
    public static final List<IMixinConfig> CONFIGS = new ArrayList<>();
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinStandInService.side = "server".equals(args) ? "SERVER" : "CLIENT";
        System.setProperty("mixin.service", MixinStandInService.class.getName());
        MixinBootstrap.init();
        Mixins.addConfiguration("ringo_terraria_core.mixins.json");
        Mixins.getConfigs().forEach(config -> CONFIGS.add(config.getConfig()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinStandInService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> cls, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ go through the Mixin transformer, and a null
                // return leaves every other class's bytes as they are; Forge's transforming class
                // loader offers Mixin every game-layer class it loads.
                if (name == null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                String dotted = name.replace('/', '.');
                return transformer.transformClassBytes(dotted, dotted, bytes);
            }
        });
    }
}
