// Stand-in for the Bukkit API (no registry serves it): an entity has come into a world.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntitySpawnEvent extends EntityEvent {
	public EntitySpawnEvent(Entity entity) {
		super(entity);
	}
}
