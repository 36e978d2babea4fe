/*
 * Plugin entry point: on enable it registers the four listeners and binds completers and executors
 * to the two commands. It then reads the three reward item type IDs and the language flag from the
 * config, fills in defaults for missing keys, and writes them back. These values sit in static
 * fields that the command and event classes read directly, and giveCrystal builds the named
 * emerald that the interact handler recognises.
 */
package me.raltato.crystals;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CrystalComplete implements TabCompleter
{
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args)
	{
		List<String> completions = new ArrayList<>();
		for(int i = 0; i < 25; i++)
		{
			completions.add((i+1)+"");
		}
		// A length above one means the second or a later argument.
		if(args.length > 1)
			return completions;
		List<String> r = new ArrayList<>();
		r.add("add");
		return r;
	}
}
