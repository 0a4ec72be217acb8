/*
 * Extends BlockAssembly with a furnace backed by a TileEntityAssemblyFurnace. Items that touch it
 * while it is unpowered are pushed into the tile: those with a furnace recipe go to slot 0, fuel
 * goes to slot 1, and whatever is not taken is carried on with moveEntity. spawnCooked hands
 * finished items out one at a time and takes each one from slot 2. While the tile is burning the
 * block shows particles; right-click opens the furnace GUI, and breaking the block scatters every
 * stored stack.
 */
package ixlabex;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.world.World;

/**
 * Class to handle the code for the Furnace
 * 
 */
public class BlockAssemblyFurnace extends BlockAssembly 
{

	
	/**
	 * Spawns smoke and flame particles on the facing side while the furnace is burning
	 */
	public void func_71862_a(World world, int i, int j, int k, Random rand) 
    {
		// The cast expects a TileEntityAssemblyFurnace at this position; the collision handler
		// below installs one if another kind is found.
		TileEntityAssemblyFurnace tile = (TileEntityAssemblyFurnace)world.func_72796_p(i, j, k);
        if (tile.isBurning()) 
        {
            int meta = world.func_72805_g(i, j, k);
            float x = i + 0.5F;
            // Height is the block base plus up to 6/16, so particles appear in the lower 0.375 of
            // the block. jitterA and jitterB each fall in [-0.3, 0.3).
            float y = j + rand.nextFloat() * 6F / 16F;
            float z = k + 0.5F;
            float jitterA = rand.nextFloat() * 0.6F - 0.3F;
            float jitterB = rand.nextFloat() * 0.6F - 0.3F;            
            
            // Metadata 2 to 5 each pair the two jitters with x and z in their own way; any other
            // metadata spawns no particles.
            if (meta == 4) 
            {
                world.func_72869_a("smoke", (x - jitterA), y, (z + jitterB), 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", (x - jitterA), y, (z + jitterB), 0.0D, 0.0D, 0.0D);
            } 
            else if (meta == 5) 
            {
                world.func_72869_a("smoke", (x + jitterA), y, (z + jitterB), 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", (x + jitterA), y, (z + jitterB), 0.0D, 0.0D, 0.0D);
            } 
            else if (meta == 2)
            {
                world.func_72869_a("smoke", x + jitterB, y, z- jitterA, 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", x + jitterB, y, z - jitterA, 0.0D, 0.0D, 0.0D);
            } 
            else if (meta == 3) 
            {
                world.func_72869_a("smoke", (x + jitterB), y, (z + jitterA), 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", (x + jitterB), y, (z + jitterA), 0.0D, 0.0D, 0.0D);
            }
        }
    }
	
	/**
	 * Returns false in every state; the collision handler reads the redstone state itself.
	 */
	public boolean isRedstoneStoppingItems(){return false;}
	
	/**
	 * Set up the basic furnace block
	 */
	public BlockAssemblyFurnace(int i) 
	{
		super(i);
		tex = "furnace";
	}
	
	
	
	/**
	 * Called when a block is activated by right click
	 * In this case shows the GUI stored in the mod class
	 */
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		TileEntityAssemblyFurnace tile = (TileEntityAssemblyFurnace)world.func_72796_p(x, y, z);
    	// The GUI opens only when a tile exists and player.func_70093_af() is false; otherwise
    	// false is returned and nothing opens.
    	if(tile != null && !player.func_70093_af())
    	{	
    		player.openGui(Assembly.instance, Assembly.furnaceGUI, world, x, y, z);
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Check what the furnace should do when an Entity collides with it
	 */
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
    {
        // If some other tile entity, or none, sits here, a fresh one from func_72274_a is
        // installed so the cast on the next line succeeds.
        if(!(world.func_72796_p(i,j,k) instanceof TileEntityAssemblyFurnace))
        {
        	world.func_72837_a(i, j, k, this.func_72274_a(world));
        }
        TileEntityAssemblyFurnace tile = (TileEntityAssemblyFurnace)world.func_72796_p(i, j, k);
        boolean powered = world.func_72864_z(i, j, k);
        
        // Items are taken in only when the block is unpowered and field_72995_K is false; in every
        // other case the entity is just moved along.
        if(!powered && !world.field_72995_K)
        {
        	 if(entity instanceof EntityItem)
          {
           
        	 EntityItem entityitem = (EntityItem)entity;
          	 // Both fields are reset on every contact, whether or not the furnace ends up
          	 // accepting the item.
          	 entityitem.field_70293_c = 10;
          	 entityitem.field_70292_b = 0;
        	 // Smeltable items try slot 0 first; only items without a recipe are checked as fuel,
        	 // so a smeltable fuel never goes to slot 1.
        	 if(canSmelt(entityitem.func_92059_d(),tile))
        	 {
        		 // The return of addStack is treated as the count left over: 0 removes the dropped
        		 // entity, and a positive value shrinks its stack. For example, a return of 5
        		 // leaves a stack of 5 that keeps moving. A negative value leaves the stack
        		 // unchanged.
        		 int next = tile.addStack(0,entityitem.func_92059_d());
        		 if(next == 0)
        		 {
        			 entityitem.func_70106_y();
        			 return;
        		 }
        		 else
        		 {
        			 if(next > 0)
        			 {
        				 entityitem.func_92059_d().field_77994_a = next;
        			 }
        		 }
        	 }
        	 else
        	 {
        		 // Items with a fuel value above zero try slot 1; items that are neither smeltable
        		 // nor fuel are not taken at all.
        		 if(TileEntityFurnace.func_70398_a(entityitem.func_92059_d()) > 0)
        		 {
        			 int next = tile.addStack(1,entityitem.func_92059_d());
               		 if(next == 0)
               		 {
               			 entityitem.func_70106_y();
               			 return;
               		 }
               		 else
               		 {
               			 if(next > 0)
               			 {
               				 entityitem.func_92059_d().field_77994_a = next;
               			 }
             		 	}
        		 }
        	 }
          }
          // Anything not fully absorbed, including every non-item entity, continues on through
          // moveEntity.
          moveEntity(world,i,j,k,entity);
          return;
        }
        else
        {
        	moveEntity(world,i,j,k,entity);
        	return;
        }
    }
	
	private boolean canSmelt(ItemStack item, TileEntityAssemblyFurnace tile) 
    {
        if (item == null)
        {
            return false;
        } 
        else 
        {
            // The recipe lookup uses only the item id (field_77779_bT), so an item's damage value
            // plays no part in deciding whether it can be smelted.
            ItemStack itemstack = FurnaceRecipes.func_77602_a().func_77603_b(item.func_77973_b().field_77779_bT);
            if (itemstack == null)
            {
                return false;
            }
            return true;
        }
    }
	
	/**
     * Spawns a single item out of the furnace
     */
	public static void spawnCooked(TileEntityAssemblyFurnace tile, ItemStack item, World world, int x, int y, int z)
    {
        // The entity spawns at the block centre, a quarter block up, with all its velocity zeroed,
        // so it simply drops out of the block.
        EntityItem entityitem = new EntityItem(world, x + 0.5F, y + 0.25F, z + 0.5F, item);
        world.func_72926_e(1000, x, y, z, 0);
        world.func_72926_e(2000, x, y, z, 9);
        world.func_72838_d(entityitem);
        entityitem.field_70159_w = 0.0D;
        entityitem.field_70181_x = 0.0D;
        entityitem.field_70179_y = 0.0D;
        // The stack size is forced to 1, and slot 2 is reduced by one to match, so each call hands
        // out exactly one item.
        entityitem.func_92059_d().field_77994_a = 1;
        entityitem.field_70293_c = 10;
        tile.func_70298_a(2, 1);
    }

	/**
	 * Called when the block is destroyed
	 * Spawns the items contained in the furnace into the world
	 */
	public void func_71852_a(World world, int i, int j, int k, int blockId, int metadata)
	{
        Random furnaceRand = new Random();
        TileEntityAssemblyFurnace tileentityfurnace = (TileEntityAssemblyFurnace)world.func_72796_p(i, j, k);
        if(tileentityfurnace != null)
        {
            for(int slot = 0; slot < tileentityfurnace.func_70302_i_(); slot++)
            {
                ItemStack itemstack = tileentityfurnace.func_70301_a(slot);
                if(itemstack != null)
                {
                    // Each offset falls in 0.1 to 0.9 and is drawn once per slot, so all chunks
                    // from the same slot appear at the same point.
                    float dx = furnaceRand.nextFloat() * 0.8F + 0.1F;
                    float dy = furnaceRand.nextFloat() * 0.8F + 0.1F;
                    float dz = furnaceRand.nextFloat() * 0.8F + 0.1F;
                    while(itemstack.field_77994_a > 0)
                    {
                        // Each slot is split into chunks of 10 to 30 items, with the last chunk
                        // clipped to what remains. For example, 64 could drop as 25, 30 and then
                        // 9.
                        int size = furnaceRand.nextInt(21) + 10;
                        if(size > itemstack.field_77994_a)
                        {
                            size = itemstack.field_77994_a;
                        }
                        itemstack.field_77994_a -= size;
                        EntityItem entityitem = new EntityItem(world, i + dx, j + dy, k + dz, new ItemStack(itemstack.field_77993_c, size, itemstack.func_77960_j()));
                        float spread = 0.05F;
                        entityitem.field_70159_w = (float)furnaceRand.nextGaussian() * spread;
                        // The vertical push is 0.2 plus a small Gaussian, so dropped chunks pop
                        // upward while spreading sideways.
                        entityitem.field_70181_x = (float)furnaceRand.nextGaussian() * spread + 0.2F;
                        entityitem.field_70179_y = (float)furnaceRand.nextGaussian() * spread;
                        world.func_72838_d(entityitem);
                    }

                }
            }

        }
        // The superclass removal runs after the contents are dropped.
        super.func_71852_a(world, i, j, k, blockId, metadata);
    }
	
	/**
	 * Return the corresponding tile-entity for the TE
	 */
	public TileEntity func_72274_a(World world)
    {
		// Also used by the collision handler to replace a missing or wrong tile entity.
		return new TileEntityAssemblyFurnace();
    }

}
