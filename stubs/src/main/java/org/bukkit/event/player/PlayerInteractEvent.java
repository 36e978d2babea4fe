// Stand-in for the Bukkit 1.8 API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent
{
	private final Action action;
	private final Block clicked;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, Block clicked)
	{
		super(player);
		this.action = action;
		this.clicked = clicked;
	}

	public Action getAction()
	{
		return action;
	}

	public Block getClickedBlock()
	{
		return clicked;
	}

	public boolean isCancelled()
	{
		// A plain flag; Bukkit derives it from the block-use result.
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
