// Stand-in for Vault's EconomyResponse.
package net.milkbowl.vault.economy;

/**
 * Keeps only a success flag, unlike Vault's amount, balance, type and error message.
 */
public class EconomyResponse {
    public boolean ok;

    public EconomyResponse(boolean ok) {
        this.ok = ok;
    }

    public boolean transactionSuccess() {
        return ok;
    }
}
