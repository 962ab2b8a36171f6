// Stand-in for the Bukkit API (no registry serves it): a magma cube, a kind of slime.
package org.bukkit.entity;

public class MagmaCube extends Slime {
}
