// Stand-in for the Bukkit API (no registry serves it): a bat.
package org.bukkit.entity;

public class Bat extends LivingEntity {
}
