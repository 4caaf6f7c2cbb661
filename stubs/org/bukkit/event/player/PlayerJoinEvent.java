// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    public Player plr;

    /**
     * Has no join message, unlike Bukkit.
     */
    public PlayerJoinEvent(Player plr) {
        this.plr = plr;
    }

    public Player getPlayer() {
        return plr;
    }
}
