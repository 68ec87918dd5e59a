// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file's values; a dotted path such as "a.b" names key b in section a.
 */
public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(final File file) {
		final YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			// Malformed YAML throws out of this method, unlike Bukkit, which catches the parse
			// error, logs it and returns an empty configuration.
			final Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map) {
				config.root = (Map<String, Object>) loaded;
			}
		} catch (final IOException e) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, e);
		}
		return config;
	}

	public void save(final File file) throws IOException {
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// A missing parent folder is not created here, unlike Bukkit, which creates it before
		// writing.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}

	public Object get(final String path) {
		Object node = root;
		for (final String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		// A section comes back as a plain Map, where Bukkit returns a ConfigurationSection.
		return node;
	}

	/**
	 * Makes the sections on the path as needed; a null value removes the key.
	 */
	@SuppressWarnings("unchecked")
	public void set(final String path, final Object value) {
		final String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(final String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(final String path) {
		final List<String> list = new ArrayList<>();
		final Object value = get(path);
		if (value instanceof List) {
			for (final Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public int getInt(final String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public long getLong(final String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public double getDouble(final String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(final String path) {
		return Boolean.TRUE.equals(get(path));
	}

}
