/*
 * Scales cave spiders against the player they fight, in worlds that TougherMobs.isSupportedWorld
 * accepts. Constructing the listener registers it with the plugin manager, which starts both
 * damage handlers. A player hitting a non-boss cave spider sends the spider and player to
 * MobUtils.setMaxHealth. A non-boss cave spider hitting a player makes the same call and then
 * raises the hit by MobUtils.getDamage(player).
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CaveSpiderEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	public static boolean custom_moves = true;

	public CaveSpiderEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof CaveSpider)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof CaveSpider) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			// The bonus adds to the event's current damage: a 2.0 hit with a getDamage result of
			// 1.5 becomes 3.5.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
