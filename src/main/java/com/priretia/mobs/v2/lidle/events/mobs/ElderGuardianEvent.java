/*
 * In supported worlds, a non-boss elder guardian is rescaled to the gear of the player in the
 * fight through MobUtils.setMaxHealth, whichever of the two lands the hit. When the guardian hits
 * a player, MobUtils.getDamage is also added to that hit. Boss-tagged guardians are skipped, so
 * their set health stays as it is.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.ElderGuardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Scales non-boss elder guardians through MobUtils, in supported worlds only.
 */
public class ElderGuardianEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public ElderGuardianEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		// The world checked is that of the entity hit, which is the guardian here and the player
		// below.
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof ElderGuardian)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof ElderGuardian) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			// The guardian is rescaled before the bonus on every hit it lands. A player rating 60
			// makes its max health three times its base, and it keeps its fraction of health.
			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			// With that rating of 60 the hit deals 2 more.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
