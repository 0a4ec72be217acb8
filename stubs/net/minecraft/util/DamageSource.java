// Stand-in for the host (Minecraft 1.6): a kind of damage.
package net.minecraft.util;

public class DamageSource
{
	public static DamageSource field_76371_c = new DamageSource("lava");

	public final String damageType;

	public DamageSource(String damageType)
	{
		this.damageType = damageType;
	}
}
