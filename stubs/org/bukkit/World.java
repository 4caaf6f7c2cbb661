// Stand-in for Bukkit's World: keeps dropped items.
package org.bukkit;

import java.util.ArrayList;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public ArrayList<Item> items = new ArrayList<>();

    public Item dropItem(Location loc, ItemStack is) {
        // Unlike Bukkit, each drop is printed.
        System.out.println("[drop] " + is);
        Item it = new Item(is);
        items.add(it);
        return it;
    }
}
