/*
 * A belt variant with the "breaker" top icon and a TileEntityAssemblyBreaker that keeps driving
 * items while powered.
 */
package ixlabex;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAssemblyBreaker extends BlockAssembly
{
	public BlockAssemblyBreaker(int id)
	{
		super(id);
		tex = "breaker";
	}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityAssemblyBreaker();
	}
	
	public boolean isRedstoneStoppingItems()
	{
		return false;
	}
}
