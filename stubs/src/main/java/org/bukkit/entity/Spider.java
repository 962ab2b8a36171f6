// Stand-in for the Bukkit API (no registry serves it): a spider.
package org.bukkit.entity;

public class Spider extends LivingEntity {
}
