// Stand-in for Bukkit's EntityType, with 1.8 entity ids.
package org.bukkit.entity;

public enum EntityType {
    PIG("Pig"), COW("Cow"), ZOMBIE("Zombie"), SKELETON("Skeleton"), CREEPER("Creeper"), PLAYER(null);

    private String name;

    EntityType(String name) {
        this.name = name;
    }

    public static EntityType fromName(String name) {
        // A null name throws here, where Bukkit returns null.
        for (EntityType et : values())
            if (name.equalsIgnoreCase(et.name))
                return et;
        return null;
    }
}
