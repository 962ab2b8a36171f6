/*
 * Spider effects: poison, brief fire and a web at the feet for players, a long invisibility effect
 * for spiders themselves, and a shared UUID list.
 */
package com.priretia.mobs.lidle.utils.mobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpiderUtils extends MobUtils {

	public static List<String> spiderUUID = new ArrayList<String>();
	
	public static PotionEffect getPoisonEffect()
	{
		// 100 ticks is 5 seconds at 20 ticks per second; amplifier 1 makes it Poison II.
		return new PotionEffect(PotionEffectType.POISON, 100, 1);
	}
	
	public static PotionEffect getInvisibleEffect()
	{
		return new PotionEffect(PotionEffectType.INVISIBILITY, 2147000000, 1);
	}
	
	public static void setEntityOnFire(LivingEntity e)
	{
		if(e instanceof Player)
			e.setFireTicks(3);
	}
	
	public static void removeEntity(LivingEntity entity)
	{
		if(spiderUUID.contains(entity.getUniqueId().toString()))
			spiderUUID.remove(entity.getUniqueId().toString());
	}
	
	public static void createWeb(Player p)
	{
		// Only an air block is replaced, so a web never overwrites a solid block.
		if(p.getWorld().getBlockAt(p.getLocation()).getType() == Material.AIR)
			p.getWorld().getBlockAt(p.getLocation()).setType(Material.WEB);
	}
	
	public static void runMoves(Player p)
	{
		Random rand = new Random();
		
		// Three independent draws, each passing 1 time in 20, so one hit may trigger none, some or
		// all of the moves.
		if(rand.nextInt(20) == 10)
			p.addPotionEffect(getPoisonEffect());
		
		if(rand.nextInt(20) == 11)
			setEntityOnFire(p);
		
		if(rand.nextInt(20) == 12)
			createWeb(p);
	}
}
