/*
 * A solid block whose TileEntityAssemblyDigger holds two fields, wait and minwait, reported to
 * players as 20/wait blocks per second. Right-clicking while holding the item for the current tier
 * lowers minwait one tier and consumes one item. Any other click cycles wait through 20, 10, 4, 2
 * and 1, never going below minwait. func_71852_a also passes the position at the tile entity's xp,
 * yp, zp offset to func_94571_i when a "pacman" block is there, then calls super.
 */
package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockAssemblyDigger extends BlockContainer
{
	Icon sidetexture;
	Icon bottomtexture;
    public BlockAssemblyDigger(int id)
    {
        super(id, Material.field_76246_e);
        func_71848_c(1.0F);
		func_71884_a(Block.field_71976_h);
		func_71849_a(Assembly.tabAssembly);
    }

	@Override
	public void func_94332_a(IconRegister iconRegistry)
	{
        sidetexture = iconRegistry.func_94245_a("ixlabex:digger");
        bottomtexture = iconRegistry.func_94245_a("ixlabex:bottom");
		field_94336_cN = sidetexture;
	}

	@Override
	public void func_71852_a(World world, int i, int j, int k, int blockId, int metadata)
	{
		TileEntityAssemblyDigger dig = (TileEntityAssemblyDigger)world.func_72796_p(i, j, k);
		if(world.func_72798_a(i+dig.xp, j+dig.yp, k+dig.zp) == Assembly.types.get("pacman").getId())
		{
			world.func_94571_i(i+dig.xp, j+dig.yp, k+dig.zp);
		}
		super.func_71852_a(world, i, j, k, blockId, metadata);
	}

	public boolean func_71903_a(World world, int i, int j, int k, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// Returns true without changing anything while field_72995_K is true or the player is
		// sneaking.
		if (world.field_72995_K || player.func_70093_af())
        {
			return true;
        }
		TileEntityAssemblyDigger dig = (TileEntityAssemblyDigger)world.func_72796_p(i, j, k);
		boolean canupgrade = false;
		if(player.func_71045_bC() != null)
		{
			// Each tier accepts one item: field_77703_o while minwait is above 10, field_77717_p
			// for 3 to 10, and field_77702_n for 2 or less.
			if(player.func_71045_bC().func_77973_b() == Item.field_77703_o && dig.minwait > 10)
			{
				canupgrade = true;
			}
			else if(player.func_71045_bC().func_77973_b() == Item.field_77717_p && (dig.minwait > 2 && dig.minwait <= 10))
			{
				canupgrade = true;
			}
			else if(player.func_71045_bC().func_77973_b() == Item.field_77702_n && dig.minwait <= 2)
			{
				canupgrade = true;
			}
		}
		if(canupgrade)
		{
			// Minwait steps 20 to 10, 10 to 4, 4 to 2, and 2 or 3 to 1. For example, minwait 20
			// becomes 10, wait is reset to 10, and the message reads "Upgraded to 2 blocks/second
			// (upgrade with gold ingots)". At minwait 1 only the maximum message is sent and no
			// item is consumed.
			if(dig.minwait >= 20)
			{
				dig.minwait = 10;
			}
			else if(dig.minwait >= 10)
			{
				dig.minwait = 4;
			}
			else if(dig.minwait >= 4)
			{
				dig.minwait = 2;
			}
			else if(dig.minwait < 2)
			{
				player.func_71035_c("Already upgraded to maximum!");
				return true;
			}
			else
			{
				dig.minwait = 1;
			}
			dig.wait = dig.minwait;
			player.func_71045_bC().field_77994_a--;
			String upgrade = dig.minwait > 10 ? "iron ingots" : dig.minwait > 2 ? "gold ingots" : "diamonds";
			// Integer division: wait 4 reports 5 blocks/second and wait 10 reports 2. The upgrade
			// hint is dropped once minwait reaches 1.
			player.func_71035_c("Upgraded to " + (20/dig.wait) + " blocks/second" + (dig.minwait > 1 ? " (upgrade with "+upgrade+")" : ""));
		}
		else
		{
			// A step that lands below minwait wraps to 20. For example, with minwait 4, wait 4
			// steps to 2 and is then set back to 20.
			if(dig.wait >= 20)
			{
				dig.wait = 10;
			}
			else if(dig.wait >= 10)
			{
				dig.wait = 4;
			}
			else if(dig.wait >= 4)
			{
				dig.wait = 2;
			}
			else if(dig.wait >= 2)
			{
				dig.wait = 1;
			}
			else
			{
				dig.wait = 20;
			}
			if(dig.wait < dig.minwait)
			{
				dig.wait = 20;
			}
			String upgrade = dig.minwait > 10 ? "iron ingots" : dig.minwait > 2 ? "gold ingots" : "diamonds";
			// The upgrade hint is shown only when the cycle has wrapped back to 20 and a further
			// tier exists.
			player.func_71035_c("Set speed to " + (20/dig.wait) + " blocks/second" + (dig.minwait > 1 && dig.wait == 20 ? " (upgrade with "+upgrade+")" : ""));
		}
		return true;
	}

    public boolean isBlockNormalCube(World world, int i, int j, int k)
    {
        return false;
    }

    public boolean func_71924_d(IBlockAccess blockAccess, int i, int j, int k, int side)
    {
        return true;
    }
    
    @Override
    public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side)
    {
        return true;
    }

	public Icon func_71858_a(int side, int meta)
	{
		// Sides 0 and 1 use the bottom icon; every other side uses the digger icon.
		return side > 1 ? sidetexture : bottomtexture;
	}
	
	@Override
	public TileEntity func_72274_a(World world)
	{
		return new TileEntityAssemblyDigger();
	}
}
