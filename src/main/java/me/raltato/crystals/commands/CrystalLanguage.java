/*
 * Handles /crystallanguage: a player with crystals.language picks german or english, which
 * Main.setGerman saves to the config and applies at once.
 */
package me.raltato.crystals.commands;

import me.raltato.crystals.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CrystalLanguage implements CommandExecutor
{
	public Main plugin;
	
	public CrystalLanguage(Main plugin)
	{
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(p.hasPermission("crystals.language"))
			{
				// Exactly one argument is accepted; any other count or word gets the usage line.
				if(args.length == 1)
				{
					if(args[0].equalsIgnoreCase("english"))
					{
						plugin.setGerman(false);
						
						p.sendMessage(Main.prefix + "§aThe language was set to English!");
					}
					else if(args[0].equalsIgnoreCase("german"))
					{
						plugin.setGerman(true);
						
						p.sendMessage(Main.prefix + "§aDie Sprache wurde zu Deutsch geändert!");
					}
					else
						p.sendMessage(Main.prefix + "/crystallanguage §c<§7german§4/§7english§c>");
				}
				else
					p.sendMessage(Main.prefix + "/crystallanguage §c<§7german§4/§7english§c>");
			}
			else
				p.sendMessage(Main.prefix + "§cYou dont have permission!");
		}
		// Always true, so Bukkit never prints its own usage text; console senders get no reply.
		return true;
	}
}
