/*
 * Adds one random item from LOOT to the drops of every bat that dies in a supported world, on top
 * of its usual drops.
 */
package com.priretia.mobs.v2.lidle.fun;

import com.priretia.mobs.v2.lidle.main.TougherMobs;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A bat killed in a supported world drops one item drawn from LOOT.
 */
public class LootBat implements Listener {
	public static final Material[] LOOT = { Material.IRON_INGOT, Material.GOLD_INGOT, Material.EMERALD, Material.DIAMOND };

	TougherMobs pl;
	Random rand = new Random();

	public LootBat(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@EventHandler
	public void batDeathEvent(EntityDeathEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// nextInt(LOOT.length) picks an index from 0 to 3, so each of the four materials has an
		// equal chance.
		if (e.getEntity() instanceof Bat)
			e.getDrops().add(new ItemStack(LOOT[rand.nextInt(LOOT.length)]));
	}
}
