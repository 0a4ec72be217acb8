package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/**
 * While powered, breaks the block behind it every 20 ticks and sets its drop on the belt.
 */
public class TileEntityAssemblyBreaker extends TileEntityAssemblyChester
{
	/**
	 * Air and bedrock are left alone.
	 */
	@Override
	ItemStack take(int x, int y, int z)
	{
		int id = field_70331_k.func_72798_a(x, y, z);
		// An id of 0 or less is air.
		if (id <= 0 || id == Block.field_71986_z.field_71990_ca)
		{
			return null;
		}
		Block block = Block.field_71973_m[id];
		int meta = field_70331_k.func_72805_g(x, y, z);
		int dropid = block.func_71885_a(meta, field_70331_k.field_73012_v, 0);
		int q = block.func_71925_a(field_70331_k.field_73012_v);
		// The block is removed even when it yields no drop.
		field_70331_k.func_94571_i(x, y, z);
		// A zero drop id or zero count gives null, so nothing is spawned.
		return dropid > 0 && q > 0 ? new ItemStack(dropid, q, block.func_71899_b(meta)) : null;
	}
}
