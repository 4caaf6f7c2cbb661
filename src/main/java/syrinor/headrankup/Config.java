/*
 * Holds the plugin's settings as public static fields, which Main.onEnable fills by passing this
 * class to the config deserializer. It also defines two nested types, each parsed from one
 * space-separated config string. HeadInfo describes the head a mob type drops and what it sells
 * for, and RankInfo describes one rank. The position of a RankInfo in rankup is the level number
 * stored per player, and Main and RankupCommand read all these fields directly.
 */
package syrinor.headrankup;

import syrinor.configfile.ConfigSerialization;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Config {
    @ConfigSerialization.ConfigOptions(comment = "Universal head configuration: data-value owner dropchance sell-price sell-xp displayname")
    public static HashMap<EntityType, HeadInfo> heads = new HashMap<>();
    public static ArrayList<String> sellHandSign = new ArrayList<>();
    public static ArrayList<String> sellAllSign = new ArrayList<>();
    @ConfigSerialization.ConfigOptions(comment = "Rankup level config(exp-need unlocked-mobs)")
    public static ArrayList<RankInfo> rankup = new ArrayList<>();
    public static boolean vaultHook = true;
    public static String moneyGiveCommand = "eco give <player> <money>";

    public static class HeadInfo implements ConfigSerialization.StringSerializable {
        public short data;
        public int xp;
        public double dropchance, price;
        public String owner, displayname;

        public HeadInfo(String in) {
            // Limit 6 keeps any spaces in the display name, e.g. "3 <name> 0.25 10 5 Head of
            // <name>" yields displayname "Head of <name>"; fewer than six tokens throws.
            String[] s = in.split(" ", 6);
            data = Short.valueOf(s[0]);
            owner = s[1];
            dropchance = Double.valueOf(s[2]);
            price = Double.valueOf(s[3]);
            xp = Integer.valueOf(s[4]);
            displayname = s[5];
        }

        @Override
        public String toString() {
            return data + " " + owner + " " + dropchance + " " + price + " " + xp + " " + displayname;
        }

        public ItemStack getItem(String name) {
            ItemStack is = new ItemStack(Material.SKULL_ITEM, 1, data);
            SkullMeta meta = (SkullMeta) is.getItemMeta();
            // name + "" turns a null name, such as an unnamed mob's custom name, into the text
            // "null".
            meta.setOwner(owner.replace("<name>", name + ""));
            meta.setDisplayName(displayname.replace("<name>", name + ""));
            is.setItemMeta(meta);
            return is;
        }

        public void add(String name, Location loc) {
            // Drops with probability dropchance, e.g. 0.25 drops on about one kill in four; 1 or
            // more always drops, 0 or less never does.
            if (Main.rand.nextDouble() < dropchance)
                loc.getWorld().dropItem(loc, getItem(name));
        }
    }

    public static class RankInfo implements ConfigSerialization.StringSerializable {
        public int xp;
        public double price;
        public ArrayList<EntityType> unlock = new ArrayList<>();

        public RankInfo(String in) {
            // Needs at least three tokens; everything after the price is split into EntityType
            // constant names, and an unknown name throws.
            String[] s = in.split(" ", 3);
            xp = Integer.valueOf(s[0]);
            price = Double.valueOf(s[1]);
            s = s[2].split(" ");
            for (String et : s)
                unlock.add(EntityType.valueOf(et));
        }

        @Override
        public String toString() {
            return xp + " " + price + " " + StringUtils.join(unlock, ' ');
        }
    }
}
