// Stand-in for Bukkit's PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PlayerPickupItemEvent {
    public Player plr;
    public Item item;

    /**
     * Stores the player with no getPlayer getter, unlike Bukkit.
     */
    public PlayerPickupItemEvent(Player plr, Item item) {
        this.plr = plr;
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
