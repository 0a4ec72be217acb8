// Stand-in for the host (Minecraft 1.6): an in-memory world of blocks, metadata, tile entities and entities (no physics, no chunks).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;

public class World implements IBlockAccess
{
	public boolean field_72995_K;
	public Random field_73012_v = new Random();
	public final List<Entity> loadedEntityList = new ArrayList<Entity>();
	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();

	public World(boolean isRemote)
	{
		field_72995_K = isRemote;
	}

	private static long key(int x, int y, int z)
	{
		// Coordinates are packed into 24, 16 and 24 bits, so far-apart positions can share one
		// entry; nothing rejects y outside 0 to 255 as the game does.
		return ((long)x & 0xFFFFFF) << 40 | ((long)y & 0xFFFF) << 24 | ((long)z & 0xFFFFFF);
	}

	@Override
	public int func_72798_a(int x, int y, int z)
	{
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	@Override
	public int func_72805_g(int x, int y, int z)
	{
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	@Override
	public TileEntity func_72796_p(int x, int y, int z)
	{
		return tiles.get(key(x, y, z));
	}

	/**
	 * Replacing a block breaks the old one first; a container block gets its new tile entity
	 * before its onBlockAdded runs.
	 */
	public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
	{
		// The flags argument is ignored: no neighbour is notified and nothing is sent to clients,
		// as the game does for flags 1 and 2.
		int oldId = func_72798_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		blocks.put(key(x, y, z), new int[] {id, meta});
		if (oldId != 0 && oldId != id)
		{
			Block.field_71973_m[oldId].func_71852_a(this, x, y, z, oldId, oldMeta);
		}
		if (id == 0)
		{
			blocks.remove(key(x, y, z));
			return true;
		}
		Block block = Block.field_71973_m[id];
		if (oldId != id)
		{
			if (block instanceof BlockContainer)
			{
				TileEntity tile = ((BlockContainer)block).func_72274_a(this);
				if (tile != null)
				{
					func_72837_a(x, y, z, tile);
				}
			}
			block.func_71861_g(this, x, y, z);
		}
		return true;
	}

	public boolean func_94575_c(int x, int y, int z, int id)
	{
		return func_72832_d(x, y, z, id, 0, 3);
	}

	public boolean func_94571_i(int x, int y, int z)
	{
		return func_72832_d(x, y, z, 0, 0, 3);
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags)
	{
		int[] block = blocks.get(key(x, y, z));
		if (block == null)
		{
			return false;
		}
		block[1] = meta;
		return true;
	}

	/**
	 * A null tile entity removes the one at that position.
	 */
	public void func_72837_a(int x, int y, int z, TileEntity tile)
	{
		if (tile == null)
		{
			tiles.remove(key(x, y, z));
			return;
		}
		tile.field_70331_k = this;
		tile.field_70329_l = x;
		tile.field_70330_m = y;
		tile.field_70327_n = z;
		tiles.put(key(x, y, z), tile);
	}

	/**
	 * Powered when a neighbour is a block of redstone (152).
	 */
	public boolean func_72864_z(int x, int y, int z)
	{
		// Only an adjacent redstone block counts; the game also counts wires, torches, levers and
		// other power sources.
		return func_72798_a(x + 1, y, z) == 152 || func_72798_a(x - 1, y, z) == 152 || func_72798_a(x, y + 1, z) == 152
				|| func_72798_a(x, y - 1, z) == 152 || func_72798_a(x, y, z + 1) == 152 || func_72798_a(x, y, z - 1) == 152;
	}

	public boolean func_72838_d(Entity entity)
	{
		loadedEntityList.add(entity);
		return true;
	}

	public List func_72872_a(Class entityClass, AxisAlignedBB box)
	{
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : loadedEntityList)
		{
			if (!entity.isDead && entityClass.isInstance(entity) && entity.field_70121_D.intersectsWith(box))
			{
				found.add(entity);
			}
		}
		return found;
	}

	public List func_72840_a(AxisAlignedBB box)
	{
		List<AxisAlignedBB> found = new ArrayList<AxisAlignedBB>();
		for (int x = MathHelper.func_76128_c(box.minX); x <= MathHelper.func_76128_c(box.maxX); x++)
		{
			for (int y = MathHelper.func_76128_c(box.minY) - 1; y <= MathHelper.func_76128_c(box.maxY); y++)
			{
				for (int z = MathHelper.func_76128_c(box.minZ); z <= MathHelper.func_76128_c(box.maxZ); z++)
				{
					Block block = Block.field_71973_m[func_72798_a(x, y, z)];
					AxisAlignedBB blockBox = block == null ? null : block.func_71872_e(this, x, y, z);
					if (blockBox != null && blockBox.intersectsWith(box))
					{
						found.add(blockBox);
					}
				}
			}
		}
		return found;
	}

	public boolean func_85174_u(int x, int y, int z)
	{
		Block block = Block.field_71973_m[func_72798_a(x, y, z)];
		return block != null && block.func_71886_c();
	}

	/**
	 * Particles, effects and block update marks do nothing here.
	 */
	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz)
	{
	}

	public void func_72926_e(int type, int x, int y, int z, int data)
	{
	}

	public void func_72845_h(int x, int y, int z)
	{
	}
}
