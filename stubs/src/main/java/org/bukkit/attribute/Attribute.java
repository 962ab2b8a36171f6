// Stand-in for the Bukkit API (no registry serves it): the attributes that the plug-ins read.
package org.bukkit.attribute;

public enum Attribute {
	GENERIC_MAX_HEALTH
}
