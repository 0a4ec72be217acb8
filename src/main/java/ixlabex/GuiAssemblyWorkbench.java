/*
 * Client screen for a workbench block. It builds a `ContainerAssemblyWorkbench` for the block at
 * x, y, z, draws the crafting-table texture centred on screen, and writes two labels in the
 * foreground pass.
 */
package ixlabex;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class GuiAssemblyWorkbench extends GuiContainer {

	private ResourceLocation background = new ResourceLocation("textures/gui/container/crafting_table.png");

	public GuiAssemblyWorkbench(InventoryPlayer inventoryplayer, World world, int x, int y, int z) {
		super(new ContainerAssemblyWorkbench(inventoryplayer, world, x, y, z));
	}

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		this.field_73886_k.func_78276_b("Assembly Workbench", 28, 6, 4210752);
		// The label's y is counted up from the bottom of the GUI's height, so it stays just above
		// the player-inventory rows whatever that height is.
		this.field_73886_k.func_78276_b("Inventory", 8, this.field_74195_c - 96 + 2, 4210752);
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_73882_e.func_110434_K().func_110577_a(this.background);
		// Centring: half the space left after the GUI width and height is taken from the screen's.
		int left = (this.field_73880_f - this.field_74194_b) / 2;
		int top = (this.field_73881_g - this.field_74195_c) / 2;
		func_73729_b(left, top, 0, 0, this.field_74194_b, this.field_74195_c);
	}

}
