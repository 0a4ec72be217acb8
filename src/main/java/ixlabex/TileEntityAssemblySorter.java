/*
 * Holds 36 filter slots in four groups of nine and decides which sides an item may leave by. Slots
 * 0-8, 9-17, 18-26 and 27-35 form the blue, red, green and yellow groups, which map to sides 4, 2,
 * 5 and 3. getItemDirections lists each side whose group holds a stack with the same id and
 * damage, whose active flag is set and which the no-go list does not block. It reads that list as
 * updateNogo last left it, so updateNogo must run first. Contents, flags and randomizer are all
 * written to NBT, sent in a data packet and read back by onDataPacket.
 */
package ixlabex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityAssemblySorter extends TileEntity implements IInventory
{		
	public ItemStack[] sorterContents;
	
	/**
	 * Holds the side numbers that updateNogo found blocked by a valid neighbouring assembly.
	 * updateNogo rebuilds it from scratch on each call.
	 */
	ArrayList<Integer> nogo = new ArrayList<Integer>();
	//0 = Blue
	//1 = Red
	//2 = Green
	//3 = Yellow 
	Boolean[] active = new Boolean[4];
	
	//random Variable to enable random generation 
	int randomizer = 0;
	
	public TileEntityAssemblySorter()
	{
		super();
		sorterContents = new ItemStack[36];
		
		// The active flags are Boolean objects, so each one must be set before getItemDirections
		// or func_70310_b unboxes it. The constructor and the NBT read both set all four.
		for (int x = 0; x < 4; x++)
		{
			active[x] = false;
		}	
		
		Random rand = new Random();
		// The value always lies between 1 and 10000, so 0 or less marks a value that still has to
		// be drawn.
		randomizer = rand.nextInt(10000) + 1;
	}
	
	public int func_70302_i_()
    {
        return 36;
    }
	
	//get function for randomizer that ensures theres a value before returning it
	public int getRandomizer()
	{
		if(randomizer <= 0)
		{
			Random rand = new Random();
			randomizer = rand.nextInt(10000) + 1;
		}
		
		return randomizer;
	}

	public Packet func_70319_e()
    {
        NBTTagCompound nbttagcompound = new NBTTagCompound();
        this.func_70310_b(nbttagcompound);
        // The packet carries the same compound that func_70310_b writes, with action number 1, so
        // the receiving side gets contents, active flags and randomizer together.
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, nbttagcompound);
    }
    
	
	public void onDataPacket(INetworkManager net, Packet132TileEntityData packet)
	{
	    // Reads the packet's compound through the NBT read, which replaces the whole inventory,
	    // the randomizer and the flags.
	    this.func_70307_a(packet.field_73331_e);
	}
	
	//gets the output directions whose filter slots are all empty
	public ArrayList<Integer> findEmpty()
	{
		ArrayList<Integer> empty = new ArrayList<Integer>();
		
		// Sides are added in the order blue 4, red 2, green 5, yellow 3. For example, if only the
		// red group holds stacks, the result is [4, 5, 3].
		if (getBlue().size() == 0) empty.add(4);
		
		if (getRed().size() == 0) empty.add(2);
		
		if (getGreen().size() == 0) empty.add(5);

		if (getYellow().size() == 0) empty.add(3);
		
		return empty;
	}
	
	/**
	 * Each group getter copies its nine slots and leaves out the empty ones, so the list size (0
	 * to 9) is the number of filter stacks in the group. The list is new, but the stacks in it are
	 * the ones held in sorterContents.
	 */
	public ArrayList<ItemStack> getBlue()
	{
		ItemStack[] items = new ItemStack[9];
		//get all ItemStacks for this slot
		System.arraycopy(sorterContents, 0, items, 0, 9);

		ArrayList<ItemStack> itemList = new ArrayList<ItemStack>();
		//put all not null ItemStack
		for (int x = 0; x < 9; x++) {if (items[x] != null) itemList.add(items[x]);}
		
		return itemList;
	}

	public ArrayList<ItemStack> getRed()
	{
		ItemStack[] items = new ItemStack[9];
		//get all ItemStacks for this slot
		System.arraycopy(sorterContents, 9, items, 0, 9);
		
		ArrayList<ItemStack> itemList = new ArrayList<ItemStack>();
//		put all not null ItemStack
		for (int x = 0; x < 9; x++) {if (items[x] != null) itemList.add(items[x]);}
		
		return itemList;
	}

	public ArrayList<ItemStack> getGreen()
	{
		ItemStack[] items = new ItemStack[9];
		//get all ItemStacks for this slot
		System.arraycopy(sorterContents, 18, items, 0, 9);
		
		ArrayList<ItemStack> itemList = new ArrayList<ItemStack>();
//		put all not null ItemStack
		for (int x = 0; x < 9; x++) {if (items[x] != null) itemList.add(items[x]);}
		
		return itemList;
	}


	public ArrayList<ItemStack> getYellow()
	{
		ItemStack[] items = new ItemStack[9];
		//get all ItemStacks for this slot
		System.arraycopy(sorterContents, 27, items, 0, 9);
		
		ArrayList<ItemStack> itemList = new ArrayList<ItemStack>();
//		put all not null ItemStack
		for (int x = 0; x < 9; x++) {if (items[x] != null) itemList.add(items[x]);}
		
		return itemList;
	}
	
	public void updateNogo()
	{
		nogo.clear();
		//check each neighbouring assembly block if it is valid
		//if it is valid add the direction to no go list  
		if (Assembly.isValidAssembly(field_70331_k, field_70329_l + 1, field_70330_m, field_70327_n, 4)) nogo.add(5);
		
		if (Assembly.isValidAssembly(field_70331_k, field_70329_l - 1, field_70330_m, field_70327_n, 5)) nogo.add(4);
		
		if (Assembly.isValidAssembly(field_70331_k, field_70329_l, field_70330_m, field_70327_n + 1, 2)) nogo.add(3);
		
		if (Assembly.isValidAssembly(field_70331_k, field_70329_l, field_70330_m, field_70327_n - 1, 3)) nogo.add(2);
	}
	
	/**
	 * The world and coordinate arguments are ignored. Only the item id and damage, the no-go list
	 * and the active flags decide the result. An empty list means no side matched.
	 */
	public List getItemDirections(World world, int x, int y, int z, int itemID, int itemDamage)
	{
		List directions = new ArrayList();

		// A side is listed only when all three conditions hold. Several sides can match the same
		// item, and the list keeps the order 4, 2, 5, 3.
		if (isValidItemFor(getBlue(), itemID, itemDamage) && !nogo.contains(4) && active[0]) directions.add(4);
		
		if (isValidItemFor(getRed(), itemID, itemDamage) && !nogo.contains(2) && active[1]) directions.add(2);
		
		if (isValidItemFor(getGreen(), itemID, itemDamage) && !nogo.contains(5) && active[2]) directions.add(5);

		if (isValidItemFor(getYellow(), itemID, itemDamage) && !nogo.contains(3) && active[3]) directions.add(3);
		
		return directions;
	}

	public boolean isValidItemFor(ArrayList<ItemStack> stacks, int itemID, int itemDmg) {
		for (ItemStack stack : stacks) {
			// Matching uses only item id and damage value, so stack size plays no part, and an
			// empty group never matches.
			if (stack.field_77993_c == itemID) {
				if (stack.func_77960_j() == itemDmg) return true;
			}
		}
		return false;
	}

	public int getColourIndex(int side)
	{
		// Reverses the side-to-colour mapping: side 4 gives 0, 2 gives 1, 5 gives 2 and 3 gives 3.
		// Any other side falls back to 2, the green index.
		int num = 2;
		
		if (side == 3) {
			num = 3;
		}

		if (side == 4) {
			num = 0;
		}

		if (side == 5) {
			num = 2;
		}

		if (side == 2) {
			num = 1;
		}

		return num;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{		
			// Slot numbers outside 0 to 35 throw ArrayIndexOutOfBoundsException here, and the same
			// happens in func_70298_a and func_70299_a.
			return sorterContents[slot];
	}
	
	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Always returns null and leaves the slot unchanged.
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		if (sorterContents[slot] != null)
		{
			// A request for the whole stack or more empties the slot and returns the stack itself.
			// Otherwise func_77979_a splits off the amount: for example, 10 items with amount 4
			// returns 4 and leaves 6.
			if (sorterContents[slot].field_77994_a <= amount)
			{
				ItemStack itemstack = sorterContents[slot];
				sorterContents[slot] = null;
				func_70296_d();
				return itemstack;
			}
			ItemStack split = sorterContents[slot].func_77979_a(amount);

			// The slot is cleared if the split left nothing, so a stack of size zero is never
			// kept.
			if (sorterContents[slot].field_77994_a == 0)
				sorterContents[slot] = null;
			
			func_70296_d();
			return split;
		} else 
		{
			return null;
		}
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		sorterContents[slot] = stack;
    	
		// Stacks larger than 64 are cut to 64 in place after being stored, so the caller's own
		// stack object is changed as well.
		if (stack != null && stack.field_77994_a > func_70297_j_())
		{
			stack.field_77994_a = func_70297_j_();
		}
		
		func_70296_d();
	}

	@Override
	public String func_70303_b()
	{
		return "assembly.sorter";
	}
	
	@Override
	public void func_70307_a(NBTTagCompound nbt)
	{
	   super.func_70307_a(nbt);
	   
	   NBTTagList nbttaglist = nbt.func_74761_m("Items");
	   
	   // A missing or non-positive value is replaced by a fresh draw from 1 to 10000, which the
	   // next write then saves.
	   randomizer = nbt.func_74762_e("randomizer");
	   
	   if(randomizer <= 0)
	   {
			Random rand = new Random();
			randomizer = rand.nextInt(10000) + 1;
	   }
       // The array is rebuilt fresh, so any slot absent from the saved list comes back empty.
       sorterContents = new ItemStack[this.func_70302_i_()];

       for (int index = 0; index < nbttaglist.func_74745_c(); ++index)
       {
           NBTTagCompound tag = (NBTTagCompound)nbttaglist.func_74743_b(index);
           // The & 255 turns the signed byte into a value from 0 to 255, so only the upper bound
           // needs checking, and entries for slots 36 and up are dropped.
           int slot = tag.func_74771_c("Slot") & 255;

           if (slot >= 0 && slot < this.sorterContents.length)
           {
               this.sorterContents[slot] = ItemStack.func_77949_a(tag);
           }
       }
	   
		nbttaglist = nbt.func_74761_m("Active");
				
		for (int i = 0; i < 4; i++) {
			// The flags come from the booleans "active0" to "active3" stored on the compound
			// itself, not from the "Active" list.
			active[i] = nbt.func_74767_n("active" + i);	
		}

	}
	
	@Override
	public void func_70310_b(NBTTagCompound nbt) 
	{
		super.func_70310_b(nbt);
		NBTTagList nbttaglist = new NBTTagList();
		
		nbt.func_74768_a("randomizer", randomizer);
		
		for (int i = 0; i < this.sorterContents.length; i++)
		{
			if (this.sorterContents[i] != null)
			{
				NBTTagCompound tag = new NBTTagCompound();
				// Slot indices fit in a byte because there are only 36 slots.
				tag.func_74774_a("Slot", (byte)i);
				sorterContents[i].func_77955_b(tag);
				nbttaglist.func_74742_a(tag);
			}
		}

		nbt.func_74782_a("Items", nbttaglist);
				
		nbttaglist = new NBTTagList();

		for (int i = 0; i < 4; i++) {
			// Each flag is stored under its own boolean key, and the "Active" list written below
			// stays empty.
			nbt.func_74757_a("active" + i, active[i].booleanValue());
		}
		
		nbt.func_74782_a("Active", nbttaglist);
	}
	
	@Override
	public int func_70297_j_()
    {
        return 64;
    }
	
	@Override
	public void func_70305_f() 
	{
        // func_70305_f and func_70295_k_ make the same func_72926_e call at this position, with
        // arguments 1 and 1.
        field_70331_k.func_72926_e(field_70329_l, field_70330_m, field_70327_n, 1, 1);
    }

    @Override
    public void func_70295_k_() 
    {
        field_70331_k.func_72926_e(field_70329_l, field_70330_m, field_70327_n, 1, 1);
    }
	
    @Override
	public boolean func_70300_a(EntityPlayer entityplayer)
    {
        // Returns false if another tile entity has taken this one's place at the position.
        if(field_70331_k.func_72796_p(field_70329_l, field_70330_m, field_70327_n) != this)
        {
            return false;
        }
        
        // Otherwise the player passes only if func_70092_e, taken to the block centre, is at most
        // 64.
        return entityplayer.func_70092_e(field_70329_l + 0.5D, field_70330_m + 0.5D, field_70327_n + 0.5D) <= 64D;
    }

    @Override
	public void func_70321_h()
    {
        super.func_70321_h();
    }

    @Override
	public void func_70313_j()
    {
        // func_70321_h runs before the superclass version is called.
        func_70321_h();
        super.func_70313_j();
    }

    @Override
	public void func_70316_g()
    {
        super.func_70316_g();
    }

	public void onTileEntityPowered(int eventId, int eventData) 
	{
	}

	@Override
	public boolean func_94042_c() 
	{
		return false;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack) 
	{
		// Any stack is accepted in any slot.
		return true;
	}


}
