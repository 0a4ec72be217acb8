/*
 * Client screen that lists the counts stored in tile.counter, one entry per item id and damage
 * pair, in ItemComparator order. Each entry shows an icon, its count and an "x" button that clears
 * that entry. The screen also shows a total, the tile's average text, a two-press clear-all, a
 * reset-average button and a double-count toggle that sends a packet. It registers itself as
 * tile.gui while open and unregisters on close. The whole button list is rebuilt on every frame in
 * drawStats.
 */
package ixlabex;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiAssemblyCounter extends GuiScreen
{
	protected String screenTitle;
	
	private TileEntityAssemblyCounter tile;
	
	/**
	 * Set by the first press of button 0; the label reads "Sure?!" once func_73866_w_ runs again,
	 * which drawStats does each frame.
	 */
	boolean clear=false;
	
	/**
	 * Sum of the positive counts from the latest drawStats call; it is drawn after drawStats, so
	 * it matches the current frame.
	 */
	int all;

	/**
	 * Maps each per-item button id to its {id, damage} key. Ids start at 10 so they stay clear of
	 * the fixed buttons 0 to 3.
	 */
	HashMap<Integer,int[]> map = new HashMap<Integer, int[]>();

	int nextID = 10;
	
	public GuiAssemblyCounter(TileEntityAssemblyCounter tileEntity)
	{
		screenTitle = "Assembly Counter:";
		tile = tileEntity;
		tile.gui = this;
	}

	public void func_73866_w_()
	{
		this.field_73887_h.clear();

		this.field_73887_h.add(new GuiButton(0, this.field_73880_f / 2 - 150, this.field_73881_g - 23, 100, 20, clear?"Sure?!":"Clear?!"));
		this.field_73887_h.add(new GuiButton(1, this.field_73880_f / 2 + 50, this.field_73881_g - 23, 100, 20, "Done!"));
		this.field_73887_h.add(new GuiButton(2, this.field_73880_f - 103, 3, 100, 20, "Reset Average"));
		this.field_73887_h.add(new GuiButton(3, 3, 3, 100, 20, "Double count: "+(tile.doublecount?"Yes":"No")));
	}
	
	@Override
	public void func_73874_b(){
		tile.gui = null;
	}

	@Override
	public void func_73860_n() { //handleKeyboardInput
		if(Keyboard.getEventKeyState()){
			// E and Escape close the screen. Other presses go to func_73869_a, which does nothing.
			if(Keyboard.getEventKey() == Keyboard.KEY_E || Keyboard.getEventKey() == Keyboard.KEY_ESCAPE)
				field_73882_e.func_71373_a(null);	
			else
				func_73869_a(Keyboard.getEventCharacter(),Keyboard.getEventKey());
		}
	}
	
	@Override
	public void func_73876_c() {
		
	}

	@Override
	public boolean func_73868_f()
	{
		// Returns false, so the screen does not pause the game.
		return false;
	}
	
	@Override
	protected void func_73875_a(GuiButton button)
	{
		// Presses on disabled buttons are ignored.
		if (!button.field_73742_g)
			return;

		if (button.field_73741_f == 0) {
			if (!clear) {
				clear = true;
				return;
			}
			// Passes the pair {-1,-1} instead of an item key for clear-all, then disarms and
			// rebuilds the buttons.
			tile.clear(new int[]{-1,-1});
			clear = false;
			this.func_73866_w_();
		} else if (button.field_73741_f == 1) {
			this.field_73882_e.func_71373_a(null);
		} else if (button.field_73741_f == 2) {
			tile.resetAverage();
		} else if (button.field_73741_f == 3){
			tile.doublecount = !tile.doublecount;
			button.field_73744_e = "Double count: "+(tile.doublecount?"Yes":"No");
			tile.sendDoubleCountPacket();
		} else if(map.get(button.field_73741_f)!=null) {
			tile.clear(map.get(button.field_73741_f));
			this.func_73866_w_();
		}else{
			System.err.println("Invalid button! " + button.field_73741_f);
		}
	}

	protected void func_73869_a(char typedChar, int keyCode)
	{
		
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_73873_v_();
		this.func_73732_a(this.field_73886_k, this.screenTitle, this.field_73880_f / 2, 10, 16777215);
		this.func_73732_a(this.field_73886_k, tile.getAverage(), this.field_73880_f / 2, 30, 16777215);
		GL11.glPushMatrix();
		// Moves the origin to the horizontal centre; drawStats starts x at -width/2+10, which puts
		// the first column 10 pixels from the left edge.
		GL11.glTranslatef(field_73880_f / 2, 0, 50);
		drawStats();
		GL11.glPopMatrix();
		this.func_73732_a(this.field_73886_k, "All: "+all, this.field_73880_f / 2, 20, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	public void drawStats()
	{
		// Rebuilds the buttons each frame so the "x" buttons follow the current entries. Their
		// screen x adds width/2 back, because buttons are drawn after the matrix is popped.
		this.field_73887_h.clear();
		nextID = 10;
		map.clear();
		this.func_73866_w_();
		
		int y = 40;
		int x = - field_73880_f / 2 + 10;
		
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        RenderHelper.func_74520_c();
        
        all = 0;
        
		TreeMap<int[], Integer> sorted = new TreeMap<int[], Integer>(new ItemComparator());
		sorted.putAll(tile.counter);
		
		for(Map.Entry<int[], Integer> entry : sorted.entrySet()){
			int id = entry.getKey()[0];
			int damage = entry.getKey()[1];
			int count = entry.getValue();
			// Entries with a count of zero or less are neither drawn nor added to the total.
			if(count>0) {
				this.func_73731_b(field_73886_k, ""+count, x+20, y+5, 16777215);
				new RenderItem().func_77015_a(field_73886_k,field_73882_e.field_71446_o, new ItemStack(Item.field_77698_e[id],1,damage),x, y);
				all += count;
				this.field_73887_h.add(new GuiButton(nextID,field_73880_f / 2 + x - 10, y - 1, 10, 18, "x"));
				map.put(nextID++,new int[]{id,damage});
				y+=18;
				// Wraps to a new column 75 pixels to the right; at a height of 240, rows sit at
				// y=40 to 184 and the next y, 202, exceeds 185, so each column holds nine entries.
				if(y>field_73881_g - 55){
					y = 40;
					x+=75;
				}
			}
		}
		
        RenderHelper.func_74518_a();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	}
}
