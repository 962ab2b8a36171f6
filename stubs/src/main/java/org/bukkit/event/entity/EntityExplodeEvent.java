// Stand-in for the Bukkit API (no registry serves it): an entity explodes; the blocks in blockList() break unless it is cancelled.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
	private final List<Block> blocks;
	private boolean cancelled;

	public EntityExplodeEvent(Entity what, List<Block> blocks) {
		super(what);
		this.blocks = blocks;
	}

	public List<Block> blockList() { return blocks; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
