// Stand-in for the plug-in statistics client that version 2 starts: no registry serves it and its
// server can't be reached, so it sends nothing and says so. Built into the version 2 jar.
package com.priretia.mobs.v2.lidle.main;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;

	public Metrics(JavaPlugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		plugin.getLogger().info("Metrics are off: this build sends no statistics.");
		return false;
	}
}
