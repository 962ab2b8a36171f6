// Stand-in for the Bukkit API (no registry serves it): a husk, a kind of zombie.
package org.bukkit.entity;

public class Husk extends Zombie {
}
