/*
 * Digs out a marked rectangle layer by layer from the digger's own height downward, one block per
 * step. Each tick, checkForArea reads marker blocks into the extents xl and zl and the floor ymin.
 * Every wait ticks, while the func_72864_z check on the digger's position holds, the offset cursor
 * xp, yp, zp moves one block in a back-and-forth sweep. Each dug block becomes a pacman block
 * until the next step, and removeFluid and putItem handle its surroundings and its drop.
 */
package ixlabex;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;

public class TileEntityAssemblyDigger extends TileEntity
{
    float digj;
    boolean hasAreaStarted = false;
    boolean hasAreaFinished = false;
    /**
     * Signed offsets to the x and z markers; the sign sets the sweep direction, and 0 means no
     * marker was found on that axis.
     */
    int xl;
    int zl;

    /**
     * Current dig offset from the digger; yp falls by one per finished layer, and all three reset
     * to 0 at the floor.
     */
    int xp;
    int yp;
    int zp;

    int ymin;

    boolean messaged;
    /**
     * A step runs when tick reaches wait, so wait is the number of ticks per block.
     */
    int tick;

    int wait;

    boolean back;

    /**
     * Set only when the sweep passes the floor; cleared only on a tick where the func_72864_z
     * check is false.
     */
    boolean paused;
    boolean started = false;

    int minwait = 20;

    public TileEntityAssemblyDigger()
    {
        this.digj = this.field_70330_m;
        this.xp = 0;
        this.yp = 0;
        this.zp = 0;
        this.ymin = 0;
        this.minwait = this.wait = 20;
    }

    /**
     * The cursor moves before the target is examined, so a skipped block is passed over rather
     * than retried.
     */
    public void func_70316_g()
    {
        if (this.field_70331_k.field_72995_K) // only runs on the server
        {
            return;
        }

        // If the digger block itself is gone, func_70313_j is called and nothing else runs.
        if (this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n) != Assembly.types.get("digger").getId())
        {
            func_70313_j();
            return;
        }

        // The area is rescanned every tick, so losing the x or z marker halts digging at the next
        // step.
        checkForArea();

        tick++;

