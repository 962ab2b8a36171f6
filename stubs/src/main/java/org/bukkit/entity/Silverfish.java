// Stand-in for the Bukkit API (no registry serves it): a silverfish.
package org.bukkit.entity;

public class Silverfish extends LivingEntity {
}
