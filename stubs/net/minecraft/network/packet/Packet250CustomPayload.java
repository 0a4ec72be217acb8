// Stand-in for the host (Minecraft 1.6): a mod's packet on a named channel.
package net.minecraft.network.packet;

public class Packet250CustomPayload extends Packet
{
	public String field_73630_a;
	public int field_73628_b;
	public byte[] field_73629_c;
}
