/*
 * Furnace screen for an assembly furnace tile, using the vanilla furnace background. It draws the
 * flame and arrow indicators from the tile's scaled burn time and cook progress.
 */
package ixlabex;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiAssemblyFurnace extends GuiContainer {
	
	private TileEntityAssemblyFurnace furnaceInventory;

	private ResourceLocation background = new ResourceLocation("textures/gui/container/furnace.png");

	public GuiAssemblyFurnace(InventoryPlayer inventoryplayer, TileEntityAssemblyFurnace tileentity) {
		super(new ContainerAssemblyFurnace(inventoryplayer, tileentity));
		this.furnaceInventory = tileentity;
	}

	@Override
	protected void func_74189_g(int mouseX, int mouseY) {
		this.field_73886_k.func_78276_b("Furnace", 60, 6, 4210752);
		// ySize-96+2 puts the label just above the player inventory rows.
		this.field_73886_k.func_78276_b("Inventory", 8, this.field_74195_c - 96 + 2, 4210752);
	}

	@Override
	protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_73882_e.func_110434_K().func_110577_a(this.background);
		int left = (this.field_73880_f - this.field_74194_b) / 2;
		int top = (this.field_73881_g - this.field_74195_c) / 2;
		func_73729_b(left, top, 0, 0, this.field_74194_b, this.field_74195_c);
		
		if (this.furnaceInventory.isBurning()) {
			int burnScaled = this.furnaceInventory.getBurnTimeRemainingScaled(12);
			// The flame grows from the bottom. With burnScaled 6, drawing starts 6 pixels lower,
			// the texture source v is 6 and the height is 8.
			func_73729_b(left + 56, top + 36 + 12 - burnScaled, 176, 12 - burnScaled, 14, burnScaled + 2);
		}

		int cookScaled = this.furnaceInventory.getCookProgressScaled(24);
		// The arrow width is cookScaled+1 pixels out of a 24-pixel scale, taken from the texture
		// at u=176, v=14.
		func_73729_b(left + 79, top + 34, 176, 14, cookScaled + 1, 16);
	}
	
}
