// Stand-in for Bukkit's PluginManager: calls each @EventHandler taking the event's type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    public LinkedHashMap<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener l, Plugin pl) {
        for (Method m : l.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class))
                handlers.put(m, l);
    }

    public void callEvent(Object e) {
        // Unlike Bukkit, no priorities or cancellation checks: handlers run in registration order.
        for (Map.Entry<Method, Listener> h : handlers.entrySet()) {
            if (!h.getKey().getParameterTypes()[0].isInstance(e))
                continue;
            try {
                h.getKey().invoke(h.getValue(), e);
            } catch (ReflectiveOperationException ex) {
                ex.printStackTrace();
            }
        }
    }
}
