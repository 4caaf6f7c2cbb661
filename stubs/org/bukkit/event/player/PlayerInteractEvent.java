// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
    public Player plr;
    public Action action;
    public Block block;

    /**
     * Takes no item or clicked face, which Bukkit's constructor also takes.
     */
    public PlayerInteractEvent(Player plr, Action action, Block block) {
        this.plr = plr;
        this.action = action;
        this.block = block;
    }

    public Player getPlayer() {
        return plr;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return block;
    }
}
