// Stand-in for Minecraft's Feature: a feature kind known by its id (no world generation here).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> f_65760_ = new Feature<>("minecraft:tree");
    public static final Feature<RandomPatchConfiguration> f_65761_ = new Feature<>("minecraft:random_patch");
    public static final Feature<SimpleBlockConfiguration> f_65741_ = new Feature<>("minecraft:simple_block");

    private final String id;

    private Feature(String id) {
        this.id = id;
    }

    /**
     * Gives the registry id here. Minecraft's Feature keeps Object's default toString.
     */
    @Override
    public String toString() {
        return id;
    }
}
