/*
 * Collects model and blockstate helpers that subclasses call for plain cubes, leaves, saplings,
 * log and wood pairs, crystals and blocks with one distinct face. Each helper resolves the block
 * from its RegistryObject or takes it directly, and names models and textures after the block's
 * registry path, read through getBlockName or ForgeRegistries.BLOCKS. Paths go through modLoc, so
 * matching texture files must exist under this mod's namespace, and blockItem relies on block
 * models written by other helpers under the same name.
 */
package com.eltemex.ringo_terraria_core.core.datagen.util;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public abstract class RingoBlockStateProvider extends BlockStateProvider {
    public RingoBlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        super(output, modid, exFileHelper);
    }

    /**
     * Parents the model on minecraft:block/leaves, fills its all texture with the block's own
     * texture and sets cutout rendering; simpleBlockWithItem then writes the blockstate and the
     * item model.
     */
    protected void leavesBlock(RegistryObject<Block> registryObject){
        simpleBlockWithItem(
                registryObject.get(),
                models().singleTexture(
                        ForgeRegistries.BLOCKS.getKey(registryObject.get()).m_135815_(),
                        new ResourceLocation("minecraft:block/leaves"),
                        "all",
                        blockTexture(registryObject.get())
                ).renderType("cutout")
        );
    }

    protected void blockItem(RegistryObject<Block> registryObject){
        // UncheckedModelFile skips any existence check, so block/<path> must be written by another
        // helper, such as the logBlock and axisBlock calls in logAndWood.
        simpleBlockItem(registryObject.get(), new ModelFile.UncheckedModelFile(modLoc("block/" + ForgeRegistries.BLOCKS.getKey(registryObject.get()).m_135815_())));
    }

    protected void blockWithItem(RegistryObject<Block> registryObject){
        simpleBlockWithItem(registryObject.get(),cubeAll(registryObject.get()));
    }

    protected void translucentBlockWithItem(RegistryObject<Block> registryObject) {
        Block block = registryObject.get();
        String name = getBlockName(block);
        ModelFile model = models().cubeAll(name, blockTexture(block)).renderType("translucent");
        simpleBlockWithItem(block, model);
    }

    /**
     * For a registry path p, the sides use block/p and the other two faces use block/p_bottom and
     * block/p_top.
     */
    protected void sandstoneBlock(RegistryObject<Block> registryObject) {
        Block block = registryObject.get();
        String name = getBlockName(block);
        ModelFile model = models().cubeBottomTop(
                name,
                modLoc("block/" + name),
                modLoc("block/" + name + "_bottom"),
                modLoc("block/" + name + "_top")
        );
        simpleBlockWithItem(block, model);
    }

    protected void saplingBlock(RegistryObject<Block> registryObject){
        // Writes the blockstate and the cross model only; no item model comes from this helper.
        simpleBlock(registryObject.get(),
                models().cross(ForgeRegistries.BLOCKS.getKey(registryObject.get()).m_135815_(), blockTexture(registryObject.get())).renderType("cutout")
        );
    }

    /**
     * Both blocks must be RotatedPillarBlock or the casts throw. The wood block passes the log's
     * texture as both axisBlock textures, so it shows the log's side texture on every face.
     */
    protected void logAndWood(RegistryObject<Block> logBlock, RegistryObject<Block> woodBlock){
        logBlock((RotatedPillarBlock) logBlock.get());
        blockItem(logBlock);
        axisBlock((RotatedPillarBlock) woodBlock.get(), this.blockTexture(logBlock.get()), this.blockTexture(logBlock.get()));
        blockItem(woodBlock);
    }

    /**
     * Every state must carry BlockStateProperties.f_61372_. The X turn tips the cross model off
     * upright and the Y turn spins it, e.g. WEST gives X 90 and Y 270, DOWN gives X 180 and Y 0.
     * No item model is written.
     */
    protected void createCrystalBlock(Block block) {
        getVariantBuilder(block)
                .forAllStates(blockState -> {
                    Direction direction = blockState.m_61143_(BlockStateProperties.f_61372_);
                    int rotX, rotY;
                    switch (direction) {
                        case UP -> rotX = 0;
                        case DOWN -> rotX = 180;
                        default -> rotX = 90;
                    }
                    switch (direction) {
                        case EAST -> rotY = 90;
                        case SOUTH -> rotY = 180;
                        case WEST -> rotY = 270;
                        default -> rotY = 0;
                    }
                    return ConfiguredModel.builder()
                            .modelFile(models().cross(getBlockName(block), modLoc("block/" + getBlockName(block))).renderType("cutout"))
                            .rotationX(rotX)
                            .rotationY(rotY)
                            .build();
                });
    }

    /**
     * Textures resolve to block/<path> of frontBlock and sideBlock under this mod's namespace, so
     * both need matching files; only the blockstate and model are written, no item model.
     */
    public void directionalBlockWithDifferentFace(Block block, Block frontBlock, Block sideBlock) {
        // Faces in order are down, up, north, south, east, west, so frontBlock's texture goes on
        // the north face only and every other face uses sideBlock. The model is built once and
        // shared by all states.
        ModelFile model = models().cube(
                getBlockName(block),
                modLoc("block/" + getBlockName(sideBlock)),
                modLoc("block/" + getBlockName(sideBlock)),
                modLoc("block/" + getBlockName(frontBlock)),
                modLoc("block/" + getBlockName(sideBlock)),
                modLoc("block/" + getBlockName(sideBlock)),
                modLoc("block/" + getBlockName(sideBlock))
        );

        getVariantBuilder(block)
                .forAllStates(blockState -> {
                    Direction facing = blockState.m_61143_(BlockStateProperties.f_61374_);
                    // Facing NORTH keeps the frontBlock face at north; other directions turn it by
                    // 90 degree steps.
                    int rotationY = getYRotation(facing);
                    return ConfiguredModel.builder()
                            .modelFile(model)
                            .rotationY(rotationY)
                            .build();
                });
    }

    /**
     * UP and DOWN fall to the default and get 0, the same turn as NORTH.
     */
    protected int getYRotation(Direction direction) {
        switch (direction) {
            case NORTH: return 0;
            case EAST: return 90;
            case SOUTH: return 180;
            case WEST: return 270;
            default: return 0;
        }
    }

    /**
     * requireNonNull fails an unregistered block with a NullPointerException right here; only the
     * path is kept, so callers add the namespace back through modLoc.
     */
    protected static String getBlockName(Block block){
        return Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block)).m_135815_();
    }
}
