// Stand-in for the host (Minecraft 1.6): the chest block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

/**
 * Right-clicking opens nothing here, unlike the game's chest.
 */
public class BlockChest extends BlockContainer
{
	public BlockChest(int id)
	{
		super(id, Material.field_76246_e);
	}

	@Override
	public boolean func_71926_d()
	{
		return false;
	}

	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityChest();
	}
}
