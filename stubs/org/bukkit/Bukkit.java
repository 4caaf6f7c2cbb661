// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.plugin.ServicesManager;

public class Bukkit {
    public static Server server;

    public static Server getServer() {
        return server;
    }

    public static ServicesManager getServicesManager() {
        return server.getServicesManager();
    }
}
