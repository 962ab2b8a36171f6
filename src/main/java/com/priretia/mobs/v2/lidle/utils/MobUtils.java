package com.priretia.mobs.v2.lidle.utils;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

/**
 * Scales mobs by the gear of the player they fight, on the scale of version 1: 4 points a tier for
 * each armor piece, 3 for each enchantment level, 2 a tier for the sword in hand, so a full set of
 * the best armor, enchanted, rates at least 90. Every 30 points add one to the health multiplier
 * and one to the damage bonus.
 */
public class MobUtils {
	/** The scoreboard tag that BossEvent and /createboss put on a boss. */
	public static final String BOSS_TAG = "toughermobs-boss";

	private static final String[] ARMOR_TIERS = { "LEATHER_", "GOLD_", "CHAINMAIL_", "IRON_", "DIAMOND_" };
	private static final String[] WEAPON_TIERS = { "WOOD_", "GOLD_", "STONE_", "IRON_", "DIAMOND_" };
	private static final Random rand = new Random();

	public static boolean isBoss(LivingEntity mob) {
		return mob.getScoreboardTags().contains(BOSS_TAG);
	}

	/**
	 * The max health becomes the mob type's base health times the player's multiplier, at most
	 * 2048, so repeated hits do not compound; the mob keeps its fraction of health.
	 */
	public static void setMaxHealth(LivingEntity mob, Player p) {
		double fraction = mob.getHealth() / mob.getMaxHealth();
		double base = mob.getAttribute(Attribute.GENERIC_MAX_HEALTH).getDefaultValue();
		double maxHealth = Math.min(2048, base * (1 + getGearRating(p) / 30));

		mob.setMaxHealth(maxHealth);
		mob.setHealth(maxHealth * fraction);
	}

	/**
	 * The bonus added to a hit on p: 0 with no gear.
	 */
	public static int getDamage(Player p) {
		return getGearRating(p) / 30;
	}

	/**
	 * A piece of a random material in each armor slot.
	 */
	public static void runGenerateArmor(LivingEntity mob) {
		EntityEquipment gear = mob.getEquipment();

		gear.setHelmet(randomItem(ARMOR_TIERS, "HELMET"));
		gear.setChestplate(randomItem(ARMOR_TIERS, "CHESTPLATE"));
		gear.setLeggings(randomItem(ARMOR_TIERS, "LEGGINGS"));
		gear.setBoots(randomItem(ARMOR_TIERS, "BOOTS"));
	}

	/**
	 * A sword of a random material in the main hand.
	 */
	public static void runGenerateWeapons(LivingEntity mob) {
		mob.getEquipment().setItemInMainHand(randomItem(WEAPON_TIERS, "SWORD"));
	}

	private static ItemStack randomItem(String[] tiers, String piece) {
		return new ItemStack(Material.valueOf(tiers[rand.nextInt(tiers.length)] + piece));
	}

	private static int getGearRating(Player p) {
		int rating = 0;

		for (ItemStack item : p.getEquipment().getArmorContents())
			rating += 4 * tier(item, ARMOR_TIERS) + 3 * levels(item);

		ItemStack weapon = p.getEquipment().getItemInMainHand();
		if (weapon != null && weapon.getType().name().endsWith("_SWORD"))
			rating += 2 * tier(weapon, WEAPON_TIERS);

		return rating + 3 * levels(weapon);
	}

	private static int tier(ItemStack item, String[] tiers) {
		if (item != null)
			for (int i = 0; i < tiers.length; i++)
				if (item.getType().name().startsWith(tiers[i]))
					return i + 1;

		return 0;
	}

	private static int levels(ItemStack item) {
		int levels = 0;

		if (item != null)
			for (int level : item.getEnchantments().values())
				levels += level;

		return levels;
	}
}
