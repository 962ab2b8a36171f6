// Stand-in for the Bukkit API (no registry serves it): item enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL
}
