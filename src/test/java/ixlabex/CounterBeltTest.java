/*
 * Exercises the counter at the origin of both worlds: items reach it through the block's collision
 * call, the screen is opened on the client world and its buttons are pressed, and the tests read
 * each tile entity's counter map and the strings the font renderer recorded while drawing. Presses
 * on the client screen are expected to change the server tile too.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class CounterBeltTest extends AssemblyTestBase
{
	static Minecraft mc = Minecraft.func_71410_x();

	static TileEntityAssemblyCounter counter(World world)
	{
		return (TileEntityAssemblyCounter)world.func_72796_p(0, 0, 0);
	}

	static Integer count(World world, int damage)
	{
		// Keys the lookup on id 4, the block cobble drops, and the damage; null means that item
		// was never counted or was removed.
		return counter(world).counter.get(new int[] {4, damage});
	}

	static void pass(World world, EntityItem item)
	{
		block("counter").func_71869_a(world, 0, 0, 0, item);
	}

	static EntityItem cobble(World world, int size, int damage)
	{
		return drop(world, 0.5, 0.1, 0.5, new ItemStack(Block.field_71978_w, size, damage));
	}

	GuiAssemblyCounter open()
	{
		block("counter").func_71903_a(client, 0, 0, 0, clientPlayer, 0, 0, 0, 0);
		return (GuiAssemblyCounter)mc.currentScreen;
	}

	void press(GuiAssemblyCounter gui, String label)
	{
		// Draws the screen once, then clicks the first button whose label starts with the text;
		// throwing AssertionError with the text makes a missing button fail the test.
		gui.func_73863_a(0, 0, 0);
		for (GuiButton button : gui.getButtons())
		{
			if (button.field_73744_e.startsWith(label))
			{
				gui.func_73875_a(button);
				return;
			}
		}
		throw new AssertionError(label);
	}

	@Test
	public void countsShowsAndClearsOnClientAndServer()
	{
		for (World world : new World[] {client, server})
		{
			place(world, 0, 0, 0, "counter", 0);
			pass(world, cobble(world, 3, 0));
			pass(world, cobble(world, 2, 1));
		}
		GuiAssemblyCounter gui = open();
		RenderItem.drawn.clear();
		mc.fontRenderer.drawn.clear();
		gui.func_73863_a(0, 0, 0);
		assertTrue(mc.fontRenderer.drawn.contains("3"));
		assertTrue(mc.fontRenderer.drawn.contains("2"));
		assertTrue(mc.fontRenderer.drawn.contains("All: 5"));
		assertEquals(1, RenderItem.drawn.get(1).func_77960_j());
		assertEquals(4, RenderItem.drawn.get(1).field_77993_c);
		for (int i = 0; i < 60; i++)
		{
			counter(client).func_70316_g();
		}
		gui.func_73863_a(0, 0, 0);
		// Five items over 60 client ticks, which at 20 ticks a second is 3 seconds, works out to
		// 100 a minute.
		assertTrue(mc.fontRenderer.drawn.contains("Average: 100 items/min"));
		press(gui, "Reset Average");
		mc.fontRenderer.drawn.clear();
		gui.func_73863_a(0, 0, 0);
		assertTrue(mc.fontRenderer.drawn.contains("Average: 0 items/min"));

		// The button labelled x is expected to remove only the damage-0 entry in both worlds,
		// while clearing everything takes two presses, Clear?! then Sure?!
		press(gui, "x");
		for (World world : new World[] {client, server})
		{
			assertNull(count(world, 0));
			assertEquals(2, (int)count(world, 1));
		}
		press(gui, "Clear?!");
		press(gui, "Sure?!");
		for (World world : new World[] {client, server})
		{
			assertTrue(counter(world).counter.isEmpty());
		}
		press(gui, "Double count: No");
		assertTrue(counter(server).doublecount);
		gui.func_73863_a(0, 0, 0);
		assertTrue(mc.fontRenderer.drawn.contains("Double count: Yes"));
	}

	@Test
	public void countsOnceOrAgainAfterFiveTicksNotWhenPoweredAndKeysClose()
	{
		place(server, 0, 0, 0, "counter", 0);
		EntityItem item = cobble(server, 1, 0);
		pass(server, item);
		pass(server, item);
		assertEquals(1, (int)count(server, 0));
		counter(server).doublecount = true;
		// With double counting on, the same entity is expected to count again only after five
		// ticks: the count is 2 after the next four ticks and 3 after the fifth.
		pass(server, item);
		for (int i = 0; i < 4; i++)
		{
			counter(server).func_70316_g();
			pass(server, item);
		}
		assertEquals(2, (int)count(server, 0));
		counter(server).func_70316_g();
		pass(server, item);
		assertEquals(3, (int)count(server, 0));
		// Power from below stops counting, so a fresh item leaves the count at 3.
		power(server, 0, -1, 0);
		pass(server, cobble(server, 1, 0));
		assertEquals(3, (int)count(server, 0));

		place(client, 0, 0, 0, "counter", 0);
		// Key code 30 with 'a' must leave the screen open, while each of key codes 18 and 1 must
		// close it.
		for (int key : new int[] {18, 1})
		{
			GuiAssemblyCounter gui = open();
			Keyboard.setEvent(30, 'a', true);
			gui.func_73860_n();
			assertEquals(gui, mc.currentScreen);
			Keyboard.setEvent(key, ' ', true);
			gui.func_73860_n();
			assertNull(mc.currentScreen);
		}
	}
}
