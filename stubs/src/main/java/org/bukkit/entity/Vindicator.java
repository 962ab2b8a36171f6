// Stand-in for the Bukkit API (no registry serves it): a vindicator.
package org.bukkit.entity;

public class Vindicator extends LivingEntity {
}
