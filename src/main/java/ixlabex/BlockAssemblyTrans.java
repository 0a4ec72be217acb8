package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A Block to use for the ghost rails
 * Basically it's just invisible when the rails aren't moving anything
 */
public class BlockAssemblyTrans extends Block 
{
	public static boolean collide = false;

	public BlockAssemblyTrans(int i) 
	{
		super(i, Material.field_76264_q);
		
		func_71848_c(0.3F);
		
		func_71849_a(Assembly.tabAssembly);
	}
	
	public void func_94332_a(IconRegister iconRegistry)
	{
		this.field_94336_cN = iconRegistry.func_94245_a("ixlabex:fallthrough");
	}
	
	/**
	 * No collision box, so entities and items pass straight through wherever this block is placed.
	 */
	public AxisAlignedBB func_71872_e(World world, int i, int j, int k)
    {
        return null;
    }
	
	public boolean func_71886_c(){return false;}
    public boolean func_71926_d(){return false;}
    public boolean func_71935_l(){return true;}

}
