// Stand-in for the Bukkit API (no registry serves it): an entity in a world, with the id the console names it by.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int lastId;

	private final int id = ++lastId;
	private final UUID uuid = UUID.randomUUID();
	private final Set<String> tags = new HashSet<>();
	private Location location;
	private String customName;
	private int fireTicks;

	public int getEntityId() { return id; }
	public UUID getUniqueId() { return uuid; }
	public World getWorld() { return location.getWorld(); }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	/**
	 * Does nothing here, so the visibility is not kept, unlike Bukkit, which stores it for
	 * isCustomNameVisible.
	 */
	public void setCustomNameVisible(boolean visible) { }
	public Set<String> getScoreboardTags() { return tags; }
	public boolean addScoreboardTag(String tag) { return tags.add(tag); }
	public void remove() { Bukkit.getServer().removeEntity(this); }

	/** A copy: moving it does not move the entity. */
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		// Always true here, where Bukkit reports whether the teleport took place.
		return true;
	}

	public EntityType getType() {
		for (EntityType type : EntityType.values())
			if (type.getEntityClass() == getClass())
				return type;
		throw new IllegalStateException(getClass().getName());
	}

	@Override
	public String toString() {
		return "#" + id + " " + getType() + (customName == null ? "" : " \"" + customName + "\"")
				+ " in " + getWorld().getName() + (fireTicks > 0 ? " fire " + fireTicks : "");
	}
}
