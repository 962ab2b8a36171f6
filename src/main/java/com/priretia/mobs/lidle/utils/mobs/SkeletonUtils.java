/*
 * Skeleton helpers: a shared UUID list, armor and weapon generation handed to the MobUtils base
 * routines, and a levitation effect.
 */
package com.priretia.mobs.lidle.utils.mobs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SkeletonUtils extends MobUtils {

	public static List<String> skeletonUUID = new ArrayList<String>();
	
	public static void generateArmor(LivingEntity e)
	{
		runGenerateArmor(e);
	}
	
	public static void generateWeapons(LivingEntity e)
	{
		runGenerateWeapons(e);
	}
	
	public static void removeEntity(LivingEntity entity)
	{
		if(skeletonUUID.contains(entity.getUniqueId().toString()))
			skeletonUUID.remove(entity.getUniqueId().toString());
	}
	
	public static void setLevitation(LivingEntity e, int duration)
	{
		// duration is in ticks; amplifier 1 is level II because Bukkit counts amplifiers from
		// zero.
		e.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, duration, 1));
	}
}
