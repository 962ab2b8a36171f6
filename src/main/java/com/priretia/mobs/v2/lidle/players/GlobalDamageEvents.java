package com.priretia.mobs.v2.lidle.players;

import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.ChatColor;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Tells a player who hits a boss, in a supported world, its name and the health it has left.
 */
public class GlobalDamageEvents implements Listener {
	TougherMobs pl;

	public GlobalDamageEvents(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void playerDamageBoss(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof LivingEntity)
				&& MobUtils.isBoss((LivingEntity) e.getEntity())) {
			LivingEntity boss = (LivingEntity) e.getEntity();
			// The event comes before the hit lands, so its damage is taken off here.
			double left = Math.max(0, boss.getHealth() - e.getFinalDamage());

			((Player) e.getDamager()).sendMessage(ChatColor.GOLD + boss.getCustomName() + ChatColor.RED + " "
					+ Math.round(left) + "/" + Math.round(boss.getMaxHealth()) + " health left");
		}
	}
}
