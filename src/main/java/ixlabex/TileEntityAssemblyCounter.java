package ixlabex;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

/**
 * Counts the items that pass the counter belt, by {item id, damage}.
 */
public class TileEntityAssemblyCounter extends TileEntity
{
	/**
	 * The comparator makes int[] keys match by content. Arrays compare by identity, so a HashMap
	 * would never find a fresh {id, meta} key.
	 */
	TreeMap<int[], Integer> counter = new TreeMap<int[], Integer>(new ItemComparator());
	ArrayList<Integer> counted = new ArrayList<Integer>();
	/**
	 * Entity id to the ticks left before a double-counted item may be counted again.
	 */
	HashMap<Integer, Integer> dcticks = new HashMap<Integer, Integer>();
	boolean doublecount = false;
	GuiAssemblyCounter gui;

	int averageItems = 0;
	int averageTicks = 0;

	@Override
	public void func_70316_g()
	{
		averageTicks++;
		Iterator<Map.Entry<Integer, Integer>> it = dcticks.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<Integer, Integer> entry = it.next();
			// Entries lose one tick each update and are dropped at 0 or below, which frees the
			// item to be counted again.
			entry.setValue(entry.getValue() - 1);
			if (entry.getValue() <= 0)
			{
				it.remove();
			}
		}
	}

	public boolean shouldCountItem(EntityItem ei)
	{
		if (doublecount)
		{
			// In double-count mode an item is counted again once its wait has run out.
			return !dcticks.containsKey(ei.field_70157_k);
		}
		return !counted.contains(ei.field_70157_k);
	}

	public void count(int id, int meta, int size)
	{
		int[] key = new int[]{id, meta};
		Integer old = counter.get(key);
		// Adds to the old count. For example, 5 then 3 of one key gives 8.
		counter.put(key, (old == null ? 0 : old) + size);
		averageItems += size;
	}

	/**
	 * {-1, -1} clears every count; a client also asks the server tile to clear the same.
	 */
	public void clear(int[] key)
	{
		if (key[0] == -1 && key[1] == -1)
		{
			counter.clear();
		}
		else
		{
			// Works with a fresh key array because of the comparator.
			counter.remove(key);
		}
		// Only a client sends, so the server's own clear goes no further.
		if (field_70331_k.field_72995_K)
		{
			sendPacket("Counter", key[0], key[1], null);
		}
	}

	/**
	 * Id and meta are 0 here but unused, since the flag is sent instead.
	 */
	public void sendDoubleCountPacket()
	{
		sendPacket("CounterDC", 0, 0, doublecount);
	}

	/**
	 * The payload is the tile's x, y, z, then either the id and meta as ints or the flag.
	 */
	private void sendPacket(String channel, int id, int meta, Boolean flag)
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream outputStream = new DataOutputStream(bos);
		try
		{
			outputStream.writeInt(field_70329_l);
			outputStream.writeInt(field_70330_m);
			outputStream.writeInt(field_70327_n);
			// Ints give 20 bytes in all; the flag gives 13.
			if (flag == null)
			{
				outputStream.writeInt(id);
				outputStream.writeInt(meta);
			}
			else
			{
				outputStream.writeBoolean(flag);
			}
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		Packet250CustomPayload packet = new Packet250CustomPayload();
		packet.field_73630_a = channel;
		packet.field_73629_c = bos.toByteArray();
		packet.field_73628_b = bos.size();
		PacketDispatcher.sendPacketToServer(packet);
	}

	public void resetAverage()
	{
		averageItems = 0;
		averageTicks = 0;
	}

	/**
	 * Items per minute since the last reset, at 20 ticks a second.
	 */
	public String getAverage()
	{
		// 1200 is 20 ticks times 60 seconds. For example, 10 items over 200 ticks gives 60
		// items/min.
		return "Average: " + (averageTicks == 0 ? 0 : averageItems * 1200 / averageTicks) + " items/min";
	}
}
