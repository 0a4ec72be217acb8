/*
 * Turns dropped items into placed blocks in front of the face given by its metadata; this runs
 * only when field_72995_K is false. Unpowered, a block is stacked upward from the first cell in
 * front; powered, it is pushed outward along the facing to the first empty cell within 100 blocks.
 * Each placement uses up one item, and an emptied entity is removed. Players are ignored, and
 * living entities have their vertical motion stopped.
 */
package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockAssemblyPlacer extends BlockAssembly 
{
	
	public boolean isRedstoneStoppingItems(){return false;}
	
	public BlockAssemblyPlacer(int i) 
	{
		super(i);
		tex = "placer";
	}
	
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		if(world.field_72995_K){return;}
		
		
		int facing = world.func_72805_g(i, j, k);
		
		boolean powered = world.func_72864_z(i, j, k);
		if(entity instanceof EntityPlayer)
		{
			return;
		}
		if(entity instanceof EntityItem)
		{
			ItemStack item = ((EntityItem) entity).func_92059_d();
			int blockid = item.field_77993_c;
			// The item's func_77647_b turns the stack damage into the metadata given to the placed
			// block.
			int blockdamage = item.func_77973_b().func_77647_b(item.func_77960_j());
			int count = item.field_77994_a;
			
			// Each contact scales the item's motion by 0.6, so a passing item slows down sharply.
			entity.field_70159_w *= 0.6D;
			entity.field_70181_x *= 0.6D;
			entity.field_70179_y *= 0.6D;
			
			// Metadata 2, 3, 4 and 5 target the cell one step toward -z, +z, -x and +x, and pass
			// that same step on for powered pushing; any other metadata places nothing.
			switch(facing)
			{
				case 2:
					if(placeBlockFront(world,i,j,k-1,blockid,blockdamage,0,-1,powered))
					{
						// The count is read before placement, so a successful placement always
						// lowers the stack by exactly one.
						item.field_77994_a = count - 1;
					}
					if(item.field_77994_a <= 0)
					{
						entity.func_70106_y();
					}
					break;
					
				case 3:
					if(placeBlockFront(world,i,j,k+1,blockid,blockdamage,0,1,powered))
					{
						item.field_77994_a = count - 1;
					}
					if(item.field_77994_a <= 0)
					{
						entity.func_70106_y();
					}
					break;
						
				case 4:
					if(placeBlockFront(world,i-1,j,k,blockid,blockdamage,-1,0,powered))
					{
						item.field_77994_a = count - 1;
					}
					if(item.field_77994_a <= 0)
					{
						entity.func_70106_y();
					}
					break;
						
				case 5:
					if(placeBlockFront(world,i+1,j,k,blockid,blockdamage,1,0,powered))
					{
						item.field_77994_a = count - 1;
					}
					if(item.field_77994_a <= 0)
					{
						entity.func_70106_y();
					}
					break;
			}
			
			EntityItem entityitem = (EntityItem)entity;
  			entityitem.field_70293_c = 30;
  			entityitem.field_70292_b = 0;
		}
		
		if(entity instanceof EntityLiving)
		{
			entity.field_70181_x = 0.0D;
			((EntityLiving) entity).func_70637_d(false);
		}
		
	}
	
	/**
	 * Climbs from the start until it reaches air (id 0). It fails on meeting Block.field_72089_ap
	 * or on reaching height 256. For example, with blocks at 64 and 65 and a start at 64, the
	 * block is placed at 66.
	 */
	public boolean placeBlockUp(World world, int i, int j, int k, int blockid, int blockdamage)
	{
		while(world.func_72798_a(i, j, k) != 0)
		{
			if(world.func_72798_a(i, j, k) == Block.field_72089_ap.field_71990_ca)
			{
				return false;
			}
			j++;
			if(j >= 256){return false;}
		}
		world.func_72832_d(i, j, k, blockid, blockdamage, 3);
		return true;
	}
	
	public boolean placeBlockFront(World world, int i, int j, int k, int blockid, int blockdamage, int x, int z, boolean powered)
	{
		// Only ids 1 to 255 that have an entry in Block.field_71973_m can be placed, so item ids
		// of 256 and up fail here.
		if(blockid >= 256 || blockid < 1)
		{
			return false;
		}
		if(Block.field_71973_m[blockid] == null){return false;}
		if(!powered)
		{
			return placeBlockUp(world,i,j,k,blockid,blockdamage);
		}
		
		int startI = i;
		int startK = k;
		
		while(world.func_72798_a(i, j, k) != 0)
		{
			if(world.func_72798_a(i, j, k) == Block.field_72089_ap.field_71990_ca)
			{
				return false;
			}
			i += x;
			k += z;
			// These are the absolute distances from the start cell. Walking past 100 blocks fails;
			// for example, facing 5 gives up after 101 occupied cells.
			int xdif = i - startI < 0 ? startI - i : i - startI;
			int zdif = k - startK < 0 ? startK - k : k - startK;
			if(xdif > 100 || zdif > 100){return false;}
		}
		
		world.func_72832_d(i, j, k, blockid, blockdamage, 3);
		return true;
	}

}
