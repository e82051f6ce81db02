// Stand-in for the Bukkit API, written from the plug-in's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Top-level keys and their values, written as YAML by SnakeYAML.
 */
public class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * A list is stored as a copy, so two keys set from one list are written out in full.
	 */
	public void set(String path, Object value) {
		values.put(path, value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
	}

	/**
	 * 0 when the key is missing or holds no number.
	 */
	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/**
	 * The numbers of the list under that key; empty when there is none.
	 */
	public List<Integer> getIntegerList(String path) {
		List<Integer> list = new ArrayList<Integer>();
		Object value = values.get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				if (element instanceof Number) {
					list.add(((Number) element).intValue());
				}
			}
		}
		return list;
	}

	/**
	 * Creates the missing parent folders first.
	 */
	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Writer writer = new FileWriter(file);
		new Yaml(options).dump(values, writer);
		writer.close();
	}
}
