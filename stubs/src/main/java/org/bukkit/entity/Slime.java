// Stand-in for the Bukkit API (no registry serves it): a slime.
package org.bukkit.entity;

public class Slime extends LivingEntity {
}
