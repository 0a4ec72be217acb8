/*
 * Receives payloads on the three channels named in Assembly's NetworkMod annotation and applies
 * them to the tile entity at the coordinates they carry. Each handler reads fields in a fixed
 * order from the byte array and drops the packet if it is too short. It then looks up the tile
 * through the sender and changes it only if the tile has the expected class. The sender is cast to
 * EntityPlayerMP, so these handlers assume they run on the server.
 */
package ixlabex;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

public class AssemblyPacketHandler implements IPacketHandler {
    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
        // The channel name chooses the handler; a name matching none of the three is ignored.
        if (packet.field_73630_a.equals("Sorter")) {
            handleSorterPacket(packet, player);
        } else if (packet.field_73630_a.equals("Counter")) {
            handleCounterPacket(packet, player);
        } else if (packet.field_73630_a.equals("CounterDC")) {
            handleCounterDCPacket(packet, player);
        }
    }

    private void handleCounterPacket(Packet250CustomPayload packet, Player sender) {
        final DataInputStream inputStream = new DataInputStream(
                new ByteArrayInputStream(packet.field_73629_c));
        // The payload layout is five ints: x, y, z, then id and meta.
        int x , y, z, id, meta;
        try {
            x = inputStream.readInt();
            y = inputStream.readInt();
            z = inputStream.readInt();
            id = inputStream.readInt();
            meta = inputStream.readInt();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP)sender;
        TileEntity te = player.field_70170_p.func_72796_p(x, y, z);
        if (te != null && te instanceof TileEntityAssemblyCounter) {
            final TileEntityAssemblyCounter tile = (TileEntityAssemblyCounter) te;
            // id and meta are handed to clear as a two-element array.
            tile.clear(new int[]{id, meta});
        }
    }
    private void handleCounterDCPacket(Packet250CustomPayload packet, Player sender) {
        final DataInputStream inputStream = new DataInputStream(
                new ByteArrayInputStream(packet.field_73629_c));
        int x , y, z;
        boolean dc;
        try {
            x = inputStream.readInt();
            y = inputStream.readInt();
            z = inputStream.readInt();
            // The payload layout is three ints for the position followed by one boolean.
            dc = inputStream.readBoolean();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP)sender;
        TileEntity te = player.field_70170_p.func_72796_p(x, y, z);
        if (te != null && te instanceof TileEntityAssemblyCounter) {
            final TileEntityAssemblyCounter tile = (TileEntityAssemblyCounter) te;
            tile.doublecount = dc;
        }
    }

    private void handleSorterPacket(Packet250CustomPayload packet, Player sender) {
        final DataInputStream inputStream = new DataInputStream(
                new ByteArrayInputStream(packet.field_73629_c));
        // The layout differs from the counter channels: four booleans come first, then x, y and z.
        Boolean active[] = new Boolean[4];
        int x , y, z;
        try {
            active[0] = inputStream.readBoolean();
            active[1] = inputStream.readBoolean();
            active[2] = inputStream.readBoolean();
            active[3] = inputStream.readBoolean();
            x = inputStream.readInt();
            y = inputStream.readInt();
            z = inputStream.readInt();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        EntityPlayerMP player = (EntityPlayerMP)sender;
        TileEntity te = player.field_70170_p.func_72796_p(x, y, z);
        if (te != null && te instanceof TileEntityAssemblySorter) {
            final TileEntityAssemblySorter tile = (TileEntityAssemblySorter) te;
            // The tile's array is replaced by this new one rather than copied into.
            tile.active = active;
        }
    }
}
