/*
 * Toughens zombies through listeners registered in the constructor. A spawning zombie gets its
 * health set and, when isEnabled is true, generated armor and a weapon; a dying zombie is dropped
 * from the tracked UUID list. When a zombie and a player fight, the zombie's health is reset from
 * a rating of the player's gear. A zombie's hit on a player is rescaled to the configured base
 * damage plus a rating-based bonus.
 */
package com.priretia.mobs.lidle.events;

import com.priretia.mobs.lidle.data.ZombieMob;
import com.priretia.mobs.lidle.main.TougherMobs;
import com.priretia.mobs.lidle.utils.mobs.ZombieUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class ZombieEvent implements Listener {

	TougherMobs plugin;
	
	public static boolean isEnabled = true;
	
	public ZombieEvent(final TougherMobs plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void zombieSpawnEvent(final EntitySpawnEvent e)
	{
		EntityType type = e.getEntityType();
		
		Entity entity = e.getEntity();
		LivingEntity livingEntity = null;
		
		if(entity instanceof LivingEntity)
		{
			livingEntity = (LivingEntity) entity;
			
			if(type == EntityType.ZOMBIE)
			{
				ZombieUtils.setHealth(type, livingEntity);
				
				if(isEnabled)
				{
					ZombieUtils.generateArmor(livingEntity);
					ZombieUtils.generateWeapon(livingEntity);
				}
			} else
			return;
		} else
		return;
	}
	
	@EventHandler
	public void zombieDamageEvent(final EntityDamageByEntityEvent e)
	{
		if(e.getDamager() instanceof Zombie && e.getEntity() instanceof Player)
			{
				Player p = (Player)e.getEntity();
				// Here the rating is the sum of the armor and enchantment ratings, while the
				// player-hits-zombie branch below uses getGearRating.
				int armorRating = PlayerUtils.getArmorRating(p) + PlayerUtils.getEnchantmentRating(p);
				int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
				int dmgMultiplier = PlayerUtils.dmgMultiplier(armorRating);
				
				ZombieUtils.setHealth(e.getDamager().getType(), (LivingEntity) e.getDamager(), healthMultiplier);
				// Overwrites the damage the game computed, so the zombie's held weapon does not
				// change this figure.
				e.setDamage(ZombieMob.getInstance().getDmg() + dmgMultiplier);
			}
			else if(e.getDamager() instanceof Player && e.getEntity() instanceof Zombie)
			{
				Player p = (Player)e.getDamager();
				int armorRating = PlayerUtils.getGearRating(p);
				int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
			
				ZombieUtils.setHealth(e.getEntityType(), (LivingEntity)e.getEntity(), healthMultiplier);
			}
			else
				return;
	}
	
	@EventHandler
	public void zombieDeathEvent(final EntityDeathEvent e)
	{
		// instanceof also matches Zombie subtypes, which the spawn handler's exact ZOMBIE type
		// check does not.
		if(e.getEntity() instanceof Zombie)
		{
			LivingEntity entity = e.getEntity();
			ZombieUtils.removeEntity(entity);
		}
		else
			return;
	}
}
