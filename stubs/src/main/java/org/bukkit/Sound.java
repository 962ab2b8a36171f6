// Stand-in for the Bukkit API (no registry serves it): the sounds that the plug-ins play.
package org.bukkit;

public enum Sound {
	ENTITY_FIREWORK_BLAST
}
