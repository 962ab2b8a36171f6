package com.priretia.mobs.v2.lidle.events.mobs;

import com.priretia.mobs.v2.lidle.events.TougherMobEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Spider;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Scales non-boss spiders (cave spiders too) through MobUtils, in supported worlds only; while
 * custom_moves is set their hit may poison, burn or web the player, as in version 1.
 */
public class SpiderEvent implements Listener, TougherMobEvent {
	TougherMobs pl;
	public static boolean custom_moves = true;
	Random rand = new Random();

	public SpiderEvent(TougherMobs pl) {
		this.pl = pl;
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}

	@Override
	@EventHandler
	public void playerDamageEntity(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		if ((e.getDamager() instanceof Player) && (e.getEntity() instanceof Spider)) {
			if (MobUtils.isBoss((LivingEntity) e.getEntity())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getEntity(), (Player) e.getDamager());
		}
	}

	@Override
	@EventHandler
	public void entityDamagePlayer(EntityDamageByEntityEvent e) {
		if (!TougherMobs.isSupportedWorld(e.getEntity().getWorld().getName())) return;

		// Cave spiders are spiders too, but CaveSpiderEvent adds their bonus.
		if ((e.getDamager() instanceof Spider) && !(e.getDamager() instanceof CaveSpider) && (e.getEntity() instanceof Player)) {
			if (MobUtils.isBoss((LivingEntity) e.getDamager())) return;

			MobUtils.setMaxHealth((LivingEntity) e.getDamager(), (Player) e.getEntity());
			e.setDamage(e.getDamage() + MobUtils.getDamage((Player) e.getEntity()));

			if (custom_moves) runMoves((Player) e.getEntity());
		}
	}

	/**
	 * Three independent rolls, each 1 in 20: poison for 100 ticks, 3 ticks of fire, and a web at the
	 * player's feet where there is air.
	 */
	private void runMoves(Player p) {
		if (rand.nextInt(20) == 10) p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 1));

		if (rand.nextInt(20) == 11) p.setFireTicks(3);

		if (rand.nextInt(20) == 12 && p.getWorld().getBlockAt(p.getLocation()).getType() == Material.AIR)
			p.getWorld().getBlockAt(p.getLocation()).setType(Material.WEB);
	}
}
