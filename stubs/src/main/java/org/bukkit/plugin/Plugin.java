// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

	File getDataFolder();

	PluginDescriptionFile getDescription();

	Logger getLogger();

	void onEnable();

	void onDisable();

}
