// Stand-in for the Bukkit 1.8 API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<String, Object> root = new LinkedHashMap<>();

	public static FileConfiguration load(File file)
	{
		FileConfiguration config = new FileConfiguration();
		if(file.exists())
		{
			try(InputStream in = new FileInputStream(file))
			{
				// Malformed YAML throws here; Bukkit's loader logs it and keeps an empty config.
				Map<String, Object> read = new Yaml().load(in);
				if(read != null)
					config.root = read;
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void save(File file)
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file))
		{
			new Yaml(options).dump(root, out);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public Object get(String path)
	{
		Object node = root;
		for(String key : path.split("\\."))
			node = node instanceof Map ? ((Map<?, ?>)node).get(key) : null;
		return node;
	}

	public int getInt(String path)
	{
		Object value = get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for(int i = 0; i < keys.length - 1; i++)
			node = (Map<String, Object>)node.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		// A null value stays as a key; Bukkit removes the path instead.
		node.put(keys[keys.length - 1], value);
	}
}
