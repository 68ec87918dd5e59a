/*
 * Plugin entry point that, on enable, stores itself statically, loads config and message values,
 * then builds the GameSession that wires up listeners and the command.
 */
package net.torbetec.sentinel;

import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.enums.MessageVal;

import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	private static Core instance;
	private static GameSession session;

	public Core() {
		super();
	}

	@Override
	public void onEnable() {
		// Set first, since the GameSession constructor reads it through getInstance.
		Core.instance = this;
		ConfigVal.init(false);
		MessageVal.init(false);
		Core.session = new GameSession();
	}

	@Override
	public void onDisable() {
	}

	public static Core getInstance() {
		return instance;
	}

	public static GameSession getSession() {
		return session;
	}

}
