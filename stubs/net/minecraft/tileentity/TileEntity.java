// Stand-in for the host (Minecraft 1.6): the data and tick of one block position; tile classes are registered under names.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.world.World;

public class TileEntity
{
	public static final Map<Class<?>, String> classToName = new HashMap<Class<?>, String>();

	public World field_70331_k;
	public int field_70329_l, field_70330_m, field_70327_n;
	public boolean tileEntityInvalid;

	public static void addMapping(Class<? extends TileEntity> tileClass, String name)
	{
		classToName.put(tileClass, name);
	}

	public void func_70307_a(NBTTagCompound nbt)
	{
		field_70329_l = nbt.func_74762_e("x");
		field_70330_m = nbt.func_74762_e("y");
		field_70327_n = nbt.func_74762_e("z");
	}

	/**
	 * Writes only x, y and z; the game also writes the registered name as "id" and throws for a
	 * class that was never registered.
	 */
	public void func_70310_b(NBTTagCompound nbt)
	{
		nbt.func_74768_a("x", field_70329_l);
		nbt.func_74768_a("y", field_70330_m);
		nbt.func_74768_a("z", field_70327_n);
	}

	public void func_70316_g()
	{
	}

	public void func_70296_d()
	{
	}

	public void func_70312_q()
	{
		tileEntityInvalid = false;
	}

	public void func_70313_j()
	{
		tileEntityInvalid = true;
	}

	public void func_70321_h()
	{
	}

	public Packet func_70319_e()
	{
		return null;
	}

	public void onDataPacket(INetworkManager net, Packet132TileEntityData packet)
	{
	}
}
