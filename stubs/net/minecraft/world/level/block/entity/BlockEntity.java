// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class BlockEntity {
    private final IFluidHandler fluidHandler;
    public BlockEntity(IFluidHandler fluidHandler) { this.fluidHandler = fluidHandler; }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        boolean present = capability == ForgeCapabilities.FLUID_HANDLER && fluidHandler != null;
        // Any side gets the handler; Forge's BlockEntity offers only attached or overridden
        // capabilities.
        return present ? LazyOptional.of(() -> fluidHandler).cast() : LazyOptional.empty();
    }
}
