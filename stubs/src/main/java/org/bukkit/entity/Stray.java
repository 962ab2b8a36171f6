// Stand-in for the Bukkit API (no registry serves it): a stray, a kind of skeleton.
package org.bukkit.entity;

public class Stray extends Skeleton {
}
