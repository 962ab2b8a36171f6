package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Scales non-boss endermen through MobUtils, in supported worlds only; while custom_moves is set
 * their hit breaks the block under the player, as in version 1.
 */
public class EndermanEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	public static boolean custom_moves = true;
	/**
	 * Block type ids that endermen never break.
	 */
	public static List<Integer> blackListedEndermanBlocks = new ArrayList<>();

	public EndermanEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Enderman)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Enderman) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));

			if (custom_moves) destroyBlocks((Player) e.getEntity());
		}
	}

	/**
	 * Breaks the block under the player's feet and drops it as an item, unless it is air or
	 * blacklisted.
	 */
	private void destroyBlocks(Player p) {
		Location loc = p.getLocation();
		loc.setY(loc.getY() - 1);
		Material mat = p.getWorld().getBlockAt(loc).getType();

		if (mat == Material.AIR || blackListedEndermanBlocks.contains(mat.getId())) return;

		p.getWorld().getBlockAt(loc).setType(Material.AIR);
		p.getWorld().dropItem(loc, new ItemStack(mat));
	}
}
