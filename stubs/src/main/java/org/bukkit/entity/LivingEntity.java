// Stand-in for the Bukkit API (no registry serves it): an entity with health, equipment and potion effects.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private double health = 20, maxHealth = 20;

	public double getHealth() { return health; }
	public double getMaxHealth() { return maxHealth; }
	public EntityEquipment getEquipment() { return equipment; }
	public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

	/** As the game does, a value outside 0 to the max health is refused. */
	public void setHealth(double health) {
		if (health < 0 || health > maxHealth)
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
		this.health = health;
	}

	/** Health above the new max is lowered to it. */
	public void setMaxHealth(double maxHealth) {
		if (maxHealth <= 0)
			throw new IllegalArgumentException("Max health must be greater than 0");
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}

	/** Only GENERIC_MAX_HEALTH, whose default is the health of the entity's type. */
	public AttributeInstance getAttribute(Attribute attribute) {
		return new AttributeInstance(getType().getHealth());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public String toString() {
		return super.toString() + " health " + health + "/" + maxHealth + equipment
				+ (effects.isEmpty() ? "" : " effects " + effects.values());
	}
}
