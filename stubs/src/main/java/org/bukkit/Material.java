// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

public enum Material
{
	/**
	 * Seven materials only; other ids that Bukkit knows give null.
	 */
	AIR(0), DEAD_BUSH(32), ENDER_PORTAL_FRAME(120), DIAMOND(264), ENDER_PEARL(368), EXP_BOTTLE(384), EMERALD(388);

	private final int id;

	Material(int id)
	{
		this.id = id;
	}

	public static Material getMaterial(int id)
	{
		for(Material m : values())
		{
			if(m.id == id)
				return m;
		}
		return null;
	}
}
