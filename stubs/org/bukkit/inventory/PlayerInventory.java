// Stand-in for Bukkit's PlayerInventory: the item in hand is slot 0.
package org.bukkit.inventory;

public class PlayerInventory {
    public ItemStack[] items = new ItemStack[40];

    public ItemStack getItem(int i) {
        return items[i];
    }

    public void setItem(int i, ItemStack is) {
        items[i] = is;
    }
}
