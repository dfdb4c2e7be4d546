// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;

public class Item {
    public Item(Properties properties) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.getItemInHand(hand)); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    /**
     * Always false here; Minecraft shows the bar for damaged stacks.
     */
    public boolean isBarVisible(ItemStack stack) { return false; }
    public int getBarWidth(ItemStack stack) { return 0; }
    public int getBarColor(ItemStack stack) { return 0; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    /**
     * Reuses the player's lookAt hit and misses on air or flowing fluid, where Minecraft
     * ray-traces.
     */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, ClipContext.Fluid mode) {
        BlockHitResult hit = player.getLookedAt();
        var state = level.getBlockState(hit.getBlockPos());
        var fluid = state.getFluidState();
        boolean passesThrough = mode == ClipContext.Fluid.SOURCE_ONLY && !fluid.isEmpty() && !fluid.isSource();
        return state.isAir() || passesThrough ? BlockHitResult.miss() : hit;
    }

    public static class Properties {}

    public interface TooltipContext {}
}
