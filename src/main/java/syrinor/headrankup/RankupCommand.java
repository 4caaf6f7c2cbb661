/*
 * Handles /rankup after the player and permission checks. A player moves from the stored level to
 * the next entry of Config.rankup once their stored xp reaches that entry's threshold, and that
 * entry's price is withdrawn when an economy is hooked. The new level is saved to the player's
 * config, and the rankup message lists the mob types that rank unlocks.
 */
package syrinor.headrankup;

import syrinor.configfile.ConfigFile;
import syrinor.spigotlib.SU;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RankupCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            Main.lang.msg(sender, "onlyplayer");
            return true;
        }
        Player plr = (Player) sender;
        if (!plr.hasPermission("headrankup.use")) {
            Main.lang.msg(sender, "noperm");
            return true;
        }
        ConfigFile pd = SU.getPlayerConfig(plr);
        int lvl = pd.getInt("headrankup.lvl");
        if (Config.rankup.size() == lvl + 1) {
            Main.lang.msg(plr, "rankup.top");
            return true;
        }
        int needxp = Main.getXpNeed(plr);
        if (needxp > 0) {
            Main.lang.msg(plr, "rankup.xp", "xp", needxp + "");
            return true;
        }
        // ++lvl makes lvl the index of the rank being bought, reused for the save and the message.
        Config.RankInfo ri = Config.rankup.get(++lvl);
        // With no economy, the rankup is refused if Vault was wanted and is free otherwise.
        if (Main.econ == null) {
            if (Config.vaultHook) {
                Main.lang.msg(plr, "rankup.noecon");
                return true;
            }
            pd.setObject("headrankup.lvl", lvl);
            SU.pf.save();
            Main.lang.msg(plr, "rankup", "heads", StringUtils.join(Config.rankup.get(lvl).unlock, ", "));
            return true;
        }
        if (Main.econ.takeMoney(plr, ri.price)) {
            pd.setObject("headrankup.lvl", lvl);
            SU.pf.save();
            Main.lang.msg(plr, "rankup", "heads", StringUtils.join(Config.rankup.get(lvl).unlock, ", "));
            plr.setLevel(Main.getXpNeed(plr));
        } else {
            // Reports the shortfall, e.g. price 500 with balance 320 asks for 180 more.
            Main.lang.msg(plr, "rankup.money", "money", "" + (ri.price - Main.econ.getMoney(plr)));
        }
        return true;
    }
}
