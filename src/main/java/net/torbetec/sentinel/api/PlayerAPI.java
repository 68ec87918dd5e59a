package net.torbetec.sentinel.api;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerAPI {

	/**
	 * The online player with this id, or null if none is online.
	 */
	public static Player getByUUID(final UUID id) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

}
