// Stand-in for Minecraft.
package net.minecraft.world.level.material;

/**
 * Unlike Minecraft's Fluids, this stub defines no FLOWING_WATER.
 */
public final class Fluids {
    public static final Fluid EMPTY = new Fluid("block.minecraft.air");
    public static final FlowingFluid WATER = new FlowingFluid("block.minecraft.water", null);
    public static final FlowingFluid LAVA = new FlowingFluid("block.minecraft.lava", null);
    public static final FlowingFluid FLOWING_LAVA = new FlowingFluid("block.minecraft.lava", LAVA);
}
