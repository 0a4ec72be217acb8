package ixlabex;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

/**
 * A 3x3 crafting grid over a given array of stacks, so that recipes can be matched on the
 * workbench's matrix without a container.
 */
public class InventoryAssemblyCrafting extends InventoryCrafting
{
	ItemStack[] stacks;

	public InventoryAssemblyCrafting(ItemStack[] stacks)
	{
		// No container is passed, so nothing is told when the grid changes.
		super(null, 3, 3);
		this.stacks = stacks;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		// Slots past the array's end read as empty.
		return slot < stacks.length ? stacks[slot] : null;
	}
}
