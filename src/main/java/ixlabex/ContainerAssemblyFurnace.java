package ixlabex;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;

/**
 * Container for the furnace belt's input, fuel and output slots, then the player's 27 main slots
 * and 9 hotbar slots. It sends the tile's cook time, burn time and current item burn time to
 * listeners as values 0 to 2.
 */
public class ContainerAssemblyFurnace extends Container
{
	TileEntityAssemblyFurnace tile;

	int lastCookTime;
	int lastBurnTime;
	int lastItemBurnTime;

	public ContainerAssemblyFurnace(InventoryPlayer playerInventory, TileEntityAssemblyFurnace tileEntity)
	{
		tile = tileEntity;
		// Slot indexes 0, 1 and 2 must match the tile's input, fuel and output slots.
		this.func_75146_a(new Slot(tile, 0, 56, 17));
		this.func_75146_a(new Slot(tile, 1, 56, 53));
		this.func_75146_a(new Slot(tile, 2, 116, 35));

		for (int row = 0; row < 3; row = row + 1)
		{
			for (int col = 0; col < 9; col = col + 1)
			{
				// Main inventory indexes run 9 to 35 (col + row * 9 + 9), with 18 pixels per slot.
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}

		for (int col = 0; col < 9; col = col + 1)
		{
			// Hotbar indexes 0 to 8 sit on their own row at y 142.
			this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
		}
	}

	@Override
	public void func_75132_a(ICrafting crafting)
	{
		// A new listener gets all three values at once, changed or not.
		super.func_75132_a(crafting);
		crafting.func_71112_a(this, 0, tile.furnaceCookTime);
		crafting.func_71112_a(this, 1, tile.furnaceBurnTime);
		crafting.func_71112_a(this, 2, tile.currentItemBurnTime);
	}

	/**
	 * Each value goes to every listener only when it changed since the last call.
	 */
	@Override
	public void func_75142_b()
	{
		super.func_75142_b();
		for (int i = 0; i < this.field_75149_d.size(); ++i)
		{
			ICrafting icrafting = (ICrafting)this.field_75149_d.get(i);
			if (lastCookTime != tile.furnaceCookTime)
				icrafting.func_71112_a(this, 0, tile.furnaceCookTime);
			if (lastBurnTime != tile.furnaceBurnTime)
				icrafting.func_71112_a(this, 1, tile.furnaceBurnTime);
			if (lastItemBurnTime != tile.currentItemBurnTime)
				icrafting.func_71112_a(this, 2, tile.currentItemBurnTime);
		}
		// The last values are stored only after every listener is handled. Storing them inside the
		// loop would send a change to the first listener alone.
		lastCookTime = tile.furnaceCookTime;
		lastBurnTime = tile.furnaceBurnTime;
		lastItemBurnTime = tile.currentItemBurnTime;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int value)
	{
		// Ids 0 to 2 must match the ones sent above.
		if (id == 0)
			tile.furnaceCookTime = value;
		if (id == 1)
			tile.furnaceBurnTime = value;
		if (id == 2)
			tile.currentItemBurnTime = value;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return tile.func_70300_a(player);
	}
}
