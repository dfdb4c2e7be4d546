// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    private final FlowingFluid source;
    public FlowingFluid(String descriptionId, FlowingFluid source) { super(descriptionId); this.source = source; }
    public Fluid getSource() { return source == null ? this : source; }
}
