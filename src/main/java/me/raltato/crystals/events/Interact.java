/*
 * Turns an end portal frame into a lottery. Right-clicking one with a crystal from
 * Main.giveCrystal uses up one crystal and rolls a number. The roll may give one of the three
 * configured reward items with a sound and a server-wide announcement; otherwise the player gets a
 * "nothing" message and a cave sound. Every right click on a frame is cancelled, whatever is held,
 * and a column of dust particles then rises from the frame for the clicking player.
 */
package me.raltato.crystals.events;

import java.util.Random;

import me.raltato.crystals.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Interact implements Listener
{
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
		{
			// Any exception inside ends the handler and is printed. If it happens after the cancel,
			// the click stays cancelled.
			try
			{
			if(e.getClickedBlock().getType() != null || e.getClickedBlock().getType() != Material.AIR)
			{
				if(e.getClickedBlock().getType().equals(Material.ENDER_PORTAL_FRAME))
				{
					// The click is cancelled before the item checks, so frames never react to a
					// normal right click.
					e.setCancelled(true);
					if(p.getItemInHand().getType() != null || p.getItemInHand().getType() != Material.AIR)
					{
						if(p.getItemInHand().getType().equals(Material.EMERALD))
						{
							// The crystal is recognised by material plus display name, ignoring
							// case; a plain emerald does nothing, but the click stays cancelled.
							if("§a§lCrystal".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName()))
							{
								// With a single crystal left, the stack is not emptied; it is
								// renamed to blank and turned into a dead bush.
								if(p.getItemInHand().getAmount() == 1)
								{
									ItemMeta meta = p.getItemInHand().getItemMeta();
									meta.setDisplayName("");
									p.getItemInHand().setItemMeta(meta);
									p.getItemInHand().setType(Material.DEAD_BUSH);
								}
								else
								{
									p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
								}
								
								Random r = new Random();
								// nextInt(14) yields 0 to 13; the values 13, 3 and 7 each give one
								// reward, so each item has a 1 in 14 chance and nothing comes 11
								// times in 14.
								int random = r.nextInt(14);
								if(random == 13)
								{
									// Built from the numeric type ID read in Main.onEnable.
									ItemStack i1 = new ItemStack(Main.item1, 1);
									p.getInventory().addItem(i1);
									
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
									
									if(Main.german)
									{
										Bukkit.broadcastMessage(Main.prefix + "§b" + p.getName() + " §ehat §b" + i1.getType().name() + " §ein dem Crystal Frame gefunden!");
									}
									else
									{
										Bukkit.broadcastMessage(Main.prefix + "§b" + p.getName() + " §efound §b" + i1.getType().name() + " §ein the Crystal Frame!");
									}
								}
								else if(random == 3)
								{
									ItemStack i2 = new ItemStack(Main.item2, 1);
									p.getInventory().addItem(i2);
									
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
									
									if(Main.german)
									{
										Bukkit.broadcastMessage(Main.prefix + "§b" + p.getName() + " §ehat §b" + i2.getType().name() + " §ein dem Crystal Frame gefunden!");
									}
									else
									{
										Bukkit.broadcastMessage(Main.prefix + "§b" + p.getName() + " §efound §b" + i2.getType().name() + " §ein the Crystal Frame!");
									}
								}
								else if(random == 7)
								{
									ItemStack i3 = new ItemStack(Main.item3, 1);
									p.getInventory().addItem(i3);
									
									p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
									
									if(Main.german)
									{
										Bukkit.broadcastMessage(Main.prefix + "§b" + p.getName() + " §ehat §b" + i3.getType().name() + " §ein dem Crystal Frame gefunden!");
									}
									else
									{
										Bukkit.broadcastMessage(Main.prefix + "§b" + p.getName() + " §efound §b" + i3.getType().name() + " §ein the Crystal Frame!");
									}
								}
								else
								{
									p.playSound(p.getLocation(), Sound.AMBIENCE_CAVE, 3, 3);
									
									if(Main.german)
									{
										p.sendMessage(Main.prefix + "Aww! Du hast nichts gefunden!");
									}
									else
									{
										p.sendMessage(Main.prefix + "Oww! You found nothing!");
									}
								}
								
								// Particle column rising from the clicked frame
								Location loc = e.getClickedBlock().getLocation();
								// Location.add changes loc itself, so each outer pass lifts it 13
								// blocks (one, plus six, plus six) and shifts it about 1.5 along
								// both x and z; the dust climbs away from the frame.
								for (int k = 0; k < 1990; k++)
								{
									p.playEffect(loc.add(0, 1, 0), Effect.COLOURED_DUST, 3);
									for(double l = 0; l < .6d; l += .1d)
									{
									p.playEffect(loc.add(l, 1, 0), Effect.COLOURED_DUST, 3);
									}
									for(double o = 0; o < .6d; o += .1d)
									{
									p.playEffect(loc.add(0, 1, o), Effect.COLOURED_DUST, 3);
									}
								}
								return;
							}
						}
					}
				}
			}
			}
			catch(Exception  e1)
			{
				e1.printStackTrace();
			}
			
		}
	}
}
