// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads a plugin from the plugin.yml that its class loader holds.
 */
public class JavaPluginLoader {

	private final File pluginsFolder;

	public JavaPluginLoader(final File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public JavaPlugin loadPlugin(final ClassLoader loader) throws IOException, ReflectiveOperationException {
		final PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			if (stream == null) {
				throw new FileNotFoundException("plugin.yml");
			}
			description = new PluginDescriptionFile(stream);
		}
		// Bukkit builds its own loader per jar; this stub takes one.
		final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		return plugin;
	}

}
