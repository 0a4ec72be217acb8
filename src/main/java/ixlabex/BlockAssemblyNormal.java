/*
 * A plain BlockAssembly variant that only sets its tex to "normal".
 */
package ixlabex;

public class BlockAssemblyNormal extends BlockAssembly {

	public BlockAssemblyNormal(int i) {
		super(i);
		tex = "normal";
	}
	
}
