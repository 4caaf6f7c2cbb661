// Stand-in for a Bukkit server's console: starts the plug-in, plays one action a line.
package server;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    public static Eco eco = new Eco();
    public static World world = new World();
    public static HashMap<String, Player> players = new HashMap<>();
    public static Server srv;

    public static JavaPlugin start(File folder) throws Exception {
        Bukkit.server = srv = new Server(folder);
        srv.sm.register(Economy.class, eco);
        srv.commands.put("eco", new Command());
        srv.commands.get("eco").setExecutor(eco);
        Map<String, Object> y = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin pl = (JavaPlugin) Class.forName(y.get("main") + "").newInstance();
        pl.dataFolder = new File(folder, "plugins/" + y.get("name"));
        for (Object k : ((Map<?, ?>) y.get("commands")).keySet()) {
            pl.commands.put(k + "", new Command());
            srv.commands.put(k + "", pl.commands.get(k + ""));
        }
        pl.onEnable();
        return pl;
    }

    public static void main(String[] args) throws Exception {
        start(new File("target/server"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            System.out.println("> " + line);
            try {
                run(line);
            } catch (Exception e) {
                System.out.println("Failed: " + e);
            }
        }
    }

    public static void run(String line) {
        String[] w = line.split(" ", 3);
        String arg = w.length > 2 ? w[2] : null;
        if (w[0].equals("console")) {
            srv.dispatchCommand(srv.getConsoleSender(), line.substring(8));
            return;
        }
        if (w[0].equals("join")) {
            players.put(w[1], new Player(w[1], new Location(world)));
            srv.pm.callEvent(new PlayerJoinEvent(players.get(w[1])));
            return;
        }
        Player plr = players.get(w[1]);
        if (w[0].equals("cmd")) {
            srv.dispatchCommand(plr, arg.replaceFirst("^/", ""));
        } else if (w[0].equals("kill")) {
            String[] a = arg.split(" ", 2);
            Player v = players.get(a[0]);
            LivingEntity ent = v != null ? v : new LivingEntity(EntityType.valueOf(a[0]), new Location(world));
            ent.killer = plr;
            ent.customName = a.length > 1 ? a[1] : null;
            // Fixed exp, 7 for a player and 5 for a mob, unlike a real server's varying amounts.
            EntityDeathEvent e = v != null ? new PlayerDeathEvent(v, 7) : new EntityDeathEvent(ent, 5);
            srv.pm.callEvent(e);
            System.out.println("[xp dropped] " + e.exp);
        } else if (w[0].equals("pickup")) {
            for (Item it : world.items) {
                srv.pm.callEvent(new PlayerPickupItemEvent(plr, it));
                int i = 0;
                // Unlike a real server, the stack always goes whole into the first empty slot,
                // with no merging into existing stacks.
                while (plr.inv.getItem(i) != null)
                    ++i;
                plr.inv.setItem(i, it.getItemStack());
            }
            world.items.clear();
        } else if (w[0].equals("sign")) {
            Sign s = new Sign(arg.split("\\|", -1));
            srv.pm.callEvent(new PlayerInteractEvent(plr, Action.RIGHT_CLICK_BLOCK, new Block(Material.SIGN_POST, s)));
        } else if (w[0].equals("place")) {
            ItemStack sp = new ItemStack(Material.MOB_SPAWNER, 1, (short) 0);
            if (arg != null)
                sp.tag.put("BlockEntityTag", Collections.singletonMap("EntityId", arg));
            ItemStack hand = plr.getItemInHand();
            plr.setItemInHand(sp);
            BlockPlaceEvent e = new BlockPlaceEvent(plr);
            srv.pm.callEvent(e);
            // Unlike a real placement, the spawner is never used up; the old hand item comes back
            // either way.
            plr.setItemInHand(hand);
            System.out.println("[place] " + (e.cancelled ? "cancelled" : "placed"));
        } else {
            System.out.println("Unknown action " + w[0]);
        }
    }
}
