package ixlabex;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockAssemblyCross extends BlockAssembly
{
	public BlockAssemblyCross(int id)
	{
		super(id);		
		tex = "cross2";
	}
	
	/**
	 * Keeps each entity on its current heading, so crossing paths pass straight through.
	 */
	@Override
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		int direction = world.func_72805_g(i, j, k);
		ForgeDirection dir = getMovingDirection(entity);
		direction = dir.ordinal();
		moveEntity(world,i,j,k,entity,direction);
	}

	private int getDirectionX(int meta)
	{
		return meta;
	}
}
