// Stand-in for the host (Minecraft 1.6): a screen with buttons; Escape closes it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui
{
	protected Minecraft field_73882_e;
	public int field_73880_f, field_73881_g;
	protected List field_73887_h = new ArrayList();
	public boolean field_73885_j;
	protected FontRenderer field_73886_k;

	public void setWorldAndResolution(Minecraft mc, int width, int height)
	{
		field_73882_e = mc;
		field_73886_k = mc.fontRenderer;
		field_73880_f = width;
		field_73881_g = height;
		field_73887_h.clear();
		func_73866_w_();
	}

	public List<GuiButton> getButtons()
	{
		return field_73887_h;
	}

	public void func_73866_w_()
	{
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (Object button : field_73887_h)
		{
			((GuiButton)button).drawButton(field_73882_e);
		}
	}

	/**
	 * Nothing calls this here; in the game, clicking an enabled button does.
	 */
	protected void func_73875_a(GuiButton button)
	{
	}

	protected void func_73869_a(char typedChar, int keyCode)
	{
		if (keyCode == 1)
		{
			// Only closes the screen; the game also hands focus back to the world.
			field_73882_e.func_71373_a(null);
		}
	}

	public void func_73860_n()
	{
		if (Keyboard.getEventKeyState())
		{
			func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		}
	}

	public void func_73876_c()
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}

	public void func_73873_v_()
	{
	}

	public void func_73874_b()
	{
	}
}
