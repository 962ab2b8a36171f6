/*
 * Spawns a custom boss at the sending player's location. It checks the sender and permission, then
 * parses the mob type, health and damage. It spawns the entity, sets its health and name, and tags
 * it with MobUtils.BOSS_TAG. Its damage goes into CustomBossEvent.bossDamage, where
 * CustomBossEvent looks it up to set the boss's hits on players.
 */
package com.priretia.mobs.v2.lidle.main.command;

import com.priretia.mobs.v2.lidle.data.MobValues;
import com.priretia.mobs.v2.lidle.events.custom_bosses.CustomBossEvent;
import com.priretia.mobs.v2.lidle.main.TougherMobs;
import com.priretia.mobs.v2.lidle.utils.MobUtils;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * /createboss <mob> <health> <damage> [name]: spawns a custom boss where the player stands.
 */
public class BossCreatorCommand implements CommandExecutor {

	/**
	 * Missing arguments return false, so the server shows the usage; every other refusal is told
	 * to the sender.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only a player can create a boss.");
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission(TougherMobs._bossCreator)) {
			p.sendMessage(ChatColor.RED + "You may not create bosses.");
			return true;
		}
		// Returning false with fewer than three arguments lets the server print the command's
		// usage.
		if (args.length < 3) return false;

		MobValues mob;
		int health, damage;
		try {
			// toUpperCase lets "cave_spider" match CAVE_SPIDER; any name outside MobValues is
			// refused.
			mob = MobValues.valueOf(args[0].toUpperCase());
		} catch (IllegalArgumentException e) {
			p.sendMessage(ChatColor.RED + "Unknown mob " + args[0] + ": see Supported Mob Types.txt.");
			return true;
		}
		try {
			health = Integer.parseInt(args[1]);
			damage = Integer.parseInt(args[2]);
		} catch (NumberFormatException e) {
			// A non-number in either argument sets both to -1, which fails the range check below,
			// so one message covers bad and out-of-range input.
			health = damage = -1;
		}
		if (health < 1 || health > 2048 || damage < 0) {
			p.sendMessage(ChatColor.RED + "Health must be a whole number from 1 to 2048 and damage one from 0.");
			return true;
		}

		// Words after the third argument are joined with spaces, so a name such as Big Bad Zombie
		// needs no quotes. Without them, the name is the type, such as ZOMBIE.
		String name = args.length > 3 ? String.join(" ", Arrays.copyOfRange(args, 3, args.length)) : mob.name();
		// The cast depends on the MobValues name matching a living EntityType.
		LivingEntity boss = (LivingEntity) p.getWorld().spawnEntity(p.getLocation(), EntityType.valueOf(mob.name()));

		// Max health goes first, since health may not exceed it; 2048 is the upper bound checked
		// above.
		boss.setMaxHealth(health);
		boss.setHealth(health);
		boss.setCustomName(name);
		boss.setCustomNameVisible(true);
		boss.addScoreboardTag(MobUtils.BOSS_TAG);
		// Keyed by the spawned entity's UUID, which is what CustomBossEvent reads from the damager
		// or projectile shooter.
		CustomBossEvent.bossDamage.put(boss.getUniqueId(), damage);

		p.sendMessage(ChatColor.GREEN + "Created boss " + name + ".");
		return true;
	}
}
