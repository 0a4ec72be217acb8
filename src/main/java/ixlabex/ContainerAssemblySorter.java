/*
 * Container for the sorter screen: it places the sorter's slots in rows of nine, with the player's
 * three inventory rows and hotbar below, and keeps the tile's four active flags in step between
 * server and client. On the server, the four flags go to each listener as 0/1 values when the
 * listener is added and on every change-detection pass. On the client, received values are written
 * back into tile.active. Shift-clicking moves stacks between the sorter section and the player
 * section.
 */
package ixlabex;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerAssemblySorter extends Container
{
	private IInventory sorterInventory;

	private int numRows;
	TileEntityAssemblySorter tile;
	
	/**
	 * Client-side copy of the flags, cloned from tile.active when the container is built;
	 * func_75137_b writes to the tile only when a received value differs from this copy.
	 */
	Boolean[] last;
	
	public ContainerAssemblySorter(IInventory playerInventory, IInventory chestInventory, TileEntityAssemblySorter tileEntity)
	{
		sorterInventory = chestInventory;
		// Integer division drops a partial row; for example, 27 slots give 3 rows and 30 slots
		// also give 3.
		numRows = chestInventory.func_70302_i_() / 9;
		
		tile = tileEntity;
		last = tile.active.clone();
		
		// Paired with the func_70305_f call in func_75134_a when the container closes.
		chestInventory.func_70295_k_();
		// Moves the player section by 18 pixels for each sorter row above or below four; with 3
		// rows this is -18, so the main player rows start at y=85.
		int yOffset = (this.numRows - 4) * 18;

		for (int row = 0; row < this.numRows; row = row + 1)
		{
			for (int col = 0; col < 9; col = col + 1)
			{
				// Sorter slots take container indices 0 to numRows*9-1; func_82846_b relies on
				// this range to tell sorter slots from player slots.
				this.func_75146_a(new Slot(chestInventory, col + row * 9, 8 + col * 18, 18 + row * 18));
			}
		}
		
		for (int row = 0; row < 3; row = row + 1)
		{
			for (int col = 0; col < 9; col = col + 1)
			{
				// Player inventory indices 9 to 35 are the three main rows; the hotbar (indices 0
				// to 8) is added after them.
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + yOffset));
			}
		}
		
		for (int col = 0; col < 9; col = col + 1)
		{
			this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 161 + yOffset));
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int slotIndex, int value) {
	// Only the value 1 counts as on; any other value turns the flag off.
	boolean active = value == 1;
		if(last[slotIndex]!=active){
			tile.active[slotIndex] = active;
			last[slotIndex] = active;
		}
	}

	@Override
	public void func_75132_a(ICrafting crafting)
	{
		super.func_75132_a(crafting);
		// Update ids 0 to 3 match indices into tile.active.
		crafting.func_71112_a(this, 0, tile.active[0]?1:0);
		crafting.func_71112_a(this, 1, tile.active[1]?1:0);
		crafting.func_71112_a(this, 2, tile.active[2]?1:0);
		crafting.func_71112_a(this, 3, tile.active[3]?1:0);
	}
	
	@Override
	public void func_75142_b(){
		super.func_75142_b();
		// All four flags are re-sent to every listener on each pass, whether or not they changed.
		for (int i = 0; i < this.field_75149_d.size(); ++i) {
			ICrafting icrafting = (ICrafting)this.field_75149_d.get(i);
            icrafting.func_71112_a(this, 0, tile.active[0]?1:0);
            icrafting.func_71112_a(this, 1, tile.active[1]?1:0);
            icrafting.func_71112_a(this, 2, tile.active[2]?1:0);
            icrafting.func_71112_a(this, 3, tile.active[3]?1:0);

		}
	}
	
	public boolean func_75145_c(EntityPlayer player) {
		return this.sorterInventory.func_70300_a(player);
	}

	public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
		ItemStack itemstack = null;
		Slot slot = (Slot)this.field_75151_b.get(slotIndex);

		if ((slot != null) && (slot.func_75216_d())) {
			ItemStack slotStack = slot.func_75211_c();
			itemstack = slotStack.func_77946_l();
			// A stack from a sorter slot is merged into the player slots, searching from the last
			// slot backwards; a stack from a player slot goes into the sorter slots. If nothing
			// moves, null ends the transfer.
			if (slotIndex < this.numRows * 9)
			{
				if (!func_75135_a(slotStack, this.numRows * 9, this.field_75151_b.size(), true)) {
					return null;
				}
			}
			else if (!func_75135_a(slotStack, 0, this.numRows * 9, false)) {
				return null;
			}

			// A merge that used the whole stack leaves size 0, so the slot is emptied; otherwise
			// the slot is marked changed.
			if (slotStack.field_77994_a == 0)
				slot.func_75215_d(null);
			else {
				slot.func_75218_e();
			}
		}

		return itemstack;
	}

	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
		this.sorterInventory.func_70305_f();
	}
}
