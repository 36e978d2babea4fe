/*
 * On every player move, scans each block in a cube of 27 positions per axis (offsets -13 to +13)
 * around the player and shows dust above every end portal frame found, to that player only.
 */
package me.raltato.crystals.events;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Move implements Listener
{
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		Player user = e.getPlayer();
		for(double x = user.getLocation().getX()-13; x <= user.getLocation().getX()+13; x += 1)
		{
			for(double y = user.getLocation().getY()-13; y <= user.getLocation().getY()+13; y += 1)
			{
				for(double z = user.getLocation().getZ()-13; z <= user.getLocation().getZ()+13; z += 1)
				{
					Location loc = new Location(user.getWorld(), x, y, z);
					if(loc.getBlock().getType().equals(Material.ENDER_PORTAL_FRAME))
					{
						user.playEffect(loc.add(0, 1, 0), Effect.COLOURED_DUST, 3);
						// Each of these loops runs once with offset 0; because add changes loc in
						// place, the three effects land 1, 2 and 3 blocks above the frame.
						for(double l = 0; l < .1d; l += .1d)
						{
						user.playEffect(loc.add(l, 1, 0), Effect.COLOURED_DUST, 3);
						}
						for(double o = 0; o < .1d; o += .1d)
						{
						user.playEffect(loc.add(0, 1, o), Effect.COLOURED_DUST, 3);
						}
					}
				}
			}
		}
	}
}
