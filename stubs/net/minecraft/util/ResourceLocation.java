// Stand-in for the host (Minecraft 1.6): a resource path in a domain ("minecraft" when none is given).
package net.minecraft.util;

public class ResourceLocation
{
	public final String domain;
	public final String path;

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}

	public ResourceLocation(String path)
	{
		// No "domain:path" split here, unlike the game.
		this("minecraft", path);
	}
}
