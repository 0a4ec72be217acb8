// Stand-in for the host (Minecraft 1.6): a stack of items: id, size, damage and an optional tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
	public int field_77994_a;
	public int field_77993_c;
	public NBTTagCompound field_77990_d;
	private int itemDamage;

	public ItemStack(int id, int size, int damage)
	{
		field_77993_c = id;
		field_77994_a = size;
		itemDamage = damage;
	}

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int size)
	{
		this(block, size, 0);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(block.field_71990_ca, size, damage);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this(item.field_77779_bT, size, damage);
	}

	public Item func_77973_b()
	{
		return Item.field_77698_e[field_77993_c];
	}

	public int func_77960_j()
	{
		return itemDamage;
	}

	public int func_77952_i()
	{
		return itemDamage;
	}

	public void func_77964_b(int damage)
	{
		itemDamage = damage;
	}

	public int func_77976_d()
	{
		return func_77973_b().getItemStackLimit();
	}

	public ItemStack func_77979_a(int amount)
	{
		ItemStack split = new ItemStack(field_77993_c, amount, itemDamage);
		if (field_77990_d != null)
		{
			split.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		field_77994_a -= amount;
		return split;
	}

	public ItemStack func_77946_l()
	{
		ItemStack copy = new ItemStack(field_77993_c, field_77994_a, itemDamage);
		if (field_77990_d != null)
		{
			copy.field_77990_d = (NBTTagCompound)field_77990_d.func_74737_b();
		}
		return copy;
	}

	/**
	 * A null argument gives false here; the game's version dereferences it.
	 */
	public boolean func_77969_a(ItemStack other)
	{
		return other != null && field_77993_c == other.field_77993_c && itemDamage == other.itemDamage;
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
		{
			return a == b;
		}
		return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if (a == null || b == null)
		{
			return a == b;
		}
		return a.func_77969_a(b) && a.field_77994_a == b.field_77994_a && func_77970_a(a, b);
	}

	public boolean func_77942_o()
	{
		return field_77990_d != null;
	}

	public NBTTagCompound func_77978_p()
	{
		return field_77990_d;
	}

	public void func_77982_d(NBTTagCompound tag)
	{
		field_77990_d = tag;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74777_a("id", (short)field_77993_c);
		nbt.func_74774_a("Count", (byte)field_77994_a);
		nbt.func_74777_a("Damage", (short)itemDamage);
		if (field_77990_d != null)
		{
			nbt.func_74782_a("tag", field_77990_d);
		}
		return nbt;
	}

	public static ItemStack func_77949_a(NBTTagCompound nbt)
	{
		ItemStack stack = new ItemStack(nbt.func_74765_d("id"), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
		stack.field_77990_d = (NBTTagCompound)nbt.getTag("tag");
		return Item.field_77698_e[stack.field_77993_c] == null ? null : stack;
	}

	/**
	 * Shows the numeric id where the game's stack shows the item's unlocalized name.
	 */
	@Override
	public String toString()
	{
		return field_77994_a + "x" + field_77993_c + "@" + itemDamage;
	}
}
