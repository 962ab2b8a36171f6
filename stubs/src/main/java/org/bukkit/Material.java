// Stand-in for the Bukkit API (no registry serves it): block and item types with their legacy 1.12 ids, which the configs' blacklists hold.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), BEDROCK(7), WEB(30), OBSIDIAN(49), FIRE(51), CHEST(54),
	DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267), WOOD_SWORD(268),
	STONE_SWORD(272), DIAMOND_SWORD(276), GOLD_SWORD(283),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
	CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305),
	IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	public boolean isSolid() {
		return this != AIR && this != FIRE && this != WEB;
	}
}
