// Stand-in for the Bukkit API (no registry serves it): a ghast.
package org.bukkit.entity;

public class Ghast extends LivingEntity {
}
