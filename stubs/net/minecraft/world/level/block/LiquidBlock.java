// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;

public class LiquidBlock extends Block implements BucketPickup {
    public LiquidBlock(FlowingFluid fluid) { super(fluid); }

    @Override
    public ItemStack pickupBlock(Player player, Level level, BlockPos pos, BlockState state) {
        if (!state.getFluidState().isSource()) {
            return ItemStack.EMPTY;
        }
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), UPDATE_ALL_IMMEDIATE);
        // Returns a new plain Item's stack, where Minecraft returns the fluid's bucket.
        return new ItemStack(new Item(new Item.Properties()));
    }
}
