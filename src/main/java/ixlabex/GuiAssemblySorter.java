/*
 * Client screen for the sorter: it shows the sorter slots through ContainerAssemblySorter, plus
 * four ON/OFF buttons at the left edge, one per row. Rows map to block sides through the
 * conversion helpers. A side listed in nogo cannot be switched on, and its row is drawn with an
 * overlay. Each press sends all four flags and the tile's coordinates to the server on the
 * "Sorter" channel.
 */
package ixlabex;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.IInventory;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiAssemblySorter extends GuiContainer
{
	private int inventoryRows;
	
	ArrayList<Integer> nogo = new ArrayList<Integer>();
	
	Boolean[] active = new Boolean[4];

	TileEntityAssemblySorter tile;
	
	ResourceLocation background = new ResourceLocation("ixlabex", "textures/gui/assemblysortergui.png");
	
	public GuiAssemblySorter(IInventory chestInventory, IInventory playerInventory, TileEntityAssemblySorter tileEntity, ArrayList<Integer> noGo)
	{
		super(new ContainerAssemblySorter(playerInventory, chestInventory, tileEntity));
		nogo = noGo;
		tile = tileEntity;
		// Assignment makes active the same array as tile.active, so toggles show on the tile at
		// once on this side.
		active = tile.active;
		this.field_73885_j = false;
		int guiHeight = 222;
		int playerInvTop = guiHeight - 108;
		this.inventoryRows = chestInventory.func_70302_i_() / 9;
		// Height is 114 plus 18 per row; for example, 3 rows give 168.
		this.field_74195_c = playerInvTop + this.inventoryRows * 18;
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();  
		int left = (this.field_73880_f - this.field_74194_b) / 2;
		int top = (this.field_73881_g - this.field_74195_c) / 2;
		// Empties the button list before adding the four toggles; each button's id is its row 0 to
		// 3, which also indexes active.
		this.field_73887_h.clear();
		for(int x = 0; x < 4; x++)
		{
			GuiButton guibutton = new GuiButton(x, left - 25, top + 16 + x*18, 25, 18, active[x]?"ON":"OFF");
			this.field_73887_h.add(guibutton);
		}
	}
	
	@Override
	protected void func_73875_a(GuiButton button)
	{
			// The label decides the current state. An OFF button turns on only if its side is not
			// in nogo, and an ON button always turns off.
			if(!(button.field_73744_e == "ON")){
				if(!(nogo.contains(convertFromGuiToBlockSide(button.field_73741_f)))){
					active[button.field_73741_f] = true;
					button.field_73744_e = "ON";
				}
			}else{
				active[button.field_73741_f] = false;
				button.field_73744_e = "OFF";
			}
		// The packet is sent on every press, including one that changed nothing.
		sendPacket();
	}

	@Override
	public void func_74189_g(int mouseX, int mouseY){
		this.field_73886_k.func_78276_b("Assembly Sorter", 8, 6, 4210752);
		this.field_73886_k.func_78276_b(
				"Inventory", 8, this.field_74195_c - 96 + 2, 4210752);
	}
	@Override
	public void func_74185_a(float partialTicks, int mouseX, int mouseY){
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_73882_e.func_110434_K().func_110577_a(background);
	    int left = (field_73880_f - field_74194_b) / 2;
	    int top = (field_73881_g - field_74195_c) / 2;
	    // Draws the upper texture part, 17 pixels plus 18 per sorter row.
	    func_73729_b(left, top, 0, 0, field_74194_b, inventoryRows * 18 + 17);
	    
		for(int x = 0; x < nogo.size() ; x++)
		{
			int guiRow = convertFromBlockSideToGui(nogo.get(x));
			// Each blocked side covers its row with the 18-pixel strip taken from texture v=108.
			func_73729_b(left, top + 18 + guiRow*18, 0, 108, field_74194_b, 18);
		}
		
	    // The player-inventory part comes from texture v=126 and is 96 pixels high.
	    func_73729_b(left, top + inventoryRows * 18 + 17, 0, 126, field_74194_b, 96);
	}
	
	private void sendPacket() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
                // Payload is four 1-byte booleans followed by x, y and z as 4-byte ints, 16 bytes
                // in all.
                outputStream.writeBoolean(active[0]);
                outputStream.writeBoolean(active[1]);
                outputStream.writeBoolean(active[2]);
                outputStream.writeBoolean(active[3]);
                
                outputStream.writeInt(tile.field_70329_l);
                outputStream.writeInt(tile.field_70330_m);
                outputStream.writeInt(tile.field_70327_n);
        } catch (Exception ex) {
                ex.printStackTrace();
        }

        Packet250CustomPayload packet = new Packet250CustomPayload();
        packet.field_73630_a = "Sorter";
        packet.field_73629_c = bos.toByteArray();
        // The length field is set to the byte count of the payload.
        packet.field_73628_b = bos.size();
        PacketDispatcher.sendPacketToServer(packet);
    
	}
	
	/**
	 * Side 4 maps to row 0, side 2 to row 1, side 5 to row 2, and any other value to row 3. The
	 * helper below is its inverse for rows 0 to 3.
	 */
	private int convertFromBlockSideToGui(int side){
		int guiRow = 3;
		if(side == 2)
			guiRow = 1;
		if(side == 4)
			guiRow = 0;
		if(side == 5)
			guiRow = 2;
		return guiRow;
	}
	private int convertFromGuiToBlockSide(int guiRow){
		int side = 3;
		if(guiRow == 1)
			side = 2;
		if(guiRow == 0)
			side = 4;
		if(guiRow == 2)
			side = 5;
		return side;
	}
	
}