        if (this.tick >= this.wait)
        {
            this.tick = 0;
            if (this.field_70331_k.func_72864_z(this.field_70329_l, this.field_70330_m, this.field_70327_n) && (this.hasAreaFinished) && (!this.paused))
            {
                if (!this.started)
                {
                    this.started = true;
                }

                // Removes the pacman block left by the previous step, so only the newest dug
                // position carries one.
                if (this.field_70331_k.func_72798_a(this.field_70329_l + this.xp, this.field_70330_m + this.yp, this.field_70327_n + this.zp) == Assembly.types.get("pacman").getId())
                {
                    this.field_70331_k.func_94571_i( this.field_70329_l + this.xp,  this.field_70330_m + this.yp,  this.field_70327_n + this.zp);
                }

                // Steps away from the digger toward xl, and back toward it on a return pass.
                this.xp += this.xl > 0 ? (this.back ? -1 : 1) : this.back ? 1 : -1;

                // A row ends when xp passes xl going out, or crosses 0 coming back. With xl = 3
                // and zl positive, xp runs 1, 2, 3 on row zp = 0; 4 trips the test, so back turns
                // true, xp becomes 3 and zp becomes 1, and that row runs 3, 2, 1, 0; -1 trips it
                // again, so back turns false, xp resets to 0 and zp becomes 2.
                if (((this.xp > this.xl) && (this.xl > 0)) || ((this.xp < this.xl) && (this.xl < 0)) || ((this.back) && (((this.xp > 0) && (this.xl < 0)) || ((this.xp < 0) && (this.xl > 0)))))
                {
                    this.back = (!this.back);
                    this.xp = (this.back ? this.xp + (this.xl > 0 ? -1 : 1) : 0);
                    this.zp += (this.zl > 0 ? 1 : -1);
                }

                // After the last row, the cursor moves to the column under the digger, one level
                // down; with zl = 2 this happens when zp reaches 3.
                if (((this.zp > this.zl) && (this.zl > 0)) || ((this.zp < this.zl) && (this.zl < 0)))
                {
                    this.zp = 0;
                    this.xp = 0;
                    this.back = false;
                    this.yp -= 1;
                }

                // This test comes after the layer step, so the ymin level itself is dug. A digger
                // at height 64 with a marker at 60 digs levels 64 to 60 and pauses at yp = -5,
                // since 59 < 60; the reset cursor makes a restart begin at the top.
                if (this.field_70330_m + this.yp < this.ymin)
                {
                    this.xp = 0;
                    this.yp = 0;
                    this.zp = 0;
                    this.started = false;
                    this.paused = true;
                    return;
                }
                else
                {
                    int id = this.field_70331_k.func_72798_a(this.field_70329_l + this.xp, this.field_70330_m + this.yp, this.field_70327_n + this.zp);

                    // Digger and marker blocks are left standing, and the next step carries on
                    // past them.
                    if (id == Assembly.types.get("digger").getId() || id == Assembly.types.get("marker").getId())
                    {
                        return;
                    }

                    // A block with Item.field_77690_S's id is dug only when nextInt(8) returns 0,
                    // one chance in eight; otherwise it stays.
                    if (id == Item.field_77690_S.field_77779_bT && new Random().nextInt(8) > 0)
                    {
                        return;
                    }

                    if (id == Block.field_71986_z.field_71990_ca)
                    {
                        return;
                    }

                    int dropid = 0;

                    // There is nothing to drop here, so only the fluid is cleared and the pacman
                    // block placed.
                    if (id <= 0)
                    {
                        removeFluid(this.field_70329_l + this.xp, this.field_70330_m + this.yp, this.field_70327_n + this.zp);

                        this.field_70331_k.func_94575_c( this.field_70329_l + this.xp,  this.field_70330_m + this.yp,  this.field_70327_n + this.zp, Assembly.types.get("pacman").getId());

                        return;
                    }

                    int meta = this.field_70331_k.func_72805_g(this.field_70329_l + this.xp, this.field_70330_m + this.yp, this.field_70327_n + this.zp);
                    // Drop id, q and dam are read from the block's class before the pacman block
                    // overwrites it.
                    dropid = Block.field_71973_m[id].func_71885_a(meta, this.field_70331_k.field_73012_v, 1);
                    int q = Block.field_71973_m[id].func_71925_a(this.field_70331_k.field_73012_v);
                    int dam = Block.field_71973_m[id].func_71899_b(meta);
                    this.field_70331_k.func_94575_c( this.field_70329_l + this.xp,  this.field_70330_m + this.yp,  this.field_70327_n + this.zp, Assembly.types.get("pacman").getId());
                    try
                    {
                        // The break effect carries the old block's id and metadata.
                        this.field_70331_k.func_72926_e(2001, this.field_70329_l + this.xp, this.field_70330_m + this.yp, this.field_70327_n + this.zp, id + (meta << 12));
                    }
                    catch (Exception e) {}
                    removeFluid(this.field_70329_l + this.xp, this.field_70330_m + this.yp, this.field_70327_n + this.zp);
                    try
                    {
                        putItem(dropid, q, dam);
                    }
                    catch (Exception f) {}
                }
            }
            else if ((this.field_70331_k.func_72864_z(this.field_70329_l, this.field_70330_m, this.field_70327_n)) && (!this.messaged) && (!this.paused))
            {
                this.messaged = true;
            }
            else if (!this.field_70331_k.func_72864_z(this.field_70329_l, this.field_70330_m, this.field_70327_n))
            {
                // A false check clears both flags, so a digger paused at its floor resumes only
                // after the check goes false and then true again.
                this.messaged = false;
                if (this.paused)
                {
                    this.paused = false;
                }
            }
        }
    }

    /**
     * Rebuilds xl, zl and ymin on each call. It scans offsets 0 to 99 and 0 to -99 along x and
     * along z at the digger's height, then scans its column downward, taking the first marker
     * found each way.
     */
    public void checkForArea()
    {
        this.zl = 0;
        this.xl = 0;
        this.ymin = 0;
        this.hasAreaStarted = true;
        this.hasAreaFinished = false;

        for (int x = 0; x < 100; x++)
        {
            if (this.field_70331_k.func_72798_a(this.field_70329_l + x, this.field_70330_m, this.field_70327_n) == Assembly.types.get("marker").getId())
            {
                this.xl = x;

                break;
            }
        }

        int x = 0;

        // With markers on both sides, the negative one wins, since any positive xl exceeds a
        // negative x; markers at +5 and -3 give xl = -3. The z scan works the same way.
        while (x > -100)
        {
            if (this.field_70331_k.func_72798_a(this.field_70329_l + x, this.field_70330_m, this.field_70327_n) == Assembly.types.get("marker").getId())
            {
                if ((this.xl == 0) || (this.xl > x))
                {
                    this.xl = x;
                }
                break;
            }
            x--;
        }

        for (int z = 0; z < 100; z++)
        {
            if (this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n + z) == Assembly.types.get("marker").getId())
            {
                this.zl = z;

                break;
            }
        }

        int z = 0;

        while (z > -100)
        {
            if (this.field_70331_k.func_72798_a(this.field_70329_l, this.field_70330_m, this.field_70327_n + z) == Assembly.types.get("marker").getId())
            {
                if ((this.zl == 0) || (this.zl > z))
                {
                    this.zl = z;
                }
                break;
            }
            z--;
        }

        for (int y = this.field_70330_m; y >= 0; y--)
        {
            if (this.field_70331_k.func_72798_a(this.field_70329_l, y, this.field_70327_n) == Assembly.types.get("marker").getId())
            {
                this.ymin = y;

                break;
            }

        }
        // Both xl and zl must be non-zero for digging to run; with no floor marker, ymin stays 0.
        if ((this.xl == 0) && (this.zl == 0))
        {
            this.hasAreaStarted = false;
        }
        else if ((this.xl == 0) || (this.zl == 0))
        {
            this.hasAreaFinished = false;
        }
        else
        {
            this.hasAreaFinished = true;
        }
    }

    /**
     * Clears the fluid ids checked below in the 3x3x3 cube around a dug position. It also hurts
     * nearby living entities other than players and sends loose items there to the digger's drop
     * point.
     */
    public void removeFluid(int i, int j, int k)
    {
        for (int x = i - 1; x <= i + 1; x++)
        {
            for (int y = j - 1; y <= j + 1; y++)
            {
                for (int z = k - 1; z <= k + 1; z++)
                {
                    int blockId = this.field_70331_k.func_72798_a(x, y, z);

                    // block ids 8 to 11 are water and lava
                    if ((blockId > 7) && (blockId < 12))
                    {
                        this.field_70331_k.func_94571_i(x, y, z);
                    }
                }
            }
        }
        // Each call deals 5 damage to entities within two blocks on every axis.
        List<EntityLivingBase> entities = this.field_70331_k.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(i - 2, j - 2, k - 2, i + 2, j + 2, k + 2));

        for (int x = 0; x < entities.size(); x++)
        {
            if (!(entities.get(x) instanceof EntityPlayer))
            {
                entities.get(x).func_70097_a(DamageSource.field_76371_c, 5.0F);
            }
        }

        // Items within one block are re-spawned by putItem with the same id, count and damage, and
        // the originals are removed with func_70106_y.
        List<EntityItem> items = this.field_70331_k.func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(i - 1, j - 1, k - 1, i + 1, j + 1, k + 1));

        for (int x = 0; x < items.size(); x++)
        {
            putItem(items.get(x).func_92059_d().field_77993_c, items.get(x).func_92059_d().field_77994_a, items.get(x).func_92059_d().func_77960_j());
            items.get(x).func_70106_y();
        }
    }

    /**
     * Spawns a drop at the digger, shifted 0.75 toward the first neighbour that
     * Assembly.isValidAssembly accepts, checked in the order +x, +z, -x, -z. If none is accepted,
     * the drop goes 0.9 up instead. A zero id or quantity spawns nothing.
     */
    public void putItem(int id, int q, int damage)
    {
        if ((id == 0) || (q == 0))
        {
            return;
        }
        float x = this.field_70329_l;
        float y = this.field_70330_m;
        float z = this.field_70327_n;

        if (Assembly.isValidAssembly(this.field_70331_k, (int)x + 1, (int)y, (int)z, 5))
        {
            x += 0.75D;
        }
        else if (Assembly.isValidAssembly(this.field_70331_k, (int)x, (int)y, (int)z + 1, 3))
        {
            z += 0.75D;
        }
        else if (Assembly.isValidAssembly(this.field_70331_k, (int)x - 1, (int)y, (int)z, 4))
        {
            x -= 0.75D;
        }
        else if (Assembly.isValidAssembly(this.field_70331_k, (int)x, (int)y, (int)z - 1, 2))
        {
            z -= 0.75D;
        }
        else
        {
            y += 0.9F;
        }

        // With the 0.5 centring, the item lands 0.25 inside the neighbour: a digger at x = 10 with
        // a valid +x neighbour spawns it at 11.25.
        EntityItem item = new EntityItem(this.field_70331_k, x + 0.5D, y + 0.25D, z + 0.5D, new ItemStack(id, q, 0));
        item.func_92059_d().func_77964_b(damage);
        this.field_70331_k.func_72838_d(item);
        item.field_70293_c = 10;
        item.field_70159_w = 0.0D;
        item.field_70181_x = 0.0D;
        item.field_70179_y = 0.0D;
    }

    /**
     * wait is read from the "speed" key; xl, zl and ymin aren't stored, because checkForArea
     * rebuilds them every tick.
     */
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);

        nbt.func_74761_m("Digger");

        this.digj = nbt.func_74760_g("digj");
        this.xp = nbt.func_74762_e("xp");
        this.yp = nbt.func_74762_e("yp");
        this.zp = nbt.func_74762_e("zp");

        this.back = nbt.func_74767_n("back");
        this.paused = nbt.func_74767_n("paused");
        this.messaged = nbt.func_74767_n("messaged");

        this.started = nbt.func_74767_n("started");

        this.wait = nbt.func_74762_e("speed");

        this.minwait = nbt.func_74762_e("minwait");
    }

    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);

        nbt.func_74776_a("digj", this.digj);
        nbt.func_74768_a("xp", this.xp);
        nbt.func_74768_a("yp", this.yp);
        nbt.func_74768_a("zp", this.zp);
        nbt.func_74757_a("back", this.back);
        nbt.func_74757_a("paused", this.paused);
        nbt.func_74757_a("messaged", this.messaged);
        nbt.func_74757_a("started", this.started);
        nbt.func_74768_a("speed", this.wait);
        nbt.func_74768_a("minwait", this.minwait);

        NBTTagList nbttaglist = new NBTTagList();

        nbt.func_74782_a("Digger", nbttaglist);
    }
}
