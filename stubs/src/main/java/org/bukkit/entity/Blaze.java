// Stand-in for the Bukkit API (no registry serves it): a blaze.
package org.bukkit.entity;

public class Blaze extends LivingEntity {
}
