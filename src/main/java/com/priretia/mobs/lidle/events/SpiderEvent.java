/*
 * Toughens spiders through listeners that the constructor registers as soon as it runs. A spawning
 * spider gets its health set and, when isEnabled is true, a chance of long invisibility; a dying
 * spider bursts in firework sparks and a sound. When a spider and a player fight, the spider's
 * health is reset from the player's gear rating. When the spider lands the hit, its damage becomes
 * the configured base plus a gear-based bonus, followed by random extra moves. isEnabled is static
 * and shared, so it is set before the listener is built.
 */
package com.priretia.mobs.lidle.events;

import com.priretia.mobs.lidle.data.SpiderMob;
import com.priretia.mobs.lidle.main.TougherMobs;
import com.priretia.mobs.lidle.utils.mobs.SpiderUtils;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Spider;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class SpiderEvent implements Listener {
	
	TougherMobs plugin;
	Random rand = new Random();
	
	/**
	 * Filled from the spider-event config key in initInstances just before this listener is
	 * constructed.
	 */
	public static boolean isEnabled = true;
	
	public SpiderEvent(final TougherMobs plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	
	@EventHandler
	public void spiderSpawnEvent(final EntitySpawnEvent e)
	{
		EntityType type = e.getEntityType();

		Entity entity = e.getEntity();
		
		LivingEntity livingEntity = null;
		
		if(entity instanceof LivingEntity)
		{
			livingEntity = (LivingEntity) entity;
			
			// Matches only the plain spider type, so cave spiders are skipped here even though the
			// death and damage handlers below also catch them through instanceof Spider.
			if(type == EntityType.SPIDER)
			{
				SpiderUtils.setHealth(type, livingEntity);
				
				// nextInt(100) yields 0 to 99 and the test passes for 0 to 15, so about 16 spawns
				// in 100 turn invisible.
				if(isEnabled)
				if(rand.nextInt(100) <= 15)
					livingEntity.addPotionEffect(SpiderUtils.getInvisibleEffect());
			}
			else
				return;
		}
		else
			return;
	}
	
	@EventHandler
	public void entityDeathEvent(final EntityDeathEvent e)
	{
		if(e.getEntity() instanceof Spider)
		{
			Spider spider = (Spider) e.getEntity();
			
			World world = spider.getWorld();
			Location loc = spider.getLocation();
			
			world.spawnParticle(Particle.FIREWORKS_SPARK, loc, 20);
			world.playSound(loc, Sound.ENTITY_FIREWORK_BLAST, 1f, 1f);
		}
	}
	
	@EventHandler
	public void spiderDamageEvent(final EntityDamageByEntityEvent e)
	{
		if(e.getDamager() instanceof Spider && e.getEntity() instanceof Player)
		{
			Player p = (Player)e.getEntity();
			int armorRating = PlayerUtils.getGearRating(p);
			int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
			int dmgMultiplier = PlayerUtils.dmgMultiplier(armorRating);
			
			SpiderUtils.setHealth(e.getDamager().getType(), (LivingEntity)e.getDamager(), healthMultiplier);
			// Replaces the damage the game computed with the configured base plus the bonus
			// derived from the player's gear.
			e.setDamage(SpiderMob.getInstance().getDmg() + dmgMultiplier);
			
			if(isEnabled)
			// random poison, fire or web on the hit player
			SpiderUtils.runMoves(p);
		}
		else if(e.getDamager() instanceof Player && e.getEntity() instanceof Spider)
		{
			Player p = (Player)e.getDamager();
			int armorRating = PlayerUtils.getGearRating(p);
			int healthMultiplier = PlayerUtils.healthMultiplier(armorRating);
			
			SpiderUtils.setHealth(e.getEntityType(), (LivingEntity)e.getEntity(), healthMultiplier);
		}
		else
			return;
	}

}
