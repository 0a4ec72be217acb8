// Stand-in for the host (Minecraft 1.6): named, typed values kept in memory; a missing key reads as 0, false or an empty list.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, Object> values = new HashMap<String, Object>();

	private Number number(String key)
	{
		Object value = values.get(key);
		// Any stored number is converted to the type asked for, so a short reads back fine as an
		// int; Minecraft 1.6 reports a crash when the stored tag's type differs from the getter's.
		return value instanceof Number ? (Number)value : Byte.valueOf((byte)0);
	}

	public void func_74757_a(String key, boolean value)
	{
		values.put(key, Byte.valueOf((byte)(value ? 1 : 0)));
	}

	public void func_74774_a(String key, byte value)
	{
		values.put(key, Byte.valueOf(value));
	}

	public void func_74777_a(String key, short value)
	{
		values.put(key, Short.valueOf(value));
	}

	public void func_74768_a(String key, int value)
	{
		values.put(key, Integer.valueOf(value));
	}

	public void func_74776_a(String key, float value)
	{
		values.put(key, Float.valueOf(value));
	}

	public void func_74782_a(String key, NBTBase tag)
	{
		values.put(key, tag);
	}

	public boolean func_74767_n(String key)
	{
		return number(key).byteValue() != 0;
	}

	public byte func_74771_c(String key)
	{
		return number(key).byteValue();
	}

	public short func_74765_d(String key)
	{
		return number(key).shortValue();
	}

	public int func_74762_e(String key)
	{
		return number(key).intValue();
	}

	public float func_74760_g(String key)
	{
		return number(key).floatValue();
	}

	public NBTBase getTag(String key)
	{
		Object value = values.get(key);
		return value instanceof NBTBase ? (NBTBase)value : null;
	}

	public NBTTagList func_74761_m(String key)
	{
		NBTBase tag = getTag(key);
		return tag instanceof NBTTagList ? (NBTTagList)tag : new NBTTagList();
	}

	public boolean func_74764_b(String key)
	{
		return values.containsKey(key);
	}

	public void func_82580_o(String key)
	{
		values.remove(key);
	}

	public boolean func_82582_d()
	{
		return values.isEmpty();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, Object> entry : values.entrySet())
		{
			Object value = entry.getValue();
			copy.values.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase)value).func_74737_b() : value);
		}
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NBTTagCompound && values.equals(((NBTTagCompound)other).values);
	}

	@Override
	public int hashCode()
	{
		return values.hashCode();
	}
}
