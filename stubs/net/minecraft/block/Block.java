// Stand-in for the host (Minecraft 1.6): a block type, registered under its id, with the vanilla blocks the mod names.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Block
{
	public static final Block[] field_71973_m = new Block[4096];
	public static final boolean[] field_71970_n = new boolean[4096];
	public static final StepSound field_71976_h = new StepSound("stone", 1.0F, 1.0F);

	/**
	 * Only the ids created in this class exist, so any other vanilla id gives null in
	 * field_71973_m, unlike Minecraft, which registers all its own blocks.
	 */
	public static final Block field_71981_t = new Block(1, Material.field_76246_e);
	public static final Block field_71978_w = new Block(4, Material.field_76246_e);
	public static final Block field_71986_z = new Block(7, Material.field_76246_e);
	public static final Block field_71946_M = new Block(20, Material.field_76264_q);
	public static final Block field_71958_P = new Block(23, Material.field_76246_e);
	public static final Block field_72109_af = new Block(39, Material.field_76246_e);
	public static final Block field_72103_ag = new Block(40, Material.field_76246_e);
	public static final Block field_72089_ap = new Block(49, Material.field_76246_e);
	public static final BlockChest field_72077_au = new BlockChest(54);
	public static final Block field_72058_az = new Block(59, Material.field_76246_e);
	public static final Block field_72038_aV = new Block(81, Material.field_76246_e);
	public static final Block field_72040_aX = new Block(83, Material.field_76246_e);
	public static final Block field_72061_ba = new Block(86, Material.field_76246_e);
	public static final Block field_71997_br = new Block(103, Material.field_76246_e);
	public static final Block field_82513_cg = new Block(141, Material.field_76246_e);
	public static final Block field_82514_ch = new Block(142, Material.field_76246_e);

	static
	{
		// gold ore, iron ore and the block of redstone, which powers its neighbours
		new Block(14, Material.field_76246_e);
		new Block(15, Material.field_76246_e);
		new Block(152, Material.field_76246_e);
		for (Block block : field_71973_m)
		{
			if (block != null)
			{
				new ItemBlock(block.field_71990_ca);
			}
		}
	}

	public final int field_71990_ca;
	public final Material blockMaterial;
	protected Icon field_94336_cN;
	public String unlocalizedName;
	public CreativeTabs creativeTab;
	public float hardness, lightValue;
	public StepSound stepSound;
	public final AxisAlignedBB bounds = new AxisAlignedBB(0, 0, 0, 1, 1, 1);

	public Block(int id, Material material)
	{
		field_71990_ca = id;
		blockMaterial = material;
		// A taken id is silently replaced here, whereas Minecraft's Block constructor throws when
		// the slot is already occupied.
		field_71973_m[id] = this;
		field_71970_n[id] = func_71926_d();
	}

	public Block func_71848_c(float hardness)
	{
		this.hardness = hardness;
		return this;
	}

	public Block func_71884_a(StepSound sound)
	{
		stepSound = sound;
		return this;
	}

	public Block func_71900_a(float light)
	{
		lightValue = light;
		return this;
	}

	public Block func_71849_a(CreativeTabs tab)
	{
		creativeTab = tab;
		return this;
	}

	public Block func_71864_b(String name)
	{
		unlocalizedName = "tile." + name;
		return this;
	}

	public void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		bounds.setBounds(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean func_71926_d()
	{
		return true;
	}

	public boolean func_71886_c()
	{
		return true;
	}

	public void func_94332_a(IconRegister register)
	{
	}

	public Icon func_71858_a(int side, int meta)
	{
		return field_94336_cN;
	}

	public Icon func_71895_b(IBlockAccess access, int x, int y, int z, int side)
	{
		return func_71858_a(side, access.func_72805_g(x, y, z));
	}

	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		return AxisAlignedBB.func_72330_a(x + bounds.minX, y + bounds.minY, z + bounds.minZ, x + bounds.maxX, y + bounds.maxY, z + bounds.maxZ);
	}

	public void func_71861_g(World world, int x, int y, int z)
	{
	}

	public void func_71852_a(World world, int x, int y, int z, int oldId, int oldMeta)
	{
	}

	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
	}

	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}

	public void func_71869_a(World world, int x, int y, int z, Entity entity)
	{
	}

	public void func_71847_b(World world, int x, int y, int z, Random random)
	{
	}

	public int func_71885_a(int meta, Random random, int fortune)
	{
		return field_71990_ca;
	}

	public int func_71925_a(Random random)
	{
		return 1;
	}

	public int func_71899_b(int meta)
	{
		return 0;
	}

	public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side)
	{
		return func_71926_d();
	}
}
