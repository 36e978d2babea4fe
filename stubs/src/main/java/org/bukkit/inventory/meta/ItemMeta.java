// Stand-in for the Bukkit 1.8 API.
package org.bukkit.inventory.meta;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta
{
	private String displayName;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private final Map<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public void addItemFlags(ItemFlag... add)
	{
		Collections.addAll(flags, add);
	}

	public boolean hasItemFlag(ItemFlag flag)
	{
		return flags.contains(flag);
	}

	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction)
	{
		// The flag is ignored; Bukkit refuses out-of-range levels unless it is true.
		enchants.put(ench, level);
		return true;
	}

	public int getEnchantLevel(Enchantment ench)
	{
		return enchants.getOrDefault(ench, 0);
	}
}
