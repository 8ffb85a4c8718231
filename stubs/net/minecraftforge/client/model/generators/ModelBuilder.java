// Stand-in for Forge's ModelBuilder: a model's parent, textures and render type, written in the model JSON format.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final ExistingFileHelper existingFileHelper;
    private final JsonObject textures = new JsonObject();
    private ResourceLocation parent;
    private ResourceLocation renderType;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T parent(ModelFile parent) {
        // Forge's parent() first asserts that the parent model exists; this stub takes any model
        // file without checking.
        this.parent = parent.getLocation();
        return self();
    }

    /** The texture must exist (assets/<ns>/textures/<path>.png), or the data run fails. */
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "textures", ".png")) {
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        }
        textures.addProperty(key, texture.toString());
        return self();
    }

    public T renderType(String renderType) {
        this.renderType = new ResourceLocation(renderType);
        return self();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) {
            json.addProperty("parent", parent.toString());
        }
        if (renderType != null) {
            json.addProperty("render_type", renderType.toString());
        }
        if (textures.size() > 0) {
            json.add("textures", textures.deepCopy());
        }
        return json;
    }
}
