// Stand-in for the host (Minecraft 1.6): the block texture map; "domain:NAME" is assets/domain/textures/blocks/NAME.png.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public class TextureMap implements IconRegister
{
	static void find(String domain, String path)
	{
		String resource = "/assets/" + domain + "/" + path;
		if (TextureMap.class.getResource(resource) == null)
		{
			// Throws at once, unlike the game, which logs and shows a placeholder texture.
			throw new RuntimeException("Missing texture " + resource);
		}
	}

	@Override
	public Icon func_94245_a(String name)
	{
		int colon = name.indexOf(':');
		if (colon >= 0)
		{
			find(name.substring(0, colon), "textures/blocks/" + name.substring(colon + 1) + ".png");
		}
		return new Icon(name);
	}
}
