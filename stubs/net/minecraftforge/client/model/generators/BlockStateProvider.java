// Stand-in for Forge's BlockStateProvider: writes blockstates (assets/<ns>/blockstates/) with their block and item models.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run() throws IOException {
        registeredBlocks.clear();
        registerStatesAndModels();
        for (Map.Entry<Block, VariantBlockStateBuilder> state : registeredBlocks.entrySet()) {
            DataProvider.save(state.getValue().toJson(), output.json(PackOutput.Target.RESOURCE_PACK, "blockstates", ForgeRegistries.BLOCKS.getKey(state.getKey())));
        }
        blockModels.save();
        itemModels.save();
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return new ResourceLocation(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return new ResourceLocation(name);
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, VariantBlockStateBuilder::new);
    }

    private static String name(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).m_135815_();
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        return new ResourceLocation(id.m_135827_(), "block/" + id.m_135815_());
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).allStates(new ConfiguredModel(model, 0, 0));
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels().getBuilder(name(block)).parent(model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    /** Side texture block/<name>, end texture block/<name>_top. */
    public void logBlock(RotatedPillarBlock block) {
        ResourceLocation side = blockTexture(block);
        axisBlock(block, side, new ResourceLocation(side.m_135827_(), side.m_135815_() + "_top"));
    }

    /** Upright for axis y; the horizontal model turned to lie along z or x. */
    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        ModelFile vertical = models().cubeColumn(name(block), side, end);
        ModelFile horizontal = models().cubeColumnHorizontal(name(block) + "_horizontal", side, end);
        getVariantBuilder(block).forAllStates(state -> {
            String axis = state.m_61148_().entrySet().stream().filter(e -> e.getKey().m_61708_().equals("axis"))
                    .map(e -> e.getValue().toString().toLowerCase(Locale.ROOT)).findFirst().orElse("y");
            return new ConfiguredModel[] {switch (axis) {
                case "x" -> new ConfiguredModel(horizontal, 90, 90);
                case "z" -> new ConfiguredModel(horizontal, 90, 0);
                default -> new ConfiguredModel(vertical, 0, 0);
            }};
        });
    }
}
