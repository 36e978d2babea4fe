/*
 * Handles /crystals add. With an amount, it gives crystals to the sender; with a player name and
 * an amount, it gives them to that online player and confirms to the sender. Checks run in order:
 * the sender is a player, has crystals.cmd, then the argument count, then the word "add"; anything
 * else gets the help lines.
 */
package me.raltato.crystals.commands;

import me.raltato.crystals.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Crystals implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(!(p.hasPermission("crystals.cmd")))
			{
				p.sendMessage(Main.prefix + "§4You dont have permission!");
			}
			else if(args.length == 2)
			{
				if(args[0].equalsIgnoreCase("add"))
				{
					try
					{
						// A non-numeric amount throws NumberFormatException, which is caught below
						// to send the language-dependent error.
						int i = Integer.valueOf(args[1]);
						Main.giveCrystal(p, i);
					}
					catch(Exception ey)
					{
						if(Main.german)
						{
							p.sendMessage(Main.prefix + "Du musst eine Zahl angeben!");
						}
						else
						{
							p.sendMessage(Main.prefix + "You must enter a valid number!");
						}
					}
				}
				else
				{
					this.sendHelp(p);
				}
			}
			else if(args.length == 3)
			{
				if(args[0].equalsIgnoreCase("add"))
				{
					// Null when no online player matches the name.
					Player t = Bukkit.getPlayer(args[1]);
					if(t != null)
					{
						try
						{
							int i = Integer.valueOf(args[2]);
							Main.giveCrystal(t, i);
							if(Main.german)
							{
								// The target also gets its own message from giveCrystal, in the
								// same language.
								p.sendMessage(Main.prefix + t.getName() + " bekam §a§lCrystals§r§e!");
							}
							else
							{
								p.sendMessage(Main.prefix + t.getName() + " gained §a§lCrystals§r§e!");
							}
						}
						catch(Exception ex)
						{
							if(Main.german)
							{
								p.sendMessage(Main.prefix + "Du musst eine Zahl angeben!");
							}
							else
							{
								p.sendMessage(Main.prefix + "You must enter a valid number!");
							}
						}
					}
					else
					{
						if(Main.german)
						{
							p.sendMessage(Main.prefix + "§4" + args[1] + " ist nicht online!");
						}
						else
						{
							p.sendMessage(Main.prefix + "§4" + args[1] + " isnt online!");
						}
					}
				}
				else
				{
					this.sendHelp(p);
				}
			}
			else
			{
				this.sendHelp(p);
			}
		}
		// Returning true keeps Bukkit from printing usage; console senders are ignored.
		return true;
	}
	
	public void sendHelp(Player p)
	{
		p.sendMessage(Main.prefix + "/crystals add [amount]");
		p.sendMessage(Main.prefix + "/crystals add [player] [amount]");
	}
}
