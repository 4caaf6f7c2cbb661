// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {
    /**
     * Takes no drops or death message, unlike Bukkit.
     */
    public PlayerDeathEvent(Player plr, int exp) {
        super(plr, exp);
    }

    public Player getEntity() {
        return (Player) ent;
    }
}
