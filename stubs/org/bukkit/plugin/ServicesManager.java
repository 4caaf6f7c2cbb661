// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.HashMap;

public class ServicesManager {
    public HashMap<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider) {
        // Registering again replaces the one provider.
        providers.put(service, provider);
    }

    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        T p = service.cast(providers.get(service));
        return p == null ? null : new RegisteredServiceProvider<>(p);
    }
}
