// Stand-in for the host (Minecraft 1.6): a registered block icon, known by its name.
package net.minecraft.util;

public class Icon
{
	public final String name;

	public Icon(String name)
	{
		this.name = name;
	}
}
