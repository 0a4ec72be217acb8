// Stand-in for the host (Minecraft 1.6): binds textures; one of a mod's domain must be on the classpath.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation location)
	{
		// Only other domains are checked, and they throw here; the host binds a placeholder for an
		// absent texture.
		if (!location.domain.equals("minecraft"))
		{
			TextureMap.find(location.domain, location.path);
		}
		bound = location;
	}
}
