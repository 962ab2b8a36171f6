/*
 * Arms zombies as they spawn and scales them in combat, in supported worlds only. Spawn handling
 * reads the static TougherMobs._mobArmor flag and asks MobUtils to generate armor and then
 * weapons. Both damage handlers pass a non-boss zombie and the player involved to
 * MobUtils.setMaxHealth. On a zombie's hit they also add MobUtils.getDamage for that player, but
 * that bonus skips husks and pig zombies, which match the Zombie check too.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import org.bukkit.entity.Husk;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class ZombieEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	
	public ZombieEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
		
	}
	
	@EventHandler
	public void zombieSpawnEvent(EntitySpawnEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		// Husks and pig zombies pass this check too, so they also get the gear here, unlike the
		// damage bonus below.
		if (e.getEntity() instanceof Zombie) {
			if (TougherMobs._mobArmor) {
				MobUtils.runGenerateArmor((LivingEntity)e.getEntity());
				MobUtils.runGenerateWeapons((LivingEntity)e.getEntity());
			}
		}
	}
	
	
	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		// There is no husk or pig zombie exclusion here, so hitting those also sends them to
		// MobUtils.setMaxHealth.
		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Zombie)) {
			if (MobUtils.isBoss((LivingEntity)e.getEntity())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getEntity(), (Player)e.getDamager());
		
		
		}
		
	}
	
	
	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) {
			return;
		}
		// Husks and pig zombies are zombies too, but HuskEvent and PigZombieEvent add their bonus.
		if (e.getDamager() instanceof Zombie && !(e.getDamager() instanceof Husk) && !(e.getDamager() instanceof PigZombie) && e.getEntity() instanceof Player) {
			if (MobUtils.isBoss((LivingEntity)e.getDamager())) {
				return;
			}
			MobUtils.setMaxHealth((LivingEntity)e.getDamager(), (Player)e.getEntity());
			
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player)e.getEntity()));
			
		}
	
	}
	

}
