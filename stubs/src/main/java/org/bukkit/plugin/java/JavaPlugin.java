// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * The base of a plugin's main class; JavaPluginLoader fills it in after construction.
 */
public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	final void init(final PluginDescriptionFile description, final File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(description.getName());
		for (final Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			final Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(),
					new PluginCommand(command.getKey(), usage == null ? "/<command>" : usage.toString()));
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * Null when plugin.yml declares no such command.
	 */
	public PluginCommand getCommand(final String name) {
		// Unlike Bukkit, aliases and a plugin-name prefix are not matched here.
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
