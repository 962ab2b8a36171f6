// Stand-in for the Bukkit API (no registry serves it): a ghast's or blaze's fireball.
package org.bukkit.entity;

public class Fireball extends Projectile {
}
