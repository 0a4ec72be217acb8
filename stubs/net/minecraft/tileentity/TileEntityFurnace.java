// Stand-in for the host (Minecraft 1.6): the vanilla fuel values, in ticks.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityFurnace extends TileEntity
{
	public static int func_70398_a(ItemStack stack)
	{
		if (stack == null)
		{
			return 0;
		}
		// Fixed ids only; the game also burns every wooden block and registered fuels.
		switch (stack.field_77993_c)
		{
			case 126:
				return 150;
			case 5:
			case 17:
			case 54:
			case 58:
				return 300;
			case 173:
				return 16000;
			case 268:
			case 269:
			case 270:
			case 271:
			case 290:
				return 200;
			case 6:
			case 280:
				return 100;
			case 263:
				return 1600;
			case 327:
				return 20000;
			case 369:
				return 2400;
			default:
				return 0;
		}
	}
}
