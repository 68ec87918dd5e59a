package net.torbetec.sentinel.object;

import net.torbetec.sentinel.enums.CheckType;
import net.torbetec.sentinel.enums.Perm;
import net.torbetec.sentinel.events.PlayerViolationEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Building one fires a PlayerViolationEvent right away. Alerting happens later through alert().
 */
public class Notifier {

	//Fires a violation event and alerts permitted players.
	
	public static Sound sound = Sound.NOTE_SNARE_DRUM;
	private String name;
	private CheckType type;
	private Violation violation;
	
	public Notifier(Player player, CheckType type, Violation violation) {
		this.name = player.getName();
		this.type = type;
		this.violation = violation;
		PlayerViolationEvent event = new PlayerViolationEvent(player.getUniqueId(), violation, type, this);
		Bukkit.getPluginManager().callEvent(event);
	}
	
	public void alert() {
		// The name is kept from when the violation was found, so a player who has left is named too.
		String message = ChatColor.RED + "[Sentinel] " + ChatColor.GREEN + name + ChatColor.GRAY + " is might using " + type.getFormattedName() + " (" + (int)violation.level + ")";
		for(Player p : Bukkit.getOnlinePlayers()) {
			if(Perm.SENTINEL_RECIEVE.hasPermission(p)) {
				p.sendMessage(message);
			}
		}
	}
}
