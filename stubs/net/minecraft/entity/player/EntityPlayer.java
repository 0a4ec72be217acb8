// Stand-in for the host (Minecraft 1.6): a player with an inventory, chat lines and the screen or container it has open.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements Player
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public final List<String> chat = new ArrayList<String>();
	public Container openContainer;

	public EntityPlayer(World world)
	{
		super(world);
	}

	public void func_71035_c(String message)
	{
		chat.add(message);
	}

	public ItemStack func_71045_bC()
	{
		return field_71071_by.getCurrentItem();
	}

	/**
	 * A server world opens the handler's container; a client world shows its screen.
	 */
	public void openGui(Object mod, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
		if (world.field_72995_K)
		{
			Minecraft.func_71410_x().func_71373_a((GuiScreen)handler.getClientGuiElement(id, this, world, x, y, z));
		}
		else
		{
			// The host also numbers the window and adds the player as a listener.
			openContainer = (Container)handler.getServerGuiElement(id, this, world, x, y, z);
		}
	}
}
