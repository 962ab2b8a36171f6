// Stand-in for the Bukkit API (no registry serves it): a flat world, stone below y 64 and air from 64 up; what it does is printed through the server.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Material getTypeAt(int x, int y, int z) {
		return blocks.getOrDefault(List.of(x, y, z), y < 64 ? Material.STONE : Material.AIR);
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		Material old = getTypeAt(x, y, z);
		blocks.put(List.of(x, y, z), type);
		Bukkit.getServer().print("block " + x + " " + y + " " + z + " in " + name + ": " + old + " -> " + type);
	}

	public void dropItem(Location location, ItemStack item) {
		// Only prints: no item entity is made, where Bukkit's dropItem spawns one and returns it.
		Bukkit.getServer().print("drop " + item + " at " + location);
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		// Drops exactly like dropItem here, where Bukkit offsets a natural drop at random.
		dropItem(location, item);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		Bukkit.getServer().print("particle " + particle + " x" + count + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Volume and pitch are ignored in this stub.
		Bukkit.getServer().print("sound " + sound + " at " + location);
	}

	/** Creates the entity, living ones at the health of their type, and fires EntitySpawnEvent. */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity;
		try {
			entity = type.getEntityClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type + " cannot be spawned", e);
		}
		entity.teleport(location);
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).setMaxHealth(type.getHealth());
			((LivingEntity) entity).setHealth(type.getHealth());
		}
		Bukkit.getServer().addEntity(entity);
		Bukkit.getServer().getPluginManager().callEvent(new EntitySpawnEvent(entity));
		return entity;
	}
}
