// Stand-in for the Bukkit API (no registry serves it): potion effect types.
package org.bukkit.potion;

public enum PotionEffectType {
	POISON, INVISIBILITY, LEVITATION, SLOW
}
