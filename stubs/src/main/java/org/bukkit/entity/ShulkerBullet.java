// Stand-in for the Bukkit API (no registry serves it): a shulker's bullet.
package org.bukkit.entity;

public class ShulkerBullet extends Projectile {
}
