// Stand-in for the host (Minecraft 1.6): a container of slots that keeps its listeners up to date.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
	public List field_75153_a = new ArrayList();
	public List field_75151_b = new ArrayList();
	protected List field_75149_d = new ArrayList();

	protected Slot func_75146_a(Slot slot)
	{
		field_75151_b.add(slot);
		field_75153_a.add(null);
		return slot;
	}

	/**
	 * Adding the same listener twice just adds it again here; the game throws.
	 */
	public void func_75132_a(ICrafting crafting)
	{
		field_75149_d.add(crafting);
		for (int i = 0; i < field_75151_b.size(); i++)
		{
			crafting.func_71111_a(this, i, ((Slot)field_75151_b.get(i)).func_75211_c());
		}
		func_75142_b();
	}

	/**
	 * Sends every slot whose stack differs from the copy last sent.
	 */
	public void func_75142_b()
	{
		for (int i = 0; i < field_75151_b.size(); i++)
		{
			ItemStack current = ((Slot)field_75151_b.get(i)).func_75211_c();
			if (!ItemStack.func_77989_b((ItemStack)field_75153_a.get(i), current))
			{
				ItemStack copy = current == null ? null : current.func_77946_l();
				field_75153_a.set(i, copy);
				for (Object crafting : field_75149_d)
				{
					((ICrafting)crafting).func_71111_a(this, i, copy);
				}
			}
		}
	}

	public void func_75137_b(int id, int value)
	{
	}

	public void func_75130_a(IInventory inventory)
	{
		func_75142_b();
	}

	/**
	 * Does nothing here; the game drops the stack held on the cursor.
	 */
	public void func_75134_a(EntityPlayer player)
	{
	}

	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * Merges into matching stacks of the range first, then into its first empty slot; true when
	 * anything moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++)
		{
			for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
			{
				Slot slot = (Slot)field_75151_b.get(reverse ? end - 1 - n : start + n);
				ItemStack held = slot.func_75211_c();
				if (pass == 0 && held != null && held.func_77969_a(stack) && ItemStack.func_77970_a(stack, held))
				{
					// Also caps by the slot inventory's limit, which the game's merge ignores,
					// using the stack's maximum only.
					int room = Math.min(stack.func_77976_d(), slot.inventory.func_70297_j_()) - held.field_77994_a;
					int taken = Math.max(0, Math.min(room, stack.field_77994_a));
					held.field_77994_a += taken;
					stack.field_77994_a -= taken;
					moved |= taken > 0;
					slot.func_75218_e();
				}
				else if (pass == 1 && held == null)
				{
					slot.func_75215_d(stack.func_77946_l());
					stack.field_77994_a = 0;
					moved = true;
				}
			}
		}
		return moved;
	}
}
