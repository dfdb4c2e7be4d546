// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class Block {
    public static final int UPDATE_ALL_IMMEDIATE = 11;
    private final BlockState defaultState;
    /**
     * Built from a fluid; Minecraft's Block takes Properties.
     */
    public Block(Fluid fluid) { defaultState = new BlockState(this, fluid.defaultFluidState()); }
    public BlockState defaultBlockState() { return defaultState; }
}
