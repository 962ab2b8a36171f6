// Stand-in for the Bukkit API (no registry serves it): a zombie.
package org.bukkit.entity;

public class Zombie extends LivingEntity {
}
