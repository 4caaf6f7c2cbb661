// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    public File dataFolder;
    public HashMap<String, Command> commands = new HashMap<>();

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Gives a plain Command from this map, not Bukkit's PluginCommand.
     */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
