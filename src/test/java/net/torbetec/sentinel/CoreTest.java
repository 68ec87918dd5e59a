/*
 * Tests what enabling the plugin sets up and how the /sentinel command answers different senders.
 * HELP is the full help text that operators, holders of sentinel.* and the console receive; other
 * players receive only the usage line.
 */
package net.torbetec.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbetec.sentinel.commands.CommandHelp;
import net.torbetec.sentinel.enums.ConfigVal;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.junit.Test;

public class CoreTest extends SentinelTest {

	private static final List<String> HELP = Arrays.asList("§6Running Sentinel 1.0.4",
			"§6SENTINEL_ALL('sentinel.*'')", "§6SENTINEL_RECIEVE('sentinel.notifyrecieve')", "/sentinel");

	@Test
	public void enableWritesFilesRegistersListenersAndBindsCommand() {
		final YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
		for (ConfigVal val : ConfigVal.values()) {
			// Every ConfigVal constant must appear in the written config.yml as a key named by its
			// toString; the assertion message names a missing one.
			assertTrue(val.toString(), config.get(val.toString()) != null);
		}
		assertEquals("1p0p4", config.getString("ConfigVersion.Do_Not_Modify"));
		assertTrue(dataFile("messages.yml").exists());
		// The session's five listeners must be exactly the ones registered for the plugin, in the
		// same order.
		assertEquals(5, Core.getSession().listeners.length);
		assertEquals(Arrays.asList(Core.getSession().listeners),
				server.getPluginManager().getListeners(Core.getInstance()));
		assertTrue(Core.getInstance().getCommand("sentinel").getExecutor() instanceof CommandHelp);
	}

	@Test
	public void sentinelCommandGivesHelpToOpsAndWildcardHoldersAndUsageToOthers() {
		final CraftPlayer op = join("CommandOp", 0, 70, 0);
		op.setOp(true);
		final CraftPlayer wildcard = join("CommandWildcard", 0, 70, 0);
		wildcard.addPermission("sentinel.*");
		// sentinel.notifyrecieve alone does not unlock the help text.
		final CraftPlayer receiver = join("CommandReceiver", 0, 70, 0);
		receiver.addPermission("sentinel.notifyrecieve");
		final CraftPlayer plain = join("CommandPlain", 0, 70, 0);
		for (CraftPlayer player : Arrays.asList(op, wildcard, receiver, plain)) {
			Bukkit.dispatchCommand(player, "sentinel");
		}
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "sentinel");

		assertEquals(HELP, op.getReceivedMessages());
		assertEquals(HELP, wildcard.getReceivedMessages());
		assertEquals(Arrays.asList("/sentinel"), receiver.getReceivedMessages());
		assertEquals(Arrays.asList("/sentinel"), plain.getReceivedMessages());
		// The console first gets the must-be-in-game message and still gets the full help after
		// it.
		final List<String> console = new ArrayList<>(Arrays.asList("You must log in to perform this command."));
		console.addAll(HELP);
		assertEquals(console, server.getConsoleSender().getReceivedMessages());
	}

}
