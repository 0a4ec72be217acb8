// Stand-in for the host (Minecraft 1.6): a tag that can copy itself.
package net.minecraft.nbt;

public abstract class NBTBase
{
	public abstract NBTBase func_74737_b();
}
