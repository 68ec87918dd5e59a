// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plugin.yml declares: name, main class, version and commands.
 */
public class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final String version;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(final InputStream stream) {
		final Map<String, Object> map = new Yaml().load(stream);
		// A missing key gives the text "null"; Bukkit rejects the file.
		name = String.valueOf(map.get("name"));
		main = String.valueOf(map.get("main"));
		version = String.valueOf(map.get("version"));
		final Object declared = map.get("commands");
		commands = declared instanceof Map ? (Map<String, Map<String, Object>>) declared : Collections.emptyMap();
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}

}
