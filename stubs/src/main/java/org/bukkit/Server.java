// Stand-in for the Bukkit API (no registry serves it): the running server: worlds, entities, commands and what is printed.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	/** Every line printed, in order. */
	public final List<String> output = new ArrayList<>();

	public Server() {
		// Each new server here replaces the static one, where Bukkit refuses a second setServer
		// call.
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
	public void addCommand(PluginCommand command) { commands.put(command.getName().toLowerCase(), command); }
	public Entity getEntity(int id) { return entities.get(id); }
	public Collection<Entity> getEntities() { return entities.values(); }
	public void addEntity(Entity entity) { entities.put(entity.getEntityId(), entity); }
	public void removeEntity(Entity entity) { entities.remove(entity.getEntityId()); }

	/** A world is made on first use. */
	public World getWorld(String name) {
		// An unknown name makes a new world here, where Bukkit's getWorld gives null for a world
		// that is not loaded.
		return worlds.computeIfAbsent(name, World::new);
	}

	public void print(String line) {
		output.add(line);
		System.out.println(line);
	}
}
