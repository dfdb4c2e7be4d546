/*
 * Plays the pipette's main actions without a running game. loadMod builds the mod and returns the
 * first tools-tab entry. The click helpers aim the player at a block and then either call the held
 * item's use or useOn or post a left-click event. tooltip turns hover lines into plain strings.
 * main runs the clicks in a fixed order, because each one acts on the fluid that the earlier ones
 * left in the pipette, the tank and the world.
 */
package ru.mirario.precisionfluidpipette.example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ru.mirario.precisionfluidpipette.FluidPipetteCapability;
import ru.mirario.precisionfluidpipette.PrecisionFluidPipette;

// The start: does the game's part to load the mod and play its main actions. The tests use it too.
public final class Example {
    /**
     * Relies on the mod adding at least one entry to the tools tab, with the pipette first;
     * calling it again constructs the mod a second time.
     */
    public static ItemStack loadMod() {
        new PrecisionFluidPipette();
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES);
        FMLJavaModLoadingContext.get().getModEventBus().post(tab);
        return tab.getEntries().get(0);
    }

    /**
     * The look is recorded first so that a view-based hit test inside use lands on pos; the result
     * of use is dropped, so callers check the stack and the world instead.
     */
    public static void rightClickFluid(Player player, BlockPos pos) {
        player.lookAt(pos, Direction.UP);
        player.getMainHandItem().getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    public static InteractionResult rightClick(Player player, BlockPos pos, Direction face) {
        UseOnContext context = new UseOnContext(player, InteractionHand.MAIN_HAND, player.lookAt(pos, face));
        return player.getMainHandItem().getItem().useOn(context);
    }

    /**
     * True means a listener cancelled the event, which the tests read as the pipette having
     * handled the click.
     */
    public static boolean leftClick(Player player, BlockPos pos) {
        return MinecraftForge.EVENT_BUS.post(new LeftClickBlock(player, pos, Direction.UP, LeftClickBlock.Action.START));
    }

    /**
     * Context and flag are passed as null, so appendHoverText must not use them.
     */
    public static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    public static void main(String[] args) {
        ItemStack pipette = loadMod();
        Level level = new Level(false);
        BlockPos stone = new BlockPos(0, 64, 0);
        BlockPos water = stone.relative(Direction.UP);
        BlockPos tank = new BlockPos(2, 64, 0);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(tank, Blocks.STONE.defaultBlockState(), 3);
        // The tank wraps its own fresh pipette stack, so it starts empty and reports the pipette's
        // capacity.
        level.setBlockEntity(tank, new BlockEntity(new FluidPipetteCapability(new ItemStack(pipette.getItem()))));
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, pipette);

        rightClickFluid(player, water);
        leftClick(player, tank);
        rightClick(player, tank, Direction.UP);
        rightClick(player, stone, Direction.UP);
        rightClickFluid(player, water);
        tooltip(pipette).forEach(line -> System.out.println("[tooltip] " + line));
        player.setShiftKeyDown(true);
        leftClick(player, stone);
    }
}
