// Stand-in for the host (FML): the GUI handler of each mod and the packet handler of each channel.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public class NetworkRegistry
{
	private static final NetworkRegistry instance = new NetworkRegistry();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
	private final Map<String, IPacketHandler> packetHandlers = new HashMap<String, IPacketHandler>();

	public static NetworkRegistry instance()
	{
		return instance;
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return guiHandlers.get(mod);
	}

	public void registerChannel(IPacketHandler handler, String channel)
	{
		packetHandlers.put(channel, handler);
	}

	public IPacketHandler getPacketHandler(String channel)
	{
		return packetHandlers.get(channel);
	}
}
