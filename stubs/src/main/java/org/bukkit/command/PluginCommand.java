// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.command;

/**
 * A command declared in a plugin.yml; when its executor returns false the sender gets the usage line.
 */
public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(final String name, final String usage) {
		super(name);
		this.usage = usage;
	}

	@Override
	public boolean execute(final CommandSender sender, final String label, final String[] args) {
		// Unlike Bukkit, the command's permission is never checked first.
		if (executor != null && executor.onCommand(sender, this, label, args)) {
			return true;
		}
		sender.sendMessage(usage.replace("<command>", label));
		return false;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(final CommandExecutor executor) {
		this.executor = executor;
	}

}
