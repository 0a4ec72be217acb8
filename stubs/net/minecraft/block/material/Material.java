// Stand-in for the host (Minecraft 1.6): block materials.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_76246_e = new Material();
	public static final Material field_76264_q = new Material();
}
