package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Witch;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Scales non-boss witches through MobUtils, in supported worlds only. A witch hurts players only
 * through the potions it throws, so it is found as their shooter.
 */
public class WitchEvent implements Listener, TougherMobEvent {
	TougherMobs pl;

	public WitchEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Witch)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// The thrown potion is the damager; its shooter is the witch.
		if ((e.getDamager() instanceof ThrownPotion) && (((ThrownPotion) e.getDamager()).getShooter() instanceof Witch)
				&& (e.getEntity() instanceof Player)) {
			LivingEntity witch = (LivingEntity) ((ThrownPotion) e.getDamager()).getShooter();
			if (MobUtils.isBoss(witch)) return;

			MobUtils.setMaxHealth(witch, (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
