package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.Blaze;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Scales non-boss blazes through MobUtils, in supported worlds only. A blaze hits in melee and
 * through its fireballs; while custom_moves is set its hit sets the player on fire.
 */
public class BlazeEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	public static boolean custom_moves = true;

	public BlazeEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Blaze)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		LivingEntity blaze = null;
		// A fireball counts as its shooter's hit.
		if (e.getDamager() instanceof Blaze)
			blaze = (LivingEntity) e.getDamager();
		else if ((e.getDamager() instanceof Fireball) && (((Fireball) e.getDamager()).getShooter() instanceof Blaze))
			blaze = (LivingEntity) ((Fireball) e.getDamager()).getShooter();

		if ((blaze != null) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss(blaze)) return;

			MobUtils.setMaxHealth(blaze, (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
			// 60 ticks is 3 seconds of fire.
			if (custom_moves) e.getEntity().setFireTicks(60);
		}
	}
}
