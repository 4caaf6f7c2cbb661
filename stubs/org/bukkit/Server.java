// Stand-in for Bukkit's Server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    public File folder;
    public PluginManager pm = new PluginManager();
    public ServicesManager sm = new ServicesManager();
    public CommandSender cs = m -> System.out.println("[console] " + m);
    public HashMap<String, Command> commands = new HashMap<>();

    public Server(File folder) {
        this.folder = folder;
    }

    public PluginManager getPluginManager() {
        return pm;
    }

    public CommandSender getConsoleSender() {
        return cs;
    }

    public ServicesManager getServicesManager() {
        return sm;
    }

    public File getWorldContainer() {
        return folder;
    }

    public boolean dispatchCommand(CommandSender s, String line) {
        // Unlike Bukkit, each dispatched line is also printed to standard output.
        System.out.println("[command] " + line);
        String[] a = line.split(" ");
        Command c = commands.get(a[0]);
        if (c == null)
            return false;
        return c.executor.onCommand(s, c, a[0], Arrays.copyOfRange(a, 1, a.length));
    }
}
