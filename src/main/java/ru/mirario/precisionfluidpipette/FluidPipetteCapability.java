/*
 * Wraps one pipette stack as a single-tank Forge fluid handler whose only state is the
 * FLUID_CONTENTS component on that stack. Reads go through getFluidInTank, which returns a copy.
 * Executed fills and drains write the new value back through setContents, while simulated ones
 * leave the stack untouched. getCapability hands this handler out for the item fluid capability.
 */
package ru.mirario.precisionfluidpipette;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import ru.mirario.precisionfluidpipette.registry.ModDataComponents;

// One tank, kept in the stack's data component so that copies of the stack carry it.
public class FluidPipetteCapability implements IFluidHandlerItem, ICapabilityProvider {
    private final ItemStack container;

    public FluidPipetteCapability(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() {
        return container;
    }

    @Override
    public int getTanks() {
        return 1;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        FluidStack stored = container.get(ModDataComponents.FLUID_CONTENTS.get());
        return stored == null ? FluidStack.EMPTY : stored.copy();
    }

    @Override
    public int getTankCapacity(int tank) {
        return FluidPipetteItem.CAPACITY;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return true;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        FluidStack stored = getFluidInTank(0);
        // Empty offers are refused, and so is a different fluid while one is held; an empty tank
        // takes any fluid.
        if (resource.isEmpty() || !stored.isEmpty() && !stored.isFluidEqual(resource)) {
            return 0;
        }
        // For example, with a capacity of 1000 and 600 held, offering 1500 gives min(1500, 400) =
        // 400.
        int filled = Math.min(resource.getAmount(), FluidPipetteItem.CAPACITY - stored.getAmount());
        if (filled > 0 && action.execute()) {
            FluidStack contents = resource.copy();
            contents.setAmount(stored.getAmount() + filled);
            setContents(contents);
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        // Only the held fluid drains, and the amount-based drain then caps it: asking for 1000
        // when 600 is held returns 600.
        if (resource.isEmpty() || !resource.isFluidEqual(getFluidInTank(0))) {
            return FluidStack.EMPTY;
        }
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack stored = getFluidInTank(0);
        int drained = Math.min(maxDrain, stored.getAmount());
        // A maxDrain of zero or less, or an empty tank, returns EMPTY and leaves the stack
        // untouched.
        if (drained <= 0) {
            return FluidStack.EMPTY;
        }
        if (action.execute()) {
            FluidStack rest = stored.copy();
            rest.setAmount(stored.getAmount() - drained);
            setContents(rest);
        }
        // stored is a copy, so reusing it for the result leaves the remainder written above
        // unchanged.
        stored.setAmount(drained);
        return stored;
    }

    private void setContents(FluidStack contents) {
        if (contents.isEmpty()) {
            // An empty tank drops the component rather than storing an empty FluidStack.
            container.remove(ModDataComponents.FLUID_CONTENTS.get());
        } else {
            container.set(ModDataComponents.FLUID_CONTENTS.get(), contents);
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        if (capability == ForgeCapabilities.FLUID_HANDLER_ITEM) {
            // The side is ignored, and a new LazyOptional is made on each call.
            return LazyOptional.of(() -> this).cast();
        }
        return LazyOptional.empty();
    }
}
