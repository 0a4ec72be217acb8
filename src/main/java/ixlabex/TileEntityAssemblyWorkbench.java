/*
 * Crafts automatically from a nine-slot matrix and drops the product beside itself. On each
 * func_70316_g call, findRecipe checks whether the matrix, with one item taken from every occupied
 * slot, still forms a result. If it does, the result is spawned and the reduced matrix is kept, so
 * every slot always keeps at least one item. findRecipe treats two matching single repairable
 * items as a repair and otherwise tries the crafting recipe list in order. func_70296_d runs the
 * same check right after any change, and the matrix is saved under "assemblycraft".
 */
package ixlabex;

import java.util.List;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityAssemblyWorkbench extends TileEntity
{
	/**
	 * Set to findRecipe of the full matrix at the start of each func_70316_g call.
	 */
	ItemStack result;
	ItemStack[] matrix = new ItemStack[9];
	
	/**
	 * The recipe list is taken from CraftingManager once, when this tile entity is created.
	 */
	List recipes = CraftingManager.func_77594_a().func_77592_b();
	
	@Override
	public void func_70316_g()
	{
		result = findRecipe(matrix, field_70331_k);
		ItemStack[] checkMatrix = new ItemStack[9];
		
		for (int index = 0; index < checkMatrix.length; ++index)
		{
			if (matrix[index] != null)
			{
				// Any occupied slot holding one item or fewer stops crafting for this call, so the
				// last item in each slot is never used up.
				if (matrix[index].field_77994_a <= 1)
				{
					return;
				}
				
				// Copies are built from id, count minus one and damage only. For example, a slot
				// holding 3 becomes 2 in the copy.
				checkMatrix[index] = new ItemStack(matrix[index].field_77993_c, matrix[index].field_77994_a - 1, matrix[index].func_77960_j());
			}
		}
		
		ItemStack stack = findRecipe(checkMatrix, field_70331_k);
		
		// Runs only when field_72995_K is false. On success the reduced copies replace the matrix,
		// so each craft costs one item from every occupied slot.
		if (stack != null && !field_70331_k.field_72995_K)
		{
			spawnCraftedItem(stack.field_77993_c, stack.field_77994_a, stack.func_77960_j());
			matrix = checkMatrix;
		}
	}
	
	public void spawnCraftedItem(int id, int size, int damage)
	{
		// The output keeps its id, size and damage, so a repaired tool keeps its worked-out damage.
		EntityItem item = new EntityItem(field_70331_k, field_70329_l + 0.5D, field_70330_m + 0.25D, field_70327_n + 0.5D, new ItemStack(id, size, damage));
		item.field_70159_w = 0.0D;
		item.field_70181_x = 0.0D;
		item.field_70179_y = 0.0D;
		item.field_70293_c = 20;
		
		// Neighbours are tried in the order +x, -x, +z, -z. The item moves one block toward the
		// first one whose id passes isAssemblyID and whose metadata is not the listed value (4, 5,
		// 2 or 3).
		if (Assembly.isAssemblyID(field_70331_k.func_72798_a(field_70329_l + 1, field_70330_m, field_70327_n)) && field_70331_k.func_72805_g(field_70329_l + 1, field_70330_m, field_70327_n) != 4)
		{
			item.func_70091_d(1.0D, 0.0D, 0.0D);
		}
		else if (Assembly.isAssemblyID(field_70331_k.func_72798_a(field_70329_l - 1, field_70330_m, field_70327_n)) && field_70331_k.func_72805_g(field_70329_l - 1, field_70330_m, field_70327_n) != 5)
		{
			item.func_70091_d(-1.0D, 0.0D, 0.0D);
		}
		else if (Assembly.isAssemblyID(field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n + 1)) && field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n + 1) != 2)
		{
			item.func_70091_d(0.0D, 0.0D, 1.0D);
		}
		else if (Assembly.isAssemblyID(field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n - 1)) && field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n - 1) != 3)
		{
			item.func_70091_d(0.0D, 0.0D, -1.0D);
		}
		else
		{
			// If no neighbour qualifies, the item is moved one block up.
			item.func_70091_d(0.0D, 1.0D, 0.0D);
		}
		
		field_70331_k.func_72838_d(item);
	}
	
	public ItemStack findRecipe(ItemStack[] inventory, World world) 
	{
		//RECIPES
        int stackCount = 0;
        ItemStack firstStack = null;
        ItemStack secondStack = null;
        int index;

        // Counts the occupied slots and remembers the first two. The count keeps going past two,
        // so three or more stacks rule out the repair case.
        for (index = 0; index < inventory.length; ++index)
        {
            ItemStack stack = inventory[index];

            if (stack != null)
            {
                if (stackCount == 0)
                {
                    firstStack = stack;
                }

                if (stackCount == 1)
                {
                    secondStack = stack;
                }

                ++stackCount;
            }
        }

        // The repair case needs exactly two stacks with the same id, each a single item, and the
        // item must report isRepairable.
        if (stackCount == 2 && firstStack.field_77993_c == secondStack.field_77993_c && firstStack.field_77994_a == 1 && secondStack.field_77994_a == 1 && Item.field_77698_e[firstStack.field_77993_c].isRepairable())
        {
            Item item = Item.field_77698_e[firstStack.field_77993_c];
            int firstLeft = item.func_77612_l() - firstStack.func_77952_i();
            int secondLeft = item.func_77612_l() - secondStack.func_77952_i();
            // Adds the remaining durability of both items plus a 5% bonus, using integer maths.
            // With func_77612_l at 250 and damages of 200 and 150, the total is 50 + 100 + 12 =
            // 162, which gives damage 88.
            int combined = firstLeft + secondLeft + item.func_77612_l() * 5 / 100;
            int damage = item.func_77612_l() - combined;

            // Damage is held at 0 when the combined durability exceeds the maximum.
            if (damage < 0)
            {
                damage = 0;
            }
            return new ItemStack(firstStack.field_77993_c, 1, damage);
        }
        else
        {
            for (index = 0; index < this.recipes.size(); ++index)
            {
                IRecipe recipe = (IRecipe)this.recipes.get(index);
                
                // A new wrapper around the same array is built for each recipe tried.
                InventoryCrafting inv = new InventoryAssemblyCrafting(inventory);           

                // The first matching recipe in list order wins, and null means no recipe matched.
                if (recipe.func_77569_a(inv, world))
                {
                    return recipe.func_77572_b(inv);
                }
            }

            return null;
        }
    }
	
	@Override
	public void func_70310_b(NBTTagCompound nbt)
	{
	   super.func_70310_b(nbt);
	   
       NBTTagList nbttaglist = new NBTTagList();

       for (int i = 0; i < this.matrix.length; ++i)
       {
           if (this.matrix[i] != null)
           {
               NBTTagCompound tag = new NBTTagCompound();
               tag.func_74774_a("Slot", (byte)i);
               this.matrix[i].func_77955_b(tag);
               nbttaglist.func_74742_a(tag);
           }
       }

       // Only occupied slots are written, each tagged with its byte slot index.
       nbt.func_74782_a("assemblycraft", nbttaglist);
	}
	
	@Override
	public void func_70307_a(NBTTagCompound nbt)
	{
	   super.func_70307_a(nbt);
	   
	   NBTTagList nbttaglist = nbt.func_74761_m("assemblycraft");

       // The matrix is not cleared first, so slots absent from the list keep whatever they already
       // held.
       for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
       {
           NBTTagCompound tag = (NBTTagCompound)nbttaglist.func_74743_b(i);
           int slot = tag.func_74771_c("Slot") & 255;

           // The & 255 gives an index from 0 to 255, so indices of 9 and up are dropped.
           if (slot >= 0 && slot < this.matrix.length)
           {
               this.matrix[slot] = ItemStack.func_77949_a(tag);
           }
       }
	}
        
    @Override
    public void func_70296_d() 
    {
    	super.func_70296_d();
    	// Any change runs the crafting check at once, so a craft can happen within the same call
    	// that reported the change.
    	func_70316_g();
    }
}
