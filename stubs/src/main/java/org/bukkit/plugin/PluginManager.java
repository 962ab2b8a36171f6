// Stand-in for the Bukkit API (no registry serves it): hands each event to the listeners' handlers, in the order they were registered, and keeps the permissions.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();
	private final Map<String, Permission> permissions = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
	}

	/** Each handler whose parameter type the event is gets it; a handler's exception is printed and the rest still run. */
	public void callEvent(Event event) {
		for (int i = 0; i < handlers.size(); i++)
			if (handlers.get(i).getParameterTypes()[0].isInstance(event))
				try {
					handlers.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getServer().print("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handlers.get(i).getName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
	}

	public void addPermission(Permission permission) {
		if (permissions.containsKey(permission.getName()))
			throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
		permissions.put(permission.getName(), permission);
	}

	public Permission getPermission(String name) {
		return permissions.get(name);
	}
}
