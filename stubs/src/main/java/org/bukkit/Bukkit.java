// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
	private static final CommandSender console = System.out::println;
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static PluginManager pluginManager = new PluginManager();

	public static CommandSender getConsoleSender()
	{
		return console;
	}

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static Player getPlayer(String name)
	{
		// Exact lowercase match only; Bukkit's getPlayer also accepts a name prefix.
		return players.get(name.toLowerCase());
	}

	public static int broadcastMessage(String message)
	{
		for(Player p : players.values())
			p.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	// The host's part: a player comes online, or a fresh server starts.
	public static void join(Player player)
	{
		players.put(player.getName().toLowerCase(), player);
	}

	public static void reset()
	{
		players.clear();
		pluginManager = new PluginManager();
	}
}
