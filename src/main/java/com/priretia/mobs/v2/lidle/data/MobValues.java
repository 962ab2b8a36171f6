package com.priretia.mobs.v2.lidle.data;

/**
 * The mob types that a boss can be made of, named as in EntityType.
 */
public enum MobValues {
	BLAZE, CAVE_SPIDER, CREEPER, ELDER_GUARDIAN, ENDERMAN, ENDERMITE, EVOKER, GHAST, GUARDIAN, HUSK,
	MAGMA_CUBE, PIG_ZOMBIE, POLAR_BEAR, SHULKER, SILVERFISH, SKELETON, SLIME, SPIDER, STRAY, VEX,
	VINDICATOR, WITCH, ZOMBIE
}
