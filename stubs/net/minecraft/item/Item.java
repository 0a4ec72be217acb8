// Stand-in for the host (Minecraft 1.6): an item type, registered under 256 + its index, with the vanilla items the mod names.
package net.minecraft.item;

public class Item
{
	public static Item[] field_77698_e = new Item[32000];

	public static Item field_77696_g = new Item(1).setMaxDamage(250);
	public static Item field_77709_i = new Item(3).setMaxDamage(64);
	public static Item field_77705_m = new Item(7);
	public static Item field_77702_n = new Item(8);
	public static Item field_77703_o = new Item(9);
	public static Item field_77717_p = new Item(10);
	public static Item field_77676_L = new Item(32);
	public static Item field_77690_S = new Item(39);
	public static Item field_77685_T = new Item(40);
	public static Item field_77767_aC = new Item(75);
	public static Item field_77758_aJ = new Item(82);
	public static Item field_77738_bf = new Item(104);
	public static Item field_82797_bK = new Item(135);
	public static Item field_82794_bL = new Item(136);

	public final int field_77779_bT;
	protected int maxStackSize = 64;
	private int maxDamage;

	/**
	 * A taken index is replaced silently; the game logs a conflict.
	 */
	public Item(int index)
	{
		field_77779_bT = 256 + index;
		field_77698_e[field_77779_bT] = this;
	}

	/**
	 * Also sets the stack limit to 1; the game's leaves that to each item class.
	 */
	public Item setMaxDamage(int maxDamage)
	{
		this.maxDamage = maxDamage;
		maxStackSize = 1;
		return this;
	}

	public int func_77612_l()
	{
		return maxDamage;
	}

	public int getItemStackLimit()
	{
		return maxStackSize;
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public boolean isRepairable()
	{
		return maxDamage > 0;
	}
}
