// Stand-in for Bukkit's Player, with an offline-mode unique id and every permission.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    public String name;
    public PlayerInventory inv = new PlayerInventory();
    public int level;

    public Player(String name, Location loc) {
        super(EntityType.PLAYER, loc);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
    }

    public boolean hasPermission(String perm) {
        return true;
    }

    public void sendMessage(String msg) {
        // Unlike Bukkit, messages are printed, not sent to a client.
        System.out.println("[" + name + "] " + msg);
    }

    public PlayerInventory getInventory() {
        return inv;
    }

    public void updateInventory() {
    }

    public ItemStack getItemInHand() {
        return inv.getItem(0);
    }

    public void setItemInHand(ItemStack is) {
        inv.setItem(0, is);
    }

    public void setLevel(int level) {
        this.level = level;
        System.out.println("[" + name + " level] " + level);
    }

    /**
     * Unlike Bukkit, the exp bar is left unchanged.
     */
    public void setExp(float exp) {
    }
}
