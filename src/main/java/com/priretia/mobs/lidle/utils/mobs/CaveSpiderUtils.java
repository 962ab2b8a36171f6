/*
 * Keeps a shared list of cave spider UUID strings and drops an entity's entry on request; remove
 * takes out only the first match.
 */
package com.priretia.mobs.lidle.utils.mobs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.LivingEntity;

public class CaveSpiderUtils extends MobUtils {

	public static List<String> caveSpiderUUID = new ArrayList<String>();

	public static void removeEntity(LivingEntity entity)
	{
		if(caveSpiderUUID.contains(entity.getUniqueId().toString()))
			caveSpiderUUID.remove(entity.getUniqueId().toString());
	}
}
