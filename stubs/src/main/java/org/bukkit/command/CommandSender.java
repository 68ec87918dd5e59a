// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	void sendMessage(String[] messages);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);

}
