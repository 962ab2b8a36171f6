/*
 * Toughens creepers in worlds TougherMobs.isSupportedWorld accepts and may turn their explosions
 * into fire. A player hitting a non-boss creeper sends it to MobUtils.setMaxHealth. A non-boss
 * creeper hitting a player only has MobUtils.getDamage(player) added to the hit, with no health
 * call. With custom_moves on, a creeper blast can pass to createFireOnExplosion, which cancels the
 * blast if any block is picked and lights fire beside picked blocks whose ids are not blacklisted.
 */
package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;

public class CreeperEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	/**
	 * Static, so one switch covers every instance; in this class only creeperExplosionEvent reads
	 * it.
	 */
	public static boolean custom_moves = true;
	/**
	 * Holds block type ids. Blocks of these types are never replaced with fire.
	 */
	public static List<Integer> blacklistedCreeperBlocks = new ArrayList<>();

	public CreeperEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Creeper)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Creeper) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));
		}
	}

	@EventHandler
	public void creeperExplosionEvent(EntityExplodeEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if (custom_moves) {
			Random rand = new Random();
			if (e.getEntity() instanceof Creeper)
				if (rand.nextInt(5) + 1 == 3)
					createFireOnExplosion(e);
		}
	}

	private void createFireOnExplosion(EntityExplodeEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		List<Block> blockList = e.blockList();
		Random rand = new Random();
		for (int i = 0; i < blockList.size(); i++) {
			// Each listed block rolls on its own at one in four; of 8 blocks, about 2 are picked
			// on average.
			if (rand.nextInt(4) + 1 == 1) {
				Block block = blockList.get(i);
				Location loc = block.getLocation();

				// Cancelling stops the whole blast, so no listed block is destroyed; when no block
				// is picked, the explosion goes ahead.
				e.setCancelled(true);
				// Fire goes one block along +X from the picked block, unless the block there is
				// blacklisted.
				loc.setX(loc.getX() + 1);
				if (!blacklistedCreeperBlocks.contains(loc.getWorld().getBlockAt(loc).getTypeId())) loc.getWorld().getBlockAt(loc).setType(Material.FIRE, true);
			}
		}
	}
}
