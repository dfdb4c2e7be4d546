/*
 * Declares the component that stores a pipette's FluidStack, saved with FluidStack.CODEC and
 * synced with FluidStack.STREAM_CODEC, under the mod's namespace through a deferred register. The
 * type is created only after register has attached that register to the mod event bus, so
 * FLUID_CONTENTS.get() works only once registration has run.
 */
package ru.mirario.precisionfluidpipette.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import ru.mirario.precisionfluidpipette.PrecisionFluidPipette;

public final class ModDataComponents {
    private static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, PrecisionFluidPipette.MOD_ID);

    // The fluid a pipette holds; absent while it is empty.
    public static final RegistryObject<DataComponentType<FluidStack>> FLUID_CONTENTS = DATA_COMPONENT_TYPES.register(
            "fluid_contents",
            () -> DataComponentType.<FluidStack>builder()
                    .persistent(FluidStack.CODEC)
                    .networkSynchronized(FluidStack.STREAM_CODEC)
                    .build()
    );

    /**
     * Must be called with the mod bus before the registry events fire.
     */
    public static void register(IEventBus modBus) {
        DATA_COMPONENT_TYPES.register(modBus);
    }
}
