/*
 * A three-slot furnace: slot 0 is the input, slot 1 the fuel and slot 2 the result. On the server,
 * each tick starts new fuel when the last burn is spent and adds 8 to the cook counter while
 * burning. At 200 it calls smeltItem, so an item takes 25 ticks. Any result is passed at once to
 * BlockAssemblyFurnace.spawnCooked and slot 2 is emptied. The counters and slots are saved, and
 * addStack lets callers merge items into a slot.
 */
package ixlabex;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;

public class TileEntityAssemblyFurnace extends TileEntity implements IInventory
{
    /**
     * furnaceBurnTime counts down the ticks left on the current fuel; currentItemBurnTime is that
     * fuel's full time, used only for scaling.
     */
    public ItemStack[] furnaceItemStacks = new ItemStack[3];
    public int furnaceBurnTime = 0;
    public int currentItemBurnTime = 0;
    public int furnaceCookTime = 0;

    public int func_70302_i_()
    {
        return this.furnaceItemStacks.length;
    }

    public ItemStack func_70301_a(int slot)
    {
        return this.furnaceItemStacks[slot];
    }

    /**
     * Takes the whole stack when count covers it, otherwise splits count off with func_77979_a; a
     * slot left empty becomes null, and an empty slot returns null.
     */
    public ItemStack func_70298_a(int slot, int count)
    {
        if (this.furnaceItemStacks[slot] != null)
        {
            if (this.furnaceItemStacks[slot].field_77994_a <= count)
            {
                ItemStack itemstack = this.furnaceItemStacks[slot];
                this.furnaceItemStacks[slot] = null;
                return itemstack;
            }

            ItemStack itemstack = this.furnaceItemStacks[slot].func_77979_a(count);

            if (this.furnaceItemStacks[slot].field_77994_a == 0)
            {
                this.furnaceItemStacks[slot] = null;
            }

            return itemstack;
        }

        return null;
    }

    public ItemStack func_70304_b(int slot)
    {
        return null;
    }

    /**
     * Keeps the given stack object and trims its size in place to 64.
     */
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.furnaceItemStacks[slot] = stack;

