/*
 * Harvests the block directly beneath itself on every server tick and throws the produce up from
 * above its own top. Three crop kinds at metadata 7 or more are reset to 0 in place, and five
 * other block kinds are removed whole. Reed columns are cut down while their bottom block is kept.
 * At most one stack spawns per tick, and none when no case matches.
 */
package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class TileEntityAssemblyFarmer extends TileEntity
{
    int tick = 0;

    public TileEntityAssemblyFarmer()
    {
        func_70312_q();
    }

    public void func_70316_g()
    {
        if (this.field_70331_k.field_72995_K)
        {
            return;
        }
        int id = this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m - 1, this.field_70327_n);
        int meta = this.field_70331_k.func_72805_g(this.field_70329_l, this.field_70330_m - 1, this.field_70327_n);

        ItemStack harvested = null;

        // Only at metadata 7 or above; the block is kept and its metadata set to 0 with flag 3.
        if (((id == Block.field_72058_az.field_71990_ca) || (id == Block.field_82513_cg.field_71990_ca) || (id == Block.field_82514_ch.field_71990_ca)) && (meta >= 7))
        {
            this.field_70331_k.func_72921_c(this.field_70329_l, this.field_70330_m - 1, this.field_70327_n, 0, 3);
            harvested = new ItemStack(id == Block.field_72058_az.field_71990_ca ? Item.field_77685_T : id == Block.field_82513_cg.field_71990_ca ? Item.field_82797_bK : Item.field_82794_bL, 1);
        }

        int melon = Block.field_71997_br.field_71990_ca;

        // These are removed outright; a melon drops Item.field_77738_bf, and the others drop an
        // item whose id equals the block id.
        if ((id == Block.field_72109_af.field_71990_ca) || (id == Block.field_72103_ag.field_71990_ca) || (id == melon) || (id == Block.field_72061_ba.field_71990_ca) || (id == Block.field_72038_aV.field_71990_ca))
        {
            harvested = new ItemStack(id == melon ? Item.field_77738_bf.field_77779_bT : id, 1, 0);

            this.field_70331_k.func_94571_i(this.field_70329_l, this.field_70330_m - 1, this.field_70327_n);
        }

        int reed = Block.field_72040_aX.field_71990_ca;

        // Needs reed both one and two blocks down. With reed at three levels below the farmer, the
        // top two are cut and 2 items drop; with reed at only two levels, just the top one goes.
        if (id == reed && this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m - 2, this.field_70327_n) == reed)
        {
            this.field_70331_k.func_94575_c(this.field_70329_l, this.field_70330_m - 1, this.field_70327_n, 0);

            boolean two = false;
            // A cane is cut only when another one lies below it, so the bottom block is always
            // left to regrow.
            if (this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m - 3, this.field_70327_n) == reed)
            {
                this.field_70331_k.func_94575_c(this.field_70329_l, this.field_70330_m - 2, this.field_70327_n, 0);
                two = true;
            }

            harvested = new ItemStack(Item.field_77758_aJ, two ? 2 : 1, 0);
        }

        if (harvested == null)
        {
            return;
        }

        // Spawned centred over the block, 1.5 above the farmer's base.
        EntityItem item = new EntityItem(this.field_70331_k, this.field_70329_l + 0.5D, this.field_70330_m + 1.5D, this.field_70327_n + 0.5D, harvested);

        this.field_70331_k.func_72838_d(item);

        item.field_70181_x = 0.1D;
    }
}
