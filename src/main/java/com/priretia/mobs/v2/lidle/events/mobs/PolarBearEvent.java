/*
 * In supported worlds, a non-boss polar bear is rescaled to the gear of the player it fights
 * through MobUtils.setMaxHealth, whichever of the two lands the hit. When the bear hits a player,
 * the hit also gets MobUtils.getDamage added, and the player is slowed while the static
 * custom_moves flag is set. Boss-tagged bears are skipped entirely, slowness included.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.PolarBear;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Scales non-boss polar bears through MobUtils, in supported worlds only; while custom_moves is
 * set their hit slows the player.
 */
public class PolarBearEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	/**
	 * It is static, so one setting covers every PolarBearEvent and can be changed without an
	 * instance.
	 */
	public static boolean custom_moves = true;

	public PolarBearEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof PolarBear)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof PolarBear) && (e.getEntity() instanceof Player)) {
			// Returning here also skips the slowness, so a boss bear's hit keeps the game's damage
			// alone.
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			// A full unenchanted diamond set and a diamond sword rate 80 + 10 = 90. The bear's hit
			// then gains 3, and its max health becomes four times its base.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));

			// 60 ticks is 3 seconds; amplifier 1 is Slowness II.
			if (custom_moves) ((Player) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 1));
		}
	}
}
