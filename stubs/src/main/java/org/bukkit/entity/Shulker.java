// Stand-in for the Bukkit API (no registry serves it): a shulker.
package org.bukkit.entity;

public class Shulker extends LivingEntity {
}
