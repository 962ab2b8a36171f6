package com.priretia.mobs.lidle.utils.mobs;

import com.priretia.mobs.lidle.data.CaveSpiderMob;
import com.priretia.mobs.lidle.data.CreeperMob;
import com.priretia.mobs.lidle.data.EndermanMob;
import com.priretia.mobs.lidle.data.Mob;
import com.priretia.mobs.lidle.data.SkeletonMob;
import com.priretia.mobs.lidle.data.SpiderMob;
import com.priretia.mobs.lidle.data.ZombieMob;
import com.priretia.mobs.lidle.utils.players.PlayerUtils;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

/**
 * Shared by the *Utils classes: health from the configured values of the six MobValues types, and
 * random gear.
 */
public class MobUtils {

	private static final Random rand = new Random();

	/**
	 * At spawn: max health and health become the configured health, and the mob is tracked in its
	 * type's UUID list. Other types are left alone.
	 */
	public static void setHealth(EntityType type, LivingEntity entity)
	{
		Mob mob = getMob(type);
		
		if(mob == null)
			return;
		
		entity.setMaxHealth(mob.getHealth());
		entity.setHealth(mob.getHealth());
		getUUIDList(type).add(entity.getUniqueId().toString());
	}
	
	/**
	 * On a hit: the max health becomes the configured health times the multiplier, at most 2048,
	 * and the mob keeps its fraction of health, so a wounded mob stays wounded.
	 */
	public static void setHealth(EntityType type, LivingEntity entity, int healthMultiplier)
	{
		Mob mob = getMob(type);
		
		if(mob == null)
			return;
		
		double fraction = entity.getHealth() / entity.getMaxHealth();
		double maxHealth = Math.min(2048, mob.getHealth() * healthMultiplier);
		
		entity.setMaxHealth(maxHealth);
		entity.setHealth(maxHealth * fraction);
	}
	
	/**
	 * A piece of a random material in each armor slot.
	 */
	public static void runGenerateArmor(LivingEntity e)
	{
		EntityEquipment gear = e.getEquipment();
		
		gear.setHelmet(randomItem(PlayerUtils.ARMOR_TIERS, "HELMET"));
		gear.setChestplate(randomItem(PlayerUtils.ARMOR_TIERS, "CHESTPLATE"));
		gear.setLeggings(randomItem(PlayerUtils.ARMOR_TIERS, "LEGGINGS"));
		gear.setBoots(randomItem(PlayerUtils.ARMOR_TIERS, "BOOTS"));
	}
	
	/**
	 * A sword of a random material in the main hand.
	 */
	public static void runGenerateWeapons(LivingEntity e)
	{
		e.getEquipment().setItemInMainHand(randomItem(PlayerUtils.WEAPON_TIERS, "SWORD"));
	}
	
	private static ItemStack randomItem(String[] tiers, String piece)
	{
		return new ItemStack(Material.valueOf(tiers[rand.nextInt(tiers.length)] + piece));
	}
	
	private static Mob getMob(EntityType type)
	{
		switch(type)
		{
			case ZOMBIE: return ZombieMob.getInstance();
			case SKELETON: return SkeletonMob.getInstance();
			case ENDERMAN: return EndermanMob.getInstance();
			case SPIDER: return SpiderMob.getInstance();
			case CREEPER: return CreeperMob.getInstance();
			case CAVE_SPIDER: return CaveSpiderMob.getInstance();
			default: return null;
		}
	}
	
	private static List<String> getUUIDList(EntityType type)
	{
		switch(type)
		{
			case ZOMBIE: return ZombieUtils.zombieUUID;
			case SKELETON: return SkeletonUtils.skeletonUUID;
			case ENDERMAN: return EndermanUtils.endermanUUID;
			case SPIDER: return SpiderUtils.spiderUUID;
			case CREEPER: return CreeperUtils.creeperUUID;
			case CAVE_SPIDER: return CaveSpiderUtils.caveSpiderUUID;
			default: return null;
		}
	}
}
