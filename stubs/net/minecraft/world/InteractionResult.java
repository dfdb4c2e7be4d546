// Stand-in for Minecraft.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Only two results exist here; Minecraft also has CONSUME and FAIL.
     */
    SUCCESS, PASS;

    public boolean consumesAction() { return this == SUCCESS; }
}
