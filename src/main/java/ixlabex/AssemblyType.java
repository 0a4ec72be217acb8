/*
 * Holds one block type's class, id, names and optional tile entity, and later the Block built from
 * it.
 */
package ixlabex;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public class AssemblyType {

	String name;
	String realname;
	String tilename;

	int id;

	Class<? extends TileEntity> tile;
	Class<? extends Block> blockclass;
	Block block;
	
	public AssemblyType(Class<? extends Block> blockclass, int id, String name, String realname) {
		this.blockclass = blockclass;
		this.id = id;
		this.name = name;
		this.realname = realname;
	}
	
	public AssemblyType setTile(Class<? extends TileEntity> tile, String name) {
		this.tile = tile;
		this.tilename = name;
		return this;
	}
	
	/**
	 * Once setBlock has run, the block's field_71990_ca is returned; otherwise the stored id is
	 * returned.
	 */
	public int getId() {
		if(block!=null) {
			return block.field_71990_ca;
		} else {
			return this.id;
		}
	}
	
	public void setBlock(Block block) {
		this.block = block;
	}

	/**
	 * True only after setTile was given both a class and a name.
	 */
	public boolean hasTile() {
		return tile!=null && tilename!=null;
	}

	@Override
	public String toString() {
		return String.format("Assembly[\"%s\", \"%s\", %d]", name, realname, getId());
	}
	
}
