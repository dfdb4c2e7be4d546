// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private boolean shiftKeyDown;
    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    /**
     * The position is fixed here, unlike Minecraft's entities, which track their own.
     */
    public BlockPos blockPosition() { return new BlockPos(0, 64, 0); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
