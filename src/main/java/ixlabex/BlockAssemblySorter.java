package ixlabex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Class for handling the code for the sorter
 */
public class BlockAssemblySorter extends BlockAssembly {

	public BlockAssemblySorter(int i) 
	{
		super(i);
		tex = "sorter";
	}
	
	/**
	 * Called when a block is activated by right click
	 * In this case shows the GUI stored in the mod class
	 */
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
		TileEntityAssemblySorter tile = (TileEntityAssemblySorter)world.func_72796_p(x, y, z);
    	if(tile != null && !player.func_70093_af())
    	{	
    		// Refreshes nogo before opening the GUI so it shows the current state.
    		tile.updateNogo();
    		player.openGui(Assembly.instance, Assembly.sorterGUI, world, x, y, z);
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Overrides original function and does nothing so sorter won't be rotated when placed
	 */
	public void func_71860_a(World world, int i, int j, int k, EntityLivingBase entityliving, ItemStack itemstack)
    {
        
    }
	
	/**
	 * Called when an Entity collides with the sorter
	 * Updates the Nogo directions then checks which way the item needs to go
	 * Update item lifespan to last as long as possible
	 */
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
    {
    	TileEntityAssemblySorter tile = (TileEntityAssemblySorter)world.func_72796_p(i, j, k);
    	// nogo is refreshed on every contact, before any routing decision.
    	tile.updateNogo();
    	if(entity instanceof EntityItem)
    	{
    		EntityItem item = (EntityItem)entity;
    		// Both item fields are reset on every contact while the item sits on the sorter.
    		item.field_70293_c = 20;
    		item.field_70292_b = 1;
    		int itemID = item.func_92059_d().field_77993_c;
    		int itemDamage = item.func_92059_d().func_77960_j();
    		int way = 0;
    		List<Integer> ways = tile.getItemDirections(world,i,j,k,itemID,itemDamage);
    		ArrayList<Integer> empty = tile.findEmpty();
    		// With several matching directions, the choice depends on the entity id, so one item
    		// keeps the same route while the randomizer stays unchanged.
    		if(ways.size() > 1)
    		{
    			way = this.getRandomDirection(item,ways,tile);
    		}
    		else
    		{
    			// With no configured match, the item goes to a direction that is active, not in
    			// nogo and listed as empty.
    			if(ways.size() == 0)
    			{
    				if(empty.size() > 1)
    				{
    					List<Integer> list = new ArrayList<Integer>();
    					// way runs up to 6, but anything outside 2 to 5 is dropped by the range
    					// check below.
    					for(way = 2; way <= 6; way++)
    					{
    						
    						if(!tile.nogo.contains(way) && tile.active[tile.getColourIndex(way)] && empty.contains(way))
    						{
    							list.add(way);
    						}
    					}
    					if(list.size() == 0)
    					{
    						way = 0;
    					}
    					else
    					{
    						way = this.getRandomDirection(item,list,tile);
    					}
    				}
    				else
    				{
    					// Takes the first qualifying direction. If none qualifies, the loop ends
    					// with way at 7, which the range check rejects.
    					for(way = 2; way <= 6; way++)
    					{
    						if(!tile.nogo.contains(way) && tile.active[tile.getColourIndex(way)] && empty.contains(way))
    						{
    							break;
    						}
    					}
    				}
    			}
    			else
    			{
    				way = ways.get(0);
    			}
    		}
    		// Out-of-range results, including 0, leave the item where it is.
    		if(way < 2 || way > 5)
    		{
    			return;
    		}
    		moveEntity(world,i,j,k,item,way);
    	}
    }
    
    private int getRandomDirection(EntityItem item, List<Integer> ways, TileEntityAssemblySorter tile)
	{
		int entityId = item.field_70157_k;
		// Example: entity id 7 with randomizer 3 and two ways gives (7+3)%2 = 0, the first way.
		int index  =(entityId + tile.getRandomizer()) % ways.size();
		return ways.get(index);
	}
    
    /**
     * Function for handling the block when it is destroyed
     * Drops everything stored in the sorter
     */
    public void func_71852_a(World world, int x, int y, int z, int blockId, int metadata)
    {
        Random random = new Random();
        TileEntityAssemblySorter tile = (TileEntityAssemblySorter)world.func_72796_p(x, y, z);
        
        for(int slot = 0; tile != null && slot < tile.func_70302_i_(); slot++)
        {
            ItemStack itemstack = tile.func_70301_a(slot);
            if(itemstack == null)
            {
                continue;
            }
            // Each slot drops from one random point in the block, in chunks of 10 to 30.
            float dx = random.nextFloat() * 0.8F + 0.1F;
            float dy = random.nextFloat() * 0.8F + 0.1F;
            float dz = random.nextFloat() * 0.8F + 0.1F;
            while(itemstack.field_77994_a > 0)
            {
                int size = random.nextInt(21) + 10;
                if(size > itemstack.field_77994_a)
                {
                    size = itemstack.field_77994_a;
                }
                itemstack.field_77994_a -= size;
                EntityItem entityitem = new EntityItem(world, x + dx, y + dy, z + dz, new ItemStack(itemstack.field_77993_c, size, itemstack.func_77960_j()));
                float spread = 0.05F;
                entityitem.field_70159_w = (float)random.nextGaussian() * spread;
                entityitem.field_70181_x = (float)random.nextGaussian() * spread + 0.2F;
                entityitem.field_70179_y = (float)random.nextGaussian() * spread;
                // Each chunk gets its own copy of the stack's NBT data.
                if(itemstack.func_77942_o())
                {
                    entityitem.func_92059_d().func_77982_d((NBTTagCompound)itemstack.func_77978_p().func_74737_b());
                }
                world.func_72838_d(entityitem);
            }

        }
        //Resets all the data in the sorter so if the block is placed the old data doesn't linger
        for(int slot = 0; slot < tile.func_70302_i_(); slot++)
        {
        	tile.sorterContents[slot] = null;
        }
        for(int row = 0; row < tile.active.length; row++)
        {
        	tile.active[row] = false;
        }
        tile.nogo.clear();
        // The tile entity is cleared before the superclass removal runs.
        world.func_72837_a(x, y, z, null);
        super.func_71852_a(world,x,y,z,blockId,metadata);
    }
    
	/**
	 * Return the corresponding tile-entity for the TE
	 */
	public TileEntity func_72274_a(World world)
    {
		return new TileEntityAssemblySorter();
    }

}
