// Stand-in for the Bukkit API (no registry serves it): what a living entity wears and holds.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class EntityEquipment {
	private ItemStack helmet, chestplate, leggings, boots, mainHand;

	public ItemStack getHelmet() { return helmet; }
	public ItemStack getChestplate() { return chestplate; }
	public ItemStack getItemInMainHand() { return mainHand; }
	public void setHelmet(ItemStack item) { helmet = item; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setBoots(ItemStack item) { boots = item; }
	public void setItemInMainHand(ItemStack item) { mainHand = item; }

	/** Boots first, helmet last; an empty slot is null. */
	public ItemStack[] getArmorContents() {
		return new ItemStack[] { boots, leggings, chestplate, helmet };
	}

	/** The items worn and held, empty when there are none. */
	@Override
	public String toString() {
		StringJoiner items = new StringJoiner(" ", " gear ", "").setEmptyValue("");
		for (ItemStack item : new ItemStack[] { helmet, chestplate, leggings, boots, mainHand })
			if (item != null)
				items.add(item.toString());
		return items.toString();
	}
}
