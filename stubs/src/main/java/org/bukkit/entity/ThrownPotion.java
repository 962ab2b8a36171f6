// Stand-in for the Bukkit API (no registry serves it): a witch's thrown potion.
package org.bukkit.entity;

public class ThrownPotion extends Projectile {
}
