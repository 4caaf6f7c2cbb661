// Stand-in for Bukkit's ItemStack, with the NBT tag the server keeps as nested maps.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    public Material type;
    public int amount;
    public short durability;
    public SkullMeta meta = new SkullMeta();
    public HashMap<String, Object> tag = new HashMap<>();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    // A copy, as on Bukkit.
    public SkullMeta getItemMeta() {
        SkullMeta m = new SkullMeta();
        m.owner = meta.owner;
        m.displayName = meta.displayName;
        return m;
    }

    public void setItemMeta(SkullMeta meta) {
        // Unlike Bukkit, which stores a copy, the given meta object itself is kept.
        this.meta = meta;
    }

    @Override
    public String toString() {
        return amount + " " + type + ":" + durability + " owner " + meta.owner + " named " + meta.displayName;
    }
}
