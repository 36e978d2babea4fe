// Stand-in for the Bukkit 1.8 API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private final Map<String, Object> description = describe();
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	// plugin.yml, read from the class path as a server reads it from the jar.
	public static Map<String, Object> describe()
	{
		return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
	}

	public void onEnable()
	{
	}

	public String getName()
	{
		return (String)description.get("name");
	}

	public FileConfiguration getConfig()
	{
		if(config == null)
			config = FileConfiguration.load(configFile());
		return config;
	}

	public void saveConfig()
	{
		getConfig().save(configFile());
	}

	private File configFile()
	{
		return new File(new File("plugins", getName()), "config.yml");
	}

	// The same object on every call for a command that plugin.yml lists, else null.
	public Command getCommand(String name)
	{
		Map<?, ?> listed = (Map<?, ?>)description.get("commands");
		if(listed == null || !listed.containsKey(name))
			return null;
		return commands.computeIfAbsent(name, n -> new Command());
	}
}
