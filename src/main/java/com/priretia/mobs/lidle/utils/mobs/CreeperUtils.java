/*
 * Creeper helpers: a shared UUID list, a blacklist of block type IDs filled from config, a
 * fire-spreading reaction to explosions and a cube of explosion particles.
 */
package com.priretia.mobs.lidle.utils.mobs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityExplodeEvent;

public class CreeperUtils extends MobUtils {
	
	public static List<String> creeperUUID = new ArrayList<String>();
	public static List<Integer> blackListedCreeperBlocks = new ArrayList<Integer>();

	public static void createFireOnExplosion(EntityExplodeEvent e)
	{
		List<Block> blockList = e.blockList();
		
		// Only even indices are used: with 5 blocks, indices 0, 2 and 4 give 3 fire attempts.
		// Cancelling the event at the first of them keeps the listed blocks from being destroyed,
		// while an empty block list leaves it uncancelled.
		for (int i = 0; i < blockList.size(); i++)
		{
			if(i % 2 == 0)
			{
				Block block = blockList.get(i);
				Location loc = block.getLocation();
				
				e.setCancelled(true);
				
				loc.setX(loc.getX() + 1);
				
				// The blacklist is checked against the type ID of the block that receives the fire.
				if(!blackListedCreeperBlocks.contains(loc.getWorld().getBlockAt(loc).getTypeId()))
					loc.getWorld().getBlockAt(loc).setType(Material.FIRE, true);
			}
		}
	}
	
	public static void removeEntity(LivingEntity entity)
	{
		if(creeperUUID.contains(entity.getUniqueId().toString()))
			creeperUUID.remove(entity.getUniqueId().toString());
	}

	public static void smokeScreen(LivingEntity entity, double radius)
	{
		Location loc = entity.getLocation();
		World w = entity.getWorld();
		
		// Steps one block per axis from minus radius to plus radius inclusive: radius 2 gives 5
		// positions per axis, 125 points, each spawning 5 particles.
		for(double x = loc.getX() - radius; x <= loc.getX() + radius; x++)
			for(double y = loc.getY() - radius; y <= loc.getY() + radius; y++)
				for(double z = loc.getZ() - radius; z <= loc.getZ() + radius; z++)
				{
					Location newLoc = new Location(w, x, y, z);
					w.spawnParticle(Particle.EXPLOSION_HUGE, newLoc, 5);
				}
	}
}
