/*
 * Generates the blockstate and block-model JSON for the mod's blocks during data generation.
 * registerStatesAndModels is the only entry point: it goes through tree sets, soil, stone, ice,
 * plants, potted plants and crops in turn. Most helpers build models through models() and bind
 * them to block states with getVariantBuilder, picking a model from a value in the state such as a
 * time-of-day flag, a snow flag or a growth stage. get() is called on each registry object here,
 * so every block must already be registered when data generation runs. Plant, pot and crop models
 * use the cutout render type.
 */
package com.eltemex.ringo_terraria_core.core.datagen;

import com.eltemex.ringo_terraria_core.common.block.plant.DaybloomBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.DeathweedBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.MoonglowBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.WaterleafBlock;
import com.eltemex.ringo_terraria_core.common.block.plant.crop.WaterleafCropBlock;
import com.eltemex.ringo_terraria_core.common.block.wood.TreeSet;
import com.eltemex.ringo_terraria_core.common.block.wood.WoodRegistry;
import com.eltemex.ringo_terraria_core.core.datagen.util.RingoBlockStateProvider;
import com.eltemex.ringo_terraria_core.core.registry.RCBlocks;

import java.util.Objects;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RCBlockStateProvider extends RingoBlockStateProvider {
    /**
     * Passes the ringo_terraria_core id up, so every modLoc path built below resolves in that
     * namespace.
     */
    public RCBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "ringo_terraria_core", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Each tree set adds planks, log, wood, stripped variants, leaves, sapling and potted
        // sapling.
        treeSet(RCBlocks.EBONWOOD);
        treeSet(RCBlocks.SHADEWOOD);

        createSoilBlock(RCBlocks.CORRUPT_GRASS.get());
        createSoilBlock(RCBlocks.CRIMSON_GRASS.get());

        blockWithItem(RCBlocks.EBONSTONE);
        blockWithItem(RCBlocks.CRIMSTONE);
        blockWithItem(RCBlocks.EBONSAND);
        blockWithItem(RCBlocks.CRIMSAND);
        sandstoneBlock(RCBlocks.EBONSANDSTONE);
        sandstoneBlock(RCBlocks.CRIMSANDSTONE);

        // The two ice blocks go through the translucent helper, unlike the opaque stone, sand and
        // box blocks around them.
        translucentBlockWithItem(RCBlocks.PURPLE_ICE);
        translucentBlockWithItem(RCBlocks.RED_ICE);
        blockWithItem(RCBlocks.FIREWORKS_BOX);

        createDaybloomBlock();
        createDeathweedBlock();
        createMoonglowBlock();
        createWaterleafBlock();
        simplePlantBlock(RCBlocks.BLINKROOT);
        simplePlantBlock(RCBlocks.FIREBLOSSOM);
        simplePlantBlock(RCBlocks.SHIVERTHORN);
        simplePlantBlock(RCBlocks.MUSHROOM);
        simplePlantBlock(RCBlocks.VILE_MUSHROOM);
        simplePlantBlock(RCBlocks.VICIOUS_MUSHROOM);
        glowingMushroomBlock();
        pottedPlantBlock(RCBlocks.POTTED_DAYBLOOM, "daybloom");
        pottedPlantBlock(RCBlocks.POTTED_DEATHWEED, "deathweed");
        pottedPlantBlock(RCBlocks.POTTED_BLINKROOT, "blinkroot");
        pottedPlantBlock(RCBlocks.POTTED_MOONGLOW, "moonglow");
        pottedPlantBlock(RCBlocks.POTTED_FIREBLOSSOM, "fireblossom");
        pottedPlantBlock(RCBlocks.POTTED_WATERLEAF, "waterleaf");
        pottedPlantBlock(RCBlocks.POTTED_SHIVERTHORN, "shiverthorn");
        pottedPlantBlock(RCBlocks.POTTED_MUSHROOM, "mushroom");
        pottedPlantBlock(RCBlocks.POTTED_VILE_MUSHROOM, "vile_mushroom");
        pottedPlantBlock(RCBlocks.POTTED_VICIOUS_MUSHROOM, "vicious_mushroom");
        // The potted glowing mushroom shows only the first of the three glowing mushroom textures.
        pottedPlantBlock(RCBlocks.POTTED_GLOWING_MUSHROOM, "glowing_mushroom_v1");

        herbCropBlock(RCBlocks.DAYBLOOM_CROP, "daybloom");
        herbCropBlock(RCBlocks.DEATHWEED_CROP, "deathweed");
        herbCropBlock(RCBlocks.BLINKROOT_CROP, "blinkroot");
        herbCropBlock(RCBlocks.MOONGLOW_CROP, "moonglow");
        herbCropBlock(RCBlocks.FIREBLOSSOM_CROP, "fireblossom");
        // Waterleaf crop has its own builder because its model depends on the rain flag as well as
        // the growth stage.
        waterleafCropBlock();
        herbCropBlock(RCBlocks.SHIVERTHORN_CROP, "shiverthorn");
    }

    // ── РАСТЕНИЯ ────────────────────────────────────────────────────────────────

    private void createDaybloomBlock() {
        Block block = RCBlocks.DAYBLOOM.get();
        String blockName = getBlockName(block);

        ModelFile bloomingModel = models()
                .cross(blockName, modLoc("block/" + blockName))
                .renderType("cutout");

        ModelFile notBloomingModel = models()
                .cross(blockName + "_stage1", modLoc("block/" + blockName + "_stage1"))
                .renderType("cutout");

        // forAllStates calls the lambda once for every combination of the block's properties, so
        // each state is given exactly one model.
        getVariantBuilder(block).forAllStates(state -> {
            boolean daytime = state.m_61143_(DaybloomBlock.DAYTIME);
            return ConfiguredModel.builder()
                    .modelFile(daytime ? bloomingModel : notBloomingModel)
                    .build();
        });
    }

    /**
     * Same pattern as daybloom, but the blooming model is chosen when NIGHT is true.
     */
    private void createDeathweedBlock() {
        Block block = RCBlocks.DEATHWEED.get();
        String blockName = getBlockName(block);

        ModelFile bloomingModel = models()
                .cross(blockName, modLoc("block/" + blockName))
                .renderType("cutout");

        ModelFile notBloomingModel = models()
                .cross(blockName + "_stage1", modLoc("block/" + blockName + "_stage1"))
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            boolean night = state.m_61143_(DeathweedBlock.NIGHT);
            return ConfiguredModel.builder()
                    .modelFile(night ? bloomingModel : notBloomingModel)
                    .build();
        });
    }

    /**
     * Only the block and its NIGHT property differ from createDeathweedBlock; moonglow also blooms
     * when NIGHT is true.
     */
    private void createMoonglowBlock() {
        Block block = RCBlocks.MOONGLOW.get();
        String blockName = getBlockName(block);

        ModelFile bloomingModel = models()
                .cross(blockName, modLoc("block/" + blockName))
                .renderType("cutout");

        ModelFile notBloomingModel = models()
                .cross(blockName + "_stage1", modLoc("block/" + blockName + "_stage1"))
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            boolean night = state.m_61143_(MoonglowBlock.NIGHT);
            return ConfiguredModel.builder()
                    .modelFile(night ? bloomingModel : notBloomingModel)
                    .build();
        });
    }

    /**
     * Waterleaf blooms when RAINING is true; its dry model and texture use the suffix
     * _no_rain_stage1 instead of _stage1.
     */
    private void createWaterleafBlock() {
        Block block = RCBlocks.WATERLEAF.get();
        String blockName = getBlockName(block);

        ModelFile bloomingModel = models()
                .cross(blockName, modLoc("block/" + blockName))
                .renderType("cutout");

        ModelFile notBloomingModel = models()
                .cross(blockName + "_no_rain_stage1", modLoc("block/" + blockName + "_no_rain_stage1"))
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            boolean raining = state.m_61143_(WaterleafBlock.RAINING);
            return ConfiguredModel.builder()
                    .modelFile(raining ? bloomingModel : notBloomingModel)
                    .build();
        });
    }

    /**
     * One cross model named after the block and textured with block/<name> is shared by every
     * state, so no state property changes how the plant looks.
     */
    private void simplePlantBlock(RegistryObject<Block> blockReg) {
        Block block = blockReg.get();
        String blockName = getBlockName(block);

        ModelFile model = models()
                .cross(blockName, modLoc("block/" + blockName))
                .renderType("cutout");

        getVariantBuilder(block).forAllStates(state ->
                ConfiguredModel.builder().modelFile(model).build()
        );
    }


    /**
     * The three models take fixed names and textures glowing_mushroom_v1 to v3, not the block's
     * registry name.
     */
    private void glowingMushroomBlock() {
        Block block = RCBlocks.GLOWING_MUSHROOM.get();

        ModelFile v1 = models()
                .cross("glowing_mushroom_v1", modLoc("block/glowing_mushroom_v1"))
                .renderType("cutout");

        ModelFile v2 = models()
                .cross("glowing_mushroom_v2", modLoc("block/glowing_mushroom_v2"))
                .renderType("cutout");

        ModelFile v3 = models()
                .cross("glowing_mushroom_v3", modLoc("block/glowing_mushroom_v3"))
                .renderType("cutout");

        // Every state lists all three models; in the blockstate format several models on one
        // variant mean one is chosen at random per position, so placed mushrooms vary.
        getVariantBuilder(block).forAllStates(state -> {
            ConfiguredModel[] cfg1 = ConfiguredModel.builder().modelFile(v1).build();
            ConfiguredModel[] cfg2 = ConfiguredModel.builder().modelFile(v2).build();
            ConfiguredModel[] cfg3 = ConfiguredModel.builder().modelFile(v3).build();
            // Each builder returns a one-element array, so element 0 of each is taken and the
            // three are joined into one array.
            return new ConfiguredModel[]{cfg1[0], cfg2[0], cfg3[0]};
        });
    }

    /**
     * The pot model's parent is flower_pot_cross and its plant texture slot gets
     * block/<textureName>; textureName is passed in rather than derived, so a pot can show any
     * texture, for example glowing_mushroom_v1.
     */
    private void pottedPlantBlock(RegistryObject<Block> pottedBlock, String textureName) {
        Block block = pottedBlock.get();

        ModelFile model = models()
                .withExistingParent(getBlockName(block), "flower_pot_cross")
                .texture("plant", modLoc("block/" + textureName))
                .renderType("cutout");

        // simpleBlock binds this one model to every state of the pot block.
        simpleBlock(block, model);
    }

    /**
     * Six models, three growth stages for each value of RAINING; model names carry the crop
     * block's name while the textures are fixed waterleaf paths.
     */
    private void waterleafCropBlock() {
        Block block = RCBlocks.WATERLEAF_CROP.get();
        String blockName = getBlockName(block);

        ModelFile noRainStage0 = models().cross(blockName + "_no_rain_stage0", modLoc("block/waterleaf_no_rain_stage0")).renderType("cutout");
        ModelFile noRainStage1 = models().cross(blockName + "_no_rain_stage1", modLoc("block/waterleaf_no_rain_stage1")).renderType("cutout");
        // The last stage uses the grown textures waterleaf_no_rain and waterleaf_rain, which have
        // no stage suffix.
        ModelFile noRainStage2 = models().cross(blockName + "_no_rain_stage2", modLoc("block/waterleaf_no_rain")).renderType("cutout");

        ModelFile rainStage0 = models().cross(blockName + "_rain_stage0", modLoc("block/waterleaf_rain_stage0")).renderType("cutout");
        ModelFile rainStage1 = models().cross(blockName + "_rain_stage1", modLoc("block/waterleaf_rain_stage1")).renderType("cutout");
        ModelFile rainStage2 = models().cross(blockName + "_rain_stage2", modLoc("block/waterleaf_rain")).renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            int age = state.m_61143_(BlockStateProperties.f_61406_);
            boolean raining = state.m_61143_(WaterleafCropBlock.RAINING);

            // Ages 0 and 1 map to their own stage and any other age falls to stage 2; for example
            // age 2 with RAINING true gives rainStage2, textured block/waterleaf_rain.
            ModelFile model = raining
                    ? switch (age) { case 0 -> rainStage0; case 1 -> rainStage1; default -> rainStage2; }
                    : switch (age) { case 0 -> noRainStage0; case 1 -> noRainStage1; default -> noRainStage2; };

            return ConfiguredModel.builder().modelFile(model).build();
        });
    }

    /**
     * Stages 0 and 1 use textureName with a _stage0 or _stage1 suffix and stage 2 uses the bare
     * name, so "daybloom" gives block/daybloom_stage0, block/daybloom_stage1 and block/daybloom.
     */
    private void herbCropBlock(RegistryObject<Block> blockReg, String textureName) {
        Block block = blockReg.get();
        String blockName = getBlockName(block);

        ModelFile stage0 = models().cross(blockName + "_stage0", modLoc("block/" + textureName + "_stage0")).renderType("cutout");
        ModelFile stage1 = models().cross(blockName + "_stage1", modLoc("block/" + textureName + "_stage1")).renderType("cutout");
        ModelFile stage2 = models().cross(blockName + "_stage2", modLoc("block/" + textureName)).renderType("cutout");

        getVariantBuilder(block).forAllStates(state -> {
            int age = state.m_61143_(BlockStateProperties.f_61406_);
            // Any age other than 0 or 1 gets the mature model, so ages above 2 need no model of
            // their own.
            ModelFile model = switch (age) {
                case 0 -> stage0;
                case 1 -> stage1;
                default -> stage2;
            };
            return ConfiguredModel.builder().modelFile(model).build();
        });
    }

    // ── ЗЕМЛЯ ───────────────────────────────────────────────────────────────────

    private void createSoilBlock(Block block) {
        // requireNonNull throws a NullPointerException here if the block has no registry key,
        // stopping generation instead of building a bad path.
        String name = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block)).m_135815_();
        ResourceLocation bottom = mcLoc("block/dirt");
        ResourceLocation top = modLoc("block/" + name + "_top");
        ResourceLocation side = modLoc("block/" + name + "_side");
        ResourceLocation snowTop = mcLoc("block/snow");

        ModelFile modelNormal = models().cubeBottomTop(getBlockName(block), side, bottom, top)
                .texture("particle", side);

        // The snowy model keeps the grass side texture and only swaps the top for vanilla snow.
        ModelFile modelSnow = models().cubeBottomTop(getBlockName(block) + "_snow", side, bottom, snowTop)
                .texture("particle", side);

        getVariantBuilder(block).forAllStates(state -> {
            // The boolean read into isSnow picks the snowy model when true and the plain model
            // otherwise.
            boolean isSnow = state.m_61143_(BlockStateProperties.f_61451_);
            return ConfiguredModel.builder()
                    .modelFile(isSnow ? modelSnow : modelNormal)
                    .build();
        });

        // The block item always uses the snow-free model.
        simpleBlockItem(block, modelNormal);
    }

    // ── ДЕРЕВЬЯ ─────────────────────────────────────────────────────────────────

    public final void treeSet(TreeSet blocks) {
        woodSet(blocks.woodBlocks());
        leavesSet(blocks.leavesBlocks());
    }

    /**
     * Every entry except planks is cast to RotatedPillarBlock, so any other block type ends
     * generation with a ClassCastException; each also gets an item model through blockItem.
     */
    public final void woodSet(WoodRegistry.WoodBlocks set) {
        blockWithItem(set.planks());

        logBlock((RotatedPillarBlock) set.log().get());
        blockItem(set.log());

        // Wood takes the log's texture for both side and end, so all six faces show bark.
        axisBlock((RotatedPillarBlock) set.wood().get(), blockTexture(set.log().get()), blockTexture(set.log().get()));
        blockItem(set.wood());

        // The stripped log takes its side from its own block texture and its ends from a separate
        // <name>_top texture.
        axisBlock((RotatedPillarBlock) set.strippedLog().get(), blockTexture(set.strippedLog().get()), modLoc("block/" + getBlockName(set.strippedLog().get()) + "_top"));
        blockItem(set.strippedLog());

        // Stripped wood reuses the stripped log's side texture on every face, so it needs no
        // texture of its own.
        axisBlock((RotatedPillarBlock) set.strippedWood().get(), blockTexture(set.strippedLog().get()), blockTexture(set.strippedLog().get()));
        blockItem(set.strippedWood());
    }

    public final void leavesSet(WoodRegistry.LeavesBlocks set) {
        leavesBlock(set.leaves());
        saplingBlock(set.sapling());
        // The potted sapling is textured by the sapling's block name, so it shows the sapling's
        // own texture.
        pottedPlantBlock(set.pottedSapling(), getBlockName(set.sapling().get()));
    }
}
