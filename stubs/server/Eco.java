// Stand-in for an economy plug-in: Vault's Economy and the eco give command.
package server;

import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Eco implements Economy, CommandExecutor {
    public HashMap<String, Double> bal = new HashMap<>();

    public double getBalance(Player plr) {
        return bal.getOrDefault(plr.getName(), 0.0);
    }

    public EconomyResponse withdrawPlayer(Player plr, double amount) {
        boolean ok = getBalance(plr) >= amount;
        if (ok)
            add(plr.getName(), -amount);
        // Vault's EconomyResponse also carries the amount, the resulting balance and an error
        // message, but this stub's records only success.
        return new EconomyResponse(ok);
    }

    void add(String name, double amount) {
        bal.merge(name, amount, Double::sum);
        System.out.println("[balance] " + name + " " + bal.get(name));
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length != 3 || !args[0].equals("give"))
            return false;
        add(args[1], Double.parseDouble(args[2]));
        return true;
    }
}
