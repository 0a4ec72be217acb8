// Stand-in for the host (Minecraft 1.6): a width x height crafting grid that tells its container when it changes.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting extends InventoryBasic
{
	private final Container eventHandler;
	public final int inventoryWidth, inventoryHeight;

	public InventoryCrafting(Container eventHandler, int width, int height)
	{
		super("container.crafting", width * height);
		this.eventHandler = eventHandler;
		inventoryWidth = width;
		inventoryHeight = height;
	}

	public ItemStack getStackInRowAndColumn(int column, int row)
	{
		// A column past the width reads into the next row here; the host gives null.
		return func_70301_a(column + row * inventoryWidth);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		super.func_70299_a(slot, stack);
		if (eventHandler != null)
		{
			eventHandler.func_75130_a(this);
		}
	}
}
