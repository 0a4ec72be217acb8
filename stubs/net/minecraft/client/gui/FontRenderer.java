// Stand-in for the host (Minecraft 1.6): keeps every string drawn, so a screen's text can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer
{
	public final List<String> drawn = new ArrayList<String>();

	public int func_78276_b(String text, int x, int y, int color)
	{
		drawn.add(text);
		// Every character is 6 wide here; the host adds up each glyph's own width.
		return x + text.length() * 6;
	}
}
