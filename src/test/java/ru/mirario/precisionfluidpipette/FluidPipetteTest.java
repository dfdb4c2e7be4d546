/*
 * Tests the pipette end to end through the Example helpers. The item is loaded once for the class.
 * JUnit gives each test a fresh instance, and with it its own server-side level and player, with
 * the work centred on (0,64,0). hold fills a new pipette and puts it in the main hand, blockWith
 * also wraps that stack as the tank at pos, and message trims the key prefix off the last shown
 * message.
 */
package ru.mirario.precisionfluidpipette;

import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.EXECUTE;
import static net.minecraftforge.fluids.capability.IFluidHandler.FluidAction.SIMULATE;
import static org.junit.jupiter.api.Assertions.*;
import static ru.mirario.precisionfluidpipette.example.Example.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.mirario.precisionfluidpipette.registry.ModDataComponents;

class FluidPipetteTest {
    static Item pipette;
    final Level level = new Level(false);
    final Player player = new Player(level);
    final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void load() {
        pipette = loadMod().getItem();
    }

    static IFluidHandlerItem store(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
    }

    static int stored(ItemStack stack) {
        return store(stack).getFluidInTank(0).getAmount();
    }

    /**
     * Replaces the main-hand stack; with 0 water the FluidStack is empty, so fill stores nothing.
     */
    ItemStack hold(int water) {
        ItemStack stack = new ItemStack(pipette);
        store(stack).fill(new FluidStack(Fluids.WATER, water), EXECUTE);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Goes through hold, so this tank stack is also the held item until the next hold replaces it.
     */
    ItemStack blockWith(int water) {
        ItemStack tank = hold(water);
        level.setBlockEntity(pos, new BlockEntity(new FluidPipetteCapability(tank)));
        return tank;
    }

    String message() {
        return player.getLastMessage().getString().replace("message.precision_fluid_pipette.", "");
    }

    @Test
    void loading() {
        assertTrue(pipette instanceof FluidPipetteItem);
    }

    @Test
    void fluidStore() {
        ItemStack stack = new ItemStack(pipette);
        IFluidHandlerItem store = store(stack);
        // Simulating 1500 on the empty 1000 tank reports 1000 but stores nothing, so the 600 that
        // follows fits in full.
        assertEquals(1000, store.fill(new FluidStack(Fluids.WATER, 1500), SIMULATE));
        assertEquals(600, store.fill(new FluidStack(Fluids.WATER, 600), EXECUTE));
        assertEquals(0, store.fill(new FluidStack(Fluids.LAVA, 100), EXECUTE));
        assertTrue(store.drain(new FluidStack(Fluids.LAVA, 100), EXECUTE).isEmpty());
        // Asking for 1000 when 600 is held drains 600, empties the tank and so removes the
        // component.
        assertEquals(600, store.drain(new FluidStack(Fluids.WATER, 1000), EXECUTE).getAmount());
        assertFalse(stack.has(ModDataComponents.FLUID_CONTENTS.get()));
    }

    @Test
    void pickUpASourceWithOneOfAStack() {
        level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        // From a stack of three, one pipette is split off: two empty ones stay in the hand and the
        // filled one goes to inventory slot 0.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(pipette, 3));
        rightClickFluid(player, pos);
        assertTrue(level.getBlockState(pos).isAir());
        assertEquals(2, player.getMainHandItem().getCount());
        assertEquals(0, stored(player.getMainHandItem()));
        assertEquals(1000, stored(player.getInventory().get(0)));
        level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        // This new pipette holding 500 lava must refuse the water with cannot_mix and leave the
        // source in place.
        store(hold(0)).fill(new FluidStack(Fluids.LAVA, 500), EXECUTE);
        rightClickFluid(player, pos);
        assertEquals("cannot_mix", message());
        assertFalse(level.getBlockState(pos).isAir());
    }

    @Test
    void drawFromABlock() {
        ItemStack tank = blockWith(300);
        ItemStack stack = hold(0);
        // All 300 move across; the second click then finds the tank empty and reports no_fluid.
        rightClick(player, pos, Direction.UP);
        assertEquals(300, stored(stack));
        assertEquals(0, stored(tank));
        rightClick(player, pos, Direction.UP);
        assertEquals("no_fluid", message());
    }

    @Test
    void pourOnAFace() {
        level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
        ItemStack stack = hold(1000);
        // A full 1000 poured on the stone's top places a source one block up and empties the
        // pipette; a partial 500 must not consume the action.
        assertTrue(rightClick(player, pos, Direction.UP).consumesAction());
        assertTrue(level.getBlockState(pos.relative(Direction.UP)).getFluidState().isSource());
        assertEquals(0, stored(stack));
        hold(500);
        assertFalse(rightClick(player, pos, Direction.UP).consumesAction());
    }

    @Test
    void leftClickPutsInAndShiftEmpties() {
        ItemStack tank = blockWith(0);
        hold(1000);
        assertTrue(leftClick(player, pos));
        assertEquals(1000, stored(tank));
        Player client = new Player(new Level(true));
        // hold also puts this stack in the server player's hand, so both players share it; the
        // click from the client-side player returns false.
        client.setItemInHand(InteractionHand.MAIN_HAND, hold(1000));
        assertFalse(leftClick(client, pos));
        player.setShiftKeyDown(true);
        // Shift empties the shared pipette even though the tank is already full, and a second
        // shift-click with an empty pipette returns false.
        assertTrue(leftClick(player, pos));
        assertEquals(0, stored(player.getMainHandItem()));
        assertFalse(leftClick(player, pos));
    }

    @Test
    void stackSizeBarAndTooltip() {
        ItemStack stack = hold(250);
        // The test expects inventoryTick to set the stack size to 1 while fluid is held and to
        // remove it once the pipette is empty.
        pipette.inventoryTick(stack, level, player, 0, true);
        assertEquals(1, stack.get(DataComponents.MAX_STACK_SIZE));
        assertEquals(3, pipette.getBarWidth(stack));
        // Component.getString prints the key followed by its arguments, so the expected text lists
        // the water key, 250 and 1000.
        assertEquals("[item.precision_fluid_pipette.fluid_pipette.contents[block.minecraft.water, 250, 1000]]", tooltip(stack).toString());
        store(stack).drain(250, EXECUTE);
        pipette.inventoryTick(stack, level, player, 0, true);
        assertFalse(stack.has(DataComponents.MAX_STACK_SIZE));
        assertFalse(pipette.isBarVisible(stack));
        assertEquals("[item.precision_fluid_pipette.fluid_pipette.empty, item.precision_fluid_pipette.fluid_pipette.capacity[1000]]",
                tooltip(stack).toString());
    }
}
