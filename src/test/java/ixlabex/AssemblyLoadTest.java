/*
 * Runs after the mod has loaded in `AssemblyTestBase` and checks, in order: the default config
 * file's contents, the counts and ids of blocks, items and tile names, the recipe list with one
 * belt recipe, and that a hand-edited block id survives two more loads.
 */
package ixlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.tileentity.TileEntity;

import org.junit.Test;

public class AssemblyLoadTest extends AssemblyTestBase
{
	@Test
	public void loadWritesConfigRegistersBlocksAndRecipesAndTakesChangedIds() throws Exception
	{
		// The config directory is expected to hold exactly one file, the mod's config.
		List<String> config = Files.readAllLines(configDir.listFiles()[0].toPath(), StandardCharsets.UTF_8);
		assertTrue(config.contains("block.normal=3224"));
		assertTrue(config.contains("block.workbench=3242"));
		assertTrue(config.contains("move entities.general=true"));
		assertTrue(config.contains("move players while crouching.general=true"));

		// 19 named blocks and 10 tile-entity names are the totals this mod registers in the test
		// environment.
		assertEquals(19, GameRegistry.blocks.size());
		assertTrue(GameRegistry.blocks.get("sorter") instanceof BlockAssemblySorter);
		assertTrue(Block.field_71973_m[3242] instanceof BlockAssemblyWorkbench);
		assertTrue(Item.field_77698_e[3226] != null);
		assertEquals("AssemblyCounta", TileEntity.classToName.get(TileEntityAssemblyCounter.class));
		assertEquals(10, TileEntity.classToName.size());
		assertEquals(3224, Assembly.tabAssembly.getIconItemStack().field_77993_c);

		assertEquals(22, CraftingManager.func_77594_a().func_77592_b().size());
		// Middle row of a 3x3 grid (slots 3, 4, 5): a cobblestone, the dust item and another
		// cobblestone. This must craft one block of the default belt id 3224.
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		grid.func_70299_a(3, new ItemStack(Block.field_71978_w));
		grid.func_70299_a(4, new ItemStack(Item.field_77767_aC));
		grid.func_70299_a(5, new ItemStack(Block.field_71978_w));
		ItemStack result = CraftingManager.func_77594_a().func_82787_a(grid, server);
		assertEquals(3224, result.field_77993_c);
		assertEquals(1, result.field_77994_a);

		File file = configDir.listFiles()[0];
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Only the counter's line is changed, so the reload must read 3300 from the file rather
		// than the default 3232.
		Files.write(file.toPath(), text.replace("block.counter=3232", "block.counter=3300").getBytes(StandardCharsets.UTF_8));
		AssemblyStart.load(configDir);
		assertEquals(3300, id("counter"));
		assertTrue(Block.field_71973_m[3300] instanceof BlockAssemblyCounter);
		// A second load must keep 3300, so loading doesn't write the default id back over the
		// edited value.
		AssemblyStart.load(configDir);
		assertEquals(3300, id("counter"));
	}
}
