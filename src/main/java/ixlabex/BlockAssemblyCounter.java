/*
 * A counting belt backed by TileEntityAssemblyCounter. A player who is not sneaking opens
 * Assembly.counterGUI through func_71903_a. While func_72864_z is false, func_71869_a records each
 * item that shouldCountItem accepts, keyed by id and damage with its stack size. It then refreshes
 * any open gui and moves the entity as a plain belt does. While func_72864_z is true the block
 * neither counts nor moves anything.
 */
package ixlabex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAssemblyCounter extends BlockAssembly
{
	public BlockAssemblyCounter(int id)
	{
		super(id);
		tex = "counter";
	}
	
	public boolean isRedstoneStoppingItems()
	{
		return false;
	}
	
    public boolean func_71903_a(World world, int i, int j, int k, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
    	TileEntityAssemblyCounter counter = (TileEntityAssemblyCounter)world.func_72796_p(i, j, k); 
    	if(counter != null && !player.func_70093_af())
    	{
	        player.openGui(Assembly.instance, Assembly.counterGUI, world, i, j, k);
	        return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		if(!world.func_72864_z(i, j, k))
		{
			if(entity instanceof EntityItem)
			{
				EntityItem ei = (EntityItem)entity;
				// Requires a TileEntityAssemblyCounter at this position, since the result is used
				// without a null check.
				TileEntityAssemblyCounter counter = (TileEntityAssemblyCounter)world.func_72796_p(i, j, k);			
				if(counter.shouldCountItem(ei))
				{	
					int itemID = ei.func_92059_d().field_77993_c;
					int meta = ei.func_92059_d().func_77960_j();
					counter.count(itemID, meta, ei.func_92059_d().field_77994_a);
					// With doublecount on, the entity's field_70157_k is stored in dcticks with
					// the value 5; counted keeps each id only once.
					if(counter.doublecount)
					{
						counter.dcticks.put(ei.field_70157_k, 5);
					}
					if(!counter.counted.contains(ei.field_70157_k))
					{
						counter.counted.add(ei.field_70157_k);
					}
				}
				if(counter.gui != null)
				{
					counter.gui.drawStats();
				}
			}
			// Moving happens after counting, whether or not this item was counted.
			moveEntity(world,i,j,k,entity);			
		}
	}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityAssemblyCounter();
	}
}
