// Stand-in for Bukkit's Item: an item stack on the ground.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item {
    public ItemStack is;

    public Item(ItemStack is) {
        this.is = is;
    }

    public ItemStack getItemStack() {
        return is;
    }
}
