// Stand-in for the host (Minecraft 1.6): the client, with its open screen, font and textures (nothing is rendered).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft
{
	private static final Minecraft instance = new Minecraft();

	public TextureManager field_71446_o = new TextureManager();
	public FontRenderer fontRenderer = new FontRenderer();
	public GuiScreen currentScreen;
	public int displayWidth = 427, displayHeight = 240;

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public TextureManager func_110434_K()
	{
		return field_71446_o;
	}

	/**
	 * Closes the open screen, then sets up the new one; null leaves none open.
	 */
	public void func_71373_a(GuiScreen screen)
	{
		if (currentScreen != null)
		{
			currentScreen.func_73874_b();
		}
		currentScreen = screen;
		if (screen != null)
		{
			// Passes the raw display size here; the host passes the scaled resolution.
			screen.setWorldAndResolution(this, displayWidth, displayHeight);
		}
	}
}
