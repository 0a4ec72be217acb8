package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;

/**
 * Class to handle the moving path marker
 * Just a random filler for the track blocks
 */
public class BlockAssemblyMarker extends Block
{
	
	
	/**
	 * Set up basic block
	 */
	protected BlockAssemblyMarker(int i)
	{
		// Has no behaviour of its own beyond hardness 1, its icon and the mod's creative tab.
		super(i,Material.field_76246_e);
		func_71848_c(1.0F);
		func_71884_a(field_71976_h);
		func_71849_a(Assembly.tabAssembly);
	}
	
	public void func_94332_a(IconRegister iconRegistry)
	{
		this.field_94336_cN = iconRegistry.func_94245_a("ixlabex:marker");
	}

}
