// Stand-in for the host (Minecraft 1.6): an entity with position, motion and a box that follows its position (no physics).
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class Entity
{
	private static int nextEntityID;

	public int field_70157_k = nextEntityID++;
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z;
	public boolean field_70122_E, field_70124_G;
	public boolean isDead;
	public boolean sneaking;
	public int fire;
	public float width = 0.6F, height = 1.8F;
	public final AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

	public Entity(World world)
	{
		field_70170_p = world;
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		field_70121_D.setBounds(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	/**
	 * Only shifts the position by the offset; the game's version stops at blocks and updates the
	 * ground and collision flags, which stay unchanged here.
	 */
	public void func_70091_d(double dx, double dy, double dz)
	{
		func_70107_b(field_70165_t + dx, field_70163_u + dy, field_70161_v + dz);
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean func_70093_af()
	{
		return sneaking;
	}

	public void func_70015_d(int seconds)
	{
		fire = Math.max(fire, seconds * 20);
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public void func_70106_y()
	{
		isDead = true;
	}
}
