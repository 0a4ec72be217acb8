// Stand-in for the host (FML): a player as the network sees it.
package cpw.mods.fml.common.network;

public interface Player
{
}
