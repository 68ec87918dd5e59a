// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * The server console: op, holds every permission, and prints what it receives.
 */
public class ConsoleCommandSender implements CommandSender {

	/**
	 * Unlike Bukkit's console, this keeps every message it is sent.
	 */
	private final List<String> received = new ArrayList<>();

	public void sendMessage(final String message) {
		received.add(message);
		System.out.println(message);
	}

	public void sendMessage(final String[] messages) {
		for (final String message : messages) {
			sendMessage(message);
		}
	}

	public List<String> getReceivedMessages() {
		return received;
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean isOp() {
		return true;
	}

	public boolean hasPermission(final String name) {
		return true;
	}

}
