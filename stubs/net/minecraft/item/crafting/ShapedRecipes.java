// Stand-in for the host (Minecraft 1.6): a shaped recipe that matches a grid at any offset, mirrored too.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipes implements IRecipe
{
	private final int width, height;
	private final ItemStack[] items;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output)
	{
		this.width = width;
		this.height = height;
		this.items = items;
		this.output = output;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inventory, World world)
	{
		for (int x = 0; x <= inventory.inventoryWidth - width; x++)
		{
			for (int y = 0; y <= inventory.inventoryHeight - height; y++)
			{
				if (matches(inventory, x, y, false) || matches(inventory, x, y, true))
				{
					return true;
				}
			}
		}
		return false;
	}

	private boolean matches(InventoryCrafting inventory, int offsetX, int offsetY, boolean mirrored)
	{
		for (int column = 0; column < inventory.inventoryWidth; column++)
		{
			for (int row = 0; row < inventory.inventoryHeight; row++)
			{
				int x = column - offsetX;
				int y = row - offsetY;
				ItemStack wanted = null;
				if (x >= 0 && y >= 0 && x < width && y < height)
				{
					wanted = items[(mirrored ? width - 1 - x : x) + y * width];
				}
				ItemStack found = inventory.getStackInRowAndColumn(column, row);
				if (wanted == null || found == null)
				{
					if (wanted != found)
					{
						return false;
					}
				}
				else if (wanted.field_77993_c != found.field_77993_c || (wanted.func_77960_j() != 32767 && wanted.func_77960_j() != found.func_77960_j()))
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inventory)
	{
		return output.func_77946_l();
	}
}
