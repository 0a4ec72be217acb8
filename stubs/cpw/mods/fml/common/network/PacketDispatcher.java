// Stand-in for the host (FML): hands a client's packet to its channel's handler, with the server-side player the host set up.
package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher
{
	public static Player serverPlayer;

	public static void sendPacketToServer(Packet packet)
	{
		Packet250CustomPayload payload = (Packet250CustomPayload)packet;
		// Handled at once with a null manager; FML sends the packet to the server instead.
		NetworkRegistry.instance().getPacketHandler(payload.field_73630_a).onPacketData(null, payload, serverPlayer);
	}
}