        if ((stack != null) && (stack.field_77994_a > func_70297_j_()))
        {
            stack.field_77994_a = func_70297_j_();
        }
    }

    /**
     * Merges stack into slot and returns how many items didn't fit. It returns 0 when the slot was
     * empty or all fit, the overflow when the slot fills, and -1 when func_77969_a says the stacks
     * differ. Example: 50 held plus 30 fills the slot to 64 and returns 30 - (64 - 50) = 16.
     */
    public int addStack(int slot, ItemStack stack)
    {
        ItemStack current = this.furnaceItemStacks[slot];

        if ((stack != null) && (stack.field_77994_a > func_70297_j_()))
        {
            stack.field_77994_a = func_70297_j_();
        }

        if (current == null)
        {
            this.furnaceItemStacks[slot] = stack;
            return 0;
        }

        if (current.func_77969_a(stack))
        {
            if (stack.field_77994_a + current.field_77994_a <= func_70297_j_())
            {
                current.field_77994_a += stack.field_77994_a;

                return 0;
            }

            int ret = stack.field_77994_a - (func_70297_j_() - current.field_77994_a);

            this.furnaceItemStacks[slot].field_77994_a = func_70297_j_();

            return ret;
        }

        return -1;
    }

    public String func_70303_b()
    {
        return "Furnace";
    }

    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);

        NBTTagList nbttaglist = nbt.func_74761_m("Items");

        // Sized from the current array, so a load always gives three slots.
        this.furnaceItemStacks = new ItemStack[func_70302_i_()];

        for (int i = 0; i < nbttaglist.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)nbttaglist.func_74743_b(i);

            byte slot = tag.func_74771_c("Slot");

            if ((slot >= 0) && (slot < this.furnaceItemStacks.length))
            {
                this.furnaceItemStacks[slot] = ItemStack.func_77949_a(tag);
            }

        }

        this.furnaceBurnTime = nbt.func_74765_d("BurnTime");

        this.furnaceCookTime = nbt.func_74765_d("CookTime");

        // currentItemBurnTime isn't saved; it is recomputed from whatever fuel now sits in slot 1.
        this.currentItemBurnTime = TileEntityFurnace.func_70398_a(this.furnaceItemStacks[1]);
    }

    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);

        // Counters are stored as shorts; only non-empty slots are written, each with its index.
        nbt.func_74777_a("BurnTime", (short)this.furnaceBurnTime);

        nbt.func_74777_a("CookTime", (short)this.furnaceCookTime);

        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.furnaceItemStacks.length; i++)
        {
            if (this.furnaceItemStacks[i] != null)
            {
                NBTTagCompound tag = new NBTTagCompound();

                tag.func_74774_a("Slot", (byte)i);

                this.furnaceItemStacks[i].func_77955_b(tag);

                nbttaglist.func_74742_a(tag);
            }

        }

        nbt.func_74782_a("Items", nbttaglist);
    }

    public int func_70297_j_()
    {
        return 64;
    }

    public int getCookProgressScaled(int scale)
    {
        // Cook time runs up to 200; for example 100 with scale 24 gives 12.
        return this.furnaceCookTime * scale / 200;
    }

    /**
     * A zero total is replaced by 200 first, which avoids dividing by zero; 800 ticks left of 1600
     * at scale 13 gives 6.
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
        if (this.currentItemBurnTime == 0)
        {
            this.currentItemBurnTime = 200;
        }

        return this.furnaceBurnTime * scale / this.currentItemBurnTime;
    }

    public boolean isBurning()
    {
        return this.furnaceBurnTime > 0;
    }

    public void func_70316_g()
    {
        boolean inventoryChanged = false;

        // The burn counter falls on both sides, while fuel use, cooking and output run only on the
        // server.
        if (this.furnaceBurnTime > 0)
        {
            this.furnaceBurnTime -= 1;
        }

        if (!this.field_70331_k.field_72995_K)
        {
            // New fuel is taken only once the burn is spent and slot 0 holds a smeltable input.
            if ((this.furnaceBurnTime == 0) && (canSmelt()))
            {
                this.currentItemBurnTime = (this.furnaceBurnTime = TileEntityFurnace.func_70398_a(this.furnaceItemStacks[1]));

                if (this.furnaceBurnTime > 0)
                {
                    inventoryChanged = true;

                    if (this.furnaceItemStacks[1] != null)
                    {
                        this.furnaceItemStacks[1].field_77994_a -= 1;

                        if (this.furnaceItemStacks[1].field_77994_a == 0)
                        {
                            this.furnaceItemStacks[1] = null;
                        }

                    }

                }

            }

            // Without both a burn and a smeltable input, progress resets to 0, and a half-cooked
            // item starts over.
            if ((isBurning()) && (canSmelt()))
            {
                this.furnaceCookTime += 8;

                if (this.furnaceCookTime >= 200)
                {
                    this.furnaceCookTime = 0;

                    smeltItem();

                    inventoryChanged = true;
                }

            }
            else
            {
                this.furnaceCookTime = 0;
            }

            // The result leaves slot 2 on the same tick it appears, so canSmelt normally sees slot
            // 2 empty.
            if (func_70301_a(2) != null)
            {
                BlockAssemblyFurnace.spawnCooked(this, func_70301_a(2), this.field_70331_k, this.field_70329_l, this.field_70330_m, this.field_70327_n);

                this.furnaceItemStacks[2] = null;
            }

        }

        if (inventoryChanged)
        {
            func_70296_d();
        }
    }

    /**
     * True when slot 0 has a recipe result and slot 2 is empty or holds a matching stack with
     * room. Room means below 64 and below its own func_77976_d limit, or below the result's
     * func_77976_d.
     */
    private boolean canSmelt()
    {
        if (this.furnaceItemStacks[0] == null)
        {
            return false;
        }

        ItemStack result = FurnaceRecipes.func_77602_a().func_77603_b(this.furnaceItemStacks[0].func_77973_b().field_77779_bT);

        if (result == null)
        {
            return false;
        }

        if (this.furnaceItemStacks[2] == null)
        {
            return true;
        }

        if (!this.furnaceItemStacks[2].func_77969_a(result))
        {
            return false;
        }

        if ((this.furnaceItemStacks[2].field_77994_a < func_70297_j_()) && (this.furnaceItemStacks[2].field_77994_a < this.furnaceItemStacks[2].func_77976_d()))
        {
            return true;
        }

        return this.furnaceItemStacks[2].field_77994_a < result.func_77976_d();
    }

    /**
     * Places a stack from result.func_77946_l into an empty slot 2, or adds one to a slot with the
     * same item id, then uses up one input.
     */
    public void smeltItem()
    {
        if (!canSmelt())
        {
            return;
        }

        ItemStack result = FurnaceRecipes.func_77602_a().func_77603_b(this.furnaceItemStacks[0].func_77973_b().field_77779_bT);

        if (this.furnaceItemStacks[2] == null)
        {
            this.furnaceItemStacks[2] = result.func_77946_l();
        }
        else if (this.furnaceItemStacks[2].field_77993_c == result.field_77993_c)
        {
            this.furnaceItemStacks[2].field_77994_a += 1;
        }

        this.furnaceItemStacks[0].field_77994_a -= 1;

        if (this.furnaceItemStacks[0].field_77994_a <= 0)
        {
            this.furnaceItemStacks[0] = null;
        }
    }

    /**
     * Every slot except slot 2 accepts items.
     */
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return slot != 2;
    }

    /**
     * Fails once another block entity occupies this position, or when func_70092_e to the block
     * centre exceeds 64.
     */
    public boolean func_70300_a(EntityPlayer player)
    {
        if (this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) != this)
        {
            return false;
        }

        return player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) <= 64.0D;
    }

    public void func_70295_k_()
    {
    }

    public void func_70305_f()
    {
    }

    public boolean func_94042_c()
    {
        return false;
    }
}
