/*
 * Tests how config.yml and messages.yml are read, written and rebuilt across restarts. Each test
 * edits a file in the data folder with edit, restarts so the plugin reads it, and checks the
 * result; a file with another version or a missing key must be copied aside under an old-prefixed
 * name and regenerated, and when that copy cannot be made the file must be left as it is.
 */
package net.torbetec.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.enums.MessageVal;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.junit.Test;

public class ConfigTest extends SentinelTest {

	/**
	 * Writes straight into the plugin's data file; the change takes effect only after restart().
	 */
	private void edit(final String file, final String path, final Object value) throws Exception {
		final YamlConfiguration yaml = YamlConfiguration.loadConfiguration(dataFile(file));
		yaml.set(path, value);
		yaml.save(dataFile(file));
	}

	/**
	 * True only when exactly one .yml file with this prefix exists, so a second copy would also
	 * fail the check.
	 */
	private boolean hasCopy(final String prefix) {
		return dataFile("").listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".yml")).length == 1;
	}

	/**
	 * Puts a folder that is not empty where each copy made in the next seconds would go, so that
	 * copying fails.
	 */
	private void blockCopies(final String prefix) {
		// Covers this second and the next four, since the time in a copy's name has whole seconds
		// and the copy happens during the restart that follows.
		for (int second = 0; second < 5; second++) {
			final Date date = new Date(System.currentTimeMillis() + second * 1000L);
			// Date.toString() holds colons in its time of day; they are replaced by dashes as in
			// the copy names.
			final File copy = dataFile(prefix + date.toString().replace(':', '-') + ".yml");
			copy.delete();
			// Files.copy with REPLACE_EXISTING cannot replace a directory that has an entry, so a
			// copy to this name throws.
			new File(copy, "taken").mkdirs();
		}
	}

	@Test
	public void editedConfigValueIsUsedAfterRestartAndSaveWritesOneValue() throws Exception {
		// Stored as an int; the SelfHit alert level should follow it after restart.
		edit("config.yml", "CHECKS_SELFHIT_VIOLATIONLEVEL", 42);
		restart();
		try {
			final CraftPlayer player = join("ConfigSelfHitter", 0, 70, 0);
			player.attack(player);
			assertEquals(Arrays.asList(alert("ConfigSelfHitter", "SelfHit", 42)), alerts());
		} finally {
			// ConfigVal values live on enum constants across tests in the JVM, so the default 10
			// is restored in memory and written back.
			ConfigVal.CHECKS_SELFHIT_VIOLATIONLEVEL.setValue(10.0F);
			ConfigVal.CHECKS_SELFHIT_VIOLATIONLEVEL.save();
		}
		final YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
		// save() wrote the restored value, and the untouched CHECKS_FASTBOW_BUFFER (300) is still
		// in the file.
		assertEquals(10.0, config.getDouble("CHECKS_SELFHIT_VIOLATIONLEVEL"), 0);
		assertEquals(300, config.getInt("CHECKS_FASTBOW_BUFFER"));
	}

	@Test
	public void configWithAnotherVersionIsKeptAndRegenerated() throws Exception {
		// An older version string and a missing key; the restart must back up the file and write a
		// fresh one.
		edit("config.yml", "ConfigVersion.Do_Not_Modify", "0p9");
		edit("config.yml", "CHECKS_FASTBOW_BUFFER", null);
		restart();
		assertTrue(hasCopy("oldconfig-"));
		final YamlConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
		assertEquals("1p0p4", config.getString("ConfigVersion.Do_Not_Modify"));
		assertEquals(300, config.getInt("CHECKS_FASTBOW_BUFFER"));

		edit("config.yml", "ConfigVersion.Do_Not_Modify", "0p9");
		blockCopies("oldconfig-");
		restart();
		// With every copy name blocked the file is not regenerated and keeps the old version.
		assertEquals("0p9", YamlConfiguration.loadConfiguration(dataFile("config.yml")).getString("ConfigVersion.Do_Not_Modify"));
	}

	@Test
	public void editedMessageIsSentWithColoursExpanded() throws Exception {
		final String original = MessageVal.COMMAND_MUST_BE_INGAME.getValue();
		// & codes become section-sign colours and %ERR% becomes the error colour, here §c.
		edit("messages.yml", "COMMAND_MUST_BE_INGAME", "&aPlease %ERR%log in");
		restart();
		try {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "sentinel");
			// The console is not in game, so the command answers with this message first.
			assertEquals("§aPlease §clog in", server.getConsoleSender().getReceivedMessages().get(0));
		} finally {
			MessageVal.COMMAND_MUST_BE_INGAME.setValue(original);
		}
	}

	@Test
	public void messagesMissingAKeyAreKeptAndRegenerated() throws Exception {
		edit("messages.yml", "ERROR_COLOR", null);
		restart();
		assertTrue(hasCopy("oldmessages-"));
		assertEquals("§c", YamlConfiguration.loadConfiguration(dataFile("messages.yml")).getString("ERROR_COLOR"));

		edit("messages.yml", "ERROR_COLOR", null);
		blockCopies("oldmessages-");
		restart();
		// Without a backup the missing key stays missing.
		assertEquals(null, YamlConfiguration.loadConfiguration(dataFile("messages.yml")).getString("ERROR_COLOR"));
	}

}
