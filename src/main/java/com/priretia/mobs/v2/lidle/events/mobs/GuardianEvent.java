/*
 * Scales guardians against the player they fight, in worlds TougherMobs.isSupportedWorld accepts,
 * skipping any that MobUtils.isBoss flags. A player's hit on a guardian passes both to
 * MobUtils.setMaxHealth. A guardian's hit on a player makes the same call before adding
 * MobUtils.getDamage(player). The constructor registers the listener with the plugin manager.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.ElderGuardian;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class GuardianEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public GuardianEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// No elder guardian exclusion is made here, so a player's hit on an elder guardian also
		// reaches setMaxHealth through this handler.
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Guardian)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// Elder guardians are guardians too, but ElderGuardianEvent adds their bonus.
		if ((e.getDamager() instanceof Guardian) && !(e.getDamager() instanceof ElderGuardian) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
