// Stand-in for the host (Minecraft 1.6): a chest's 27 slots.
package net.minecraft.tileentity;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity
{
	/**
	 * Slots are never saved to NBT here, unlike the game's chest, which writes them under "Items".
	 */
	private final InventoryBasic inventory = new InventoryBasic("container.chest", 27);

	public int func_70302_i_()
	{
		return inventory.func_70302_i_();
	}

	public ItemStack func_70301_a(int slot)
	{
		return inventory.func_70301_a(slot);
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		inventory.func_70299_a(slot, stack);
	}
}
