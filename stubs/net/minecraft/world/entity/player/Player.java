// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Player extends Entity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final List<ItemStack> inventory = new ArrayList<>();
    private BlockHitResult lookedAt = BlockHitResult.miss();
    private Component lastMessage;
    public Player(Level level) { super(level); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return hands[0]; }
    public ItemStack getOffhandItem() { return hands[1]; }
    /**
     * Always true here; Minecraft checks the player's abilities.
     */
    public boolean mayBuild() { return true; }
    public List<ItemStack> getInventory() { return inventory; }
    public BlockHitResult getLookedAt() { return lookedAt; }
    public Component getLastMessage() { return lastMessage; }

    /**
     * Stores the hit that Item.getPlayerPOVHitResult returns, in place of Minecraft's ray trace.
     */
    public BlockHitResult lookAt(BlockPos pos, Direction face) {
        return lookedAt = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        lastMessage = message;
        System.out.println("[action bar] " + message.getString());
    }
}
