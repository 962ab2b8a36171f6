// Stand-in for the Bukkit API (no registry serves it): an arrow.
package org.bukkit.entity;

public class Arrow extends Projectile {
}
