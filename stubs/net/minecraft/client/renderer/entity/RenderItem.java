// Stand-in for the host (Minecraft 1.6): keeps every item icon drawn into a screen.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem
{
	public static final List<ItemStack> drawn = new ArrayList<ItemStack>();

	public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
		drawn.add(stack);
	}
}
