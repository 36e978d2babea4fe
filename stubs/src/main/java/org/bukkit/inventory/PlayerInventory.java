// Stand-in for the Bukkit 1.8 API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;

/**
 * Stacks in the order they came; the first is the one in hand.
 */
public class PlayerInventory
{
	private final List<ItemStack> stacks = new ArrayList<>();

	public void addItem(ItemStack... items)
	{
		Collections.addAll(stacks, items);
	}

	public ItemStack getItemInHand()
	{
		return stacks.isEmpty() ? new ItemStack(Material.AIR, 0) : stacks.get(0);
	}

	public ItemStack[] getContents()
	{
		return stacks.toArray(new ItemStack[0]);
	}
}
