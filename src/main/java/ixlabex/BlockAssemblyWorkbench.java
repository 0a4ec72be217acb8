/*
 * Container block for the workbench: it shows the `ixlabex:workbench` icon, gives each placed
 * block a new `TileEntityAssemblyWorkbench`, and on activation opens the mod's `workbenchGUI`
 * through `Assembly.instance`.
 */
package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAssemblyWorkbench extends BlockContainer
{
	public BlockAssemblyWorkbench(int id)
	{
		super(id, Material.field_76246_e);
		func_71848_c(1.0F);
		func_71884_a(Block.field_71976_h);
		func_71849_a(Assembly.tabAssembly);
	}

	@Override
	public void func_94332_a(IconRegister iconRegistry)
	{
		field_94336_cN = iconRegistry.func_94245_a("ixlabex:workbench");
	}

	/**
	 * Called when a block is activated by right click
	 * In this case shows the GUI stored in the mod class
	 */
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The cast assumes any tile at this position is a workbench tile; a missing tile gives
		// null, which the next check handles.
		TileEntityAssemblyWorkbench tile = (TileEntityAssemblyWorkbench)world.func_72796_p(x, y, z);
		// The GUI opens only when the tile exists and `func_70093_af` is false; the method returns
		// true only in that case.
		if(tile != null && !player.func_70093_af())
		{
			player.openGui(Assembly.instance, Assembly.workbenchGUI, world, x, y, z);
			return true;
		}
		return false;
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		// Each block position gets its own tile, so every workbench keeps its own matrix.
		return new TileEntityAssemblyWorkbench();
	}
}
