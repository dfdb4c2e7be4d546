// Stand-in for Minecraft.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid { SOURCE_ONLY }
}
