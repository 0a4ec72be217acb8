// Stand-in for the host (Minecraft 1.6): a tile entity's data sent to clients.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

public class Packet132TileEntityData extends Packet
{
	public int xPosition, yPosition, zPosition, actionType;
	public NBTTagCompound field_73331_e;

	public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound data)
	{
		xPosition = x;
		yPosition = y;
		zPosition = z;
		actionType = action;
		field_73331_e = data;
	}
}
