/*
 * A crossing belt that ignores its stored direction and keeps each entity on its dominant motion
 * axis, passing the ordinal (2 to 5) from getMovingDirection to moveEntity.
 */
package ixlabex;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockAssemblyCross extends BlockAssembly
{
	public BlockAssemblyCross(int id)
	{
		super(id);		
		tex = "cross2";
	}
	
	@Override
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		int direction = getMovingDirection(entity).ordinal();
		moveEntity(world,i,j,k,entity,direction);
	}

	private int getDirectionX(int meta)
	{
		return meta;
	}
}
