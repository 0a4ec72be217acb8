// Stand-in for the host (Minecraft 1.6): one slot of an inventory, placed in a container's screen.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot
{
	public final IInventory inventory;
	public final int slotIndex;
	public final int xDisplayPosition, yDisplayPosition;

	public Slot(IInventory inventory, int slotIndex, int x, int y)
	{
		this.inventory = inventory;
		this.slotIndex = slotIndex;
		xDisplayPosition = x;
		yDisplayPosition = y;
	}

	public ItemStack func_75211_c()
	{
		return inventory.func_70301_a(slotIndex);
	}

	public boolean func_75216_d()
	{
		return func_75211_c() != null;
	}

	public void func_75215_d(ItemStack stack)
	{
		inventory.func_70299_a(slotIndex, stack);
		func_75218_e();
	}

	public void func_75218_e()
	{
		inventory.func_70296_d();
	}
}
