/*
 * Mod entry point: the constructor registers data components and items on the mod bus and adds the
 * pipette to the tools and utilities creative tab. On the Forge bus it attaches a
 * FluidPipetteCapability to each pipette ItemStack and forwards left-clicks on blocks to
 * FluidPipetteItem.tryTransferOnLeftClick.
 */
package ru.mirario.precisionfluidpipette;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ru.mirario.precisionfluidpipette.registry.ModDataComponents;
import ru.mirario.precisionfluidpipette.registry.ModItems;

@Mod(PrecisionFluidPipette.MOD_ID)
public final class PrecisionFluidPipette {
    public static final String MOD_ID = "precision_fluid_pipette";
    /**
     * Key under which the capability is attached to each pipette stack.
     */
    private static final ResourceLocation CAPABILITY_KEY = ResourceLocation.fromNamespaceAndPath(MOD_ID, "fluid_handler");

    public PrecisionFluidPipette() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModDataComponents.register(modBus);
        ModItems.register(modBus);
        modBus.addListener(this::addCreativeTabItems);

        // A generic listener filtered to ItemStack receives only capability attachment for item
        // stacks.
        MinecraftForge.EVENT_BUS.addGenericListener(ItemStack.class, this::attachItemCapabilities);
        MinecraftForge.EVENT_BUS.addListener(this::onLeftClickBlock);
    }

    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.FLUID_PIPETTE.get());
        }
    }

    private void attachItemCapabilities(AttachCapabilitiesEvent<ItemStack> event) {
        ItemStack stack = event.getObject();
        if (stack.is(ModItems.FLUID_PIPETTE.get())) {
            // Each pipette stack gets its own capability instance built around that stack.
            event.addCapability(CAPABILITY_KEY, new FluidPipetteCapability(stack));
        }
    }

    private void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // When the pipette handled the click, the event is cancelled and both block and item use
        // are denied, so the left-click does no further interaction with the block.
        if (FluidPipetteItem.tryTransferOnLeftClick(event)) {
            event.setCanceled(true);
            event.setUseBlock(Event.Result.DENY);
            event.setUseItem(Event.Result.DENY);
        }
    }
}
