/*
 * Scales slimes against the player they fight in worlds TougherMobs.isSupportedWorld accepts,
 * skipping bosses found by MobUtils.isBoss. A player's hit on a slime passes both to
 * MobUtils.setMaxHealth. A slime's hit on a player makes the same call, then adds
 * MobUtils.getDamage(player). The constructor registers the listener with the plugin manager.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SlimeEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public SlimeEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;
		
		// Magma cubes pass this Slime test too, so a player hitting one runs both this handler and
		// MagmaCubeEvent's, each calling setMaxHealth.
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Slime)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;
			
			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;
		
		// Magma cubes are slimes too, but MagmaCubeEvent adds their bonus.
		if ((e.getDamager() instanceof Slime) && !(e.getDamager() instanceof MagmaCube) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;
			
			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
