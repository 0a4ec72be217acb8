/*
 * A BlockAssembly variant with tex "speed" whose getItemSpeed returns 0.8f.
 */
package ixlabex;

public class BlockAssemblySpeed extends BlockAssembly 
{	
	public BlockAssemblySpeed(int i) 
	{
		super(i);
		tex = "speed";
	}
	
	public float getItemSpeed(){return 0.8f;}
	
}
