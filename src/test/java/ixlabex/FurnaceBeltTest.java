/*
 * Checks the furnace placed at yaw 90 at the server origin: items reach it through the block's
 * collision call, the tile entity is updated tick by tick, and the tests read its slots, the items
 * left in the world, its saved NBT and the progress the client tile shows. Slot 0 holds what is
 * smelted and slot 1 the fuel.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class FurnaceBeltTest extends AssemblyTestBase
{
	TileEntityAssemblyFurnace furnace()
	{
		place(server, 0, 0, 0, "furnace", 90);
		return (TileEntityAssemblyFurnace)server.func_72796_p(0, 0, 0);
	}

	EntityItem ride(int id, int size)
	{
		// Sets the item down at the block's middle and collides it once with the furnace; the
		// returned entity shows what was not taken.
		EntityItem item = drop(server, 0.5, 0, 0.5, new ItemStack(id, size, 0));
		block("furnace").func_71869_a(server, 0, 0, 0, item);
		return item;
	}

	static int count(List<EntityItem> items, int id)
	{
		int n = 0;
		for (EntityItem item : items)
		{
			n += item.func_92059_d().field_77993_c == id ? item.func_92059_d().field_77994_a : 0;
		}
		return n;
	}

	@Test
	public void takesOreAndCoalSmeltsIntoWorldAndGuiShowsServerProgress()
	{
		TileEntityAssemblyFurnace tile = furnace();
		place(client, 0, 0, 0, "furnace", 90);
		block("furnace").func_71903_a(client, 0, 0, 0, clientPlayer, 0, 0, 0, 0);
		final Container shown = ((GuiAssemblyFurnace)Minecraft.func_71410_x().currentScreen).inventorySlots;
		block("furnace").func_71903_a(server, 0, 0, 0, serverPlayer, 0, 0, 0, 0);
		Container open = serverPlayer.openContainer;
		// Forwards each progress-bar update the server container sends to the client screen's
		// container, so the client tile is expected to show the server's cook and burn values.
		open.func_75132_a(new ICrafting()
		{
			public void func_71111_a(Container c, int slot, ItemStack stack)
			{
			}

			public void func_71112_a(Container c, int id, int value)
			{
				shown.func_75137_b(id, value);
			}
		});

		ride(15, 4);
		ride(Item.field_77705_m.field_77779_bT, 2);
		assertEquals(0, items(server).size());
		for (int t = 0; t < 85; t++)
		{
			tile.func_70316_g();
			// Integer division makes this one output per 25 ticks: 1 item after tick 25, 2 after
			// 50, 3 after 75.
			assertEquals((t + 1) / 25, items(server).size());
		}
		assertEquals(3, count(items(server), Item.field_77703_o.field_77779_bT));
		assertEquals(1, tile.func_70301_a(1).field_77994_a);
		open.func_75142_b();
		TileEntityAssemblyFurnace seen = (TileEntityAssemblyFurnace)client.func_72796_p(0, 0, 0);
		// 85 ticks are three 25-tick items plus 10 ticks of the fourth, and 10/25 of 24 is 9.6,
		// shown as 9.
		assertEquals(9, seen.getCookProgressScaled(24));
		assertEquals(11, seen.getBurnTimeRemainingScaled(12));
	}

	@Test
	public void takesInOnlyUnpoweredSmeltablesAndFuelUpToFullSlots()
	{
		TileEntityAssemblyFurnace tile = furnace();
		ride(1, 1);
		ride(15, 60);
		EntityItem rest = ride(15, 10);
		EntityItem gold = ride(14, 5);
		// 60 plus 4 of the next 10 fill slot 0 to 64, leaving 6 on the belt; id 14 is refused, and
		// fuel is not taken while a block of redstone sits above.
		assertEquals(64, tile.func_70301_a(0).field_77994_a);
		assertEquals(6, rest.func_92059_d().field_77994_a);
		assertEquals(5, gold.func_92059_d().field_77994_a);
		power(server, 0, 1, 0);
		ride(Item.field_77705_m.field_77779_bT, 1);
		assertNull(tile.func_70301_a(1));
		assertEquals(4, items(server).size());
		for (EntityItem item : items(server))
		{
			assertEquals(0.4, item.field_70159_w, 1e-6);
		}
	}

	@Test
	public void breakingDropsContentsAndSavingKeepsSlotsAndTimes()
	{
		TileEntityAssemblyFurnace tile = furnace();
		ride(15, 5);
		ride(Item.field_77705_m.field_77779_bT, 2);
		for (int t = 0; t < 10; t++)
		{
			tile.func_70316_g();
		}
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_70310_b(nbt);
		TileEntityAssemblyFurnace loaded = new TileEntityAssemblyFurnace();
		loaded.func_70307_a(nbt);
		assertEquals(5, loaded.func_70301_a(0).field_77994_a);
		assertEquals(1, loaded.func_70301_a(1).field_77994_a);
		// After 10 ticks the burn and cook times read 1591 and 80, and both must survive the NBT
		// round trip.
		assertEquals(1591, loaded.furnaceBurnTime);
		assertEquals(80, loaded.furnaceCookTime);
		assertEquals(11, loaded.getBurnTimeRemainingScaled(12));

		server.func_94571_i(0, 0, 0);
		assertNull(server.func_72796_p(0, 0, 0));
		assertEquals(5, count(items(server), 15));
		assertEquals(1, count(items(server), Item.field_77705_m.field_77779_bT));
	}
}
