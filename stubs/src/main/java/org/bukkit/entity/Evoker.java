// Stand-in for the Bukkit API (no registry serves it): an evoker.
package org.bukkit.entity;

public class Evoker extends LivingEntity {
}
