package com.priretia.mobs.lidle.utils.players;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Rates a player's gear. A full set of the best armor, enchanted, rates at least 90.
 */
public class PlayerUtils {

	/** Armor materials from the weakest to the best. */
	public static final String[] ARMOR_TIERS = {"LEATHER_", "GOLD_", "CHAINMAIL_", "IRON_", "DIAMOND_"};
	/** Sword materials from the weakest to the best. */
	public static final String[] WEAPON_TIERS = {"WOOD_", "GOLD_", "STONE_", "IRON_", "DIAMOND_"};

	/**
	 * 4 points a tier for each armor piece worn, so a full diamond set rates 80.
	 */
	public static int getArmorRating(Player p)
	{
		int rating = 0;
		
		for(ItemStack item : p.getEquipment().getArmorContents())
			rating += 4 * tier(item, ARMOR_TIERS);
		
		return rating;
	}
	
	/**
	 * 3 points for each enchantment level on the armor worn.
	 */
	public static int getEnchantmentRating(Player p)
	{
		int rating = 0;
		
		for(ItemStack item : p.getEquipment().getArmorContents())
			rating += 3 * levels(item);
		
		return rating;
	}
	
	/**
	 * The armor and enchantment ratings, plus 2 points a tier for a sword in the main hand and 3
	 * for each of its enchantment levels.
	 */
	public static int getGearRating(Player p)
	{
		ItemStack weapon = p.getEquipment().getItemInMainHand();
		int weaponRating = 3 * levels(weapon);
		
		if(weapon != null && weapon.getType().name().endsWith("_SWORD"))
			weaponRating += 2 * tier(weapon, WEAPON_TIERS);
		
		return getArmorRating(p) + getEnchantmentRating(p) + weaponRating;
	}
	
	/**
	 * 1 with no gear, one more for every 30 points of rating.
	 */
	public static int healthMultiplier(int rating)
	{
		return 1 + rating / 30;
	}
	
	/**
	 * 0 with no gear, one more for every 30 points of rating.
	 */
	public static int dmgMultiplier(int rating)
	{
		return rating / 30;
	}
	
	private static int tier(ItemStack item, String[] tiers)
	{
		if(item != null)
			for(int i = 0; i < tiers.length; i++)
				if(item.getType().name().startsWith(tiers[i]))
					return i + 1;
		
		return 0;
	}
	
	private static int levels(ItemStack item)
	{
		int levels = 0;
		
		if(item != null)
			for(int level : item.getEnchantments().values())
				levels += level;
		
		return levels;
	}
}
