/*
 * Tests the sorter at the origin, whose 36 filter slots form four rows of nine, each with an on
 * flag in active and its own output side. route drops one item on the sorter and reads the side
 * from the motion it gets; the screen opens on the client world, and its presses reach the server
 * tile through the packet dispatcher with the player the base class set.
 */
package ixlabex;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

import org.junit.Test;

public class SorterTest extends AssemblyTestBase
{
	static TileEntityAssemblySorter sorter(World world)
	{
		place(world, 0, 0, 0, "sorter", 0);
		return (TileEntityAssemblySorter)world.func_72796_p(0, 0, 0);
	}

	/**
	 * The side an item lying on the sorter's middle is sent out on, 0 when it stays.
	 */
	static int route(World world, int damage)
	{
		EntityItem item = drop(world, 0.5, 0.1, 0.5, new ItemStack(1, 1, damage));
		block("sorter").func_71869_a(world, 0, 0, 0, item);
		double x = item.field_70159_w, z = item.field_70179_y;
		// Motion along x picks side 4 or 5 and along z side 2 or 3, x winning when both are set.
		return x < 0 ? 4 : x > 0 ? 5 : z < 0 ? 2 : z > 0 ? 3 : 0;
	}

	GuiAssemblySorter open()
	{
		block("sorter").func_71903_a(client, 0, 0, 0, clientPlayer, 1, 0, 0, 0);
		return (GuiAssemblySorter)Minecraft.func_71410_x().currentScreen;
	}

	static String press(GuiAssemblySorter gui, int row)
	{
		// Clicks the button for that row and returns its label after the click.
		gui.func_73875_a(gui.getButtons().get(row));
		return gui.getButtons().get(row).field_73744_e;
	}

	@Test
	public void pressOnScreenTurnsRowOnThroughPacketAndItemLeavesOnItsSide()
	{
		TileEntityAssemblySorter tile = sorter(server);
		sorter(client);
		serverPlayer.sneaking = true;
		assertFalse(block("sorter").func_71903_a(server, 0, 0, 0, serverPlayer, 1, 0, 0, 0));
		assertNull(serverPlayer.openContainer);
		serverPlayer.sneaking = false;
		block("sorter").func_71903_a(server, 0, 0, 0, serverPlayer, 1, 0, 0, 0);
		ContainerAssemblySorter box = (ContainerAssemblySorter)serverPlayer.openContainer;
		// 36 sorter slots then 36 player inventory slots make 72, so index 35 is the tile's last
		// slot and 36 the player's first.
		assertEquals(72, box.field_75151_b.size());
		assertSame(tile, ((Slot)box.field_75151_b.get(35)).inventory);
		assertSame(serverPlayer.field_71071_by, ((Slot)box.field_75151_b.get(36)).inventory);
		((Slot)box.field_75151_b.get(0)).func_75215_d(new ItemStack(1, 1, 0));
		// Row 0 holds a matching filter but is off, so the item stays; once on, row 0 sends it out
		// on side 4.
		assertEquals(0, route(server, 0));

		GuiAssemblySorter gui = open();
		gui.func_73863_a(0, 0, 0);
		assertTrue(Minecraft.func_71410_x().fontRenderer.drawn.contains("Assembly Sorter"));
		assertEquals("textures/gui/assemblysortergui.png", Minecraft.func_71410_x().field_71446_o.bound.path);
		assertEquals("ON", press(gui, 0));
		assertEquals(4, route(server, 0));
		assertEquals("OFF", press(gui, 0));
		assertEquals(0, route(server, 0));
	}

