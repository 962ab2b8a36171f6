/*
 * In supported worlds, a non-boss ghast is rescaled to the gear of the player it fights through
 * MobUtils.setMaxHealth. This happens both when a player hits it and when its fireball hits a
 * player, and the fireball hit also gets MobUtils.getDamage added. Boss-tagged ghasts are skipped.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.Fireball;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Scales non-boss ghasts through MobUtils, in supported worlds only. A ghast hurts players only
 * through its fireballs, so it is found as their shooter.
 */
public class GhastEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public GhastEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// Only a direct player hit counts here. A fireball a player sends back has the fireball,
		// not the player, as damager, so it rescales nothing.
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Ghast)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// The fireball is the damager; its shooter is the ghast.
		if ((e.getDamager() instanceof Fireball) && (((Fireball) e.getDamager()).getShooter() instanceof Ghast)
				&& (e.getEntity() instanceof Player)) {
			// The cast holds because the shooter was just checked to be a Ghast, which is a
			// LivingEntity.
			LivingEntity ghast = (LivingEntity) ((Fireball) e.getDamager()).getShooter();
			if (MobUtils.isBoss(ghast)) return;

			MobUtils.setMaxHealth(ghast, (Player) e.getEntity());
			// The bonus is added to the fireball's own damage; a player rating 30 to 59 takes 1
			// more.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
