/*
 * Defines each configurable setting with a built-in default and a ConfigDataType, and keeps the
 * live value in the constant itself. init either writes all values plus a version tag to the
 * config, or, when the stored tag matches the plugin version, reads every key back with the getter
 * its data type selects. A tag mismatch backs up and deletes the old config, then regenerates it.
 * The typed getters only cast the stored object, so each one must match the constant's data type.
 */
package net.torbetec.sentinel.enums;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import net.torbetec.sentinel.Core;
import net.torbetec.sentinel.object.f.F;
import net.torbetec.sentinel.utils.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.Sound;

public enum ConfigVal {

	/**
	 * Constant names double as config keys through toString, so renaming a constant changes the
	 * key that init reads and generate writes.
	 */
	OPS_HAVE_ALL_PERMS(true, ConfigDataType.BOOLEAN), NOTIFIER_SOUND(Sound.NOTE_SNARE_DRUM.toString(), ConfigDataType.STRING), 
	NOTIFIER_SOUND_ENABLED(true, ConfigDataType.BOOLEAN),
	INTERCEPTOR_BUFFER_MINIMUM(4, ConfigDataType.INTEGER),
	INTERCEPTOR_RECORD_ISSUE_MINIMUM(10, ConfigDataType.INTEGER), INTERCEPTOR_TIMEOUT(10, ConfigDataType.INTEGER),
	
	CHECKS_NOKNOCKBACK_MINIMUMBUFFER(10, ConfigDataType.INTEGER),
	CHECKS_NOKNOCKBACK_BASEVIOLATIONLEVEL(10.0F, ConfigDataType.FLOAT),
	CHECKS_GLIDE_BASEVIOLATIONLEVEL(75.0F, ConfigDataType.FLOAT),
	CHECKS_GLIDE_MINIMUMBUFFER(1, ConfigDataType.INTEGER),
	CHECKS_FLY_BASEVIOLATIONLEVEL(10.0F, ConfigDataType.FLOAT),
	CHECKS_FLY_MINIMUMBUFFER(6.0F, ConfigDataType.FLOAT),
	CHECKS_FLY_MAXIMUMBUFFER(10.0F, ConfigDataType.FLOAT),
	CHECKS_FASTBOW_BUFFER(300, ConfigDataType.INTEGER),
	/**
	 * Holds an Integer, so it must be read with getIntVal or getIntegerValue; getFloatValue would
	 * throw ClassCastException.
	 */
	CHECKS_FASTBOW_BASEVIOLATIONLEVEL(75, ConfigDataType.INTEGER),
	CHECKS_FASTBOW_MINIMUMPOWER(0.15F, ConfigDataType.FLOAT),
	CHECKS_LAG_PINGDETERMINER(300, ConfigDataType.INTEGER),
	CHECKS_NOSLOWDOWN_BASEBOWSHOOTVIOLATIONLEVEL(1000.0F, ConfigDataType.FLOAT),
	CHECKS_NOSLOWDOWN_CONSUMEVIOLATIONLEVEL(1000.0F, ConfigDataType.FLOAT),
	CHECKS_SPEED_MINMAXVIOLATIONLEVEL(10.0F, ConfigDataType.FLOAT),
	CHECKS_NOFALL_BASEVIOLATIONLEVEL(50, ConfigDataType.INTEGER),
	CHECKS_REACH_COMBAT_VECTORMINIMUM(15, ConfigDataType.INTEGER),
	CHECKS_REACH_COMBAT_MINIMUM(325, ConfigDataType.INTEGER),
	CHECKS_REACH_COMBAT_SPEEDNERF(300, ConfigDataType.INTEGER),
	CHECKS_REACH_COMBAT_MINIMUMBAN(400.0F, ConfigDataType.FLOAT),
	CHECKS_REACH_COMBAT_MINIMUMREACHFORALERT(5.5D, ConfigDataType.DOUBLE),
	CHECKS_REACH_BLOCK_MINIMUMREACHFORALERT(7.0D, ConfigDataType.DOUBLE),
	CHECKS_REACH_BASEVIOLATIONLEVEL(75, ConfigDataType.INTEGER),
	CHECKS_SELFHIT_VIOLATIONLEVEL(10.0F, ConfigDataType.FLOAT),
	
	CHECKS_XRAY_RADIUS_COUNT(3, ConfigDataType.INTEGER),
	CHECKS_XRAY_BLOCK_COUNTER(1, ConfigDataType.INTEGER),
	CHECKS_XRAY_X_Y_Z(5, ConfigDataType.INTEGER),
	CHECKS_XRAY_TIMEMILLES(1000L, ConfigDataType.LONG),
	CHECKS_XRAY_LONG_VALUE(200L, ConfigDataType.LONG),
	CHECKS_XRAY_INT_VALUE(8, ConfigDataType.INTEGER),
	CHECKS_XRAY_LONG_VALUE2(26500L, ConfigDataType.LONG),
	CHECKS_XRAY_BASE_VIOLATION(750.0F, ConfigDataType.FLOAT),
	
	CHECKS_VERTICAL_CLIP_PLACED("placed", ConfigDataType.STRING),
	CHECKS_JESUS_BASEVIOLATION(1000.0F, ConfigDataType.FLOAT),
	
