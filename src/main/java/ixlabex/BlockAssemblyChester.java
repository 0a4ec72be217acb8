/*
 * A belt variant with the "chester" top icon and a TileEntityAssemblyChester that keeps driving
 * items while powered.
 */
package ixlabex;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAssemblyChester extends BlockAssembly
{
	public BlockAssemblyChester(int id)
	{
		super(id);
		tex = "chester";
	}
	
	public boolean isRedstoneStoppingItems()
	{
		return false;
	}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityAssemblyChester();
	}
}
