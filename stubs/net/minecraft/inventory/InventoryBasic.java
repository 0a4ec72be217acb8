// Stand-in for the host (Minecraft 1.6): a plain inventory of a fixed number of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory
{
	private final String name;
	private final ItemStack[] stacks;

	public InventoryBasic(String name, int size)
	{
		this.name = name;
		stacks = new ItemStack[size];
	}

	@Override
	public int func_70302_i_()
	{
		return stacks.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		// Past-the-end gives null here; the game throws.
		return slot < stacks.length ? stacks[slot] : null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		stacks[slot] = stack;
		func_70296_d();
	}

	/**
	 * Takes up to amount off the slot, emptying it when nothing is left.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack stack = func_70301_a(slot);
		if (stack == null)
		{
			return null;
		}
		ItemStack taken = stack.func_77979_a(Math.min(amount, stack.field_77994_a));
		func_70299_a(slot, stack.field_77994_a > 0 ? stack : null);
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Returns null and keeps the slot; the game's empties the slot and returns its stack.
		return null;
	}

	@Override
	public String func_70303_b()
	{
		return name;
	}

	@Override
	public boolean func_94042_c()
	{
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return true;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack)
	{
		return true;
	}
}
