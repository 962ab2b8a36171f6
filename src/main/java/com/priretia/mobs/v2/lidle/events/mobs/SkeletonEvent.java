package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.util.Random;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Scales non-boss skeletons through MobUtils, in supported worlds only. A skeleton hurts players
 * through its arrows, so it is found as their shooter; while custom_moves is set an arrow may
 * lift the player, as in version 1.
 */
public class SkeletonEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	public static boolean custom_moves = true;
	Random rand = new Random();

	public SkeletonEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Skeleton)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// The arrow is the damager; its shooter is the skeleton (or stray, a kind of skeleton).
		if ((e.getDamager() instanceof Arrow) && (((Arrow) e.getDamager()).getShooter() instanceof Skeleton)
				&& (e.getEntity() instanceof Player)) {
			LivingEntity skeleton = (LivingEntity) ((Arrow) e.getDamager()).getShooter();
			if (MobUtils.isBoss(skeleton)) return;

			MobUtils.setMaxHealth(skeleton, (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));

			// 16 in 100 arrows lift the player for 60 ticks; amplifier 1 is Levitation II.
			if (custom_moves && rand.nextInt(100) <= 15)
				((Player) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60, 1));
		}
	}
}