	@Test
	public void routesMatchesThenActiveEmptyRowsAndSharesByEntityId()
	{
		TileEntityAssemblySorter tile = sorter(server);
		tile.func_70299_a(9, new ItemStack(1, 1, 3));
		tile.func_70299_a(0, new ItemStack(1, 1, 5));
		// Expected: row 1 sends its match out on side 2, an item with no match goes to active row
		// 2, which has no filters, on side 5, and a match in row 0, which is off, is ignored.
		tile.active[1] = tile.active[2] = true;
		assertEquals(2, route(server, 3));
		assertEquals(5, route(server, 4));
		assertEquals(5, route(server, 5));
		tile.func_70299_a(27, new ItemStack(1, 1, 3));
		assertEquals(5, route(server, 4));
		tile.active[2] = false;
		// With row 2 off, no active row is empty, so an unmatched item stays.
		assertEquals(0, route(server, 4));
		tile.active[3] = true;
		// Rows 1 and 3 both match damage 3; two sides from 0, 2, 3, 4 and 5 multiply to 6 only as
		// 2 and 3, so the check holds whichever row the first item takes.
		assertEquals(6, route(server, 3) * route(server, 3));
	}

	@Test
	public void sideFacingIncomingBeltIsRefusedShadedAndNeverUsed()
	{
		for (World world : new World[] {server, client})
		{
			sorter(world);
			place(world, -1, 0, 0, "normal", 90);
			place(world, 1, 0, 0, "normal", 90);
		}
		TileEntityAssemblySorter tile = (TileEntityAssemblySorter)server.func_72796_p(0, 0, 0);
		GuiAssemblySorter gui = open();
		// The row facing the belt at x -1 stays OFF when pressed, while row 2, toward x 1, turns
		// ON.
		assertEquals("OFF", press(gui, 0));
		assertEquals("ON", press(gui, 2));
		assertTrue(tile.active[2] && !tile.active[0]);
		gui.func_73863_a(0, 0, 0);
		assertEquals(3, gui.rects.size());
		assertEquals(108, gui.rects.get(1)[3]);
		assertEquals(gui.rects.get(0)[1] + 18, gui.rects.get(1)[1]);

		// a row turned on before the belt was laid
		tile.active[0] = true;
		tile.func_70299_a(0, new ItemStack(1, 1, 0));
		// Row 0, though on and matching, faces the incoming belt and is passed over for the empty
		// active row 2 on side 5.
		assertEquals(5, route(server, 0));
		tile.func_70299_a(0, null);
		// With row 2 holding a filter that does not match, only the refused row is left, so the
		// item stays.
		tile.func_70299_a(18, new ItemStack(1, 1, 9));
		assertEquals(0, route(server, 0));
	}

	@Test
	public void breakingDropsFiltersAndSaveAndDescriptionKeepState()
	{
		TileEntityAssemblySorter tile = sorter(server);
		tile.func_70299_a(4, new ItemStack(1, 50, 0));
		tile.func_70299_a(30, new ItemStack(4, 1, 2));
		tile.active[3] = true;
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_70310_b(nbt);
		TileEntityAssemblySorter loaded = new TileEntityAssemblySorter();
		loaded.func_70307_a(nbt);
		TileEntityAssemblySorter shown = sorter(client);
		shown.onDataPacket(null, (Packet132TileEntityData)tile.func_70319_e());
		for (TileEntityAssemblySorter t : new TileEntityAssemblySorter[] {loaded, shown})
		{
			assertEquals(50, t.func_70301_a(4).field_77994_a);
			assertEquals(2, t.func_70301_a(30).func_77960_j());
			assertTrue(t.active[3] && !t.active[0]);
			// The randomizer must match too, so both loading and the description packet carry it.
			assertEquals(tile.getRandomizer(), t.getRandomizer());
		}
		server.func_94571_i(0, 0, 0);
		List<EntityItem> drops = items(server);
		// The filter from slot 30 is expected to drop last, and the 50 items from slot 4 in at
		// least two entities.
		ItemStack last = drops.remove(drops.size() - 1).func_92059_d();
		assertTrue(last.field_77993_c == 4 && last.func_77960_j() == 2);
		int stone = 0;
		for (EntityItem item : drops)
		{
			stone += item.func_92059_d().field_77994_a;
		}
		assertEquals(50, stone);
		assertTrue(drops.size() >= 2);
		assertNull(server.func_72796_p(0, 0, 0));
	}
}
