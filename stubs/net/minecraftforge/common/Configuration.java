// Stand-in for the host (Forge): a configuration file of "category.key=value" lines; a missing key takes its default.
package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
	private final File file;
	private final Map<String, Property> properties = new TreeMap<String, Property>();

	public Configuration(File file)
	{
		this.file = file;
	}

	public void load()
	{
		try
		{
			if (file.exists())
			{
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
				{
					int equals = line.indexOf('=');
					if (equals > 0 && !line.startsWith("#"))
					{
						// Reads flat category.key=value lines; Forge's own files nest keys in
						// braced category blocks with a type prefix, so they would not load here.
						properties.put(line.substring(0, equals), new Property(line.substring(equals + 1)));
					}
				}
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void save()
	{
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, Property> entry : properties.entrySet())
		{
			lines.add(entry.getKey() + "=" + entry.getValue().value);
		}
		try
		{
			if (file.getParentFile() != null)
			{
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	private Property get(String category, String key, String defaultValue)
	{
		Property property = properties.get(category + "." + key);
		if (property == null)
		{
			property = new Property(defaultValue);
			properties.put(category + "." + key, property);
		}
		return property;
	}

	public Property getBlock(String key, int defaultId)
	{
		return get("block", key, String.valueOf(defaultId));
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		return get(category, key, String.valueOf(defaultValue));
	}
}
