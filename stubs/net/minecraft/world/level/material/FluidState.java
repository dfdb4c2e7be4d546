// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid getType) {
    public boolean isEmpty() { return getType == Fluids.EMPTY; }
    public boolean isSource() { return getType instanceof FlowingFluid flowing && flowing.getSource() == flowing; }

    public BlockState createLegacyBlock() {
        Block block = ((FlowingFluid) getType).getSource() == Fluids.LAVA ? Blocks.LAVA : Blocks.WATER;
        // Non-source fluid yields a block state without Minecraft's level property.
        return isSource() ? block.defaultBlockState() : new BlockState(block, this);
    }
}
