// Stand-in for the Bukkit API (no registry serves it): a witch.
package org.bukkit.entity;

public class Witch extends LivingEntity {
}
