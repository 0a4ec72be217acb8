/*
 * Treats a chest tile and any chest found beside it on the four horizontal sides as one indexed
 * inventory. The neighbour is looked up once, at construction. Of the pair, the chest with the
 * lower x or z is "top": indices below its size map to it, and the rest map to the other chest.
 * addItem first tops up matching stacks and then fills the first empty slot; canTake reports
 * whether any such room exists.
 */
package ixlabex;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class DoubleChest
{

	/**
	 * chest2 stays null when no neighbouring chest was found.
	 */
	TileEntityChest chest1, chest2;
	
	public DoubleChest(TileEntityChest chest) {
		chest1 = chest;
		checkForAdjacentChest();
	}
	
	public ItemStack getStack(int i) {
		// An index at or past the combined size gives null.
		if(i>=getSize())
			return null;
		if(i>=top().func_70302_i_())
			return bottom().func_70301_a(i-top().func_70302_i_());
		else
			return top().func_70301_a(i);
	}
	
	public void setStack(int i, ItemStack item) {
	
		if(i>=top().func_70302_i_())
			bottom().func_70299_a(i-top().func_70302_i_(),item);
		else
			top().func_70299_a(i,item);
	}
	
	/**
	 * Changes the given stack's count in place and returns the same object; the count left over is
	 * what did not fit. For example, with max 64, a 60-stack and a 10-item input leave the slot at
	 * 64 and the input at 6, and the scan goes on.
	 */
	public ItemStack addItem(ItemStack item){
		if(item == null)
			return null;
		// Records whether the merge pass saw any empty slot, so the placing pass runs only when
		// one exists.
		boolean emptyslots = false;
		for(int i=0;i<getSize();i++){
			ItemStack stack = getStack(i);
			if(stack==null)
				emptyslots=true;
			else if(stack.func_77969_a(item)&&ItemStack.func_77970_a(item,stack)){
				// The whole input fits in this stack, so merging stops.
				if(item.field_77994_a + stack.field_77994_a <= stack.func_77976_d()){
					stack.field_77994_a+=item.field_77994_a;
					item.field_77994_a = 0;
					break;
				}else if(stack.field_77994_a<stack.func_77976_d()){
					int missing = stack.func_77976_d()-stack.field_77994_a;
					item.field_77994_a -= missing;
					stack.field_77994_a = stack.func_77976_d();
				}
			}
		}
		// A copy of the remainder goes into the first empty slot, and the input's count drops to
		// 0.
		if(item.field_77994_a > 0 && emptyslots){
			for(int i=0;i<getSize();i++){
				if(getStack(i)==null){
					setStack(i,item.func_77946_l());
					item.field_77994_a = 0;
					return item;
				}
			}
		}
		return item;
	}
	
	/**
	 * True if the top chest, then the bottom one, has an empty slot or a matching stack that is
	 * below its limit.
	 */
	public boolean canTake(ItemStack item){
		TileEntityChest top = top(); 
		for(int i=0;i<top.func_70302_i_();i++){
			ItemStack stack = top.func_70301_a(i);
			if(stack == null)
				return true;
			else if(stack.func_77969_a(item)&&ItemStack.func_77970_a(item,stack)&&stack.field_77994_a < stack.func_77976_d())
				return true;
		}
		TileEntityChest bottom = bottom();
		// A single chest has no bottom half.
		if(bottom == null)
			return false;
		for(int i=0;i<bottom.func_70302_i_();i++){
			ItemStack stack = bottom.func_70301_a(i);
			if(stack == null)
				return true;
			else if(stack.func_77969_a(item)&&ItemStack.func_77970_a(item,stack)&&stack.field_77994_a < stack.func_77976_d())
				return true;
		}
		return false;
	}
	
	public void checkForAdjacentChest() {
		TileEntityChest chest = null;
		// Checks x-1, then x+1, then z-1, then z+1; the first chest found is used, even if others
		// also touch.
		chest = getChestTileEntity(chest1.field_70331_k, chest1.field_70329_l-1, chest1.field_70330_m, chest1.field_70327_n);
		if(chest==null)
			chest = getChestTileEntity(chest1.field_70331_k, chest1.field_70329_l+1, chest1.field_70330_m, chest1.field_70327_n);
		if(chest==null)
			chest = getChestTileEntity(chest1.field_70331_k, chest1.field_70329_l, chest1.field_70330_m, chest1.field_70327_n-1);
		if(chest==null)
			chest = getChestTileEntity(chest1.field_70331_k, chest1.field_70329_l, chest1.field_70330_m, chest1.field_70327_n+1);
		
		chest2 = chest;
	}
	
	public int getSize(){
		if(chest2!=null)
			return chest1.func_70302_i_()+chest2.func_70302_i_();
		return chest1.func_70302_i_();
	}
	
	public boolean isEmpty(){
		for(int i=0;i<getSize();i++)
			if(getStack(i)!=null && getStack(i).field_77994_a > 0)
				return false;
		return true;
	}

	
	private TileEntityChest top(){
		if(chest2 == null )
			return chest1;
		// Neighbours differ on one axis only, so this picks the chest with the lower coordinate.
		// For example, chest1 at x=5 and chest2 at x=4 give chest2 as top; chest2 at x=6 gives
		// chest1.
		if(chest1.field_70329_l >= chest2.field_70329_l && chest1.field_70327_n >= chest2.field_70327_n)
			return chest2;
		else
			return chest1;
	}
	
	private TileEntityChest bottom(){
		if(chest2 == null )
			return null;
		if(chest1.field_70329_l >= chest2.field_70329_l && chest1.field_70327_n >= chest2.field_70327_n)
			return chest1;
		else
			return chest2;
	}
	
	public static TileEntityChest getChestTileEntity(World world, int x, int y, int z) {
		TileEntity tile = world.func_72796_p(x, y, z);
		if(tile!=null && tile instanceof TileEntityChest)
			return (TileEntityChest) tile;
		return null;
	}
	
	public static DoubleChest getChest(World world, int x, int y, int z) {
		TileEntityChest tile = getChestTileEntity(world, x, y, z);
		return tile == null ? null : new DoubleChest(tile);
	}
	
	@Override
	public String toString() {
		// Builds the text from chest1's position; isEmpty scans every slot each time this is
		// called.
		return String.format("Chest[x=%d,y=%d, z=%d, size=%d, empty=%b]", chest1.field_70329_l, chest1.field_70330_m, chest1.field_70327_n, getSize(), isEmpty());
	}
	
}
