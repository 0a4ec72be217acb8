/*
 * Tests the workbench at the server origin with belts at x -1 and x 1: items are fed by colliding
 * them with the belt at x -1, one update of the workbench tile crafts or repairs, and the tests
 * read the open container's slots and the items in the world. The same screen is opened on the
 * client world to check its title.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

public class WorkbenchTest extends AssemblyTestBase
{
	Container open()
	{
		place(server, 0, 0, 0, "workbench", 0);
		block("workbench").func_71903_a(server, 0, 0, 0, serverPlayer, 0, 0, 0, 0);
		return serverPlayer.openContainer;
	}

	static Slot slot(Container c, int i)
	{
		return (Slot)c.field_75151_b.get(i);
	}

	EntityItem belt(ItemStack stack)
	{
		// Sets the item down at x -0.2, inside the belt block at x -1, and collides it with that
		// belt once per item in the stack.
		EntityItem item = drop(server, -0.2, 0, 0.5, stack);
		for (int n = stack.field_77994_a; n > 0; n--)
		{
			block("normal").func_71869_a(server, -1, 0, 0, item);
		}
		return item;
	}

	@Test
	public void rightClickOpensGuiAndBeltFedPatternCraftsOntoBelt()
	{
		Container c = open();
		assertTrue(c instanceof ContainerAssemblyWorkbench);
		place(client, 0, 0, 0, "workbench", 0);
		Minecraft mc = Minecraft.func_71410_x();
		mc.fontRenderer.drawn.clear();
		block("workbench").func_71903_a(client, 0, 0, 0, clientPlayer, 0, 0, 0, 0);
		assertTrue(mc.currentScreen instanceof GuiAssemblyWorkbench);
		mc.currentScreen.func_73863_a(0, 0, 0);
		assertTrue(mc.fontRenderer.drawn.contains("Assembly Workbench"));

		place(server, -1, 0, 0, "normal", 90);
		place(server, 1, 0, 0, "normal", 90);
		// Slots 3 to 5 hold the pattern; feeding the same items by belt and updating once is
		// expected to put one item with the normal belt's id at x 1 and leave the pattern slots
		// holding one each.
		slot(c, 3).func_75215_d(new ItemStack(Block.field_71978_w));
		slot(c, 4).func_75215_d(new ItemStack(Item.field_77767_aC));
		slot(c, 5).func_75215_d(new ItemStack(Block.field_71978_w));
		belt(new ItemStack(Block.field_71978_w, 2));
		belt(new ItemStack(Item.field_77767_aC));
		assertEquals(0, items(server).size());
		((TileEntityAssemblyWorkbench)server.func_72796_p(0, 0, 0)).func_70316_g();
		List<EntityItem> out = items(server);
		assertEquals(1, out.size());
		assertEquals(id("normal"), out.get(0).func_92059_d().field_77993_c);
		assertEquals(1, (int)out.get(0).field_70165_t);
		for (int i = 3; i < 6; i++)
		{
			assertEquals(1, slot(c, i).func_75211_c().field_77994_a);
		}
	}

	@Test
	public void repairsToolsJumpsUnmatchedItemsAndWaitsForSingleSlots()
	{
		Container c = open();
		place(server, -1, 0, 0, "normal", 90);
		slot(c, 0).func_75215_d(new ItemStack(Item.field_77696_g, 1, 200));
		slot(c, 1).func_75215_d(new ItemStack(Item.field_77696_g, 1, 100));
		TileEntityAssemblyWorkbench tile = (TileEntityAssemblyWorkbench)server.func_72796_p(0, 0, 0);
		int[] fed = {200, 100};
		for (int n = 0; n < 2; n++)
		{
			// The first tool alone gives nothing; after the second, one tool with damage 38 comes
			// out.
			belt(new ItemStack(Item.field_77696_g, 1, fed[n]));
			tile.func_70316_g();
			assertEquals(n, items(server).size());
		}
		ItemStack tool = items(server).get(0).func_92059_d();
		assertEquals(Item.field_77696_g.field_77779_bT, tool.field_77993_c);
		assertEquals(1, tool.field_77994_a);
		assertEquals(38, tool.func_77960_j());
		EntityItem other = belt(new ItemStack(Item.field_77696_g, 1, 50));
		// A third tool that is not taken ends up 2 blocks on, at x 1.8.
		assertEquals(1.8, other.field_70165_t, 1e-6);
		assertEquals(2, items(server).size());
	}
}
