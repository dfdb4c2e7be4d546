// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public class Fluid {
    private final String descriptionId;
    public Fluid(String descriptionId) { this.descriptionId = descriptionId; }
    public FluidState defaultFluidState() { return new FluidState(this); }
    public String getDescriptionId() { return descriptionId; }
}
