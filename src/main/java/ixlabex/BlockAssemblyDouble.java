/*
 * A two-lane belt. For a stored value of 2 or 3 (or 4 or 5), the sign of the entity's motion on
 * that axis picks the direction and a lane offset of 0.33 or 0.66, so entities moving opposite
 * ways ride separate lanes. Zero motion counts as the negative direction, and any other stored
 * value passes through with offset 0.5.
 */
package ixlabex;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class BlockAssemblyDouble extends BlockAssembly
{
	public BlockAssemblyDouble(int id)
	{
		super(id);
		tex = "double";
	}

	@Override
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		int direction = world.func_72805_g(i, j, k);

		double offset = 0.5D;
		
		if(direction == 2 || direction == 3)
		{
			if(entity.field_70179_y <= 0)
			{
				direction = 2;
				offset = 0.33D;
			}
			else
			{
				direction = 3;
				offset = 0.66D;
			}
		}		
		if(direction == 4 || direction == 5)
		{
			if(entity.field_70159_w <= 0)
			{
				direction = 4;
				offset = 0.66D;
			}
			else
			{
				direction = 5;
				offset = 0.33D;
			}
		}
		moveEntity(world,i,j,k,entity,direction,offset);
	}
}
