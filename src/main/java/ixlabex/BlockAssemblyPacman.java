/*
 * A simple block built on Material.field_76246_e that registers the single icon "ixlabex:pacman"
 * and adds no behaviour of its own.
 */
package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;

public class BlockAssemblyPacman extends Block
{
	
	public BlockAssemblyPacman(int i)
	{
		super(i,Material.field_76246_e);
		func_71848_c(1.0F);
		func_71884_a(field_71976_h);
	}
	
	public void func_94332_a(IconRegister iconRegistry)
	{
		this.field_94336_cN = iconRegistry.func_94245_a("ixlabex:pacman");
	}

}
