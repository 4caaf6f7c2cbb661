/*
 * Runs the plug-in end to end through the Console harness: the server starts once in a temp
 * folder; each test joins new players, seeds their level and xp, plays console actions and checks
 * output, drops, inventories and stored values. Main.rand always gives 0 from nextDouble.
 */
package syrinor.headrankup;

import syrinor.configfile.ConfigFile;
import syrinor.spigotlib.SU;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import server.Console;

import static org.junit.Assert.*;

public class MainTest {
    static File dir;
    /**
     * Lets every plr call join a new name, since players and their config outlive each test.
     */
    static int n;
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        dir = Files.createTempDirectory("server").toFile();
        Console.start(dir);
        Main.rand = new Random() {
            public double nextDouble() {
                return 0;
            }
        };
    }

    @Before
    public void capture() {
        // Everything the harness and plug-in print is captured, so saw can check messages,
        // commands and drops.
        System.setOut(new PrintStream(out, true));
        Console.world.items.clear();
    }

    /**
     * Fails, showing the full output, unless each text appears since the last reset, then clears
     * it so the next call sees only newer output.
     */
    void saw(String... ss) {
        for (String s : ss)
            assertTrue(out + "", out.toString().contains(s));
        out.reset();
    }

    static Player plr(int lvl, int xp) {
        Console.run("join P" + ++n);
        Player p = Console.players.get("P" + n);
        // Each call gets a fresh view over the same sub-map of players.yml, so both values land in
        // memory together.
        SU.getPlayerConfig(p).setObject("headrankup.lvl", lvl);
        SU.getPlayerConfig(p).setObject("headrankup.xp", xp);
        return p;
    }

    static void run(String action, Player p, String arg) {
        Console.run(action + " " + p.name + " " + arg);
    }

    static ItemStack head(EntityType et, int amount) {
        ItemStack is = Config.heads.get(et).getItem("x");
        is.amount = amount;
        return is;
    }

    static ItemStack dropped() {
        assertEquals(1, Console.world.items.size());
        return Console.world.items.get(0).getItemStack();
    }

    @Test
    public void rankup() {
        Console.run("console rankup");
        saw("Only players");
        // Level 0 with 5 xp is told 15 more, so the first rank costs 20 xp; the same 20 explains
        // the join test's level 8 from 12 xp.
        run("cmd", plr(0, 5), "/rankup");
        saw("You need 15 more xp");
        run("cmd", plr(2, 0), "/rankup");
        saw("top rank");
        Player p = plr(0, 20), q = plr(0, 20);
        // p pays for the rank from 60 and keeps 10, so it costs 50, and q with 20 falls 30 short.
        Console.eco.bal.put(p.name, 60.0);
        Console.eco.bal.put(q.name, 20.0);
        run("cmd", p, "/rankup");
        // Reloading players.yml from disk shows the rankup was saved, not only kept in memory.
        SU.pf = new ConfigFile(new File(dir, "players.yml"));
        assertEquals(1, SU.getPlayerConfig(p).getInt("headrankup.lvl"));
        assertEquals(10, Console.eco.getBalance(p), 0);
        run("cmd", q, "/rankup");
        saw("You need 30.0 more money");
        Main.econ = null;
        run("cmd", q, "/rankup");
        saw("No economy");
        Config.vaultHook = false;
        run("cmd", q, "/rankup");
        assertEquals(1, SU.getPlayerConfig(q).getInt("headrankup.lvl"));
        Config.vaultHook = true;
        Main.econ = VaultHook.register();
    }

    @Test
    public void mobKillDropsHeadOfUnlockedMob() {
        Player p = plr(0, 0);
        run("kill", p, "PIG");
        saw("[xp dropped] 0");
        assertEquals(3, dropped().getDurability());
        assertEquals("MHF_Pig", dropped().meta.owner);
        assertEquals("Pig Head", dropped().meta.displayName);
        run("kill", p, "ZOMBIE");
        assertEquals(1, Console.world.items.size());
    }

    @Test
    public void playerKillDropsOneHeadOfVictim() {
        Player v = plr(0, 0);
        run("kill", plr(1, 0), v.name);
        assertEquals(v.name, dropped().meta.owner);
        assertEquals("Head of " + v.name, dropped().meta.displayName);
    }

    @Test
    public void pickupNamesHeads() {
        Player p = plr(0, 0);
        ItemStack cow = head(EntityType.COW, 1), alex = Config.heads.get(EntityType.PLAYER).getItem("Alex");
        cow.meta.displayName = alex.meta.displayName = null;
        Console.world.items.add(new Item(cow));
        Console.world.items.add(new Item(alex));
        run("pickup", p, "");
        assertEquals("Cow Head", cow.meta.displayName);
        assertEquals("Head of Alex", alex.meta.displayName);
        // A skull with durability 0 has no owner; this passes as long as the handler doesn't
        // throw.
        new Main().onItemPickup(new PlayerPickupItemEvent(p, new Item(new ItemStack(Material.SKULL_ITEM, 1, (short) 0))));
    }

    @Test
    public void sellHandPaysAndSavesXp() {
        Player p = plr(0, 0);
        // 16 pig heads pay 40.0 and give 80 xp, 2.5 money and 5 xp each; the level shows 20 - 80 =
        // -60 xp still needed.
        p.setItemInHand(head(EntityType.PIG, 16));
        run("sign", p, "[Sell]|Hand||");
        saw("[command] eco give " + p.name + " 40.0");
        assertNull(p.getItemInHand());
        assertEquals(-60, p.level);
        SU.pf = new ConfigFile(new File(dir, "players.yml"));
        assertEquals(80, SU.getPlayerConfig(p).getInt("headrankup.xp"));
        p.setItemInHand(new ItemStack(Material.MOB_SPAWNER, 1, (short) 0));
        run("sign", p, "[Sell]|Hand||");
        saw("Hold a head");
    }

    @Test
    public void sellAllSellsUnlockedStacks() {
        Player p = plr(0, 0);
        // Slot 39 is the last of 40; 2 pigs at 2.5 plus 3 cows at 2.0 pay 11.0, and 2×5 + 3×4 give
        // 22 xp; the zombie head, locked at level 0, stays.
        p.inv.setItem(3, head(EntityType.PIG, 2));
        p.inv.setItem(39, head(EntityType.COW, 3));
        p.inv.setItem(5, head(EntityType.ZOMBIE, 1));
        run("sign", p, "[sell]|all||");
        saw("[command] eco give " + p.name + " 11.0");
        assertEquals(22, SU.getPlayerConfig(p).getInt("headrankup.xp"));
        assertNull(p.inv.getItem(3));
        assertNull(p.inv.getItem(39));
        assertNotNull(p.inv.getItem(5));
        Config.heads.get(EntityType.COW).xp = 0;
        p.inv.setItem(3, head(EntityType.COW, 1));
        run("sign", p, "[sell]|all||");
        // Restored before the check so a failed assertion doesn't leave COW at 0 xp for later
        // tests.
        Config.heads.get(EntityType.COW).xp = 4;
        saw("give " + p.name + " 2.0");
        run("sign", p, "[sell]|all||");
        saw("no heads to sell");
    }

    @Test
    public void spawnerOfLockedMobIsCancelled() {
        Player p = plr(0, 0);
        run("place", p, "Zombie");
        saw("spawner of a locked mob", "cancelled");
        run("place", p, "Pig");
        saw("placed");
        // Ghast is not an EntityType constant, yet its spawner is cancelled too.
        run("place", p, "Ghast");
        saw("cancelled");
    }

    @Test
    public void joinShowsXpNeeded() {
        Player p = plr(0, 12);
        saw("HeadRankup plugin");
        // Joining again replaces the Player under the same name; its unique id, and so its stored
        // xp, stay the same.
        Console.run("join " + p.name);
        assertEquals(8, Console.players.get(p.name).level);
    }

    @Test
    public void configLinesParse() {
        Config.HeadInfo hi = new Config.HeadInfo("3 <name> 0.5 10 5 Head of <name>");
        assertEquals("Head of <name>", hi.displayname);
        assertEquals(hi + "", new Config.HeadInfo(hi + "") + "");
        try {
            // DRAGON is not an EntityType constant, so the rank line must be rejected.
            new Config.RankInfo("10 5 PIG DRAGON");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
