// Stand-in for the Bukkit API (no registry serves it): a polar bear.
package org.bukkit.entity;

public class PolarBear extends LivingEntity {
}
