// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block getBlock, FluidState getFluidState) {
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean canBeReplaced() { return isAir() || !getFluidState.isEmpty(); }
}
