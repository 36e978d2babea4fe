// Stand-in for a Bukkit server: runs the plug-in and plays standard input a line at a time.
package org.bukkit.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Host
{
	private static World world;
	private static JavaPlugin plugin;

	// A fresh server and world, with the main class that plugin.yml names enabled.
	public static JavaPlugin load() throws ReflectiveOperationException
	{
		Bukkit.reset();
		world = new World();
		plugin = (JavaPlugin)Class.forName((String)JavaPlugin.describe().get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static Player join(String name, String... permissions)
	{
		Player p = new Player(name, new Location(world, 0, 64, 0), Arrays.asList(permissions));
		Bukkit.join(p);
		return p;
	}

	public static void main(String[] args) throws Exception
	{
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line = in.readLine(); line != null; line = in.readLine())
			play(line);
	}

	private static void play(String line)
	{
		String[] w = line.trim().split(" +");
		String rest = line.substring(line.indexOf(' ') + 1);
		CommandSender s = w[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(w[0]);
		if(w[0].equals("join"))
			join(w[1], Arrays.copyOfRange(w, 2, w.length));
		else if(w[0].equals("block"))
			block(w, 1).setType(Material.valueOf(w[4]));
		else if(s == null)
			System.out.println(w[0] + " is not online");
		else if(rest.startsWith("/"))
			command(s, rest.substring(1).trim().split(" +"), false);
		else if(rest.startsWith("tab /"))
			command(s, rest.substring(5).split(" ", -1), true);
		else if(w[1].equals("inv"))
		{
			for(ItemStack i : ((Player)s).getInventory().getContents())
			{
				String name = i.getItemMeta().getDisplayName();
				System.out.println(w[0] + " has " + i.getType() + " x" + i.getAmount() + (name == null ? "" : " " + name));
			}
		}
		else if(w[1].matches("click|move"))
			act((Player)s, w[1].equals("click"), block(w, 2));
		else
			System.out.println("Cannot play: " + line);
	}

	private static Block block(String[] w, int from)
	{
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static void command(CommandSender s, String[] words, boolean tab)
	{
		// Exact lowercase names only, without the aliases a Bukkit command map resolves.
		Command c = plugin.getCommand(words[0].toLowerCase());
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if(c == null)
			s.sendMessage("Unknown command: /" + words[0]);
		else if(tab)
			System.out.println("tab: " + c.tabComplete(s, words[0], args));
		else
			c.execute(s, words[0], args);
	}

	// A right-click on the block, or else a move onto it, and the dust that the player saw.
	private static void act(Player p, boolean click, Block b)
	{
		p.getEffects().clear();
		if(click)
		{
			// Bukkit's event also carries the item and block face, which are absent here.
			PlayerInteractEvent e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, b);
			Bukkit.getPluginManager().callEvent(e);
			System.out.println("click " + (e.isCancelled() ? "cancelled" : "not cancelled"));
		}
		else
		{
			// A teleport with no from and to locations, which Bukkit's PlayerMoveEvent carries.
			p.teleport(b.getLocation());
			Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p));
		}
		List<Location> seen = p.getEffects();
		Location l = seen.isEmpty() ? null : seen.get(0);
		System.out.println(p.getName() + " saw " + seen.size() + " dust effects" + (l == null ? "" : ", the first at " + l.getX() + " " + l.getY() + " " + l.getZ()));
	}
}
