/*
 * Declares the fluid_pipette item, a FluidPipetteItem with default properties, through a deferred
 * register. register attaches that register to the mod event bus, and the supplier runs at
 * registration, so FLUID_PIPETTE.get() returns the item only after that.
 */
package ru.mirario.precisionfluidpipette.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import ru.mirario.precisionfluidpipette.FluidPipetteItem;
import ru.mirario.precisionfluidpipette.PrecisionFluidPipette;

public final class ModItems {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, PrecisionFluidPipette.MOD_ID);

    public static final RegistryObject<Item> FLUID_PIPETTE = ITEMS.register(
            "fluid_pipette",
            () -> new FluidPipetteItem(new Item.Properties())
    );

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
