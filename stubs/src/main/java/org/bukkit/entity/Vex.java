// Stand-in for the Bukkit API (no registry serves it): a vex.
package org.bukkit.entity;

public class Vex extends LivingEntity {
}
