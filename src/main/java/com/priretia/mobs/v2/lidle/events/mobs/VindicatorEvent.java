/*
 * Scales vindicators that MobUtils.isBoss does not flag, but only in worlds from the supported
 * list, which both handlers check first. A player's hit on a vindicator just passes the pair to
 * MobUtils.setMaxHealth. A vindicator's hit on a player does that too, then adds
 * MobUtils.getDamage for that player to the event.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vindicator;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class VindicatorEvent implements Listener, TougherMobEvent {
	
	TougherMobs pl;
	
	public VindicatorEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
		
	}
	
	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Vindicator)) {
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
		// Both handlers see every entity-on-entity damage event, so these instanceof checks decide
		// which one acts and make the casts below hold.
		if (e.getDamager() instanceof Vindicator && e.getEntity() instanceof Player) {
			if (MobUtils.isBoss((LivingEntity)e.getDamager())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getDamager(), (Player)e.getEntity());
			
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player)e.getEntity()));
			
		}
	
	}

}
