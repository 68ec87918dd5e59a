/*
 * Keeps the plugin's chat messages in the constants, loading them from the messages file or
 * writing defaults when it is absent. Loading runs two passes. The first reads and
 * colour-translates every raw value, then format replaces the %PRI%, %SEC%, %TER% and %ERR%
 * placeholders with the four colour constants, so those colours must be loaded before any message
 * is formatted. isLoaded turns true only after both passes.
 */
package net.torbetec.sentinel.enums;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.logging.Level;

import net.torbetec.sentinel.Core;
import net.torbetec.sentinel.object.f.F;
import net.torbetec.sentinel.utils.FileManager;

import org.bukkit.ChatColor;

public enum MessageVal {
	// Messages
	PRIMARY_COLOR("&7"), SECONDARY_COLOR("&6"), TERTIARY_COLOR("&e"), ERROR_COLOR("&c"),
	COMMAND_PLAYER_NOT_FOUND("%ERR%That player is not online."),
	COMMAND_NO_PERMISSION("%ERR%You do not have permission to do this."),
	COMMAND_MUST_BE_INGAME("You must log in to perform this command.");

	protected transient String value;
	public static boolean isLoaded = false;

	MessageVal(String value) {
		this.value = value;
	}

	public static void init(boolean regenerate) {
		F file = new F(Core.getInstance().getDataFolder(), "messages");
		if (!file.fileExists() || regenerate) {
			file.createFile();
			file.loadFile();
			// Defaults are written colour-translated but unformatted, so placeholders stay in the
			// file; the recursive init(false) then loads them back.
			for (MessageVal value : values()) {
				file.set(value.toString(), ChatColor.translateAlternateColorCodes('&', value.getValue()));
			}
			file.saveFile();
			init(false);
		} else {
			file.loadFile();
			String found;
			for (MessageVal value : values()) {
				found = file.getString(value.toString());

				// A single missing key backs up the file and regenerates all messages, losing
				// every custom value; if the copy fails, the file is kept and the key keeps its
				// default.
				if (found == null) {
					Core.getInstance().getLogger().log(Level.WARNING,
							"Message: " + value.toString() + " is missing. Regenerating messages.yml");
					try {
						FileManager.copyFile(file.getJavaFile(), new File(Core.getInstance().getDataFolder()
								+ "/oldmessages-" + new Date().toString().replace(':', '-') + ".yml"));
					} catch (IOException e) {
						Core.getInstance().getLogger().log(Level.WARNING, "Could not keep a copy, so messages.yml is left as it is.", e);
						continue;
					}
					file.deleteFile();
					init(true);
					return;
				}

				value.setValue(ChatColor.translateAlternateColorCodes('&', found));

			}
			for(MessageVal val : values()) {
				
				// E.g. ERROR_COLOR "&c" is translated in the first pass, so COMMAND_NO_PERMISSION
				// becomes the red code followed by its text.
				val.setValue(format(val.getValue()));
				
			}
			isLoaded = true;
		}
	}

	public static String format(String message) {

		return ChatColor.translateAlternateColorCodes('&', message.replace("%PRI%", PRIMARY_COLOR.getValue())
				.replace("%SEC%", SECONDARY_COLOR.getValue()).replace("%TER%", TERTIARY_COLOR.getValue())
				.replace("%ERR%", ERROR_COLOR.getValue()));

	}

	public void save() {
		F file = new F(Core.getInstance().getDataFolder(), "messages");
		file.loadFile();
		// After init the value is already translated and formatted, so saving writes the resolved
		// text and its placeholders are gone from the file.
		file.set(this.toString(), this.getValue());
		file.saveFile();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newVal) {
		value = newVal;
	}

}
