package net.torbetec.sentinel.object.f;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import net.torbetec.sentinel.Core;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file, named name + ".yml", in the given folder. Values are read and written through
 * loadFile and saveFile.
 */
public class F {

	private final File file;
	/**
	 * Empty until loadFile, so getters return the YAML defaults (null, 0, false) before a load.
	 */
	private YamlConfiguration config = new YamlConfiguration();

	public F(final File folder, final String name) {
		this.file = new File(folder, name + ".yml");
	}

	public boolean fileExists() {
		return file.exists();
	}

	/**
	 * Makes the folder and the empty file.
	 */
	public void createFile() {
		file.getParentFile().mkdirs();
		try {
			// Returns false and leaves an existing file as it is; only an IOException is logged.
			file.createNewFile();
		} catch (IOException e) {
			Core.getInstance().getLogger().log(Level.SEVERE, "Could not create " + file, e);
		}
	}

	public void loadFile() {
		// Replaces the whole config, so values set but not yet saved are lost.
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void saveFile() {
		try {
			config.save(file);
		} catch (IOException e) {
			Core.getInstance().getLogger().log(Level.SEVERE, "Could not save " + file, e);
		}
	}

	public void deleteFile() {
		// The values in memory stay, so a later saveFile writes the file again.
		file.delete();
	}

	public File getJavaFile() {
		return file;
	}

	public void set(final String path, final Object value) {
		config.set(path, value);
	}

	public String getString(final String path) {
		return config.getString(path);
	}

	public List<String> getStringList(final String path) {
		return config.getStringList(path);
	}

	public int getInt(final String path) {
		return config.getInt(path);
	}

	public long getLong(final String path) {
		return config.getLong(path);
	}

	/**
	 * Any number is read as a float, so 75 gives 75.0F.
	 */
	public float getFloat(final String path) {
		return (float) config.getDouble(path);
	}

	public double getDouble(final String path) {
		return config.getDouble(path);
	}

	public boolean getBoolean(final String path) {
		return config.getBoolean(path);
	}

}
