/*
 * Wraps a Vault Economy provider looked up from Bukkit's services manager. register returns null
 * when no provider is registered or the lookup throws, and RankupCommand treats a null Main.econ
 * as having no economy.
 */
package syrinor.headrankup;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class VaultHook {
    public Economy econ;

    public VaultHook(Economy provider) {
        econ = provider;
    }

    /**
     * Withdraws only when the balance covers the amount and the economy accepts it.
     */
    public boolean takeMoney(Player plr, double money) {
        if (getMoney(plr) < money)
            return false;
        return econ.withdrawPlayer(plr, money).transactionSuccess();
    }

    public static VaultHook register() {
        try {
            RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
            if (service == null)
                return null;
            return service.getProvider() == null ? null : new VaultHook(service.getProvider());
        } catch (Throwable e) {
            System.err.println("FAILED TO HOOK INTO VAULT.");
            e.printStackTrace();
            return null;
        }
    }

    public double getMoney(Player plr) {
        try {
            return econ.getBalance(plr);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any error reading the balance yields 0, so takeMoney then refuses any positive amount.
        return 0;
    }
}
