package com.priretia.mobs.v2.lidle.events.custom_bosses;

import com.priretia.mobs.v2.lidle.main.TougherMobs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * A custom boss's hit on a player, in melee or through its projectile, deals the damage given to
 * /createboss.
 */
public class CustomBossEvent implements Listener {
	/** The damage of each custom boss, by its UUID; BossCreatorCommand fills it. */
	public static Map<UUID, Integer> bossDamage = new HashMap<>();

	TougherMobs pl;

	public CustomBossEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void customBossDamagePlayer(EntityDamageByEntityEvent e) {
		Entity boss = e.getDamager();
		if (boss instanceof Projectile) boss = (Entity) ((Projectile) boss).getShooter();

		if ((boss != null) && (e.getEntity() instanceof Player) && bossDamage.containsKey(boss.getUniqueId()))
			e.setDamage(bossDamage.get(boss.getUniqueId()));
	}
}
