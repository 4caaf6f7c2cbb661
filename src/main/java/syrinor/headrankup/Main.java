/*
 * Runs the plugin: onEnable loads the language and config files, registers this listener and the
 * rankup command, and hooks Vault when enabled. When a permitted player kills a mob of an unlocked
 * type, the configured head drops. Right-clicking a sign whose lines match a configured layout
 * sells either the held stack or every matching head in the inventory. Selling pays through a
 * configured command and adds the heads' xp to the stored headrankup.xp, while headrankup.lvl
 * indexes Config.rankup and decides which types are unlocked. The vanilla level bar is reused to
 * show the xp still needed for the next rank.
 */
package syrinor.headrankup;

import syrinor.configfile.ConfigFile;
import syrinor.nbt.NBTPrimitive;
import syrinor.nbt.NBTTag;
import syrinor.protocol.utils.ItemStackWrapper;
import syrinor.spigotlib.GlobalLangFile;
import syrinor.spigotlib.SU;

import java.io.File;
import java.util.Map;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    public static GlobalLangFile.PluginLang lang;
    public static ConfigFile cf;
    public static Random rand = new Random();
    public static VaultHook econ;

    public void onEnable() {
        SU.saveResources(this,
                new String[]{"config.yml", "lang.yml"});
        lang = GlobalLangFile.loadLF("headrankup", getDataFolder() + File.separator + "lang.yml");
        cf = new ConfigFile(new File(getDataFolder() + File.separator + "config.yml"));
        // Must run before the Vault check below, since Config.vaultHook holds its configured value
        // only after deserialization.
        cf.data.deserialize(Config.class);
        SU.pm.registerEvents(this, this);
        getCommand("rankup").setExecutor(new RankupCommand());
        if (Config.vaultHook)
            econ = VaultHook.register();
    }

    public void sellAllItem(Player plr) {
        if (!plr.hasPermission("headrankup.use")) {
            lang.msg(plr, "noperm");
            return;
        }
        PlayerInventory pi = plr.getInventory();
        double money = 0;
        int xp = 0;
        // Slots 0-39 cover the main inventory and the armor slots
        for (int i = 0; i < 40; ++i) {
            ItemStack is = pi.getItem(i);
            if (is == null || is.getType() != Material.SKULL_ITEM)
                continue;
            SkullMeta meta = (SkullMeta) is.getItemMeta();
            Config.HeadInfo hi = null;
            EntityType et = null;
            // A head is identified by skull owner plus durability; the first HeadInfo matching
            // both, in HashMap iteration order, gives its mob type.
            for (Map.Entry<EntityType, Config.HeadInfo> e : Config.heads.entrySet()) {
                if (e.getValue().owner.equals(meta.getOwner()) && e.getValue().data == is.getDurability()) {
                    et = e.getKey();
                    hi = e.getValue();
                    break;
                }
            }
            // Only types unlocked at the player's rank sell, and the whole slot is paid and
            // emptied, e.g. 3 heads at price 2.5 and xp 4 add 7.5 money and 12 xp.
            if (hi != null && isUnlocked(plr, et)) {
                money += hi.price * is.getAmount();
                xp += hi.xp * is.getAmount();
                pi.setItem(i, null);
            }
        }
        // No money and no xp is treated as nothing sold.
        if (xp == 0 && money == 0) {
            lang.msg(plr, "sell.noitem");
            return;
        }
        plr.updateInventory();
        ConfigFile pd = SU.getPlayerConfig(plr);
        int oldXp = pd.getInt("headrankup.xp");
        pd.setObject("headrankup.xp", oldXp + xp);
        // money + "" formats the double as Java prints it, so a total of 10 is sent as "10.0";
        // <player> and <money> are replaced in the configured command.
        SU.srv.dispatchCommand(SU.cs, Config.moneyGiveCommand.replace("<player>", plr.getName()).replace("<money>", money + ""));
        lang.msg(plr, "sell.all");
        // Stored xp is updated first, so the level bar shows the new remaining amount.
        plr.setLevel(getXpNeed(plr));
        SU.pf.save();
    }

    public void sellHandItem(Player plr) {
        if (!plr.hasPermission("headrankup.use")) {
            lang.msg(plr, "noperm");
            return;
        }
        ItemStack is = plr.getItemInHand();
        if (is == null || is.getType() != Material.SKULL_ITEM) {
            lang.msg(plr, "sell.wrongitem");
            return;
        }
        SkullMeta meta = (SkullMeta) is.getItemMeta();
        Config.HeadInfo hi = null;
        EntityType et = null;
        for (Map.Entry<EntityType, Config.HeadInfo> e : Config.heads.entrySet()) {
            if (e.getValue().owner.equals(meta.getOwner()) && e.getValue().data == is.getDurability()) {
                et = e.getKey();
                hi = e.getValue();
                break;
            }
        }
        // Unknown heads and heads of types the player's rank has not unlocked get the same refusal
        // message.
        if (hi == null || !isUnlocked(plr, et)) {
            lang.msg(plr, "sell.noperm");
            return;
        }
        double money = hi.price * is.getAmount();
        int xp = hi.xp * is.getAmount();
        ConfigFile pd = SU.getPlayerConfig(plr);
        int oldXp = pd.getInt("headrankup.xp");
        pd.setObject("headrankup.xp", oldXp + xp);
        SU.srv.dispatchCommand(SU.cs, Config.moneyGiveCommand.replace("<player>", plr.getName()).replace("<money>", money + ""));
        lang.msg(plr, "sell.hand");
        plr.setLevel(getXpNeed(plr));
        plr.setItemInHand(null);
        SU.pf.save();
    }

    public boolean isUnlocked(Player plr, EntityType et) {
        ConfigFile pd = SU.getPlayerConfig(plr);
        int lvl = pd.getInt("headrankup.lvl");
        // Ranks are cumulative: every rank from 0 up to and including the stored level is checked,
        // e.g. level 2 checks ranks 0, 1 and 2.
        for (int i = 0; i <= lvl; ++i) {
            try {
                Config.RankInfo ri = Config.rankup.get(i);
                if (!ri.unlock.contains(et))
                    continue;
                return true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static int getXpNeed(Player plr) {
        ConfigFile pd = SU.getPlayerConfig(plr);
        int xp = pd.getInt("headrankup.xp");
        int lvl = pd.getInt("headrankup.lvl");
        if (Config.rankup.size() == lvl + 1)
            return 0;
        Config.RankInfo ri = Config.rankup.get(lvl + 1);
        // RankupCommand leaves stored xp unchanged, so thresholds are compared against total
        // earned xp: a next rank at 100 with 30 stored gives 70, and a surplus gives a negative
        // result.
        return ri.xp - xp;
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e) {
        LivingEntity ent = e.getEntity();
        Player killer = ent.getKiller();
        // Vanilla xp orbs are suppressed for every death, players included, before any filtering.
        e.setDroppedExp(0);
        // onPlayerDeath drops a player's head.
        if (e instanceof PlayerDeathEvent || killer == null || !killer.hasPermission("headrankup.use") || !isUnlocked(killer, e.getEntityType()))
            return;
        Config.HeadInfo hi = Config.heads.get(e.getEntityType());
        if (hi == null) {
            System.err.println("Missing head info for mob " + ent.getType());
            return;
        }
        hi.add(ent.getCustomName(), ent.getLocation());
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        ItemStack is = e.getPlayer().getItemInHand();
        Player plr = e.getPlayer();
        if (is.getType() != Material.MOB_SPAWNER)
            return;
        ItemStackWrapper isw = new ItemStackWrapper(is);
        NBTTag tag = isw.getMetaData().getCompound("BlockEntityTag").map.get("EntityId");
        if (tag == null) {
            System.err.println("No EntityID tag found on spawner");
            // With no tag, placement ends cancelled in both branches; the message is sent only if
            // pig, checked as the fallback type, is not unlocked.
            if (!isUnlocked(plr, EntityType.PIG)) {
                lang.msg(plr, "spawner");
                e.setCancelled(true);
            }
            e.setCancelled(true);
            return;
        }
        // EntityType.fromName takes the entity's saved name, not the enum constant name; an
        // unrecognised name gives null, which no rank's list contains, so placement is blocked.
        EntityType et = EntityType.fromName((String) ((NBTPrimitive) tag).data);
        if (!isUnlocked(plr, et)) {
            lang.msg(plr, "spawner");
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onItemPickup(PlayerPickupItemEvent e) {
        ItemStack is = e.getItem().getItemStack();
        if (is.getType() != Material.SKULL_ITEM)
            return;
        SkullMeta sm = (SkullMeta) is.getItemMeta();
        String owner = sm.getOwner();
        short data = is.getDurability();
        boolean player = true;
        // A configured mob head gets its display name as written, with no <name> substitution; any
        // other skull with an owner counts as a player head.
        for (Config.HeadInfo inf : Config.heads.values())
            if (inf.data == data && inf.owner.equals(owner)) {
                sm.setDisplayName(inf.displayname);
                player = false;
                break;
            }
        // Player heads are renamed from the PLAYER entry, with <name> set to the skull owner.
        if (player && owner != null && Config.heads.containsKey(EntityType.PLAYER)) {
            String dn = Config.heads.get(EntityType.PLAYER).displayname;
            sm.setDisplayName(dn.replace("<name>", owner));
        }
        is.setItemMeta(sm);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player ent = e.getEntity();
        Player killer = ent.getKiller();
        e.setDroppedExp(0);
        // The type checked is PLAYER, so player heads drop only for killers whose rank unlocks
        // players; unlike mob kills, no permission is checked.
        if (killer == null || !isUnlocked(killer, e.getEntityType()))
            return;
        Config.HeadInfo hi = Config.heads.get(EntityType.PLAYER);
        if (hi == null) {
            System.err.println("Missing head info for players.");
            return;
        }
        // The victim's name fills <name> in both owner and display name, so the skull shows that
        // player's skin.
        hi.add(ent.getName(), ent.getLocation());
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player plr = e.getPlayer();
        plr.sendMessage("§dThis server uses HeadRankup plugin developed by §e§lPluginDev§d.\n" +
                "§e§lIf you need a custom plugin, you can contact the dev in Skype(§bplugindev.contact§e§l)");
        if (plr.hasPermission("headrankup.use")) {
            // Clears the xp bar progress so only the level, used as the remaining-xp counter, is
            // visible.
            plr.setExp(0);
            plr.setLevel(getXpNeed(plr));
        }
    }

    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;
        Block b = e.getClickedBlock();
        if (b.getType() != Material.SIGN_POST && b.getType() != Material.WALL_SIGN)
            return;
        Sign s = (Sign) b.getState();
        Player plr = e.getPlayer();
        boolean match = true;
        // All four lines must equal the configured ones, ignoring case, and a configured " "
        // stands for an empty line; each list needs at least four entries or get throws.
        for (int i = 0; i < 4; ++i) {
            String line = s.getLine(i);
            String should = Config.sellHandSign.get(i);
            if (should.equals(" "))
                should = "";
            if (!line.equalsIgnoreCase(should)) {
                match = false;
                break;
            }
        }
        // The sell-hand layout is tried first, so a sign matching both layouts sells only the held
        // item.
        if (match) {
            sellHandItem(plr);
            return;
        }
        match = true;
        for (int i = 0; i < 4; ++i) {
            String line = s.getLine(i);
            String should = Config.sellAllSign.get(i);
            if (should.equals(" "))
                should = "";
            if (!line.equalsIgnoreCase(should)) {
                match = false;
                break;
            }
        }
        if (match)
            sellAllItem(plr);
    }
}
