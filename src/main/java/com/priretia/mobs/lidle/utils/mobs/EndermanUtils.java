/*
 * Enderman helpers: a shared UUID list, a blacklist of block type IDs from config, breaking the
 * block under a player, and a private routine that clears a square of blocks.
 */
package com.priretia.mobs.lidle.utils.mobs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class EndermanUtils extends MobUtils {

	public static List<Integer> blackListedEndermanBlocks = new ArrayList<Integer>();
	public static List<String> endermanUUID = new ArrayList<String>();
	
	public static void destroyBlocks(EntityDamageByEntityEvent e)
	{
		boolean shouldContinue = true;
		
		// The cast requires the damaged entity to be a Player; any other entity throws
		// ClassCastException.
		Player p = (Player) e.getEntity();
		final Location loc = p.getLocation();
		loc.setY(loc.getY() - 1);
		Material mat = p.getWorld().getBlockAt(loc).getType();
		
		// Air and blacklisted materials leave the block alone; otherwise it becomes air and one
		// item of its material drops where it stood.
		if(mat == Material.AIR)
			shouldContinue = false;
		
		if(blackListedEndermanBlocks.contains(mat.getId()))
			shouldContinue = false;
		
		if(shouldContinue)
		{
			p.getWorld().getBlockAt(loc).setType(Material.AIR);
			p.getWorld().dropItem(loc, new ItemStack(mat));
		}
	}
	
	public static void removeEntity(LivingEntity entity)
	{
		if(endermanUUID.contains(entity.getUniqueId().toString()))
			endermanUUID.remove(entity.getUniqueId().toString());
	}
	
	private static void enderSmash(final int radius, final Location start, Material mat)
	{
		final double y = start.getY() - 1d;
		
		// x starts at the exact coordinate but ends at the block coordinate plus radius plus 1:
		// start x 10.5 with radius 2 gives x 8.5 to 12.5, five columns cast to 8 through 12. Every
		// cleared block drops mat, not its own material.
		for(double x = start.getX() - radius; x <= start.getBlockX() + radius + 1; x++)
		{
			for(double z = start.getZ() - radius; z <= start.getBlockZ() + radius + 1; z++)
			{
				start.getWorld().getBlockAt((int)x, (int)y, (int)z).setType(Material.AIR);
				
				Location blockLoc = new Location(start.getWorld(), x, y, z);
				start.getWorld().dropItemNaturally(blockLoc, new ItemStack(mat));
			}
		}
	}
}
