// Stand-in for the host (Minecraft 1.6): the one-slot result of a crafting grid.
package net.minecraft.inventory;

public class InventoryCraftResult extends InventoryBasic
{
	/**
	 * Taking from it takes only part of the stack here; the host always takes it all.
	 */
	public InventoryCraftResult()
	{
		super("Result", 1);
	}
}
