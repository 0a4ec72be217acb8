/*
 * A flat block, 0.125 high, that drives dropped items, and living entities when Assembly allows
 * it, along one of four directions numbered 2 to 5 and stored at the block position. Every entry
 * point ends in the seven-argument moveEntity. That method checks redstone, filters which entities
 * it moves, sets their motion and, near the far edge, passes items to checkChest. checkChest fills
 * a chest found through DoubleChest; with no chest it falls through to checkCrafting, which feeds
 * a workbench matrix or moves the item past it. Subclasses change the behaviour by overriding
 * isRedstoneStoppingItems, getItemSpeed or func_71869_a, and set tex in their constructors for
 * func_94332_a to use.
 */
package ixlabex;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockAssembly extends BlockContainer
{
	/**
	 * The icons that func_71858_a returns: bottom for side 0, top for side 1 and side for every
	 * other side value.
	 */
	Icon top,side,bottom;
	/**
	 * Suffix of the top icon name; each subclass constructor assigns it right after super, before
	 * func_94332_a reads it.
	 */
	String tex;
	public BlockAssembly(int id)
	{
		super(id, Material.field_76246_e);
		func_71848_c(0.5F);
		func_71884_a(Block.field_71976_h);
		func_71919_f();
		func_71849_a(Assembly.tabAssembly);
	}

	@Override
	public void func_94332_a(IconRegister iconRegistry)
	{
		top = iconRegistry.func_94245_a("ixlabex:"+tex);
		side = iconRegistry.func_94245_a("ixlabex:side");
		bottom = iconRegistry.func_94245_a("ixlabex:bottom");
		field_94336_cN = top;
	}

	@Override
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		moveEntity(world, i, j, k, entity);
	}

	public void moveEntity(World world, int i, int j, int k, Entity entity)
	{		
		// Takes the direction from func_72805_g and keeps the entity on the middle lane, offset
		// 0.5.
		moveEntity(world,i,j,k,entity,world.func_72805_g(i, j, k),0.5D);
	}

	public void moveEntity(World world, int i, int j, int k, Entity entity, int direction)
	{
		moveEntity(world,i,j,k,entity,direction,0.5D);
	}

	public void moveEntity(World world, int i, int j, int k, Entity entity, int direction, double offset)
	{
		// When the block is powered and isRedstoneStoppingItems allows it, each call only
		// multiplies both horizontal motion components by 0.8 instead of driving the entity, so
		// repeated calls slow it toward a stop.
		boolean powered = world.func_72864_z(i, j, k);
		float speed = getItemSpeed();

		if (powered && isRedstoneStoppingItems())
		{
			entity.field_70159_w *= 0.8D;
			entity.field_70179_y *= 0.8D;
		}
		else
		{
			// Players are carried only while sneaking and with Assembly.movePlayerCrouching; other
			// entities must be living or dropped items, living ones need Assembly.moveEntities, and
			// anything airborne is skipped.
			if(entity instanceof EntityPlayer && (!((EntityPlayer)entity).func_70093_af() || !Assembly.movePlayerCrouching))
			{
				return;
			}		
			else if(!(entity instanceof EntityLivingBase || entity instanceof EntityItem))
			{
				return;
			}
			else if(entity instanceof EntityLivingBase && !Assembly.moveEntities)
			{
				return;
			}
			else if(!entity.field_70122_E)
			{
				return;
			}
			
			// Directions 2 and 3 set field_70179_y to minus or plus speed, and 4 and 5 do the same
			// to field_70159_w. The other component becomes a third of the distance back to the
			// lane. For example, with x at i+0.8 and offset 0.5, -(0.3)/3 = -0.1 pulls the entity
			// back toward i+0.5.
			switch(direction)
			{					
				case 2:
					entity.field_70179_y = -speed;	
					entity.field_70159_w = -(entity.field_70165_t-offset - i)/3D;
					// Only an item past the last quarter of the block in the travel direction is
					// handed on, with coordinates one block ahead.
					if(entity instanceof EntityItem && entity.field_70161_v < k+0.25F)
					{			
						checkChest((EntityItem)entity,world,i,j,k-1,2);
					}
				break;								
				case 3:					
					entity.field_70179_y = speed;	
					entity.field_70159_w = -(entity.field_70165_t-offset - i)/3D;
					if(entity instanceof EntityItem && entity.field_70161_v > k+0.75F)	
					{				
						checkChest((EntityItem)entity,world,i,j,k+1,3);
					}
				break;
				case 4:
					entity.field_70159_w = -speed;	
					entity.field_70179_y = -(entity.field_70161_v-offset - k)/3D;
					if(entity instanceof EntityItem && entity.field_70165_t < i+0.25F)	
					{				
						checkChest((EntityItem)entity,world,i-1,j,k,4);
					}
				break;								
				case 5:					
					entity.field_70159_w = speed;	
					entity.field_70179_y = -(entity.field_70161_v-offset - k)/3D;
					if(entity instanceof EntityItem && entity.field_70165_t > i+0.75F)	
					{				
						checkChest((EntityItem)entity,world,i+1,j,k,5);
					}
				break;								
				// Any other stored value is rewritten to 2 so that later calls move the entity;
				// this call leaves its motion unchanged.
				default:
					world.func_72921_c(i, j, k, 2, 3);
			}	
			
			if(entity instanceof EntityItem)
			{				
				EntityItem ent = (EntityItem)entity;
				// A "DONT" key in the stack's tag is removed on contact, and the tag compound is
				// set to null once it is empty.
				if(ent.func_92059_d().field_77990_d != null && ent.func_92059_d().field_77990_d.func_74764_b("DONT"))
				{
					ent.func_92059_d().field_77990_d.func_82580_o("DONT");
					if(ent.func_92059_d().field_77990_d.func_82582_d())
					{
						ent.func_92059_d().field_77990_d = null;
					}
				}
				// Vertical motion is cleared when the item is within 0.25 of the block base, would
				// be within 0.25 after subtracting field_70181_x, or is moving upward.
				if(ent.field_70163_u-j <= .25D || ent.field_70163_u-j-ent.field_70181_x <= .25D || ent.field_70181_x > 0D)
				{
					ent.field_70181_x = 0D;
				}
				ent.field_70292_b = 0;
				ent.field_70290_d = 0F;
				ent.field_70293_c = 20;

				// An item whose field_70124_G is set while it is below 0.25 above the base is
				// lifted through Assembly.pushOutOfBlocks.
				if(ent.field_70124_G && ent.field_70163_u-j < .25D)
				{
					Assembly.pushOutOfBlocks(ent, 0D, 0.5D, 0D);
				}
			}
			// Living entities have their vertical motion cleared and func_70637_d(false) applied
			// on every call that reaches this point.
			if(entity instanceof EntityLivingBase)
			{
				EntityLivingBase ent = (EntityLivingBase)entity;
				entity.field_70181_x = 0D;
				ent.func_70637_d(false);
			}
		}		
	}

	 /**
	  * Returning true makes redstone damp entities in moveEntity; the subclasses that override
	  * this return false and keep driving.
	  */
	 public boolean isRedstoneStoppingItems()
	 {
		 return true;
	 }

	 /**
	  * The magnitude written into the driven motion component for every direction.
	  */
	 public float getItemSpeed()
	 {
		 return 0.4F;
	 }
	 
	public void checkChest(EntityItem ei, World world,int i, int j, int k,int direction)
	{
		// Does nothing while field_72995_K is true. The coordinates name the block one step ahead
		// of the belt. A chest takes whatever DoubleChest.addItem accepts, and func_70106_y is
		// called only once the stack count reaches 0, so a partial stack stays on the belt for
		// later calls.
		if(world.field_72995_K) return;
		TileEntityChest ch = DoubleChest.getChestTileEntity(world, i, j, k);
		if(ch != null)
		{
			ItemStack itemstack = ei.func_92059_d();
			(new DoubleChest(ch)).addItem(itemstack);
			if(itemstack.field_77994_a <= 0)
			{
				ei.func_70106_y();
			}
		}
		else
		{
			checkCrafting(ei,world,i,j,k,direction);
		}
	}	
	
	/**
	 * Feeds one item into the workbench matrix slot of the same item (id, damage and tag data)
	 * holding the fewest items below 64, picking at random on ties; with no matching slot the item
	 * jumps two blocks onward.
	 */
	public void checkCrafting(EntityItem ei, World world, int i, int j, int k,int direction)
	{
		// Acts only on a workbench block while field_72995_K is false; any other block leaves the
		// item where it is.
		if(world.func_72798_a(i, j, k) == Assembly.types.get("workbench").getId() && !world.field_72995_K)
		{			
			ItemStack[] matrix = ((TileEntityAssemblyWorkbench)world.func_72796_p(i, j, k)).matrix;
			if(matrix == null)
			{
				System.err.println("Assembly crafting matrix null");
				return;
			}			
			ItemStack itemstack = ei.func_92059_d();
			ArrayList<Integer> slots = new ArrayList<Integer>(); 
			
			for (int l = 0; l < matrix.length; l++)
			{
				if(matrix[l] != null && matrix[l].func_77969_a(itemstack) && ItemStack.func_77970_a(itemstack, matrix[l]) && matrix[l].field_77994_a < 64)
				{
					slots.add(l);
				}
			}
			
			if(slots.size() > 0)
			{
				ArrayList<Integer> smallestslots = new ArrayList<Integer>();
				if(slots.size() > 1)
				{
					// The value 1000 is above any count that can reach this loop (all are below
					// 64), so the first positive count replaces it. Empty slots with count 0 are
					// skipped when finding the minimum, but since 0 <= smallest they still join
					// smallestslots. For example, counts {3,1,1} give smallest 1, and one of the
					// two slots holding 1 is chosen at random.
					int smallest = 1000;
					for (int l = 0; l < slots.size(); l++)
					{
						if(matrix[slots.get(l)].field_77994_a < smallest && matrix[slots.get(l)].field_77994_a > 0)
						{
							smallest = matrix[slots.get(l)].field_77994_a;
						}
					}
					for (int l = 0; l < slots.size(); l++)
					{
						if(matrix[slots.get(l)].field_77994_a <= smallest)
						{
							smallestslots.add(slots.get(l));
						}
					}					
					int r = new Random().nextInt(smallestslots.size());
					matrix[smallestslots.get(r)].field_77994_a++;
				}
				else
				{
					matrix[slots.get(0)].field_77994_a++;
				}
				// One item leaves the carried stack per call, and func_70106_y runs once it is
				// empty.
				itemstack.field_77994_a--;
				if(itemstack.field_77994_a <= 0)
				{
					ei.func_70106_y();
				}
			}
			else				
			{
				// With no matching slot, func_70107_b moves the item two blocks along the travel
				// direction, past the workbench; any other direction value leaves it in place.
				switch(direction)
				{
					case 2:
						ei.func_70107_b(ei.field_70165_t, ei.field_70163_u, ei.field_70161_v-2);
					break;
					case 3:
						ei.func_70107_b(ei.field_70165_t, ei.field_70163_u, ei.field_70161_v+2);
					break;
					case 4:
						ei.func_70107_b(ei.field_70165_t-2, ei.field_70163_u, ei.field_70161_v);
					break;
					case 5:
						ei.func_70107_b(ei.field_70165_t+2, ei.field_70163_u, ei.field_70161_v);
					break;
				}
			}
		}
	}
	
	/**
	 * Picks the larger of the two horizontal motion components. Ties, zero motion included, take
	 * the else branch, so a still entity reads as NORTH. The ordinals of the four results are 2 to
	 * 5, matching moveEntity's direction cases.
	 */
	public static ForgeDirection getMovingDirection(Entity entity)
	{
		if(Math.abs(entity.field_70159_w) > Math.abs(entity.field_70179_y))
		{
			if(entity.field_70159_w > 0)
			{
				return ForgeDirection.EAST;
			}
			else
			{
				return ForgeDirection.WEST;
			}
		}
		else
		{
			if(entity.field_70179_y > 0)
			{
				return ForgeDirection.SOUTH;
			}
			else
			{
				return ForgeDirection.NORTH;
			}
		}
	}
	
	@Override
	public void func_71860_a(World world, int i, int j, int k, EntityLivingBase entityLiving,ItemStack itemStack)
	{
		// Requires the placing entity to be an EntityPlayer because of this cast; the direction is
		// written here and again inside determineOrientation.
		int direction = determineOrientation(world, i, j, k, (EntityPlayer)entityLiving);
		world.func_72921_c(i, j, k, direction, 1);
	}

	public static int determineOrientation(World world, int x, int y, int z, EntityPlayer player)
    {
		// field_70177_z times 4/360 plus 0.5 is floored and masked to 0..3. For example, 90 gives
		// floor(1.5) = 1, so the method returns direction 5.
		int i = MathHelper.func_76128_c(player.field_70177_z * 4F / 360F + 0.5D) & 3;

        if (i == 0)
        {
            world.func_72921_c(x, y, z, 2,1);
            return 2;
        }

        if (i == 1)
        {
            world.func_72921_c(x, y, z, 5,1);
            return 5;
        }

        if (i == 2)
        {
            world.func_72921_c(x, y, z, 3,1);
            return 3;
        }

        if (i == 3)
        {
            world.func_72921_c(x, y, z, 4,1);
            return 4;
        }
        else
        {
            world.func_72921_c(x, y, z, 0,1);
            return 0;
        }
    }

	/**
	 * Sets the block's bounds for rendering it as an item
	 */
	public void func_71919_f()
	{
		this.func_71905_a(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}

    public Icon func_71858_a(int side, int meta)
    {
        return side == 0 ? bottom : (side == 1 ? top : this.side);
    }
    
	public boolean func_71886_c()
	{
		return false;
	}
	
	public int func_71857_b()
    {
        return 16;
    }

	public boolean func_71926_d()
	{
		return false;
	}

	public boolean func_71930_b(World world, int i, int j, int k)
	{
		// Returns false when the block directly below has this block's id, so these blocks cannot
		// stack.
		return world.func_72798_a(i, j-1, k) != field_71990_ca;
	}

	/**
	 * Both boxes span the whole cell but stand only 0.125 high, the same as the bounds set in
	 * func_71919_f.
	 */
	public AxisAlignedBB func_71872_e(World world, int i, int j, int k)
	{
		float height = 0.125F;
		return AxisAlignedBB.func_72330_a(i, j, k, i + 1.0F, j + height, k + 1.0F);
	}
	public AxisAlignedBB func_71911_a_(World world, int i, int j, int k)
	{
		float height = 0.125F;
		return AxisAlignedBB.func_72330_a(i, j, k, i + 1.0F, j + height, k + 1.0F);
	}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		// The plain belt has no tile entity; subclasses that keep state return their own.
		return null;
	}
}
