// Stand-in for the Bukkit API (no registry serves it): an enderman.
package org.bukkit.entity;

public class Enderman extends LivingEntity {
}
