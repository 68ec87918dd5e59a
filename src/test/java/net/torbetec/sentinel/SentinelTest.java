/*
 * Base of each test class here: every test gets a fresh temporary folder, a server over it with
 * the plugin enabled, and a staff player whose received messages serve as the alert log. Helpers
 * place players and blocks and build expected alert lines.
 */
package net.torbetec.sentinel;

import java.io.File;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R4.CraftServer;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the server stand-in in a new folder and has it load and enable the plugin from its
 * plugin.yml, with one staff player who receives alerts.
 */
public abstract class SentinelTest {

	/**
	 * JUnit needs the rule field to be public; the folder is new for each test and deleted after
	 * it, while restart() keeps using it, so written files survive a restart.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected CraftServer server;
	protected World world;
	protected CraftPlayer staff;

	@Before
	public void start() throws Exception {
		server = new CraftServer(folder.getRoot());
		server.loadPlugin(getClass().getClassLoader());
		server.enablePlugins();
		world = server.getWorld();
		// Staff is the alert receiver every test reads through alerts().
		staff = join("Staff", 0, 0, 0);
		staff.addPermission("sentinel.notifyrecieve");
	}

	@After
	public void stop() {
		server.stop();
	}

	protected void restart() throws Exception {
		// The new server reloads the plugin from the same folder and a new staff player joins, so
		// alerts() lists only what came after the restart.
		stop();
		start();
	}

	protected File dataFile(final String name) {
		// An empty name gives the data folder itself, as hasCopy uses.
		return new File(folder.getRoot(), "plugins/Sentinel/" + name);
	}

	protected CraftPlayer join(final String name, final double x, final double y, final double z) {
		return server.addPlayer(name, new Location(world, x, y, z));
	}

	protected Location at(final double x, final double y, final double z) {
		return new Location(world, x, y, z);
	}

	/**
	 * Stone from x = -3 to 20 and z = -3 to 3 at height y.
	 */
	protected void floor(final int y) {
		for (int x = -3; x <= 20; x++) {
			for (int z = -3; z <= 3; z++) {
				world.getBlockAt(x, y, z).setType(Material.STONE);
			}
		}
	}

	protected List<String> alerts() {
		return staff.getReceivedMessages();
	}

	protected static String alert(final String name, final String type, final int level) {
		// The exact text staff receive for a violation, colour codes included.
		return "§c[Sentinel] §a" + name + "§7 is might using " + type + " (" + level + ")";
	}

}
