// Stand-in for the Bukkit API (no registry serves it): a player: a living entity that sends commands and gets messages.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }

	/** A permission that plugin.yml does not grant by default is an operator's. */
	public boolean hasPermission(Permission permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("message to " + name + ": " + message);
	}

	@Override
	public String toString() {
		return super.toString().replaceFirst("PLAYER", "PLAYER " + name) + (op ? " op" : "");
	}
}
