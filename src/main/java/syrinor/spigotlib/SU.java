/*
 * Holds server shortcuts and a shared players.yml in the world folder, keyed by each player's
 * unique id. getPlayerConfig returns a ConfigFile over that player's sub-map, so its reads and
 * writes act on pf's map.
 */
package syrinor.spigotlib;

import syrinor.configfile.ConfigFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class SU {
    /**
     * These run when SU is first used, so Bukkit's server must be set by then or this throws
     * NullPointerException.
     */
    public static Server srv = Bukkit.getServer();
    public static PluginManager pm = srv.getPluginManager();
    public static CommandSender cs = srv.getConsoleSender();
    public static ConfigFile pf = new ConfigFile(new File(srv.getWorldContainer(), "players.yml"));

    public static ConfigFile getPlayerConfig(Player plr) {
        String id = plr.getUniqueId() + "";
        if (!(pf.data.map.get(id) instanceof Map))
            pf.data.map.put(id, new LinkedHashMap<String, Object>());
        return new ConfigFile(pf.file, (Map<String, Object>) pf.data.map.get(id));
    }

    public static void saveResources(Plugin pl, String[] names) {
        for (String n : names) {
            File f = new File(pl.getDataFolder(), n);
            // Files already present are never overwritten.
            if (f.exists())
                continue;
            f.getParentFile().mkdirs();
            try (InputStream in = pl.getClass().getResourceAsStream("/" + n)) {
                Files.copy(in, f.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
