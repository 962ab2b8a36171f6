// Stand-in for the Bukkit API (no registry serves it): a creeper, which may be charged.
package org.bukkit.entity;

public class Creeper extends LivingEntity {
	private boolean powered;

	public boolean isPowered() { return powered; }
	public void setPowered(boolean powered) { this.powered = powered; }

	@Override
	public String toString() {
		return super.toString() + (powered ? " powered" : "");
	}
}
