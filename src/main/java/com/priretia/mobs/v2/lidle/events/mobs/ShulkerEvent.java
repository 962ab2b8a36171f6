/*
 * Scales shulkers in worlds TougherMobs.isSupportedWorld accepts, both on direct player hits and
 * when their bullets hit a player. A player's hit on a non-boss shulker passes both to
 * MobUtils.setMaxHealth. For a bullet hit, the bullet's shooter is used for the boss test and the
 * health call, and MobUtils.getDamage(player) is added to the hit. The constructor registers the
 * listener.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.ShulkerBullet;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ShulkerEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public ShulkerEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Shulker)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// The damager here is the bullet, so the shulker is reached through getShooter.
		if ((e.getDamager() instanceof ShulkerBullet) && (e.getEntity() instanceof Player)) {
			ShulkerBullet sb = (ShulkerBullet) e.getDamager();
			if (MobUtils.isBoss((LivingEntity) sb.getShooter())) return;

			MobUtils.setMaxHealth((LivingEntity) sb.getShooter(), (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
