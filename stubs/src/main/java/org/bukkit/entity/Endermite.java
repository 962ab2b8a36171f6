// Stand-in for the Bukkit API (no registry serves it): an endermite.
package org.bukkit.entity;

public class Endermite extends LivingEntity {
}
