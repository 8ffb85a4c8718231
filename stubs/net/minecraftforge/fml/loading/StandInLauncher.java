// Stand-in for Forge's mod loader: finds the mod, constructs it and fires the loading events as Forge would.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class StandInLauncher {
    /** What one start loaded; tests read it. */
    public static Dist dist;
    public static Object mod;
    public static IEventBus modBus;
    public static FMLJavaModLoadingContext context;
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    public static final Map<net.minecraft.world.entity.EntityType<?>, Object> RENDERERS = new LinkedHashMap<>();
    public static CommandDispatcher<CommandSourceStack> commands;

    private StandInLauncher() {}

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        start(mode.equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        if (mode.equals("data")) {
            runData(Path.of("src/generated/resources"));
        } else {
            printLoaded();
        }
    }

    /** Loads the mod once per process, on the given dist; later calls return at once. */
    public static synchronized void start(Dist onDist) {
        if (dist != null) {
            return;
        }
        dist = onDist;
        try {
            String mods = System.getProperty("rtc.mods", "");
            // Besides this mod, only the ids listed comma-separated in the rtc.mods system
            // property count as loaded; Forge instead counts the mod files it discovered.
            ModList.setLoaded(Arrays.stream(mods.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList());
            // The host's own content first, as Minecraft's bootstrap does, then the other mods counted as loaded.
            for (Class<?> vanilla : List.of(net.minecraft.world.level.block.Blocks.class, net.minecraft.world.item.Items.class,
                    net.minecraft.world.effect.MobEffects.class, net.minecraft.world.entity.ai.attributes.Attributes.class,
                    net.minecraft.world.entity.EntityType.class, net.minecraft.sounds.SoundEvents.class, net.minecraftforge.common.ForgeMod.class)) {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            }
            io.redspace.ironsspellbooks.api.registry.AttributeRegistry.register();
            com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry.register();
            OtherModAttributes.register();
            Path root = modRoot();
            List<ScannedClass> scanned = scan(root);
            modBus = new EventBus();
            for (ScannedClass c : scanned) {
                if (c.modId != null) {
                    context = new FMLJavaModLoadingContext(c.modId, modBus);
                    Class<?> modClass = Class.forName(c.name);
                    // Only a public constructor that takes the loading context is tried, so a mod
                    // class with just a no-argument constructor fails here with
                    // NoSuchMethodException, while Forge also accepts that constructor.
                    mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                }
            }
            for (ScannedClass c : scanned) {
                // The annotation's modid is never scanned, so a subscriber binds whatever mod it
                // names; Forge binds it only when that modid, which defaults to the file's mod,
                // matches the mod being loaded.
                if (c.subscriber && c.dists.contains(onDist.name())) {
                    Class<?> cls = Class.forName(c.name);
                    (c.modBus ? modBus : MinecraftForge.EVENT_BUS).register(cls);
                    SUBSCRIBERS.add(cls);
                }
            }
            fireRegistries();
            modBus.post(new EntityAttributeModificationEvent());
            Path configDir = Path.of(System.getProperty("rtc.configDir", "config"));
            for (ModConfig config : context.configs) {
                if (config.getType() == ModConfig.Type.CLIENT && onDist != Dist.CLIENT) {
                    continue; // Forge loads a client config only on the physical client
                }
                // Server configs load here with the others, once at start and from configDir;
                // Forge loads them per world when a server starts, from that world's serverconfig
                // folder.
                config.load(configDir);
                modBus.post(new ModConfigEvent.Loading(config));
            }
            modBus.post(new RegisterCapabilitiesEvent());
            FMLCommonSetupEvent common = new FMLCommonSetupEvent();
            modBus.post(common);
            common.runEnqueuedWork();
            if (onDist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
                modBus.post(renderers);
                RENDERERS.putAll(renderers.renderers);
            }
            // Tags are bound once at start from files on the class path; Minecraft binds them from
            // data packs whenever a world's data loads.
            loadTags();
            commands = new CommandDispatcher<>();
            // Commands register once, on a fresh dispatcher made here; Forge posts this event each
            // time a server builds its command tree.
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
    }

    /** The data run: GatherDataEvent with client and server data, then the generator writes to the output folder. */
    public static void runData(Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        ExistingFileHelper files = new ExistingFileHelper(List.of(Path.of("src/main/resources"), output), true);
        modBus.post(new GatherDataEvent(generator, files, CompletableFuture.completedFuture(new RegistrySetBuilder().build()), true, true));
        generator.run();
    }

    /** Creates every deferred entry: blocks first, then items, then the other registries, as Forge orders them. */
    private static void fireRegistries() {
        List<ForgeRegistry<?>> order = new ArrayList<>(ForgeRegistries.all());
        order.sort((a, b) -> rank(a) - rank(b));
        for (ForgeRegistry<?> registry : order) {
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
        }
    }

    private static int rank(ForgeRegistry<?> registry) {
        return registry == ForgeRegistries.BLOCKS ? 0 : registry == ForgeRegistries.ITEMS ? 1 : 2;
    }

    /** Binds every data/<ns>/tags/<registry>/<path>.json on the class path and in the host's host/data, nested tags resolved. */
    public static void loadTags() throws IOException, URISyntaxException {
        Map<String, Map<ResourceLocation, List<String>>> raw = new HashMap<>();
        List<URL> roots = new ArrayList<>(Collections.list(ClassLoader.getSystemClassLoader().getResources("data")));
        roots.addAll(Collections.list(ClassLoader.getSystemClassLoader().getResources("host/data")));
        for (URL url : roots) {
            if (!url.getProtocol().equals("file")) {
                continue;
            }
            Path data = Path.of(url.toURI());
            try (Stream<Path> walk = Files.walk(data)) {
                for (Path file : walk.filter(p -> p.toString().endsWith(".json")).toList()) {
                    String rel = data.relativize(file).toString().replace('\\', '/');
                    String[] parts = rel.split("/", 4);
                    if (parts.length < 4 || !parts[1].equals("tags")) {
                        continue;
                    }
                    String dir = parts[2];
                    String path = parts[3];
                    if (path.contains("/") && (dir.equals("worldgen"))) {
                        dir = dir + "/" + path.substring(0, path.indexOf('/'));
                        path = path.substring(path.indexOf('/') + 1);
                    }
                    ResourceLocation id = new ResourceLocation(parts[0], path.substring(0, path.length() - 5));
                    try (Reader reader = Files.newBufferedReader(file)) {
                        List<String> values = raw.computeIfAbsent(dir, k -> new HashMap<>()).computeIfAbsent(id, k -> new ArrayList<>());
                        // The replace flag of a tag file is not read, so files for the same tag
                        // always merge; Minecraft drops the earlier entries when replace is true.
                        for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                            // An object entry is always kept by its id, even when required is
                            // false and nothing has that id; Minecraft leaves such optional
                            // entries out.
                            values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                        }
                    }
                }
            }
        }
        raw.forEach((dir, tags) -> {
            String registry = switch (dir) {
                case "blocks", "items", "entity_types", "fluids", "game_events" -> dir.substring(0, dir.length() - 1);
                default -> dir;
            };
            ResourceKey<net.minecraft.core.Registry<Object>> key = ResourceKey.m_135788_(new ResourceLocation(registry));
            tags.keySet().forEach(id -> TagKey.m_203882_(key, id).bind(resolve(tags, id, new HashSet<>())));
        });
    }

    private static Set<ResourceLocation> resolve(Map<ResourceLocation, List<String>> tags, ResourceLocation id, Set<ResourceLocation> seen) {
        Set<ResourceLocation> out = new HashSet<>();
        if (seen.add(id)) {
            for (String value : tags.getOrDefault(id, List.of())) {
                if (value.startsWith("#")) {
                    // A reference to a tag that no file defines adds nothing here, while Minecraft
                    // reports the referring tag as having missing references and does not load it.
                    out.addAll(resolve(tags, new ResourceLocation(value.substring(1)), seen));
                } else {
                    out.add(new ResourceLocation(value));
                }
            }
        }
        return out;
    }

    /** Prints what was loaded, registry by registry. */
    public static void printLoaded() {
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            List<String> ids = registry.getKeys().stream().filter(id -> !id.m_135827_().equals("minecraft"))
                    .map(ResourceLocation::toString).sorted().toList();
            if (!ids.isEmpty()) {
                System.out.println(registry.getRegistryKey().m_135782_() + " (" + ids.size() + "): " + String.join(", ", ids));
            }
        }
        System.out.println("entity renderers (" + RENDERERS.size() + "): " + RENDERERS.keySet().stream()
                .map(type -> String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type))).collect(Collectors.joining(", ")));
        ForgeRegistries.registry(net.minecraft.core.registries.Registries.f_279569_).getEntries().forEach(tab -> System.out.println("creative tab "
                + tab.getKey().m_135782_() + " (" + tab.getValue().displayItems().size() + " items): " + tab.getValue().displayItems().stream()
                .map(stack -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))).collect(Collectors.joining(", "))));
        net.minecraftforge.network.NetworkRegistry.CHANNELS.forEach((name, channel) -> System.out.println("packets on " + name + ": " + channel.describe()));
        System.out.println("commands: " + String.join(", ", commands.getRootNames()));
        System.out.println("event subscribers (" + SUBSCRIBERS.size() + ") on " + dist);
        // Loading each target runs the Mixin library on it; the config then names the mixins it applied there.
        for (org.spongepowered.asm.mixin.extensibility.IMixinConfig config : MixinStandInAgent.CONFIGS) {
            for (String target : new java.util.TreeSet<>(config.getTargets())) {
                try {
                    Class.forName(target);
                    java.lang.reflect.Method mixinsFor = config.getClass().getMethod("getMixinsFor", String.class);
                    mixinsFor.setAccessible(true);
                    System.out.println("mixins applied to " + target + ": " + ((List<?>) mixinsFor.invoke(config, target)).stream()
                            .map(m -> ((org.spongepowered.asm.mixin.extensibility.IMixinInfo) m).getName()).sorted().toList());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The class-path folder that holds META-INF/mods.toml: the mod file Forge would scan. */
    private static Path modRoot() throws URISyntaxException {
        URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
        return Path.of(toml.toURI()).getParent().getParent();
    }

    private static final class ScannedClass {
        String name;
        String modId;
        boolean subscriber;
        boolean modBus;
        Set<String> dists = new HashSet<>(Set.of("CLIENT", "DEDICATED_SERVER"));
    }

    /** Reads the @Mod and @Mod.EventBusSubscriber annotations of every class in the mod file without loading it. */
    private static List<ScannedClass> scan(Path root) throws IOException {
        List<ScannedClass> out = new ArrayList<>();
        String mod = Type.getDescriptor(Mod.class);
        String subscriber = Type.getDescriptor(Mod.EventBusSubscriber.class);
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path file : walk.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                ScannedClass c = new ScannedClass();
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(int version, int access, String name, String sig, String sup, String[] ifs) {
                            c.name = name.replace('/', '.');
                        }

                        @Override
                        public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                            if (desc.equals(mod)) {
                                return new AnnotationVisitor(Opcodes.ASM9) {
                                    @Override
                                    public void visit(String name, Object value) {
                                        c.modId = (String) value;
                                    }
                                };
                            }
                            if (!desc.equals(subscriber)) {
                                return null;
                            }
                            c.subscriber = true;
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String name, String enumDesc, String value) {
                                    c.modBus = value.equals("MOD");
                                }

                                @Override
                                public AnnotationVisitor visitArray(String name) {
                                    c.dists.clear();
                                    return new AnnotationVisitor(Opcodes.ASM9) {
                                        @Override
                                        public void visitEnum(String n, String d, String value) {
                                            c.dists.add(value);
                                        }
                                    };
                                }
                            };
                        }
                    }, ClassReader.SKIP_CODE);
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
                if (c.modId != null || c.subscriber) {
                    out.add(c);
                }
            }
        }
        return out;
    }
}
