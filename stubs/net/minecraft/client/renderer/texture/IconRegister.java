// Stand-in for the host (Minecraft 1.6): registers block icons by "domain:name".
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{
	Icon func_94245_a(String name);
}
