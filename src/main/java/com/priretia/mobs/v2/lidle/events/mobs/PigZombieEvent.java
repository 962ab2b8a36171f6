/*
 * Scales pig zombies to the player they fight in worlds TougherMobs.isSupportedWorld accepts;
 * bosses found by MobUtils.isBoss are left alone. A player's hit on one calls
 * MobUtils.setMaxHealth with the pig zombie and player. A pig zombie's hit on a player makes the
 * same call first, then adds MobUtils.getDamage(player) to the damage. Building the listener
 * registers it with the plugin manager.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PigZombieEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public PigZombieEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof PigZombie)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof PigZombie) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			// With a 4.0 hit and a getDamage result of 2.0, the event's damage becomes 6.0.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
