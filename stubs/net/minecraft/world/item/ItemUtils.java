// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public final class ItemUtils {
    /**
     * limitCreative is ignored here, unlike Minecraft.
     */
    public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack filled, boolean limitCreative) {
        used.shrink(1);
        if (used.isEmpty()) {
            return filled;
        }
        player.getInventory().add(filled);
        return used;
    }
}