	COMMAND_PLAYER_NOT_FOUND(ChatColor.RED + "That player is not online.", ConfigDataType.STRING),
	COMMAND_NO_PERMISSION(ChatColor.RED + "You do not have permission to do this.", ConfigDataType.STRING),
	COMMAND_MUST_BE_INGAME(ChatColor.RED + "You must log in to perform this command.", ConfigDataType.STRING);

	/**
	 * Starts as the default and is replaced by init's load or by setValue; generate writes
	 * whatever it holds at that moment.
	 */
	protected Object value;
	protected ConfigDataType dataType;

	ConfigVal(Object value, ConfigDataType dataType) {
		this.value = value;
		this.dataType = dataType;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object object) {
		value = object;
	}

	/**
	 * Writes only this constant's key with its current value, so setValue alone changes nothing on
	 * disk until save runs.
	 */
	public void save() {
		F file = new F(Core.getInstance().getDataFolder(), "config");
		file.loadFile();
		file.set(this.toString(), value);
		file.saveFile();
	}

	public boolean getBoolVal() {
		// Casts and unboxes, so a value of another type throws ClassCastException and a null one
		// throws NullPointerException.
		return (boolean) value;
	}

	public String getStrVal() {
		// Turns '&' colour codes into Bukkit colour codes, e.g. "&cHi" comes back red.
		return ChatColor.translateAlternateColorCodes('&', (String) value);
	}

	public int getIntVal() {
		return (int) value;
	}
	
	public Integer getIntegerValue() {
		
		return (Integer)value;
		
	}
	
	public double getDoubVal() {
		return (double) value;
	}
	
	public Double getDoubleValue() {
		
		return (Double)this.getValue();
		
	}
	
	public float getFloatValue() {
		
		return (Float)this.getValue();
		
	}
	
	/**
	 * regenerate forces the defaults to be rewritten even if the file exists.
	 */
	public static void init(boolean regenerate) {
		F file = new F(Core.getInstance().getDataFolder(), "config");
		if (!file.fileExists() || regenerate) {
			generate(file);

		} else {
			file.loadFile();

			// The tag is the plugin version with dots replaced by "p", e.g. 1.0.4 becomes 1p0p4,
			// compared ignoring case; any change of plugin version fails this test.
			if (!file.getString("ConfigVersion.Do_Not_Modify").equalsIgnoreCase((Core.getInstance().getDescription().getVersion().replace(".", "p")))) {

				// FAILURE, version outdated

				try {
					// Keeps a copy of the old file before deleting it; if the copy fails, the file is
					// left as it is and the defaults are used.
					FileManager.copyFile(file.getJavaFile(), new File(Core.getInstance().getDataFolder() + "/oldconfig-" + new Date().toString().replace(':', '-') + ".yml"));
				} catch (IOException e) {
					Core.getInstance().getLogger().log(Level.SEVERE, "Unmatching Configs! Could not keep a copy, so config.yml is left as it is.", e);
					return;
				}
				file.deleteFile();
				Core.getInstance().getLogger().log(Level.SEVERE, "Unmatching Configs! Regenerating.");
				// With the file deleted, init(true) regenerates it from the values in memory,
				// which are the built-in defaults on a first load.
				init(true);
				return;
			}

			// If it passes the version test
			for (ConfigVal val : values()) {
				// The seven cases cover every ConfigDataType, so each constant is reloaded with
				// the getter for its declared type.
				switch (val.dataType) {

				case LIST_STRING:
					val.value = file.getStringList(val.toString());
					break;
				case INTEGER:
					val.value = file.getInt(val.toString());
					break;
				case STRING:
					val.value = ChatColor.translateAlternateColorCodes('&', file.getString(val.toString()));
					break;
				case FLOAT:
					val.value = file.getFloat(val.toString());
					break;
				case DOUBLE:
					val.value = file.getDouble(val.toString());
					break;
				case BOOLEAN:
					val.value = file.getBoolean(val.toString());
					break;
				case LONG:
					val.value = file.getLong(val.toString());
					break;
				default:
					break;

				}

			}

		}

	}

	/**
	 * Writes every constant's current value under its name, then the version tag that init
	 * compares against, and saves.
	 */
	private static void generate(F file) {
		file.createFile();
		file.loadFile();

		for (ConfigVal val : values()) {
			file.set(val.toString(), val.value);

		}
		file.set("ConfigVersion.Do_Not_Modify",
				Core.getInstance().getDescription().getVersion().replace(".", "p"));
		file.saveFile();
	}

	/**
	 * Unchecked cast; only constants of type LIST_STRING suit this getter.
	 */
	public List<String> getStrListValue() {

		return (List<String>) this.getValue();

	}

	/**
	 * Reads the stored tag again and reports whether it equals the current plugin version in the
	 * same dots-to-p form, changing nothing.
	 */
	public static boolean validateVersion() {
F file = new F(Core.getInstance().getDataFolder(), "config");
		
		file.loadFile();
		if(!file.getString("ConfigVersion.Do_Not_Modify").equalsIgnoreCase((Core.getInstance().getDescription().getVersion().replace(".", "p")))) {
			return false;
			}
		return true;

	}

}
