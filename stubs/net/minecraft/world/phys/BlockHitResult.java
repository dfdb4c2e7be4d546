// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Type getType, Direction getDirection, BlockPos getBlockPos) implements HitResult {
    /**
     * Location and inside are dropped here; Minecraft keeps both.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(Type.BLOCK, direction, pos); }
    public static BlockHitResult miss() { return new BlockHitResult(Type.MISS, null, null); }
}
