// Stand-in for the host (Minecraft 1.6): the recipe list; shaped patterns are parsed from rows and key pairs.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();
	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public static CraftingManager func_77594_a()
	{
		return instance;
	}

	public List func_77592_b()
	{
		return recipes;
	}

	/**
	 * Rows of characters first, then character and Item, Block or ItemStack pairs. Short rows are
	 * padded with spaces to the widest row.
	 */
	public ShapedRecipes addRecipe(ItemStack output, Object... params)
	{
		List<String> rows = new ArrayList<String>();
		int index = 0;
		int width = 0;
		while (params[index] instanceof String)
		{
			String row = (String)params[index++];
			rows.add(row);
			width = Math.max(width, row.length());
		}
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; index + 1 < params.length; index += 2)
		{
			Object value = params[index + 1];
			ItemStack stack = value instanceof Item ? new ItemStack((Item)value) : value instanceof Block ? new ItemStack((Block)value, 1, 32767) : ((ItemStack)value).func_77946_l();
			keys.put((Character)params[index], stack);
		}
		ItemStack[] items = new ItemStack[width * rows.size()];
		for (int y = 0; y < rows.size(); y++)
		{
			String row = rows.get(y);
			for (int x = 0; x < row.length(); x++)
			{
				items[x + y * width] = keys.get(row.charAt(x));
			}
		}
		ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
		recipes.add(recipe);
		return recipe;
	}

	public ItemStack func_82787_a(InventoryCrafting inventory, World world)
	{
		// No repair step here; the host first joins two damaged items of a repairable kind.
		for (IRecipe recipe : recipes)
		{
			if (recipe.func_77569_a(inventory, world))
			{
				return recipe.func_77572_b(inventory);
			}
		}
		return null;
	}
}
