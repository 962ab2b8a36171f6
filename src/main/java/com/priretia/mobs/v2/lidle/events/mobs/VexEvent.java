/*
 * Applies the same per-player scaling to vexes that aren't bosses, in worlds named in the
 * supported list. Bukkit calls both handlers on each entity-on-entity damage event. One reacts to
 * a player striking a vex and only passes both to MobUtils.setMaxHealth. The other reacts to a vex
 * striking a player, does the same, and then raises the hit by MobUtils.getDamage for that player.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vex;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class VexEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	
	public VexEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Vex)) {
			if (MobUtils.isBoss((LivingEntity)e.getEntity())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getEntity(), (Player)e.getDamager());
		
		
		}
		
	}
		
	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		// The world is taken from the victim, which here is the player.
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		if (e.getDamager() instanceof Vex && e.getEntity() instanceof Player) {
			if (MobUtils.isBoss((LivingEntity)e.getDamager())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getDamager(), (Player)e.getEntity());
			
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player)e.getEntity()));
			
		}
	
	}
	
}
