// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.craftbukkit.v1_7_R4;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server in one folder: its plugins/ folder, one world, the online players, the console, the
 * commands of the loaded plugins, their listeners and the scheduler.
 */
public class CraftServer implements Server {

	private final Logger logger = Logger.getLogger("Minecraft");
	private final JavaPluginLoader loader;
	private final File pluginsFolder;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public CraftServer(final File folder) {
		pluginsFolder = new File(folder, "plugins");
		loader = new JavaPluginLoader(pluginsFolder);
		Bukkit.setServer(this);
	}

	/**
	 * Loads each jar in plugins/ in its own class loader.
	 */
	public void loadPlugins() throws IOException, ReflectiveOperationException {
		final File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		// Jars are loaded in file-name order, while Bukkit orders them by the depend and
		// softdepend entries in their plugin.yml.
		Arrays.sort(jars);
		for (final File jar : jars) {
			loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
		}
	}

	public JavaPlugin loadPlugin(final ClassLoader classLoader) throws IOException, ReflectiveOperationException {
		final JavaPlugin plugin = loader.loadPlugin(classLoader);
		for (final String name : plugin.getDescription().getCommands().keySet()) {
			// Only the declared names are registered, not their aliases, which Bukkit also maps to
			// the command.
			commands.put(name.toLowerCase(), plugin.getCommand(name));
		}
		plugins.add(plugin);
		logger.info("Loaded " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
		return plugin;
	}

	public void enablePlugins() {
		for (final JavaPlugin plugin : plugins) {
			// An onEnable that throws stops the loop and leaves the remaining plugins disabled,
			// whereas Bukkit logs the error and carries on.
			plugin.onEnable();
		}
	}

	public void stop() {
		for (final JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public void tick(final int ticks) {
		for (int i = 0; i < ticks; i++) {
			// The scheduler advances only when tick is called, unlike Bukkit's server, which ticks
			// on its own.
			scheduler.tick();
		}
	}

	public CraftPlayer addPlayer(final String name, final Location location) {
		final CraftPlayer player = new CraftPlayer(name, location);
		players.put(name, player);
		return player;
	}

	public void removePlayer(final CraftPlayer player) {
		players.remove(player.getName());
	}

	public World getWorld() {
		return world;
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Runs a plugin's command; an unknown one is answered and logged, not run.
	 */
	public boolean dispatchCommand(final CommandSender sender, final String commandLine) {
		final String[] parts = commandLine.trim().split("\\s+");
		final PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"help\" for help.");
			logger.info(sender.getName() + " issued an unknown command: " + commandLine);
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	public int broadcastMessage(final String message) {
		for (final CraftPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size() + 1;
	}

}
