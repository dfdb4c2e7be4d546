// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.*;

public final class ForgeCapabilities {
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>("fluid_handler");
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM = new Capability<>("fluid_handler_item");
}
