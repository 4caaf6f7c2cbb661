// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * A class with public fields here, whereas Bukkit's LivingEntity is an interface.
 */
public class LivingEntity {
    public EntityType type;
    public Location loc;
    public String customName;
    public Player killer;

    public LivingEntity(EntityType type, Location loc) {
        this.type = type;
        this.loc = loc;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return loc;
    }

    public String getCustomName() {
        return customName;
    }

    public Player getKiller() {
        return killer;
    }
}
