// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent {
    public Player plr;
    public boolean cancelled;

    public BlockPlaceEvent(Player plr) {
        this.plr = plr;
    }

    public Player getPlayer() {
        return plr;
    }

    /**
     * Stores the flag, but has no isCancelled getter, unlike Bukkit.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
