// Stand-in for the host (Minecraft 1.6): the player's 36 slots, the first 9 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic
{
	public final EntityPlayer player;
	public int currentItem;

	public InventoryPlayer(EntityPlayer player)
	{
		// 36 slots only; the host adds 4 armour slots, 40 in all.
		super("container.inventory", 36);
		this.player = player;
	}

	public ItemStack getCurrentItem()
	{
		return func_70301_a(currentItem);
	}
}
