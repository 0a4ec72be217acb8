package ixlabex;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The workbench's 3x3 pattern matrix, then the player's 27 main slots and 9 hotbar slots.
 */
public class ContainerAssemblyWorkbench extends Container
{
	TileEntityAssemblyWorkbench tile;

	public ContainerAssemblyWorkbench(InventoryPlayer playerInventory, World world, int x, int y, int z)
	{
		// The tile is cast with no check, so the block at x, y, z must hold a workbench tile.
		tile = (TileEntityAssemblyWorkbench)world.func_72796_p(x, y, z);
		// The tile puts a new matrix array in place after each craft, so the slots always read the
		// current one, and every change made through them checks crafting at once.
		InventoryAssemblyCrafting craftMatrix = new InventoryAssemblyCrafting(tile.matrix)
		{
			@Override
			public ItemStack func_70301_a(int slot)
			{
				return tile.matrix[slot];
			}

			@Override
			public void func_70299_a(int slot, ItemStack stack)
			{
				tile.matrix[slot] = stack;
			}

			@Override
			public void func_70296_d()
			{
				tile.func_70296_d();
			}
		};
		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 3; col++)
			{
				// Matrix slots 0 to 8 read left to right, top to bottom, matching the tile's
				// matrix order.
				this.func_75146_a(new Slot(craftMatrix, col + row * 3, 30 + col * 18, 17 + row * 18));
			}
		}
		for (int row = 0; row < 3; row++)
		{
			for (int col = 0; col < 9; col++)
			{
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++)
		{
			this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Measured from the block's centre, hence the +0.5 on each coordinate.
		return player.func_70092_e(tile.field_70329_l + 0.5D, tile.field_70330_m + 0.5D, tile.field_70327_n + 0.5D) <= 64.0D;
	}
}
