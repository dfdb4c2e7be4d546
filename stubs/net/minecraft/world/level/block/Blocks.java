// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = new Block(Fluids.EMPTY);
    public static final Block STONE = new Block(Fluids.EMPTY);
    public static final Block WATER = new LiquidBlock(Fluids.WATER);
    public static final Block LAVA = new LiquidBlock(Fluids.LAVA);
}
