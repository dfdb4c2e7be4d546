// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent {
    public static class LeftClickBlock extends Event {
        public enum Action { START }
        private final Player player;
        private final BlockPos pos;
        private final Direction face;
        private final Action action;

        public LeftClickBlock(Player player, BlockPos pos, Direction face, Action action) {
            this.player = player;
            this.pos = pos;
            this.face = face;
            this.action = action;
        }

        public Player getEntity() { return player; }
        public Level getLevel() { return player.level(); }
        public BlockPos getPos() { return pos; }
        public Direction getFace() { return face; }
        public Action getAction() { return action; }
        /**
         * Both setters drop the result; Forge records it and can skip block or item use.
         */
        public void setUseBlock(Event.Result result) {}
        public void setUseItem(Event.Result result) {}
    }
}
