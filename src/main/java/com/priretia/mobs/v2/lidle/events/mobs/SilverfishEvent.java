/*
 * Scales non-boss silverfish against the player in each fight, only in worlds
 * TougherMobs.isSupportedWorld accepts. The constructor registers the listener with the server's
 * plugin manager. Both handlers pass the silverfish and player to MobUtils.setMaxHealth. Only a
 * silverfish's hit on a player also gains MobUtils.getDamage(player).
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SilverfishEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public SilverfishEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// Only a direct player hit qualifies here; a projectile hit has the projectile, not a
		// Player, as its damager.
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Silverfish)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Silverfish) && (e.getEntity() instanceof Player)) {
			// The boss test returns before setMaxHealth and the damage change, so a boss
			// silverfish leaves the event's damage as it was.
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
