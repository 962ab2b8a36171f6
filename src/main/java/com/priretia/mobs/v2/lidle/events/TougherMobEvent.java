package com.priretia.mobs.v2.lidle.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public interface TougherMobEvent {
	/**
	 * Handles a player damaging an entity
	 * 
	 * @param e
	 * event (EntityDamageByEntityEvent)
	 */
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e);

	/**
	 * Handles an entity damaging a player
	 * 
	 * @param e
	 * event (EntityDamageByEntityEvent)
	 */
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e);
}
