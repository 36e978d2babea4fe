// Stand-in for the Bukkit 1.8 API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender
{
	private final String name;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<>();
	private final List<Location> effects = new ArrayList<>();
	private Location location;

	public Player(String name, Location location, Collection<String> permissions)
	{
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		// Only listed nodes count, without Bukkit's operator and default permissions.
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages()
	{
		return messages;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		return inventory.getItemInHand();
	}

	public Location getLocation()
	{
		return location.clone();
	}

	public boolean teleport(Location to)
	{
		location = to.clone();
		return true;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	/**
	 * Empty; Bukkit plays this sound to the player.
	 */
	public void playSound(Location at, Sound sound, float volume, float pitch)
	{
	}

	// A copy: callers move the same Location on.
	public void playEffect(Location at, Effect effect, int data)
	{
		// Stored only; Bukkit shows it on the player's client.
		effects.add(at.clone());
	}

	public List<Location> getEffects()
	{
		return effects;
	}
}
