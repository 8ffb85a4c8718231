// Stand-in for Minecraft's TreeConfiguration: trunk, foliage, dirt and size of a tree, held as given.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonElement;

import java.util.List;

import net.minecraft.data.worldgen.WorldgenJson;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.FeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public record TreeConfiguration(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
        FoliagePlacer foliagePlacer, BlockStateProvider dirtProvider, FeatureSize minimumSize, boolean ignoreVines)
        implements FeatureConfiguration {
    @Override
    public JsonElement toJson() {
        // Decorators are always written empty and force_dirt always false. Minecraft keeps both as
        // fields that its builder can set.
        return WorldgenJson.obj("trunk_provider", trunkProvider, "trunk_placer", trunkPlacer, "foliage_provider", foliageProvider,
                "foliage_placer", foliagePlacer, "dirt_provider", dirtProvider, "minimum_size", minimumSize,
                "decorators", List.of(), "ignore_vines", ignoreVines, "force_dirt", false);
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider;
        private final TrunkPlacer trunkPlacer;
        private final BlockStateProvider foliageProvider;
        private final FoliagePlacer foliagePlacer;
        private final FeatureSize minimumSize;
        private boolean ignoreVines;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, TrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
                FoliagePlacer foliagePlacer, FeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfigurationBuilder m_68244_() {
            ignoreVines = true;
            return this;
        }

        public TreeConfiguration m_68251_() {
            return new TreeConfiguration(trunkProvider, trunkPlacer, foliageProvider, foliagePlacer,
                    BlockStateProvider.m_191382_(Blocks.f_50493_), minimumSize, ignoreVines);
        }
    }
}
