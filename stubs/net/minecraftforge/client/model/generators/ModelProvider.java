// Stand-in for Forge's ModelProvider: builds models of one folder and writes assets/<ns>/models/<folder>/<name>.json.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Forge records each new model location with the existing-file helper before building it, so later
 * lookups find it; this stub does not.
 */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    protected final String folder;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    private final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** A bare name goes in this provider's folder: "x" is <modid>:<folder>/x. */
    public T getBuilder(String path) {
        ResourceLocation location = extendWithFolder(path.contains(":") ? new ResourceLocation(path) : modLoc(path));
        return generatedModels.computeIfAbsent(location, l -> factory.apply(l, existingFileHelper));
    }

    private ResourceLocation extendWithFolder(ResourceLocation location) {
        return location.m_135815_().contains("/") ? location : new ResourceLocation(location.m_135827_(), folder + "/" + location.m_135815_());
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation(name);
    }

    public T withExistingParent(String name, String parent) {
        return withExistingParent(name, mcLoc(parent));
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        // Unlike Forge, whose withExistingParent throws when the existing-file helper cannot find
        // the parent model, this stub wraps the parent unchecked, so a misspelt parent is written
        // as given.
        return getBuilder(name).parent(new ModelFile.UncheckedModelFile(extendWithFolder(parent)));
    }

    public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc("block/cube_all"), "all", texture);
    }

    public T cross(String name, ResourceLocation cross) {
        return singleTexture(name, mcLoc("block/cross"), "cross", cross);
    }

    public T cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return withExistingParent(name, "block/cube_bottom_top").texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    public T cubeColumn(String name, ResourceLocation side, ResourceLocation end) {
        return withExistingParent(name, "block/cube_column").texture("side", side).texture("end", end);
    }

    public T cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) {
        return withExistingParent(name, "block/cube_column_horizontal").texture("side", side).texture("end", end);
    }

    public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north, ResourceLocation south,
                  ResourceLocation east, ResourceLocation west) {
        return withExistingParent(name, "block/cube").texture("down", down).texture("up", up).texture("north", north)
                .texture("south", south).texture("east", east).texture("west", west);
    }

    @Override
    public void run() throws IOException {
        generatedModels.clear();
        registerModels();
        save();
    }

    void save() throws IOException {
        for (Map.Entry<ResourceLocation, T> model : generatedModels.entrySet()) {
            DataProvider.save(model.getValue().toJson(), output.json(PackOutput.Target.RESOURCE_PACK, "models", model.getKey()));
        }
    }
}
