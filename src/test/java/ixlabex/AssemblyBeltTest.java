/*
 * Checks how the belt blocks move entities that touch them, by calling the touched block's
 * collision method directly rather than ticking the world. Each test places blocks in the shared
 * server world from `AssemblyTestBase`, fakes the contact with `touch`, and asserts the resulting
 * motion, the chest contents or the blocks placed. The tests' expected values are consistent with
 * a belt that drives an entity at 0.4 along its heading and pulls it sideways by a third of its
 * offset from the lane line.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;

import org.junit.Test;

public class AssemblyBeltTest extends AssemblyTestBase
{
	/**
	 * Sets the entity on the ground at x, z with that motion and lets the block under it (y 0) touch it.
	 */
	static <T extends Entity> T touch(T e, double x, double z, double mx, double mz)
	{
		// Only x and z change; the entity keeps its current height, since the touched block is
		// always looked up at y 0.
		e.func_70107_b(x, e.field_70163_u, z);
		e.field_70122_E = true;
		e.field_70159_w = mx;
		e.field_70179_y = mz;
		// Calls the collision hook of whatever block id is at the entity's column at y 0; an air
		// or missing block would throw here.
		Block.field_71973_m[e.field_70170_p.func_72798_a((int)x, 0, (int)z)].func_71869_a(e.field_70170_p, (int)x, 0, (int)z, e);
		return e;
	}

	EntityItem item(Object thing, int size)
	{
		ItemStack stack = thing instanceof Block ? new ItemStack((Block)thing, size) : new ItemStack((Item)thing, size);
		// Every test item is spawned at the origin and only moved later by `touch`.
		return new EntityItem(server, 0, 0.125, 0, stack);
	}

	TileEntityChest chest(int x, int z)
	{
		return (TileEntityChest)server.func_72796_p(x, 0, z);
	}

	@Test
	public void beltCarriesAnItemToItsEndAndIntoTheChest()
	{
		// Yaw 90 gives meta 5, so this belt travels toward +x, into the chest at x 2.
		place(server, 1, 0, 1, "normal", 90);
		server.func_94575_c(2, 0, 1, 54);
		EntityItem item = touch(item(Block.field_71978_w, 3), 1.3, 1.2, 0, 0);
		// Lateral pull toward z 1.5: (1.5 − 1.2) / 3 = 0.1.
		assertEquals(0.4, item.field_70159_w, 1e-6);
		assertEquals(0.1, item.field_70179_y, 1e-6);
		assertNull(chest(2, 1).func_70301_a(0));
		// At x 1.8 the item is near the belt's far end, so the whole stack of 3 goes into the
		// chest and the entity dies.
		touch(item, 1.8, 1.5, 0.4, 0);
		assertTrue(item.isDead);
		assertEquals(3, chest(2, 1).func_70301_a(0).field_77994_a);
	}

	@Test
	public void placedBeltTakesItsDirectionFromThePlayersYaw()
	{
		// −90 and 270 are the same heading, so both map to meta 4.
		float[] yaws = {0, 90, 180, 270, -90};
		int[] metas = {2, 5, 3, 4, 4};
		for (int n = 0; n < 5; n++)
		{
			place(server, n, 0, 0, "normal", yaws[n]);
			assertEquals(metas[n], server.func_72805_g(n, 0, 0));
		}
	}

	@Test
	public void doubleChestTakesWhatFitsAndTheRestStaysOnTheBelt()
	{
		place(server, 1, 0, 1, "normal", 90);
		server.func_94575_c(2, 0, 1, 54);
		server.func_94575_c(2, 0, 2, 54);
		// Two chests side by side form a double chest. Every slot is full except slot 5 of the
		// second chest, which has room for exactly 4 more.
		for (int s = 0; s < 27; s++)
		{
			chest(2, 1).func_70299_a(s, new ItemStack(Block.field_71981_t, 64));
			chest(2, 2).func_70299_a(s, new ItemStack(Block.field_71981_t, s == 5 ? 60 : 64));
		}
		EntityItem item = touch(item(Block.field_71981_t, 10), 1.8, 1.5, 0, 0);
		assertEquals(64, chest(2, 2).func_70301_a(5).field_77994_a);
		// 10 − 4 = 6 stay on the belt, and the entity survives.
		assertEquals(6, item.func_92059_d().field_77994_a);
		assertFalse(item.isDead);
	}

	@Test
	public void poweredBeltOnlySlowsThings()
	{
		place(server, 1, 0, 1, "normal", 90);
		server.func_94575_c(2, 0, 1, 54);
		// Power next to the belt stops delivery into the chest and only caps the motion: 0.5 and
		// −0.5 both come back as magnitude 0.4.
		power(server, 1, 0, 2);
		EntityItem item = touch(item(Block.field_71978_w, 1), 1.8, 1.2, 0.5, -0.5);
		assertEquals(0.4, item.field_70159_w, 1e-6);
		assertEquals(-0.4, item.field_70179_y, 1e-6);
		assertFalse(item.isDead);
		assertNull(chest(2, 1).func_70301_a(0));
	}

	@Test
	public void mobsMoveWithMoveEntitiesAndPlayersOnlySneakingWithMovePlayersWhileCrouching()
	{
		place(server, 1, 0, 1, "normal", 90);
		// These are static settings shared by every test, so they are saved here and restored in
		// `finally`.
		boolean entities = Assembly.moveEntities, players = Assembly.movePlayerCrouching;
		try
		{
			Assembly.moveEntities = false;
			assertEquals(0, touch(new EntityPig(server), 1.5, 1.5, 0, 0).field_70159_w, 0);
			Assembly.moveEntities = true;
			EntityPig pig = new EntityPig(server);
			// A jumping pig on the belt loses its jump and upward motion as well as being driven.
			pig.isJumping = true;
			pig.field_70181_x = 0.3;
			touch(pig, 1.5, 1.5, 0, 0);
			assertEquals(0.4, pig.field_70159_w, 1e-6);
			assertEquals(0, pig.field_70181_x, 0);
			assertFalse(pig.isJumping);

			Assembly.movePlayerCrouching = true;
			assertEquals(0, touch(serverPlayer, 1.5, 1.5, 0, 0).field_70159_w, 0);
			serverPlayer.sneaking = true;
			assertEquals(0.4, touch(serverPlayer, 1.5, 1.5, 0, 0).field_70159_w, 1e-6);
			// With the crouch setting off, even a sneaking player is left alone.
			Assembly.movePlayerCrouching = false;
			assertEquals(0, touch(serverPlayer, 1.5, 1.5, 0, 0).field_70159_w, 0);
		}
		finally
		{
			Assembly.moveEntities = entities;
			Assembly.movePlayerCrouching = players;
		}
	}

	@Test
	public void speedBeltCarriesAtTwiceTheSpeed()
	{
		// Yaw 180 gives meta 3, travelling toward +z. The speeder gives 0.8, twice 0.4, while the
		// side pull stays (1.5 − 1.2) / 3 = 0.1.
		place(server, 1, 0, 1, "speeder", 180);
		EntityItem item = touch(item(Block.field_71978_w, 1), 1.2, 1.5, 0, 0);
		assertEquals(0.8, item.field_70179_y, 1e-6);
		assertEquals(0.1, item.field_70159_w, 1e-6);
	}

	@Test
	public void doubleBeltKeepsEachWayInItsOwnLane()
	{
		place(server, 1, 0, 1, "double", 0);
		// An item going with the belt (−z here) is drawn toward the lane at x ≈ 1.33: (1.33 − 1.5)
		// / 3 = −0.17 / 3.
		EntityItem resting = touch(item(Block.field_71978_w, 1), 1.5, 1.5, 0, 0);
		assertEquals(-0.4, resting.field_70179_y, 1e-6);
		assertEquals(-0.17 / 3, resting.field_70159_w, 1e-6);
		// A small +z motion makes the item count as going the other way, so it runs at +0.4 and is
		// drawn toward the lane at x ≈ 1.66.
		EntityItem back = touch(item(Block.field_71978_w, 1), 1.5, 1.5, 0, 0.1);
		assertEquals(0.4, back.field_70179_y, 1e-6);
		assertEquals(0.16 / 3, back.field_70159_w, 1e-6);
		place(server, 3, 0, 1, "double", 90);
		// On an x-running double belt the reverse lane sits at z ≈ 1.66 in the same way.
		EntityItem west = touch(item(Block.field_71978_w, 1), 3.5, 1.5, -0.1, 0);
		assertEquals(-0.4, west.field_70159_w, 1e-6);
		assertEquals(0.16 / 3, west.field_70179_y, 1e-6);
	}

	@Test
	public void doubleCornerTurnsAnItemOnceNearItsMiddle()
	{
		place(server, 1, 0, 1, "double corner", 0);
		// An item crossing the centre while heading +x is turned to −z.
		EntityItem item = touch(item(Block.field_71978_w, 1), 1.5, 1.5, 0.4, 0);
		assertEquals(-0.4, item.field_70179_y, 1e-6);
		assertEquals(0, item.field_70159_w, 1e-6);
		// Once turned, an item already heading −z keeps that heading instead of turning again.
		touch(item, 1.5, 1.45, 0, -0.4);
		assertEquals(-0.4, item.field_70179_y, 1e-6);
		assertEquals(0, item.field_70159_w, 1e-6);
		assertEquals(-0.4, touch(item, 1.5, 1.5, 0, 0.4).field_70159_w, 1e-6);
		// Near the edge at x 1.1 there is no turn, and +x motion is just driven to 0.4.
		assertEquals(0.4, touch(item, 1.1, 1.5, 0.4, 0).field_70159_w, 1e-6);
	}

	@Test
	public void crossBeltKeepsAnItemsHeading()
	{
		place(server, 1, 0, 1, "cross", 0);
		// The cross belt drives along whichever axis the item already moves on, and still centres
		// it on the other axis.
		EntityItem item = touch(item(Block.field_71978_w, 1), 1.5, 1.2, 0.1, 0);
		assertEquals(0.4, item.field_70159_w, 1e-6);
		assertEquals(0.1, item.field_70179_y, 1e-6);
		assertEquals(0.4, touch(item, 1.5, 1.5, 0, 0.1).field_70179_y, 1e-6);
	}

	@Test
	public void placerStacksBlocksUpInFrontOfIt()
	{
		place(server, 1, 0, 1, "placer", 90);
		// The placer faces +x. Each touch places one block of the stack ahead of it, stacking
		// upward once the spot ahead is taken; block id 4 is what the cobblestone item places.
		EntityItem item = touch(item(Block.field_71978_w, 2), 1.5, 1.5, 0, 0);
		assertEquals(4, server.func_72798_a(2, 0, 1));
		touch(item, 1.5, 1.5, 0, 0);
		assertEquals(4, server.func_72798_a(2, 1, 1));
		// Both blocks are used, so the entity ends with size 0 and dies.
		assertEquals(0, item.func_92059_d().field_77994_a);
		assertTrue(item.isDead);
	}

	@Test
	public void placerPushesForwardWhenPoweredStopsAtObsidianAndPlacesOnlyBlocks()
	{
		place(server, 1, 0, 1, "placer", 90);
		// The power source is behind the placer. The stone at x 2 and 3 makes the powered placer
		// put its block after that row, at x 4.
		power(server, 0, 0, 1);
		server.func_94575_c(2, 0, 1, 1);
		server.func_94575_c(3, 0, 1, 1);
		EntityItem dust = touch(item(Item.field_77767_aC, 1), 1.5, 1.5, 0, 0);
		assertEquals(0, server.func_72798_a(4, 0, 1));
		// A non-block item is never placed and keeps its count.
		assertEquals(1, dust.func_92059_d().field_77994_a);
		touch(item(Block.field_71978_w, 1), 1.5, 1.5, 0, 0);
		assertEquals(4, server.func_72798_a(4, 0, 1));
		// Obsidian (49) just past the new block blocks the next placement, and the item keeps its
		// count.
		server.func_94575_c(5, 0, 1, 49);
		EntityItem blocked = touch(item(Block.field_71978_w, 1), 1.5, 1.5, 0, 0);
		assertEquals(0, server.func_72798_a(6, 0, 1));
		assertEquals(1, blocked.func_92059_d().field_77994_a);

		place(server, 1, 0, 5, "placer", 90);
		// A second placer with obsidian directly in front does not stack a block on top of it.
		server.func_94575_c(2, 0, 5, 49);
		touch(item(Block.field_71978_w, 1), 1.5, 5.5, 0, 0);
		assertEquals(0, server.func_72798_a(2, 1, 5));
	}

	@Test
	public void fallThroughBlockHasNoCollisionBox()
	{
		server.func_94575_c(1, 0, 1, id("fallthrough"));
		server.func_94575_c(3, 0, 1, 1);
		// The fall-through block yields no collision boxes, while plain stone next to it yields
		// one.
		assertTrue(server.func_72840_a(AxisAlignedBB.func_72330_a(1, 0, 1, 2, 1, 2)).isEmpty());
		assertEquals(1, server.func_72840_a(AxisAlignedBB.func_72330_a(3, 0, 1, 4, 1, 2)).size());
	}
}
