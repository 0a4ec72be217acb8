package ixlabex;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Loads the mod once per test class the way the start example does, and gives each test a fresh
 * server world and client world with a player in each.
 */
public abstract class AssemblyTestBase
{
	static File configDir;

	World server, client;
	EntityPlayerMP serverPlayer;
	EntityPlayer clientPlayer;

	@BeforeClass
	public static void loadMod() throws Exception
	{
		// Each test class loads the mod against its own new, empty temporary folder.
		configDir = Files.createTempDirectory("assembly").toFile();
		AssemblyStart.load(configDir);
	}

	@Before
	public void makeWorlds()
	{
		server = new World(false);
		client = new World(true);
		serverPlayer = new EntityPlayerMP(server);
		clientPlayer = new EntityPlayer(client);
		// The stub dispatcher hands every client packet to this player, so it is reset each test;
		// otherwise packets would act for the previous test's player.
		PacketDispatcher.serverPlayer = serverPlayer;
	}

	static int id(String name)
	{
		return Assembly.types.get(name).getId();
	}

	static Block block(String name)
	{
		return Block.field_71973_m[id(name)];
	}

	/**
	 * Sets the block and lets a player looking along yaw place it.
	 */
	static void place(World world, int x, int y, int z, String name, float yaw)
	{
		world.func_94575_c(x, y, z, id(name));
		EntityPlayer placer = new EntityPlayer(world);
		placer.field_70177_z = yaw;
		block(name).func_71860_a(world, x, y, z, placer, new ItemStack(block(name)));
	}

	/**
	 * An item lying on the ground at that point.
	 */
	static EntityItem drop(World world, double x, double y, double z, ItemStack stack)
	{
		EntityItem item = new EntityItem(world, x, y, z, stack);
		item.field_70122_E = true;
		world.func_72838_d(item);
		return item;
	}

	static List<EntityItem> items(World world)
	{
		List<EntityItem> items = new ArrayList<EntityItem>();
		for (Entity entity : world.loadedEntityList)
		{
			// Dead items are left out, so counts in tests skip items a machine has already taken
			// in.
			if (entity instanceof EntityItem && !entity.isDead)
			{
				items.add((EntityItem)entity);
			}
		}
		return items;
	}

	static void power(World world, int x, int y, int z)
	{
		// Id 152 is the block of redstone, which powers the blocks next to it.
		world.func_94575_c(x, y, z, 152);
	}
}
