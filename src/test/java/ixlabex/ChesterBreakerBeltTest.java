/*
 * Checks a chester and a breaker placed at the server origin and powered from a block of redstone
 * at x -1, by running the origin tile entity's update and then reading the loose items and what
 * lies at z 1.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;

import org.junit.Test;

public class ChesterBreakerBeltTest extends AssemblyTestBase
{
	/**
	 * Updates only the tile entity at the origin, so a block with one must be placed there first.
	 */
	void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			server.func_72796_p(0, 0, 0).func_70316_g();
		}
	}

	TileEntityChest chest(int x, ItemStack stack)
	{
		server.func_94575_c(x, 0, 1, Block.field_72077_au.field_71990_ca);
		TileEntityChest chest = (TileEntityChest)server.func_72796_p(x, 0, 1);
		chest.func_70299_a(5, stack);
		return chest;
	}

	@Test
	public void poweredChesterTakesOneItemEveryTwentyTicksFromBothChests()
	{
		place(server, 0, 0, 0, "chester", 0);
		TileEntityChest right = chest(1, new ItemStack(Item.field_77767_aC, 1));
		TileEntityChest left = chest(0, new ItemStack(Block.field_71978_w, 2));
		tick(40);
		assertEquals(0, items(server).size());
		power(server, -1, 0, 0);
		tick(19);
		assertEquals(0, items(server).size());
		tick(1);
		// Twenty powered ticks give the first item, at z 0.5; the left chest's two items come out
		// first, and the right chest's single item is the third, so 80 powered ticks yield just 3.
		assertEquals(1, items(server).size());
		assertEquals(0.5, items(server).get(0).field_70161_v, 0);
		tick(20);
		assertNull(left.func_70301_a(5));
		assertEquals(1, right.func_70301_a(5).field_77994_a);
		tick(40);
		assertNull(right.func_70301_a(5));
		assertEquals(3, items(server).size());
		assertEquals(Item.field_77767_aC.field_77779_bT, items(server).get(2).func_92059_d().field_77993_c);
	}

	@Test
	public void poweredBreakerBreaksBlockBehindButNotBedrock()
	{
		place(server, 0, 0, 0, "breaker", 0);
		power(server, -1, 0, 0);
		server.func_94575_c(0, 0, 1, Block.field_71978_w.field_71990_ca);
		tick(20);
		assertEquals(0, server.func_72798_a(0, 0, 1));
		assertEquals(4, items(server).get(0).func_92059_d().field_77993_c);
		// The block with id 7 is expected to stay through 40 more ticks and add no item.
		server.func_94575_c(0, 0, 1, Block.field_71986_z.field_71990_ca);
		tick(40);
		assertEquals(7, server.func_72798_a(0, 0, 1));
		assertEquals(1, items(server).size());
	}
}
