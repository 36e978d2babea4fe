/*
 * Offers "German" and "English" at every argument position, whatever has been typed; the language
 * command compares them case-insensitively.
 */
package me.raltato.crystals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class LanguageComplete implements TabCompleter
{	
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args)
	{
		List<String> completions = new ArrayList<>();
		
		completions.add("German");
		completions.add("English");
		
		return completions;
	}
}
