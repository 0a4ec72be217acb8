// Stand-in for the host (Minecraft 1.6): a listener that a container keeps up to date.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ICrafting
{
	void func_71111_a(Container container, int slot, ItemStack stack);

	void func_71112_a(Container container, int id, int value);
}
