// Stand-in for the host (Minecraft 1.6): a labelled button of a screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_73741_f;
	public boolean field_73742_g = true;
	public String field_73744_e;
	public int xPosition, yPosition, width, height;

	public GuiButton(int id, int x, int y, int width, int height, String label)
	{
		field_73741_f = id;
		xPosition = x;
		yPosition = y;
		this.width = width;
		this.height = height;
		field_73744_e = label;
	}

	/**
	 * Draws only the label, never greyed when disabled, unlike the game's button.
	 */
	public void drawButton(Minecraft mc)
	{
		func_73732_a(mc.fontRenderer, field_73744_e, xPosition + width / 2, yPosition + (height - 8) / 2, 14737632);
	}
}
