// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    /**
     * Every block keeps the default strength of zero, so stone, obsidian and even bedrock break at
     * once, unlike Minecraft, where bedrock cannot be broken and obsidian needs a tool.
     */
    public static final Block f_50016_ = register("air", new Block(p().air()));
    public static final Block f_50069_ = register("stone", new Block(p()));
    public static final Block f_50440_ = register("grass_block", new Block(p()));
    public static final Block f_50493_ = register("dirt", new Block(p()));
    public static final Block f_50752_ = register("bedrock", new Block(p()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, p().m_60910_()));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, p().m_60910_().m_60953_(s -> 15)));
    public static final Block f_50546_ = register("gravel", new Block(p()));
    public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(p().m_60955_()));
    public static final Block f_50077_ = register("tnt", new Block(p()));
    public static final Block f_50080_ = register("obsidian", new Block(p()));
    public static final Block f_50081_ = register("torch", new Block(p().m_60910_().m_60953_(s -> 14)));
    public static final Block f_50082_ = register("wall_torch", new Block(p().m_60910_().m_60953_(s -> 14)));
    public static final Block f_50123_ = register("fire", new Block(p().m_60910_().m_60953_(s -> 15)));
    public static final Block f_50095_ = register("oak_sign", new SignBlock(p().m_60910_()));
    public static final Block f_50154_ = register("oak_door", new DoorBlock(p().m_60955_().forceSolidOff()));
    /**
     * The redstone torch glows at 7 in every state here, while Minecraft's gives light only when
     * lit.
     */
    public static final Block f_50174_ = register("redstone_torch", new Block(p().m_60910_().m_60953_(s -> 7)));
    public static final Block f_50134_ = register("netherrack", new Block(p()));
    public static final Block f_50135_ = register("soul_sand", new Block(p()));
    public static final Block f_50139_ = register("soul_torch", new Block(p().m_60910_().m_60953_(s -> 10)));
    public static final Block f_50140_ = register("soul_wall_torch", new Block(p().m_60910_().m_60953_(s -> 10)));
    public static final Block f_50141_ = register("glowstone", new Block(p().m_60953_(s -> 15)));
    public static final Block f_50144_ = register("jack_o_lantern", new Block(p().m_60953_(s -> 15)));
    public static final Block f_50197_ = register("nether_bricks", new Block(p()));
    public static final Block f_50386_ = register("sea_lantern", new Block(p().m_60953_(s -> 15)));
    public static final Block f_50681_ = register("lantern", new Block(p().m_60953_(s -> 15).forceSolidOff()));
    public static final Block f_50682_ = register("soul_lantern", new Block(p().m_60953_(s -> 10).forceSolidOff()));
    public static final Block f_50701_ = register("shroomlight", new Block(p().m_60953_(s -> 15)));
    public static final Block f_50730_ = register("blackstone", new Block(p()));
    public static final Block f_220856_ = register("sculk_vein", new Block(p().m_60910_()));
    public static final Block f_152550_ = register("deepslate", new Block(p()));
    public static final Block f_152589_ = register("deepslate_bricks", new Block(p()));
    public static final Block f_220855_ = register("sculk", new Block(p()));
    public static final Block f_220863_ = register("reinforced_deepslate", new Block(p()));
    private static Properties p() { return Properties.m_284310_(); }
    private static Block register(String id, Block block) { return Registry.m_122965_(BuiltInRegistries.BLOCK, new ResourceLocation(id), block); }
}
