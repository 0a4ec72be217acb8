/*
 * Drives the digger, farmer, propeller and shocker by calling their tiles' update method or their
 * blocks' hooks directly in the shared server world, then asserts the blocks, dropped items,
 * motion, fire or chat that result. The helpers keep the setup short: `tick` runs a tile's update
 * n times, `set` writes a block and meta with flag 3, `put` spawns an entity on the ground, and
 * `farm` runs one farmer pass.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class AssemblyMachinesTest extends AssemblyTestBase
{
	void tick(int x, int y, int z, int n)
	{
		while (n-- > 0)
		{
			// Throws if no tile is at that position, so the machine must be placed first.
			server.func_72796_p(x, y, z).func_70316_g();
		}
	}

	int at(int x, int y, int z)
	{
		return server.func_72798_a(x, y, z);
	}

	void set(int x, int y, int z, int id, int meta)
	{
		server.func_72832_d(x, y, z, id, meta, 3);
	}

	<T extends Entity> T put(T entity, double x, double y, double z)
	{
		entity.func_70107_b(x, y, z);
		entity.field_70122_E = true;
		server.func_72838_d(entity);
		return entity;
	}

	void farm()
	{
		// Clearing loaded entities first means `items(server)` afterwards holds only what this one
		// pass dropped.
		server.loadedEntityList.clear();
		// A single call of the farmer block's tick hook at 0, 10, 0, using the world's own random
		// source.
		block("farmer").func_71847_b(server, 0, 10, 0, server.field_73012_v);
	}

	String icon(int x, int side)
	{
		return block("shocker").func_71895_b(server, x, 10, 0, side).name;
	}

	@Test
	public void diggerDigsOntoBeltKeepsStateAndBreakingRemovesPacman()
	{
		// The markers at x −3 and z −1 bound the dig area. The belt at x 1 sits in front of the
		// digger, and the power comes from above.
		place(server, 0, 10, 0, "digger", 0);
		set(-3, 10, 0, id("marker"), 0);
		set(0, 10, -1, id("marker"), 0);
		set(-1, 10, 0, 1, 0);
		set(-2, 10, 0, 1, 0);
		place(server, 1, 10, 0, "normal", 90);
		power(server, 0, 11, 0);
		tick(0, 10, 0, 20);
		// After 20 ticks the first stone is dug and replaced by a pacman block, and its stone drop
		// lands on the belt at x 1.25.
		assertEquals(id("pacman"), at(-1, 10, 0));
		EntityItem drop = items(server).get(0);
		assertEquals(1, drop.func_92059_d().field_77993_c);
		assertEquals(1.25, drop.field_70165_t, 1e-6);
		NBTTagCompound nbt = new NBTTagCompound();
		server.func_72796_p(0, 10, 0).func_70310_b(nbt);
		// Breaking the digger removes its pacman.
		server.func_94571_i(0, 10, 0);
		assertEquals(0, at(-1, 10, 0));
		place(server, 0, 10, 0, "digger", 0);
		// Loading the saved NBT restores the digger's position in its walk, so the next step goes
		// on to x −2.
		server.func_72796_p(0, 10, 0).func_70307_a(nbt);
		EntityItem loose = drop(server, -2.5, 10.5, 0.5, new ItemStack(Block.field_71978_w, 5));
		tick(0, 10, 0, 20);
		assertEquals(0, at(-1, 10, 0));
		assertEquals(id("pacman"), at(-2, 10, 0));
		assertTrue(loose.isDead);
		// The loose stack of 5 inside the area is picked up and dropped again as the second item.
		assertEquals(5, items(server).get(1).func_92059_d().field_77994_a);
	}

	@Test
	public void diggerWalksLayersSkipsBedrockAndPausesBelowLowestMarker()
	{
		// Fills a 4x4x3 block of stone: x = i % 4, z = i / 4 % 4, y = 8 + i / 16. For example, i
		// 21 gives x 1, y 9, z 1.
		for (int i = 0; i < 48; i++)
		{
			set(i % 4, 8 + i / 16, i / 4 % 4, 1, 0);
		}
		// Placing the digger replaces the stone at 0, 10, 0.
		place(server, 0, 10, 0, "digger", 0);
		set(2, 10, 0, id("marker"), 0);
		set(0, 10, 2, id("marker"), 0);
		set(0, 9, 0, id("marker"), 0);
		set(1, 9, 1, 7, 0);
		set(2, 9, 2, id("digger"), 0);
		power(server, -1, 10, 0);
		// 400 ticks is enough to finish the area x 0 to 2, z 0 to 2, y 9 to 10, which the markers
		// bound.
		tick(0, 10, 0, 400);
		for (int i = 0; i < 48; i++)
		{
			int x = i % 4, y = 8 + i / 16, z = i / 4 % 4;
			assertEquals(x > 2 || z > 2 || y < 9, at(x, y, z) == 1);
			assertTrue(at(x, y, z) != id("pacman"));
		}
		assertEquals(7, at(1, 9, 1));
		assertEquals(id("digger"), at(2, 9, 2));
		// The 18 positions in the area minus the digger, 3 markers, the bedrock and the second
		// digger leave 12 stones dug.
		assertEquals(12, items(server).size());
		for (EntityItem item : items(server))
		{
			// With no belt in front, each drop appears above the digger at x 0.5, y 11.15.
			assertEquals(0.5, item.field_70165_t, 0);
			assertEquals(11.15, item.field_70163_u, 1e-6);
		}
		set(1, 10, 0, 1, 0);
		// Once the area is done the digger stays idle, even when new stone appears in it.
		tick(0, 10, 0, 40);
		assertEquals(1, at(1, 10, 0));
		server.func_94571_i(-1, 10, 0);
		tick(0, 10, 0, 20);
		power(server, -1, 10, 0);
		tick(0, 10, 0, 20);
		// Turning the power off and on again restarts the walk, and the new stone is dug.
		assertEquals(id("pacman"), at(1, 10, 0));
	}

	@Test
	public void diggerClickCyclesSpeedAndMetalsUpgradeIt()
	{
		place(server, 0, 10, 0, "digger", 0);
		// A fresh stack of 2 goes in hand only when the hand item changes, so repeated clicks use
		// up the same stack.
		Item[] hands = {null, Item.field_77703_o, Item.field_77703_o, null, Item.field_77717_p, Item.field_77717_p, Item.field_77702_n, Item.field_77702_n, null};
		for (int i = 0; i < 9; i++)
		{
			if (i == 0 || hands[i] != hands[i - 1])
			{
				serverPlayer.field_71071_by.func_70299_a(0, hands[i] == null ? null : new ItemStack(hands[i], 2));
			}
			block("digger").func_71903_a(server, 0, 10, 0, serverPlayer, 0, 0, 0, 0);
			// The click at i 2 repeats an upgrade already done and the one at i 7 is past the
			// maximum; neither uses an item, so one is left after the previous click's upgrade.
			if (i == 2 || i == 7)
			{
				assertEquals(1, serverPlayer.func_71045_bC().field_77994_a);
			}
		}
		String up = " blocks/second (upgrade with ";
		// Empty-hand clicks cycle the speed up to the current upgrade level. Each upgrade raises
		// the top speed (2, 5, 10, 20) and names the next item needed.
		assertEquals(Arrays.asList("Set speed to 1" + up + "iron ingots)", "Upgraded to 2" + up + "gold ingots)", "Set speed to 1" + up + "gold ingots)", "Set speed to 2 blocks/second", "Upgraded to 5" + up + "gold ingots)", "Upgraded to 10" + up + "diamonds)", "Upgraded to 20 blocks/second", "Already upgraded to maximum!", "Set speed to 1 blocks/second"), serverPlayer.chat);
	}

	@Test
	public void farmerHarvestsRipeWheatReplantsAndThrowsItUp()
	{
		place(server, 0, 10, 0, "farmer", 0);
		set(0, 9, 0, 59, 7);
		farm();
		// Ripe wheat (id 59, meta 7) is replanted at meta 0, not removed.
		assertEquals(59, at(0, 9, 0));
		assertEquals(0, server.func_72805_g(0, 9, 0));
		EntityItem item = items(server).get(0);
		assertEquals(Item.field_77685_T, item.func_92059_d().func_77973_b());
		// The drop is thrown up from above the farmer at y 11.5 with positive vertical motion.
		assertEquals(11.5, item.field_70163_u, 0);
		assertTrue(item.field_70181_x > 0);
	}

	@Test
	public void farmerHarvestsEachCropButNotUnripeOnesOrBottomCane()
	{
		place(server, 0, 10, 0, "farmer", 0);
		// Each case is {block, meta, expected drop id or 0 for none, block after, meta after}.
		// Unripe wheat is left alone and gives nothing. The next two crops are replanted at meta
		// 0, and the rest are removed.
		int[][] cases = {{59, 6, 0, 59, 6}, {141, 7, 391, 141, 0}, {142, 7, 392, 142, 0}, {103, 0, 360, 0, 0}, {86, 0, 86, 0, 0}, {81, 0, 81, 0, 0}, {40, 0, 40, 0, 0}, {39, 0, 39, 0, 0}};
		for (int[] c : cases)
		{
			set(0, 9, 0, c[0], c[1]);
			farm();
			assertEquals(c[3], at(0, 9, 0));
			assertEquals(c[4], server.func_72805_g(0, 9, 0));
			assertEquals(c[2] > 0 ? 1 : 0, items(server).size());
			assertTrue(c[2] == 0 || items(server).get(0).func_92059_d().field_77993_c == c[2]);
		}
		for (int y = 7; y < 10; y++)
		{
			set(0, y, 0, 83, 0);
		}
		// In a column of id 83 three high, everything above the bottom block is taken: 2 items,
		// with the bottom at y 7 kept.
		farm();
		assertEquals(83, at(0, 7, 0));
		assertEquals(0, at(0, 8, 0));
		assertEquals(2, items(server).get(0).func_92059_d().field_77994_a);
		set(0, 7, 0, 0, 0);
		set(0, 8, 0, 83, 0);
		set(0, 9, 0, 83, 0);
		// A column two high gives 1 item and keeps its bottom block.
		farm();
		assertEquals(83, at(0, 8, 0));
		assertEquals(1, items(server).get(0).func_92059_d().field_77994_a);
		set(0, 8, 0, 0, 0);
		set(0, 9, 0, 83, 0);
		// A single block of id 83 counts as its own bottom and is left.
		farm();
		assertEquals(83, at(0, 9, 0));
	}

	@Test
	public void propellerLiftsPushesOntoBeltAndPoweredMovesAlongHeading()
	{
		place(server, 0, 10, 0, "propeller", 0);
		place(server, 1, 12, 0, "normal", 90);
		EntityItem low = drop(server, 0.5, 10.5, 0.5, new ItemStack(Item.field_77703_o));
		EntityItem high = drop(server, 0.5, 12.5, 0.5, new ItemStack(Item.field_77703_o));
		tick(0, 10, 0, 1);
		// The lift at 10.5 is 0.095, consistent with 0.1 − 0.01 × (height above the propeller) as
		// checked again in the next test.
		assertEquals(0.095, low.field_70181_x, 1e-9);
		assertEquals(0, low.field_70159_w, 0);
		// The item at belt height is pushed toward the belt at +x with 0.2.
		assertEquals(0.2, high.field_70159_w, 1e-9);
		power(server, 0, 9, 0);
		low.field_70159_w = 0.05;
		block("propeller").func_71869_a(server, 0, 10, 0, low);
		// When powered, touching the propeller drives the item along its heading at 0.4.
		assertEquals(0.4, low.field_70159_w, 1e-6);
	}

	@Test
	public void propellerLiftWeakensWithHeightEndsUnderCeilingAndSkipsBeltRunningBack()
	{
		place(server, 0, 10, 0, "propeller", 0);
		// This belt at x 1 runs back toward the propeller, so the pig next to it is pushed to the
		// other belt at x −1 instead.
		place(server, 1, 13, 0, "normal", -90);
		place(server, -1, 13, 0, "normal", 0);
		set(0, 15, 0, 1, 0);
		EntityPig near = put(new EntityPig(server), 0.5, 11, 0.5);
		EntityPig far = put(new EntityPig(server), 0.5, 13, 0.5);
		EntityPig roof = put(new EntityPig(server), 0.5, 16, 0.5);
		tick(0, 10, 0, 1);
		// Lift 0.1 − 0.01 × 1 = 0.09 at y 11 and 0.1 − 0.01 × 3 = 0.07 at y 13.
		assertEquals(0.09, near.field_70181_x, 1e-9);
		assertEquals(0, near.field_70159_w, 0);
		assertEquals(0.07, far.field_70181_x, 1e-9);
		assertEquals(-0.2, far.field_70159_w, 1e-9);
		// The pig above the stone ceiling at y 15 gets no lift.
		assertEquals(0, roof.field_70181_x, 0);
		power(server, 0, 9, 0);
		tick(0, 10, 0, 1);
		// Power doesn't change the lift.
		assertEquals(0.09, near.field_70181_x, 1e-9);
		near.field_70179_y = -0.05;
		block("propeller").func_71869_a(server, 0, 10, 0, near);
		assertEquals(-0.4, near.field_70179_y, 1e-6);
	}

	@Test
	public void shockerFacesPlacerBurnsMobInFrontWhenPoweredAndShowsPower()
	{
		// Yaw 0 makes the shocker face −z, toward the pig at z −0.5.
		place(server, 0, 10, 0, "shocker", 0);
		EntityPig pig = put(new EntityPig(server), 0.5, 10, -0.5);
		tick(0, 10, 0, 1);
		assertEquals(0, pig.fire);
		assertEquals("ixlabex:bottom", icon(0, 3));
		power(server, 0, 11, 0);
		tick(0, 10, 0, 1);
		// Powered, one tick sets the mob in front burning for 300.
		assertEquals(300, pig.fire);
		// The face icon switches between `shocker_on` and `shocker_off` with power, while side 1
		// always shows the bottom icon.
		assertEquals("ixlabex:shocker_on", icon(0, 3));
		assertEquals("ixlabex:shocker_off", icon(0, 2));
		assertEquals("ixlabex:bottom", icon(0, 1));
	}

	@Test
	public void shockerSparesPlayersAndOtherBlocksAndFacesAwayFromSolidNeighbours()
	{
		// Each case is {stone dx, stone dz, expected meta}. A shocker set next to one stone faces
		// away from it, giving metas 5, 4, 3 and 2. Each case is 9 blocks apart so the cases don't
		// affect each other.
		int[][] cases = {{-1, 0, 5}, {1, 0, 4}, {0, -1, 3}, {0, 1, 2}};
		for (int i = 0; i < 4; i++)
		{
			set(i * 9 + cases[i][0], 10, cases[i][1], 1, 0);
			set(i * 9, 10, 0, id("shocker"), 0);
			assertEquals(cases[i][2], server.func_72805_g(i * 9, 10, 0));
		}
		EntityPig pig = put(new EntityPig(server), 1.5, 10, 0.5);
		EntityPig side = put(new EntityPig(server), 0.5, 10, 1.5);
		EntityPlayer player = put(new EntityPlayer(server), 1.5, 10, 0.5);
		power(server, 0, 11, 0);
		tick(0, 10, 0, 1);
		assertEquals(300, pig.fire);
		// Only the mob directly in front burns; the pig to the side and the player standing in the
		// same spot as the burning pig are left alone.
		assertEquals(0, side.fire);
		assertEquals(0, player.fire);
	}
}
