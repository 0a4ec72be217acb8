// Stand-in for the host (Minecraft 1.6): the item of a block, under the block's id.
package net.minecraft.item;

public class ItemBlock extends Item
{
	public ItemBlock(int blockId)
	{
		super(blockId - 256);
	}
}
