/*
 * While powered, moves any colliding entity with moveEntity in the direction that
 * getMovingDirection returns for that entity; while unpowered it leaves entities alone.
 */
package ixlabex;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAssemblyPropeller extends BlockAssembly {
	
	public boolean isRedstoneStoppingItems(){return false;}

	public BlockAssemblyPropeller(int i) 
	{
		super(i);
		tex = "propeller";
	}

	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		boolean powered = world.func_72864_z(i, j, k);
		
		if(powered)
		{
			moveEntity(world,i,j,k,entity,getMovingDirection(entity).ordinal());
		}
	}
	
	public TileEntity func_72274_a(World world)
    {
		return new TileEntityAssemblyPropeller();
    }

}
