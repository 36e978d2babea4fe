/*
 * JUnit tests that load the Crystals plug-in on the stub server and drive it as a player would,
 * through commands, tab completion and click and move events. Results are read from the sender's
 * newest chat line, the inventory, the dust locations the stub Player records and config.yml.
 * Every test starts with no config file and with Alice joined with both command permissions.
 */
package me.raltato.crystals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.host.Host;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class CrystalsTest
{
	private static final File CONFIG = new File("plugins/Crystals/config.yml");
	private JavaPlugin plugin;
	private Player alice;

	@Before
	public void start() throws Exception
	{
		// Without the file, onEnable writes the defaults afresh for each test.
		CONFIG.delete();
		restart();
	}

	/**
	 * Host.load resets Bukkit and drops every player and listener, so Alice must join again.
	 */
	private void restart() throws Exception
	{
		plugin = Host.load();
		alice = Host.join("Alice", "crystals.cmd", "crystals.language");
	}

	/**
	 * Returns the sender's newest message without the prefix, or null for a non-player; a player
	 * with no messages makes last throw.
	 */
	private String run(CommandSender sender, String line)
	{
		String[] w = line.split(" ");
		plugin.getCommand(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		return sender instanceof Player ? last((Player)sender) : null;
	}

	private List<String> tab(String line)
	{
		// Limit -1 keeps a trailing empty word, so "crystals add " passes the args {"add", ""}.
		String[] w = line.split(" ", -1);
		return plugin.getCommand(w[0]).tabComplete(alice, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	private String last(Player p)
	{
		return p.getMessages().get(p.getMessages().size() - 1).replace(Main.prefix, "");
	}

	/**
	 * Clears old effects so that only this click's dust is counted.
	 */
	private boolean click(Action action, Block block)
	{
		alice.getEffects().clear();
		PlayerInteractEvent e = new PlayerInteractEvent(alice, action, block);
		Bukkit.getPluginManager().callEvent(e);
		return e.isCancelled();
	}

	private Block frame(int x, int z)
	{
		Block b = alice.getWorld().getBlockAt(x, 64, z);
		b.setType(Material.ENDER_PORTAL_FRAME);
		return b;
	}

	/**
	 * Checks the count, and the position of the first effect only, with z fixed at 0.0.
	 */
	private void assertDust(int count, double x, double y)
	{
		assertEquals(count, alice.getEffects().size());
		assertEquals(Arrays.asList(x, y, 0.0), Arrays.asList(alice.getEffects().get(0).getX(), alice.getEffects().get(0).getY(), alice.getEffects().get(0).getZ()));
	}

	/**
	 * Reloads first, so the values come from config.yml itself and not from the old instance's
	 * memory.
	 */
	private List<Object> settings() throws Exception
	{
		restart();
		List<Object> values = new ArrayList<>();
		for(String key : new String[] {"Item1.TypeID", "Item2.TypeID", "Item3.TypeID", "Language.German"})
			values.add(plugin.getConfig().get("Settings." + key));
		return values;
	}

	@Test
	public void enableWritesDefaultsAndKeepsConfiguredValues() throws Exception
	{
		// These are the defaults when no file exists; the stub Material maps 264, 368 and 384 to
		// the three rewards checked later.
		assertEquals(Arrays.asList(264, 368, 384, false), settings());
		// The expected lists show Item2 and Item3 filled in while 388 and true are kept.
		Files.write(CONFIG.toPath(), "Settings:\n  Item1:\n    TypeID: 388\n  Language:\n    German: true\n".getBytes());
		restart();
		assertEquals(Arrays.asList(388, 368, 384, true), Arrays.asList(Main.item1, Main.item2, Main.item3, Main.german));
		assertEquals(Arrays.asList(388, 368, 384, true), settings());
	}

	@Test
	public void addGivesTheSenderGlintingCrystals()
	{
		assertEquals("You gained §a§lCrystals §r§e!", run(alice, "crystals add 5"));
		ItemStack hand = alice.getItemInHand();
		ItemMeta meta = hand.getItemMeta();
		assertEquals(Arrays.asList(Material.EMERALD, 5, "§a§lCrystal", 3, true), Arrays.asList(hand.getType(), hand.getAmount(), meta.getDisplayName(), meta.getEnchantLevel(Enchantment.DURABILITY), meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)));
	}

	@Test
	public void addGivesAnOnlinePlayer()
	{
		Player bob = Host.join("Bob");
		// Lowercase bob finds Bob through the stub's case-insensitive getPlayer.
		assertEquals("Bob gained §a§lCrystals§r§e!", run(alice, "crystals add bob 2"));
		assertEquals(2, bob.getItemInHand().getAmount());
		assertEquals("§4Carol isnt online!", run(alice, "crystals add Carol 1"));
	}

	@Test
	public void languageIsSavedAndFollowed() throws Exception
	{
		assertEquals("§aDie Sprache wurde zu Deutsch geändert!", run(alice, "crystallanguage german"));
		assertEquals("Du hast §a§lCrystals§r§e erhalten!", run(alice, "crystals add 1"));
		restart();
		assertEquals("Du musst eine Zahl angeben!", run(alice, "crystals add x"));
		assertEquals("§aThe language was set to English!", run(alice, "crystallanguage English"));
		assertEquals(false, settings().get(3));
	}

	@Test
	public void tabCompletion()
	{
		assertEquals(Arrays.asList("add"), tab("crystals a"));
		List<String> amounts = tab("crystals add ");
		assertEquals(Arrays.asList(25, "1", "25"), Arrays.asList(amounts.size(), amounts.get(0), amounts.get(24)));
		// Both languages come back for "e", so this completion is not narrowed by the typed
		// prefix.
		assertEquals(Arrays.asList("German", "English"), tab("crystallanguage e"));
	}

	@Test
	public void clicksOnAFrameSpendCrystalsForRewards()
	{
		Block frame = frame(3, 0);
		run(alice, "crystals add 400");
		ItemStack hand = alice.getItemInHand();
		assertTrue(click(Action.RIGHT_CLICK_BLOCK, frame));
		assertEquals(399, hand.getAmount());
		// One click gives 1990 * 13 = 25870 effects, the first one block above the frame.
		assertDust(1990 * 13, 3, 65);
		for(int i = 1; i < 400; i++)
			click(Action.RIGHT_CLICK_BLOCK, frame);
		// hand is the inventory's own first stack, so it shows the plug-in's changes after the
		// last crystal.
		assertEquals(Arrays.asList(Material.DEAD_BUSH, 1, ""), Arrays.asList(hand.getType(), hand.getAmount(), hand.getItemMeta().getDisplayName()));

		Set<Material> rewards = EnumSet.noneOf(Material.class);
		for(ItemStack reward : Arrays.copyOfRange(alice.getInventory().getContents(), 1, alice.getInventory().getContents().length))
		{
			rewards.add(reward.getType());
			assertTrue(alice.getMessages().contains(Main.prefix + "§bAlice §efound §b" + reward.getType() + " §ein the Crystal Frame!"));
		}
		assertEquals(EnumSet.of(Material.DIAMOND, Material.ENDER_PEARL, Material.EXP_BOTTLE), rewards);
		assertTrue(alice.getMessages().contains(Main.prefix + "Oww! You found nothing!"));
	}

	@Test
	public void moveShowsDustAboveFramesWithin13Blocks()
	{
		// Seen from Alice at (0, 64, 0), these frames are 13 and 14 blocks away, and the first
		// dust is expected above the nearer one.
		frame(13, 0);
		frame(0, -14);
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(alice));
		assertDust(3, 13, 65);
	}

	@Test
	public void refusedOrWrongCommandsGiveNothing()
	{
		Player bob = Host.join("Bob");
		assertEquals("§4You dont have permission!", run(bob, "crystals add 1"));
		assertEquals("§cYou dont have permission!", run(bob, "crystallanguage german"));
		List<String> heard = new ArrayList<>();
		// A lambda sender is not a Player, so its messages go to heard; none are expected.
		run(heard::add, "crystals add 1");
		run(heard::add, "crystallanguage german");
		assertEquals(0, heard.size());

		assertEquals("You must enter a valid number!", run(alice, "crystals add Bob x"));
		for(String help : new String[] {"crystals", "crystals give 1", "crystals give Bob 1"})
			assertEquals("/crystals add [player] [amount]", run(alice, help));
		for(String usage : new String[] {"crystallanguage french", "crystallanguage german now"})
			assertEquals("/crystallanguage §c<§7german§4/§7english§c>", run(alice, usage));
		assertFalse(Main.german);
		assertEquals(0, alice.getInventory().getContents().length + bob.getInventory().getContents().length);
	}

	@Test
	public void clicksThatSpendNothing()
	{
		Block frame = frame(3, 0);
		run(alice, "crystals add 4");
		ItemStack hand = alice.getItemInHand();
		assertFalse(click(Action.LEFT_CLICK_BLOCK, frame));
		assertFalse(click(Action.RIGHT_CLICK_BLOCK, alice.getWorld().getBlockAt(4, 64, 0)));
		// Only the type changes; the Crystal name and the enchantment stay.
		hand.setType(Material.DIAMOND);
		assertTrue(click(Action.RIGHT_CLICK_BLOCK, frame));
		assertEquals(4, hand.getAmount());
		// click cleared the list first, so zero means the diamond click showed no dust.
		assertEquals(0, alice.getEffects().size());
	}
}
