// Stand-in for the host (Minecraft 1.6): drawing helpers; text goes to the font renderer, textured rectangles are kept.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui
{
	public final List<int[]> rects = new ArrayList<int[]>();

	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		rects.add(new int[] {x, y, u, v, width, height});
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78276_b(text, x, y, color);
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_78276_b(text, x - text.length() * 3, y, color);
	}
}
