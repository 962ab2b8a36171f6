// Stand-in for the Bukkit API (no registry serves it): an entity is about to be hurt by another (the damager may be a projectile).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityEvent {
	private final Entity damager;
	private double damage;
	private boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee, double damage) {
		super(damagee);
		this.damager = damager;
		this.damage = damage;
	}

	public Entity getDamager() { return damager; }
	public double getDamage() { return damage; }
	public void setDamage(double damage) { this.damage = damage; }
	public double getFinalDamage() { return damage; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
