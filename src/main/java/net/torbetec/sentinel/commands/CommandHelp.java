/*
 * Handles the sentinel command: with no arguments, a sender holding SENTINEL_ALL or op status gets
 * the three-line help text.
 */
package net.torbetec.sentinel.commands;

import net.torbetec.sentinel.enums.MessageVal;
import net.torbetec.sentinel.enums.Perm;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHelp extends CommandHandler implements CommandExecutor {

	public CommandHelp() {
		super("sentinel");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(MessageVal.COMMAND_MUST_BE_INGAME.getValue());
		}
		
		// Only the zero-argument case shows help; any other argument count, or a sender without
		// access, falls through to the final return false.
		switch (args.length) {
		case 0:
			// Ops pass even without the node; Perm.hasPermission also accepts op status.
			if (Perm.SENTINEL_ALL.hasPermission(sender) || sender.isOp()) {
				sender.sendMessage(message);

				// Returning false makes Bukkit also send the command's usage text, even after the
				// help has been shown.
				return false;
			}
		}

		return false;
	}

	private String[] message = {
			ChatColor.GOLD + "Running Sentinel 1.0.4",
						ChatColor.GOLD + "SENTINEL_ALL('sentinel.*'')",
						ChatColor.GOLD + "SENTINEL_RECIEVE('sentinel.notifyrecieve')" };

}
