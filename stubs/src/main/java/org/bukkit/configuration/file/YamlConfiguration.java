// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * An empty configuration for a missing or unreadable file.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Reader reader = new FileReader(file);
			Object loaded = new Yaml().load(reader);
			reader.close();
			if (loaded instanceof Map) {
				config.values.putAll((Map<String, Object>) loaded);
			}
		} catch (IOException e) {
		}
		return config;
	}
}
