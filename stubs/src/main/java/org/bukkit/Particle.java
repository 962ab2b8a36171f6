// Stand-in for the Bukkit API (no registry serves it): the particles that the plug-ins show.
package org.bukkit;

public enum Particle {
	EXPLOSION_HUGE, FIREWORKS_SPARK
}
