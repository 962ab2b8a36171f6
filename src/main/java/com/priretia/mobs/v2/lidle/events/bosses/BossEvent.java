/*
 * Listens for entity spawns and, in supported worlds, turns about one living spawn of a MobValues
 * type in BOSS_CHANCE into a boss: its max health is multiplied, it is healed to full, named and
 * given the boss tag. MobUtils.isBoss checks that tag, so the per-mob listeners leave a boss's
 * health alone and GlobalDamageEvents reports it.
 */
package com.priretia.mobs.v2.lidle.events.bosses;

import com.priretia.mobs.v2.lidle.data.MobValues;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

/**
 * Makes a rare spawning mob of a MobValues type a boss: named, with several times its health, full.
 */
public class BossEvent implements Listener {
	/** One spawn in this many becomes a boss. */
	public static final int BOSS_CHANCE = 50;
	public static final int HEALTH_MULTIPLIER = 5;

	TougherMobs pl;
	Random rand = new Random();

	public BossEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void bossSpawnEvent(EntitySpawnEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if (!(e.getEntity() instanceof LivingEntity) || !isMobValue(e.getEntityType().name())) return;

		// nextInt(50) is 0 for one of its 50 equally likely results, a 2% chance.
		if (rand.nextInt(BOSS_CHANCE) != 0) return;

		LivingEntity boss = (LivingEntity) e.getEntity();
		// A zombie's 20 max health becomes 100; the 2048 cap applies once the base is above 409.6.
		double health = Math.min(2048, boss.getMaxHealth() * HEALTH_MULTIPLIER);

		// Max health is set first, since health may not exceed it.
		boss.setMaxHealth(health);
		boss.setHealth(health);
		boss.setCustomName(ChatColor.RED + "Boss " + e.getEntityType().name().replace('_', ' '));
		boss.setCustomNameVisible(true);
		boss.addScoreboardTag(MobUtils.BOSS_TAG);
	}

	private static boolean isMobValue(String name) {
		for (MobValues mv : MobValues.values())
			if (mv.name().equals(name)) return true;

		return false;
	}
}
