// Stand-in for the host (Minecraft 1.6): a pig.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal
{
	public EntityPig(World world)
	{
		super(world);
		width = 0.9F;
		height = 0.9F;
	}
}
