/*
 * Scales creeper fights to the player involved. A player hitting a non-boss creeper sets that
 * creeper's max health from the player, and a non-boss creeper damaging a player adds player-based
 * extra damage. The constructor registers both handlers, so constructing it activates them.
 */
package com.priretia.mobs.v2.lidle.events;

import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CreeperEvent implements Listener, TougherMobEvent{
	
	public static boolean custom_moves = true;
	TougherMobs pl;

	public CreeperEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Creeper)){
			
			// Bosses exit early, so their health is never rescaled here.
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) {
				return;
			}
			
			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
			
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if ((e.getDamager() instanceof Creeper) && (e.getEntity() instanceof Player)){
			
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) {
				return;
			}
			// Extra damage adds to the current amount, e.g. 10 plus 4 gives 14.
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}
}
