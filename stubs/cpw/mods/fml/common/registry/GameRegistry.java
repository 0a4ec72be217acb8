// Stand-in for the host (FML): registers blocks with their items, tile entities and recipes.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry
{
	public static final Map<String, Block> blocks = new HashMap<String, Block>();

	public static void registerBlock(Block block, String name)
	{
		new ItemBlock(block.field_71990_ca);
		blocks.put(name, block);
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String name)
	{
		TileEntity.addMapping(tileClass, name);
	}

	public static void addRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().addRecipe(output, params);
	}
}
