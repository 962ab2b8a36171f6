// Stand-in for the Bukkit API (no registry serves it): a guardian.
package org.bukkit.entity;

public class Guardian extends LivingEntity {
}
