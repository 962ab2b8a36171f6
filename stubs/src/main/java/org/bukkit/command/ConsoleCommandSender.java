// Stand-in for the Bukkit API (no registry serves it): the server console as a command sender.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("message to CONSOLE: " + message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
