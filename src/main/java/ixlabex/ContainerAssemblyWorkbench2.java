/*
 * Crafting container for an assembly workbench tile: it holds a 3x3 grid and a one-slot result and
 * adds no slots in its constructor. Each time the grid reports a change, the result is recomputed
 * from the recipe manager using the tile's world. It sends changed slot stacks to listeners and
 * refuses every player interaction check.
 */
package ixlabex;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class ContainerAssemblyWorkbench2 extends Container
{
	TileEntityAssemblyWorkbench tile;
	public InventoryCrafting craftMatrix = new InventoryCrafting(this, 3, 3);
	public IInventory craftResult = new InventoryCraftResult();

	public ContainerAssemblyWorkbench2(TileEntityAssemblyWorkbench t) {
		tile = t;
		// Fills the result once at construction, while the grid is still empty.
		this.func_75130_a(this.craftMatrix);
	}

	public void func_75130_a(IInventory inventory)
	{
		// The result slot gets whatever the recipe lookup returns for the current grid, which is
		// null when no recipe matches.
		this.craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(this.craftMatrix, tile.field_70331_k));
	}

	@Override
	public void func_75142_b()
	{
		// Compares each slot's stack with the cached copy. On a difference, it stores a fresh copy
		// (or null) and sends that copy to every listener. The superclass pass is not called.
		for (int i = 0; i < this.field_75151_b.size(); ++i)
		{
			ItemStack currentStack = ((Slot)this.field_75151_b.get(i)).func_75211_c();
			ItemStack cachedStack = (ItemStack)this.field_75153_a.get(i);

			if (!ItemStack.func_77989_b(cachedStack, currentStack))
			{
				cachedStack = currentStack == null ? null : currentStack.func_77946_l();
				this.field_75153_a.set(i, cachedStack);

				for (int j = 0; j < this.field_75149_d.size(); ++j)
				{
					((ICrafting)this.field_75149_d.get(j)).func_71111_a(this, i, cachedStack);
				}
			}
		}
	}

	public boolean func_75145_c(EntityPlayer player)
	{
		// Always false for any player.
		return false;
	}
}
