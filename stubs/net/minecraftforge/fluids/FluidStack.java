// Stand-in for Forge.
package net.minecraftforge.fluids;

import com.mojang.serialization.Codec;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.material.*;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
    /**
     * Both codecs here are bodiless anonymous subclasses, not Forge's codecs over fluid and
     * amount.
     */
    public static final Codec<FluidStack> CODEC = new Codec<>() {};
    public static final StreamCodec<Object, FluidStack> STREAM_CODEC = new StreamCodec<>() {};
    private final Fluid fluid;
    private int amount;
    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    public Fluid getFluid() { return fluid; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
    public FluidStack copy() { return new FluidStack(fluid, amount); }
    public boolean isFluidEqual(FluidStack other) { return fluid == other.fluid; }
    public Component getDisplayName() { return Component.translatable(fluid.getDescriptionId()); }
}
