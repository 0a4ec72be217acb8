// Stand-in for the host (Forge): the six directions, in the game's side order.
package net.minecraftforge.common;

public enum ForgeDirection
{
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

	public static final int[] OPPOSITES = {1, 0, 3, 2, 5, 4, 6};
}
