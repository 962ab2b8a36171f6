// Stand-in for the Bukkit API (no registry serves it): a plug-in's config.yml, read with snakeyaml over the jar's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	private FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	/** Reads the file where it exists; a key missing from it is read from the defaults. */
	public static FileConfiguration load(File file, URL defaults) throws IOException {
		Map<String, Object> values = new HashMap<>();
		if (file.exists())
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				values = read(new Yaml().load(in));
			}
		Map<String, Object> fallback = new HashMap<>();
		if (defaults != null)
			try (InputStream in = defaults.openStream()) {
				fallback = read(new Yaml().load(in));
			}
		return new FileConfiguration(values, fallback);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> read(Object yaml) {
		return yaml instanceof Map ? (Map<String, Object>) yaml : new HashMap<>();
	}

	public Options options() {
		return new Options();
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<Integer> getIntegerList(String path) {
		List<Integer> list = new ArrayList<>();
		for (Object value : getList(path))
			if (value instanceof Number)
				list.add(((Number) value).intValue());
		return list;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for (Object value : getList(path))
			list.add(String.valueOf(value));
		return list;
	}

	private List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : new ArrayList<>();
	}

	/** Missing keys are always read from the defaults, so copying them needs no work here. */
	public class Options {
		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
