// Stand-in for the Bukkit API (no registry serves it): one attribute of a living entity.
package org.bukkit.attribute;

public class AttributeInstance {
	private final double defaultValue;

	public AttributeInstance(double defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** The value that the entity's type starts with, whatever it has been set to since. */
	public double getDefaultValue() {
		return defaultValue;
	}
}
