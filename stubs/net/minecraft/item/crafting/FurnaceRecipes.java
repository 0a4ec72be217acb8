// Stand-in for the host (Minecraft 1.6): a handful of vanilla smelting recipes, looked up by input id.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes
{
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<Integer, ItemStack> results = new HashMap<Integer, ItemStack>();

	private FurnaceRecipes()
	{
		// Only three inputs smelt here, unlike vanilla.
		results.put(15, new ItemStack(265, 1, 0));
		results.put(14, new ItemStack(266, 1, 0));
		results.put(4, new ItemStack(1, 1, 0));
	}

	public static FurnaceRecipes func_77602_a()
	{
		return instance;
	}

	public ItemStack func_77603_b(int id)
	{
		return results.get(id);
	}
}
