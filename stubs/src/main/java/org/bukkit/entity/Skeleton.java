// Stand-in for the Bukkit API (no registry serves it): a skeleton.
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
}
