/*
 * Zombie helpers: spawn equipment is delegated to the MobUtils armor and weapon routines, and
 * removeEntity, called from zombieDeathEvent, drops a zombie's UUID string from the shared list.
 */
package com.priretia.mobs.lidle.utils.mobs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.LivingEntity;

public class ZombieUtils extends MobUtils {

	public static List<String> zombieUUID = new ArrayList<String>();
	
	public static void generateArmor(LivingEntity e)
	{
		runGenerateArmor(e);
	}
	
	public static void generateWeapon(LivingEntity e)
	{
		runGenerateWeapons(e);
	}
	
	public static void removeEntity(LivingEntity entity)
	{
		if(zombieUUID.contains(entity.getUniqueId().toString()))
			zombieUUID.remove(entity.getUniqueId().toString());
	}
}
