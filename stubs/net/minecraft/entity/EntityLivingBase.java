// Stand-in for the host (Minecraft 1.6): a living entity with health and a jumping flag.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	public float health = 10.0F;
	public boolean isJumping;

	public EntityLivingBase(World world)
	{
		super(world);
	}

	public void func_70637_d(boolean jumping)
	{
		isJumping = jumping;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Every hit takes the full amount here; the host applies armour and a hurt cooldown.
		health -= amount;
		return true;
	}
}
