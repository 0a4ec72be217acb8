// Stand-in for the host (Minecraft 1.6): a creative inventory tab.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public class CreativeTabs
{
	public final String tabLabel;

	public CreativeTabs(String label)
	{
		tabLabel = label;
	}

	/**
	 * Always null here; the host builds a stack of the tab's icon item.
	 */
	public ItemStack getIconItemStack()
	{
		return null;
	}
}
