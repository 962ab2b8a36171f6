// Stand-in for the Bukkit API (no registry serves it): a zombie pigman, a kind of zombie.
package org.bukkit.entity;

public class PigZombie extends Zombie {
}
