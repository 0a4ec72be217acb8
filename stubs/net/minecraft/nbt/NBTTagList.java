// Stand-in for the host (Minecraft 1.6): a list of tags, kept in memory.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase
{
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	public void func_74742_a(NBTBase tag)
	{
		tags.add(tag);
	}

	public NBTBase func_74743_b(int index)
	{
		return tags.get(index);
	}

	public int func_74745_c()
	{
		return tags.size();
	}

	@Override
	public NBTBase func_74737_b()
	{
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags)
		{
			copy.func_74742_a(tag.func_74737_b());
		}
		return copy;
	}
}
