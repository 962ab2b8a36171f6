// Stand-in for the Bukkit API (no registry serves it): a command that a plug-in's plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, CommandExecutor owner) {
		super(name);
		this.usage = usage;
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender is shown the usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean ok = executor.onCommand(sender, this, label, args);
		if (!ok && usage != null)
			sender.sendMessage(usage.replace("<command>", label));
		return ok;
	}
}
