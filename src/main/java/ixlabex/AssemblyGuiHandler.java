/*
 * Answers GUI open requests for the ids declared in Assembly, returning a container on the server
 * and the matching screen on the client for the block at x, y, z. Any exception, including a
 * failed cast when the tile at the position is of another type, is printed and turned into null,
 * as is an unknown id.
 */
package ixlabex;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AssemblyGuiHandler implements IGuiHandler
{
	/**
	 * Set when the client opens the workbench screen.
	 */
	boolean workbenchOpened;

    public AssemblyGuiHandler()
    {
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
    	try {
            if(id == Assembly.sorterGUI)
            {
                TileEntityAssemblySorter tile = (TileEntityAssemblySorter)world.func_72796_p(x, y, z);
                return new ContainerAssemblySorter(player.field_71071_by, tile, tile);
            }
            else if(id == Assembly.furnaceGUI)
            {
                TileEntityAssemblyFurnace tile = (TileEntityAssemblyFurnace)world.func_72796_p(x, y, z);
                return new ContainerAssemblyFurnace(player.field_71071_by, tile);
            }
            else if(id == Assembly.workbenchGUI)
            {
                // The workbench has no tile entity, so the container gets the world and position
                // instead.
                return new ContainerAssemblyWorkbench(player.field_71071_by, world, x, y, z);
            }
            else if(id == Assembly.counterGUI)
            {
                // The counter has a client screen only, so the server side returns no container.
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
		return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
    {
    	try {
            if(id == Assembly.sorterGUI)
            {
                TileEntityAssemblySorter tile = (TileEntityAssemblySorter)world.func_72796_p(x, y, z);
                return new GuiAssemblySorter(tile, player.field_71071_by, tile, tile.nogo);
            }
            else if(id == Assembly.furnaceGUI)
            {
                TileEntityAssemblyFurnace tile = (TileEntityAssemblyFurnace)world.func_72796_p(x, y, z);
                return new GuiAssemblyFurnace(player.field_71071_by, tile);
            }
            else if(id == Assembly.workbenchGUI)
            {
                // Recorded before the screen is built; only this client path sets it.
                workbenchOpened = true;
                return new GuiAssemblyWorkbench(player.field_71071_by, world, x, y, z);
            }
            else if(id == Assembly.counterGUI)
            {
                // The counter screen is built from the tile alone, without the player's inventory.
                TileEntityAssemblyCounter tile = (TileEntityAssemblyCounter)world.func_72796_p(x, y, z);
                return new GuiAssemblyCounter(tile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
		return null;
    }


}
