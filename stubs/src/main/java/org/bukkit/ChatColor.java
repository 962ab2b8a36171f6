// Stand-in for the Bukkit API (no registry serves it): chat colours, as the codes the game reads.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
