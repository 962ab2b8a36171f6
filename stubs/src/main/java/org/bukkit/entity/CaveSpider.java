// Stand-in for the Bukkit API (no registry serves it): a cave spider, a kind of spider.
package org.bukkit.entity;

public class CaveSpider extends Spider {
}
