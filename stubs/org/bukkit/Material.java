// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    SKULL_ITEM, MOB_SPAWNER, SIGN_POST, WALL_SIGN
}
