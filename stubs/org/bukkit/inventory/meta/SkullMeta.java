// Stand-in for Bukkit's SkullMeta: owner and display name.
package org.bukkit.inventory.meta;

public class SkullMeta {
    public String owner, displayName;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
