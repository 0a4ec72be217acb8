/*
 * A turning belt. func_71869_a takes the entity's dominant motion direction from
 * getMovingDirection. When the entity is within 0.2 of the block centre on both axes and has not
 * yet turned, that direction is swapped for the perpendicular one implied by the stored value.
 * Otherwise the entity keeps its own direction. The result then goes to BlockAssembly.moveEntity.
 */
package ixlabex;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockAssemblyCorner extends BlockAssembly
{
	public BlockAssemblyCorner(int id)
	{
		super(id);
		tex = "corner2";
	}
	
	@Override
	public void func_71869_a(World world, int i, int j, int k, Entity entity)
	{
		int direction = world.func_72805_g(i, j, k);
		ForgeDirection dir = getMovingDirection(entity);
		if(isNearMiddle(entity) && !alreadyTurned(dir,direction))
		{
			if(dir == ForgeDirection.SOUTH || dir == ForgeDirection.NORTH)
			{
				if(direction == 3 || direction == 5)
				{
					direction = 5;
				}
				else if(direction == 2 || direction == 4)
				{
					direction = 4;
				}
			}
			else
			{
				if(direction == 2 || direction == 5)
				{
					direction = 2;
				}
				else if(direction == 3 || direction == 4)
				{
					direction = 3;
				}
			}
		}
		else
		{
			// Outside the centre window, or once turned, the entity keeps the ordinal (2 to 5) of
			// its own direction, so it travels straight until it reaches the middle.
			direction = dir.ordinal();
		}
		moveEntity(world,i,j,k,entity,direction);
	}
	
	private boolean alreadyTurned(ForgeDirection dir, int direction)
	{
		// Each stored value has exactly two directions the turn above can produce, and this
		// returns true when the entity already moves in one of them. For stored 2 these are NORTH
		// and WEST, so a turned entity is not swapped again.
		if(((direction == 2 || direction == 5) && dir == ForgeDirection.NORTH) ||
				((direction == 3 || direction == 4) && dir == ForgeDirection.SOUTH) ||
				((direction == 3 || direction == 5) && dir == ForgeDirection.EAST) ||
				((direction == 2 || direction == 4) && dir == ForgeDirection.WEST))
		{
			return true;
		}
		return false;
	}
	
	private boolean isNearMiddle(Entity entity)
	{
		double tolerance = 0.2D;
		// Distance from the nearest whole coordinate. Values near 0.5 mean the entity is near the
		// middle of the cell; for example, x = 10.45 gives 0.45, which lies inside the 0.3 to 0.7
		// window.
		double entx = Math.abs((entity.field_70165_t-Math.round(entity.field_70165_t)));
		double entz = Math.abs((entity.field_70161_v-Math.round(entity.field_70161_v)));
		return entx > 0.5D-tolerance && entx < 0.5D+tolerance && entz > 0.5D-tolerance && entz < 0.5D+tolerance;
	}
	
	private int getDirectionX(int meta)
	{
		return meta;
	}
}
