package ixlabex;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/**
 * While powered, sets one item every 20 ticks on the belt, taken from what stands behind it.
 */
public class TileEntityAssemblyChester extends TileEntity
{
	int tick = 0;

	@Override
	public void func_70316_g()
	{
		// The tick count rises only on the server while powered, so unpowered time does not count
		// toward the 20.
		if (field_70331_k.field_72995_K || !field_70331_k.func_72864_z(field_70329_l, field_70330_m, field_70327_n) || ++tick < 20)
		{
			return;
		}
		tick = 0;
		// Behind is opposite the travel direction: 2 travels to -z, so behind is +z.
		int meta = field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
		// Meta 4 takes from x + 1, meta 5 from x - 1, meta 3 from z - 1.
		ItemStack stack = take(field_70329_l + (meta == 4 ? 1 : meta == 5 ? -1 : 0), field_70330_m, field_70327_n + (meta == 2 ? 1 : meta == 3 ? -1 : 0));
		if (stack == null)
		{
			return;
		}
		EntityItem item = new EntityItem(field_70331_k, field_70329_l + 0.5D, field_70330_m + 0.25D, field_70327_n + 0.5D, stack);
		// Zero motion leaves the item to the belt alone.
		item.field_70159_w = 0.0D;
		item.field_70181_x = 0.0D;
		item.field_70179_y = 0.0D;
		item.field_70293_c = 20;
		field_70331_k.func_72838_d(item);
	}

	/**
	 * One item from the first slot of the (double) chest there that holds something.
	 */
	ItemStack take(int x, int y, int z)
	{
		DoubleChest chest = DoubleChest.getChest(field_70331_k, x, y, z);
		for (int i = 0; chest != null && i < chest.getSize(); i++)
		{
			ItemStack stack = chest.getStack(i);
			if (stack != null && stack.field_77994_a > 0)
			{
				// Takes exactly one item from the stack.
				ItemStack taken = stack.func_77979_a(1);
				if (stack.field_77994_a <= 0)
				{
					// An emptied slot is set to null so no zero-size stack remains.
					chest.setStack(i, null);
				}
				return taken;
			}
		}
		return null;
	}
}
