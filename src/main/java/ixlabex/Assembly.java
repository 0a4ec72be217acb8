/*
 * Registers the mod's block types and sets up its config, GUI handler, network channels and
 * crafting recipes. A static map of AssemblyType entries, keyed by lowercase names, is filled with
 * default ids when the class loads. preInit then replaces each id from the config file, and load
 * builds every Block reflectively from that id, registers it and any tile entity, and adds recipes
 * that look blocks up by map key. preInit must therefore run before load, and anything reading
 * AssemblyType.block, including the creative tab icon, needs load to have run. Two static helpers
 * push an entity out of a block and test whether a position holds an assembly block.
 */
package ixlabex;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.ForgeDirection;

@Mod(modid="TeNNoX_Assembly", name="Assembly Mod", version="2.0.3")
@NetworkMod(clientSideRequired = true, serverSideRequired = true, channels = { "Sorter", "Counter", "CounterDC" }, packetHandler = AssemblyPacketHandler.class)
public class Assembly {
	// GUI ids that AssemblyGuiHandler compares the requested id against; the four values must stay
	// distinct for each screen to be reachable.
	public static int sorterGUI = 0;
	public static int furnaceGUI = 1;
	public static int workbenchGUI = 2;
	public static int counterGUI = 3;

	// The icon reads the "normal" entry's block, which stays null until load has built it.
	public static CreativeTabs tabAssembly = new CreativeTabs("tabAssembly") {
		public ItemStack getIconItemStack() {
			return new ItemStack(Assembly.types.get("normal").block, 1, 0);
		}
	};

	// Filled during static initialisation, so every entry exists with its default id before
	// preInit reads the config.
	public static HashMap<String,AssemblyType> types = initTypes();
	
	// Builds the default table with ids 3224 to 3242, one per type. A repeated key would replace
	// the earlier entry. Each type given a class through setTile later has that tile entity
	// registered under the second string.
	public static HashMap<String,AssemblyType> initTypes() {
		HashMap<String,AssemblyType> map = new HashMap<String, AssemblyType>();
		add(map, BlockAssemblyNormal.class, 3224, "Normal");
		add(map, BlockAssemblySorter.class, 3225, "Sorter")
				.setTile(TileEntityAssemblySorter.class, "AssemblySorter");
		add(map, BlockAssemblyFurnace.class, 3226, "Furnace")
				.setTile(TileEntityAssemblyFurnace.class,
						"AssemblyFurnace");
		add(map, BlockAssemblyDigger.class, 3227, "Digger")
				.setTile(TileEntityAssemblyDigger.class,
						"AssemblyDigger");
		add(map, BlockAssemblyMarker.class, 3228, "Marker");
		add(map, BlockAssemblyDouble.class, 3229, "Double");
		add(map, BlockAssemblyPropeller.class, 3230, "Propeller")
				.setTile(TileEntityAssemblyPropeller.class,
						"AssemblyStarter");
		add(map, BlockAssemblyPacman.class, 3231, "Pacman");
		add(map, BlockAssemblyCounter.class, 3232, "Counter")
				.setTile(TileEntityAssemblyCounter.class, "AssemblyCounta");
		// The only entry with an explicit key, so it is found as "fallthrough" while its display
		// name stays "Fall-Through Block".
		add(map, BlockAssemblyTrans.class, 3233, "fallthrough",
				"Fall-Through Block");
		add(map, BlockAssemblyShocker.class, 3234, "Shocker")
				.setTile(TileEntityAssemblyShocker.class, "Killer");
		add(map, BlockAssemblyChester.class, 3235, "Chester")
				.setTile(TileEntityAssemblyChester.class, "AssemblyChester");
		add(map, BlockAssemblyBreaker.class, 3236, "Breaker")
				.setTile(TileEntityAssemblyBreaker.class,
						"AssemblyBreaker");
		add(map, BlockAssemblyPlacer.class, 3237, "Placer");
		add(map, BlockAssemblySpeed.class, 3238, "Speeder");
		// The key becomes "double corner" with the space kept, which is the exact string the
		// recipes look up.
		add(map, BlockAssemblyCorner.class, 3239, "Double Corner");
		add(map, BlockAssemblyCross.class, 3240, "Cross");
		add(map, BlockAssemblyFarmer.class, 3241, "Farmer")
				.setTile(TileEntityAssemblyFarmer.class,
						"AssemblyFarmer");
		add(map, BlockAssemblyWorkbench.class, 3242, "Workbench")
				.setTile(TileEntityAssemblyWorkbench.class,
						"AssemblyWorkbench");
		return map;
	}
	
