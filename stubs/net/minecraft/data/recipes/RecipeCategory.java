// Stand-in for Minecraft's RecipeCategory: the recipe book group; BUILDING_BLOCKS crafts under the "building" category.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building");

    final String craftingCategory;

    RecipeCategory(String craftingCategory) {
        this.craftingCategory = craftingCategory;
    }
}
