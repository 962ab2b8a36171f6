// Stand-in for the Bukkit API (no registry serves it): loads a plug-in jar (or class folder) by its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.permissions.Permission;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {
	private JavaPluginLoader() {
	}

	/** Creates the main class with data folder plugins/<name>/ and adds its commands and permissions; it is not enabled yet. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null)
			throw new IllegalArgumentException(file + " has no plugin.yml");
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		server.print("Loading " + name + " " + yml.get("version"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, name, new File("plugins", name), loader);
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		commands.forEach((command, properties) -> server.addCommand(
				new PluginCommand(command, properties == null ? null : (String) properties.get("usage"), plugin)));
		((Map<String, Object>) yml.getOrDefault("permissions", Map.of()))
				.keySet().forEach(permission -> server.getPluginManager().addPermission(new Permission(permission)));
		return plugin;
	}
}