	// Derives the key by lowercasing the display name, e.g. "Speeder" becomes "speeder".
	public static AssemblyType add(HashMap<String,AssemblyType> map,Class<? extends Block> blockclass, int id, String realname) {
		return add(map, blockclass, id, realname.toLowerCase(), realname);
	}
	// Stores the type under name and returns it so that setTile can be chained onto the call.
	public static AssemblyType add(HashMap<String,AssemblyType> map,Class<? extends Block> blockclass, int id, String name, String realname) {
		AssemblyType t = new AssemblyType(blockclass, id, name, realname);
		map.put(name,t);
		return t;
	}

	public static Assembly instance;

	@SidedProxy(clientSide = "ixlabex.AssemblyClientProxy", serverSide = "ixlabex.AssemblyCommonProxy")
	public static AssemblyCommonProxy proxy;

	public static Logger logger;
	// Both flags are loaded from the "general" config category in preInit and default to true.
	public static boolean moveEntities;
	public static boolean movePlayerCrouching;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {
		// Kept so that other code can reach the mod object statically.
		instance = this;
		
		// config file
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		
		// load an id property for each type
		for(String name : types.keySet()) {
			AssemblyType type = types.get(name);
			// Each type's key is its config property name and its current id is the fallback, so a
			// config value overrides the id that load later passes to the block constructor.
			type.id = config.getBlock(name,type.id).getInt();
		}
		
		moveEntities = config.get("move entities", "general", true)
				.getBoolean(true);
		movePlayerCrouching = config.get("move players while crouching",
				"general", true).getBoolean(true);
		// Saving writes properties that were created with defaults, so a fresh config file ends up
		// listing every type's id and both flags.
		config.save();
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
			       throws InstantiationException, IllegalArgumentException,
			              IllegalAccessException, InvocationTargetException {
		// The handler's server and client methods switch on the GUI ids declared at the top of
		// this class.
		NetworkRegistry.instance().registerGuiHandler(this,
				new AssemblyGuiHandler());

		proxy.registerRenderInformation();
		LanguageRegistry.instance().addStringLocalization(
				"itemGroup.tabAssembly", "en_US", "Assembly Mod");

		//register types
		for(String name : types.keySet()) {
			AssemblyType type = types.get(name);
			
			// Finds the constructor by parameter shape, so every block class must declare one that
			// takes a single int.
			Constructor c = getBlockConstructor(type.blockclass);
			// Asserts run only when enabled; otherwise a null constructor fails with a
			// NullPointerException on the next line.
			assert c != null : "Unable to get Constructor(int,Material) from "+type.blockclass;
			// From here on, type.getId reads the id from the built block instead of the stored
			// one.
			type.setBlock((Block) c.newInstance(type.id));
			
			type.block.func_71864_b(name);
			GameRegistry.registerBlock(type.block, name);
			LanguageRegistry.addName(type.block, type.realname);
			
			// Only types given both a tile class and a tile name through setTile register a tile
			// entity.
			if(type.hasTile()) {
				GameRegistry.registerTileEntity(type.tile, type.tilename);
			}
		}
		
		// crafting recipes
		Block normal = types.get("normal").block;
		// Recipes fetch blocks by map key, so they depend on the loop above having set every
		// block; a renamed key would make get return null here.
		GameRegistry.addRecipe(new ItemStack(normal, 1), new Object[] { "#*#", '#', Block.field_71978_w, '*', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("marker").block, 4), new Object[] { "###", "#*#", "###", '#', Block.field_71978_w, '*', Item.field_77703_o });
		GameRegistry.addRecipe(new ItemStack(types.get("sorter").block, 1), new Object[] { "*", "#", '#', normal, '*', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("propeller").block, 1), new Object[] { "*", "#", '#', normal, '*', Item.field_77676_L });
		GameRegistry.addRecipe(new ItemStack(types.get("furnace").block, 1), new Object[] { "*", "#", '#', normal, '*', Item.field_77705_m });
		GameRegistry.addRecipe(new ItemStack(types.get("digger").block, 1), new Object[] { "###", "+*+", "###", '#', Block.field_71981_t, '*', Item.field_77767_aC, '+', Item.field_77696_g });
		GameRegistry.addRecipe(new ItemStack(types.get("counter").block, 1), new Object[] { "*", "*", "#", '#', normal, '*', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("chester").block, 1), new Object[] { "*", "#", '#', normal, '*', Block.field_72077_au });
		GameRegistry.addRecipe(new ItemStack(types.get("breaker").block, 1), new Object[] { "*", "#", '#', normal, '*', Item.field_77696_g });
		GameRegistry.addRecipe(new ItemStack(types.get("placer").block, 1), new Object[] { "*", "#", '#', normal, '*', Block.field_71958_P });
		GameRegistry.addRecipe(new ItemStack(types.get("speeder").block, 1), new Object[] { "*", "#", '#', normal, '*', Item.field_77717_p });
		GameRegistry.addRecipe(new ItemStack(types.get("farmer").block, 1), new Object[] { "###", "#*#", "#+#", '#', Block.field_71981_t, '*', Item.field_77767_aC, '+', Item.field_77685_T });
		GameRegistry.addRecipe(new ItemStack(types.get("workbench").block, 1), new Object[] { "##", "##", '#', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("fallthrough").block, 1), new Object[] { "##", "##", '#', Block.field_71946_M });
		GameRegistry.addRecipe(new ItemStack(types.get("shocker").block, 1), new Object[] { "###", "#R#", "#X#", '#', Block.field_71981_t, 'X', Item.field_77709_i, 'R', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("double").block, 1), new Object[] { "*#*", '#', normal, '*', Item.field_77767_aC });
		// The same output is registered under a horizontal and a vertical shape, so either
		// orientation crafts it.
		GameRegistry.addRecipe(new ItemStack(types.get("double").block, 1), new Object[] { "*", "#", "*", '#', normal, '*', Item.field_77767_aC });
		// Four rotations of the same L shape, each registered separately so that every orientation
		// works.
		GameRegistry.addRecipe(new ItemStack(types.get("double corner").block, 1), new Object[] { " * ", " #*", '#', normal, '*', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("double corner").block, 1), new Object[] { " #*", " * ", '#', normal, '*', Item.field_77767_aC } );
		GameRegistry.addRecipe(new ItemStack(types.get("double corner").block, 1), new Object[] { "*# ", " * ", '#', normal, '*', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("double corner").block, 1), new Object[] { " * ", "*# ", '#', normal, '*', Item.field_77767_aC });
		GameRegistry.addRecipe(new ItemStack(types.get("cross").block, 1), new Object[] { " * ", "*#*", " * ", '#', normal, '*', Item.field_77767_aC });
	}
	
	// Scans the declared constructors for exactly one parameter of primitive int; if several
	// match, the last one wins, and null is returned when none does.
	private Constructor getBlockConstructor(Class<? extends Block> blockclass) {
		//find the constructor that only accepts a single integer
		Constructor c = null;
		for(Constructor constructor : blockclass.getDeclaredConstructors()) {
			Type[] params = constructor.getGenericParameterTypes();
			if(params.length==1 && params[0].equals(int.class) ) {
				c = constructor;
			}
		}
		return c;
	}

	/**
	 * Resolve block movement (for when player gets set into a block).
	 */
	protected static boolean pushOutOfBlocks(Entity entity, double x,
			double y, double z) {
		// Splits the position into block coordinates and the fraction inside that block; e.g. x =
		// 10.3 with blockX 10 gives fracX 0.3.
		int blockX = MathHelper.func_76128_c(x);
		int blockY = MathHelper.func_76128_c(y);
		int blockZ = MathHelper.func_76128_c(z);
		double fracX = x - blockX;
		double fracY = y - blockY;
		double fracZ = z - blockZ;

		List collisions = entity.field_70170_p
				.func_72840_a(entity.field_70121_D);
		// Nothing is resolved when no collisions are reported and func_85174_u is false for the
		// containing block.
		if (collisions.isEmpty()
				&& !entity.field_70170_p.func_85174_u(blockX, blockY, blockZ))
			return false;
		else {
			// Upward is the fallback when no free side beats the 9999 starting distance.
			byte direction = 3;
			double nearest = 9999.0D;

			boolean freeWest = !entity.field_70170_p.func_85174_u(blockX - 1,
					blockY, blockZ);
			boolean freeEast = !entity.field_70170_p.func_85174_u(blockX + 1,
					blockY, blockZ);
			boolean freeBelow = !entity.field_70170_p.func_85174_u(blockX,
					blockY - 1, blockZ);
			boolean freeAbove = !entity.field_70170_p.func_85174_u(blockX,
					blockY + 1, blockZ);
			boolean freeNorth = !entity.field_70170_p.func_85174_u(blockX, blockY,
					blockZ - 1);
			boolean freeSouth = !entity.field_70170_p.func_85174_u(blockX, blockY,
					blockZ + 1);

			// Each free side is scored by the distance to that face, and the smallest wins; with
			// fracX 0.3 and fracZ 0.1, a free north side (0.1) beats a free west side (0.3). Later
			// checks take over only when strictly smaller, so ties keep the earlier side.
			if (freeWest && fracX < nearest) {
				nearest = fracX;
				direction = 0;
			}

			if (freeEast && 1.0D - fracX < nearest) {
				nearest = 1.0D - fracX;
				direction = 1;
			}

			if (freeAbove && 1.0D - fracY < nearest) {
				nearest = 1.0D - fracY;
				direction = 3;
			}

			if (freeNorth && fracZ < nearest) {
				nearest = fracZ;
				direction = 4;
			}

			if (freeSouth && 1.0D - fracZ < nearest) {
				nearest = 1.0D - fracZ;
				direction = 5;
			}

			// A random speed in [0.1, 0.3) is applied along the chosen axis, negative toward the
			// sides at lower coordinates.
			float speed = new Random().nextFloat() * 0.2F + 0.1F;

			if (direction == 0) {
				entity.field_70159_w = -speed;
			}

			if (direction == 1) {
				entity.field_70159_w = speed;
			}

			if (direction == 2) {
				entity.field_70181_x = -speed;
			}

			if (direction == 3) {
				entity.field_70181_x = speed;
			}

			if (direction == 4) {
				entity.field_70179_y = -speed;
			}

			if (direction == 5) {
				entity.field_70179_y = speed;
			}
			// True means the entity was found overlapping and was given a push.
			return true;
		}
	}

	// Compares against getId, so once load has run it matches the built blocks' ids; this is a
	// linear scan over all types.
	public static boolean isAssemblyID(int id) {
		for(String name : types.keySet()) {
			if(types.get(name).getId()==id) return true;
		}
		return false;
	}

	// True only when the position holds an assembly block and dir differs from the opposite of the
	// value func_72805_g returns there; e.g. with that value 2, OPPOSITES[2] is 3, so dir 3 gives
	// false and any other dir gives true.
	public static boolean isValidAssembly(World world, int nx, int ny, int nz,
			int dir) {
		if (isAssemblyID(world.func_72798_a(nx, ny, nz))) {
			if (ForgeDirection.OPPOSITES[world.func_72805_g(nx, ny, nz)] != dir)
				return true;
		}
		return false;
	}

}
