/*
 * A solid block with a TileEntityAssemblyFarmer. func_71847_b fetches that tile entity and calls
 * its func_70316_g directly. func_71930_b returns false on top of another farmer. The farmer icon
 * goes on side 1 in func_71858_a but on side 0 in func_71895_b, with the other icon everywhere
 * else.
 */
package ixlabex;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockAssemblyFarmer extends BlockContainer
{	
	Icon sidetexture;
	Icon bottomtexture;

	public BlockAssemblyFarmer(int id)
	{
		super(id, Material.field_76246_e);
		func_71848_c(0.8F);
		func_71884_a(Block.field_71976_h);
		func_71900_a(0.8F);
		func_71849_a(Assembly.tabAssembly);
	}

	public void func_94332_a(IconRegister iconRegistry)
	{
		// The field names do not match the icons they hold: sidetexture gets "ixlabex:bottom" and
		// bottomtexture gets "ixlabex:farmer".
		sidetexture = iconRegistry.func_94245_a("ixlabex:bottom");
		bottomtexture = iconRegistry.func_94245_a("ixlabex:farmer");
		field_94336_cN = bottomtexture;
	}

	@Override
	public Icon func_71858_a(int side, int meta)
	{
		return side == 1 ? bottomtexture : sidetexture;
	}

	@Override
    public Icon func_71895_b(IBlockAccess blockAccess, int i, int j, int k, int side)
    {
        return side == 0 ? bottomtexture : sidetexture;
    }

    public int func_71859_p_(World world)
    {
        return 0;
    }
    public void func_71847_b(World world, int i, int j, int k, Random rand)
    {
    	// Requires the tile entity that func_72274_a creates at this position, since the result is
    	// used without a null check.
    	TileEntity tile = world.func_72796_p(i, j, k);
    	tile.func_70316_g();
    }

    public boolean func_71930_b(World world, int i, int j, int k)
    {
        return world.func_72798_a(i, j - 1, k) != this.field_71990_ca;
        
    }
    
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityAssemblyFarmer();
	}
}
