// Stand-in for the Bukkit 1.8 API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent
{
	public PlayerMoveEvent(Player player)
	{
		super(player);
	}
}
