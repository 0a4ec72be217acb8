/*
 * Loads the mod the way FML would, outside the game, and then prints what got registered. `load`
 * fills the static sided proxy from the `@SidedProxy` annotation and registers one packet handler
 * on every channel named in `@NetworkMod`. It then runs `preInit` and `load` in that order and
 * asks each registered type's block to register its icon. `main` calls `load`, then prints every
 * type and the recipe count.
 */
package ixlabex;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.crafting.CraftingManager;

/**
 * The start example: does FML's part in loading the mod (proxy, packet channels, pre-init with a
 * config file, init), then registers the blocks' icons as the client does.
 */
public class AssemblyStart
{
	public static Assembly load(File configDir) throws Exception
	{
		Assembly mod = new Assembly();
		// The client-side class name is read from the annotation on the `proxy` field, loaded by
		// reflection and given a no-argument instance, so the proxy is in place before `preInit`
		// and `load` run.
		Assembly.proxy = (AssemblyCommonProxy)Class.forName(Assembly.class.getField("proxy").getAnnotation(SidedProxy.class).clientSide()).newInstance();
		NetworkMod network = Assembly.class.getAnnotation(NetworkMod.class);
		// A single handler instance serves every channel in the loop below.
		IPacketHandler handler = network.packetHandler().newInstance();
		for (String channel : network.channels())
		{
			NetworkRegistry.instance().registerChannel(handler, channel);
		}
		// The config file is `<modid>.cfg` inside `configDir`; the load test reads the directory's
		// first file as this config.
		mod.preInit(new FMLPreInitializationEvent(new File(configDir, Assembly.class.getAnnotation(Mod.class).modid() + ".cfg")));
		mod.load(new FMLInitializationEvent());
		// A fresh texture map, used only as the icon register that each block's `func_94332_a`
		// writes into.
		TextureMap textures = new TextureMap();
		for (AssemblyType type : Assembly.types.values())
		{
			type.block.func_94332_a(textures);
		}
		return mod;
	}

	public static void main(String[] args) throws Exception
	{
		// With no argument the config directory defaults to `target/config`.
		load(new File(args.length > 0 ? args[0] : "target/config"));
		for (AssemblyType type : Assembly.types.values())
		{
			System.out.println(type);
		}
		System.out.println(CraftingManager.func_77594_a().func_77592_b().size() + " recipes");
	}
}
