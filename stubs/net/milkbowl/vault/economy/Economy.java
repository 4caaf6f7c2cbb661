// Stand-in for Vault's Economy.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Declares only two of the many methods Vault's Economy has.
 */
public interface Economy {
    double getBalance(Player plr);

    EconomyResponse withdrawPlayer(Player plr, double amount);
}
