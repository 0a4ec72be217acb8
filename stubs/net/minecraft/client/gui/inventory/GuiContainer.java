// Stand-in for the host (Minecraft 1.6): a screen over a container; drawing runs its background, then its foreground.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen
{
	public Container inventorySlots;
	protected int field_74194_b = 176, field_74195_c = 166;

	public GuiContainer(Container container)
	{
		inventorySlots = container;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_73873_v_();
		func_74185_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_74189_g(mouseX, mouseY);
	}

	protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);

	protected void func_74189_g(int mouseX, int mouseY)
	{
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		// Key 18 is fixed here; the game closes on whatever key the inventory binding is set to.
		if (keyCode == 1 || keyCode == 18)
		{
			field_73882_e.func_71373_a(null);
		}
	}
}
