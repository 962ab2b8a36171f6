// Stand-in for the Bukkit API (no registry serves it): entity types, with the class and the health each spawns with.
package org.bukkit.entity;

public enum EntityType {
	PLAYER(Player.class, 20), ZOMBIE(Zombie.class, 20), HUSK(Husk.class, 20), PIG_ZOMBIE(PigZombie.class, 20),
	SKELETON(Skeleton.class, 20), STRAY(Stray.class, 20), SPIDER(Spider.class, 16), CAVE_SPIDER(CaveSpider.class, 12),
	CREEPER(Creeper.class, 20), ENDERMAN(Enderman.class, 40), ENDERMITE(Endermite.class, 8), EVOKER(Evoker.class, 24),
	GUARDIAN(Guardian.class, 30), ELDER_GUARDIAN(ElderGuardian.class, 80), SLIME(Slime.class, 16),
	MAGMA_CUBE(MagmaCube.class, 16), SILVERFISH(Silverfish.class, 8), SHULKER(Shulker.class, 30), VEX(Vex.class, 14),
	VINDICATOR(Vindicator.class, 24), BLAZE(Blaze.class, 20), GHAST(Ghast.class, 10), POLAR_BEAR(PolarBear.class, 30),
	WITCH(Witch.class, 26), BAT(Bat.class, 6), ARROW(Arrow.class, 0), SHULKER_BULLET(ShulkerBullet.class, 0),
	FIREBALL(Fireball.class, 0), SPLASH_POTION(ThrownPotion.class, 0);

	private final Class<? extends Entity> entityClass;
	private final int health;

	EntityType(Class<? extends Entity> entityClass, int health) {
		this.entityClass = entityClass;
		this.health = health;
	}

	public Class<? extends Entity> getEntityClass() {
		return entityClass;
	}

	/** The max health a living entity of this type spawns with. */
	public int getHealth() {
		return health;
	}
}
