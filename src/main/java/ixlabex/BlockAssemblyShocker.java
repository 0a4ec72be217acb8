/*
 * A container block whose facing is kept in metadata 2 to 5. The facing is chosen from the
 * placer's yaw and, on func_71861_g, from solid neighbours. Its front shows the off icon. The
 * other side faces show the on icon while the TileEntityAssemblyShocker's power flag is set, and
 * the side icon otherwise. Top and bottom always use the side icon. Breaking it yields the id
 * registered for "shocker".
 */
package ixlabex;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/**
 * The block class for the shocker
 *
 */
public class BlockAssemblyShocker extends BlockContainer
{
	/**
	 * All three icons are filled in by func_94332_a, which also uses ontexture as the default
	 * field_94336_cN.
	 */
	Icon ontexture, offtexture, sidetexture;
	
	
	protected BlockAssemblyShocker(int blockid) 
	{
		super(blockid, Material.field_76246_e);
		
		func_71848_c(1.0F);
		func_71884_a(field_71976_h);
		
		func_71849_a(Assembly.tabAssembly);
	}
	
	public void func_94332_a(IconRegister iconRegistry)
	{
		ontexture = iconRegistry.func_94245_a("ixlabex:shocker_on");
		offtexture = iconRegistry.func_94245_a("ixlabex:shocker_off");
		sidetexture = iconRegistry.func_94245_a("ixlabex:bottom");
		
		this.field_94336_cN = ontexture;
	}
	
	public int func_71885_a(int meta, Random random, int fortune)
    {
        // The drop comes from Assembly.types under "shocker" and does not depend on meta or
        // fortune.
        return Assembly.types.get("shocker").getId();
    }
	
	public boolean isBlockNormalCube(World world, int x, int y, int z)
	{
		return false;
	}
	
	/**
	 * Returns true for every side and position.
	 */
	public boolean func_71924_d(IBlockAccess world, int x, int y, int z, int side)
	{
		return true;
	}
	
	public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side)
    {
        return true;
    }
	
	public void func_71861_g(World world, int x, int y, int z)
    {
        super.func_71861_g(world, x, y, z);
        setDefaultDirection(world, x, y, z);
    }

    /**
     * The default is 3, and each later check overrides the earlier ones, so a lone east or west
     * neighbour wins over north and south. Block.field_71970_n is indexed by block id, and the
     * chosen direction faces away from the one flagged neighbour. For example, north flagged alone
     * gives 3, but adding a flagged west neighbour gives 5.
     */
    private void setDefaultDirection(World world, int x, int y, int z)
    {
        if (!world.field_72995_K)
        {
            int north = world.func_72798_a(x, y, z - 1);
            int south = world.func_72798_a(x, y, z + 1);
            int west = world.func_72798_a(x - 1, y, z);
            int east = world.func_72798_a(x + 1, y, z);
            byte dir = 3;

            if (Block.field_71970_n[north] && !Block.field_71970_n[south])
            {
                dir = 3;
            }

            if (Block.field_71970_n[south] && !Block.field_71970_n[north])
            {
                dir = 2;
            }

            if (Block.field_71970_n[west] && !Block.field_71970_n[east])
            {
                dir = 5;
            }

            if (Block.field_71970_n[east] && !Block.field_71970_n[west])
            {
                dir = 4;
            }

            world.func_72921_c(x, y, z, dir, 2);
        }
    }
	
	/**
     * Returns the texture to use for the specified side of this block as a placed block on a world
     */
    public Icon func_71895_b(IBlockAccess iblockaccess, int i, int j, int k, int side)
    {
    	// Sides 0 and 1 skip the metadata and tile checks entirely.
    	if(side == 1 || side == 0)
        {
        	return this.sidetexture;
        }
    	int meta = iblockaccess.func_72805_g(i, j, k);
    	boolean pow = ((TileEntityAssemblyShocker)iblockaccess.func_72796_p(i, j, k)).power;
        // This cast needs a TileEntityAssemblyShocker at the position; otherwise the power flag
        // cannot be read.
        return side == meta ? offtexture : (pow ? ontexture : sidetexture);
    }
    
    /**
     * Returns the texture to use for the specified side of this block as it's in an inventory
     * Always treats side 3 as the front and shows the other sides as "on"
     */
    public Icon func_71858_a(int side, int metadata)
    {
    	if(side == 1 || side == 0)
        {
        	return this.sidetexture;
        }
        return side == 3 ? offtexture : ontexture;
    }
    
    /**
     * Called when the block is placed in the world
     * Direction is calculated based on the Entity's yaw
     */
    public void func_71860_a(World world, int i, int j, int k, EntityLivingBase entityliving, ItemStack itemstack)
    {
    	// The yaw is turned into a quarter-turn index 0 to 3. For example, a yaw of 90 gives
    	// floor(1.5) = 1, which maps to metadata 5, while a yaw of -90 gives floor(-0.5) = -1, and
    	// -1 & 3 is 3, which maps to 4.
    	int direction = MathHelper.func_76128_c(entityliving.field_70177_z * 4F / 360F + 0.5D) & 3;
    	if(direction == 0)
    	{
    		world.func_72921_c(i, j, k, 2, 1);
    	}
    	if(direction == 1)
    	{
    		world.func_72921_c(i, j, k, 5, 1);
    	}
    	if(direction == 2)
    	{
    		world.func_72921_c(i, j, k, 3, 1);
    	}
    	if(direction == 3)
    	{
    		world.func_72921_c(i, j, k, 4, 1);
    	}
    }
    
	/**
	 * Return the corresponding tile-entity for the TE
	 */
	public TileEntity func_72274_a(World world)
    {
		return new TileEntityAssemblyShocker();
    }

}
