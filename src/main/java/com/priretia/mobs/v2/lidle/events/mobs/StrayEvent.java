/*
 * Toughens strays in supported worlds that MobUtils.isBoss does not flag. Bukkit passes every
 * entity-on-entity damage event to both handlers, and each acts only on its own pairing. When a
 * player hits a stray, or a stray hits a player, the stray and that player go to
 * MobUtils.setMaxHealth. A stray's hit on a player also gains MobUtils.getDamage for that player.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Stray;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class StrayEvent implements Listener, TougherMobEvent {
	
	TougherMobs pl;
	
	public StrayEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Stray)) {
			if (MobUtils.isBoss((LivingEntity)e.getEntity())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getEntity(), (Player)e.getDamager());
		
		}
		
	}
	
	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		if ((e.getDamager() instanceof Stray) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity)e.getDamager())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getDamager(), (Player)e.getEntity());
			
			// Adds to the event's damage instead of replacing it: base 4.0 plus a bonus of 2.0
			// leaves 6.0.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player)e.getEntity()));
			
		}
		
	}

}
