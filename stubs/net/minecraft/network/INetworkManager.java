// Stand-in for the host (Minecraft 1.6): a network connection (none here).
package net.minecraft.network;

public interface INetworkManager
{
}
