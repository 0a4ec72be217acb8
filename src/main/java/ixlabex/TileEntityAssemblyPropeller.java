/*
 * Pushes entities in the open column above this block upward while func_72864_z returns false for
 * the block's position, and pushes them sideways once they rise past the block next to a valid
 * assembly neighbour. func_70316_g does all the work on each call: it measures the column, gathers
 * the entities in it, changes their motion and emits smoke. The NBT methods store only an empty
 * list under "Sorter", so no state of this class is kept across a save.
 */
package ixlabex;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityAssemblyPropeller extends TileEntity
{
	
	public void func_70316_g()
	{
		// Every effect, smoke included, is skipped while func_72864_z returns true for this
		// position.
		if (!field_70331_k.func_72864_z(field_70329_l, field_70330_m, field_70327_n))
		{
			int dist = 1;
			
			// dist counts up from 1 until the block at that height has an id above 0 or dist
			// reaches 20. For example, a solid block 6 above stops it at 6, and an empty column
			// gives 20.
			for (; dist < 20 && field_70331_k.func_72798_a(field_70329_l, field_70330_m + dist, field_70327_n) <= 0; dist++);
			
			// The box covers this block's footprint from half a block below it up to the first
			// solid block found, so entities standing on the block are included.
			List list = field_70331_k.func_72872_a(Entity.class, AxisAlignedBB.func_72330_a(field_70329_l, field_70330_m - 0.5D, field_70327_n, field_70329_l + 1.0D, field_70330_m + dist, field_70327_n + 1.0D));
			
			for (int i = 0; i < list.size(); i++)
			{
				Entity entity = (Entity) list.get(i);
				
				// Lift drops by 0.01 for each block of height. An entity 4 blocks up gets 0.1 -
				// 0.04 = 0.06, and from 10 blocks up the value is zero or negative, so nothing is
				// added.
				double power = 0.1D - (entity.field_70163_u - field_70330_m) * 0.01D;
				
				if (power > 0.0D)
				{
					entity.field_70181_x += power;
				}
				
				// Item entities get field_70293_c set to 10 and field_70292_b set to 1 on every
				// call while they are in the box.
				if (entity instanceof EntityItem)
				{
					EntityItem item = (EntityItem) entity;
					item.field_70293_c = 10;
					item.field_70292_b = 1;	
				}
				
				// Sideways pushes start only once the entity is more than one block above this
				// block. Neighbours are tested at the entity's truncated height in the order +x,
				// +z, -x, -z, and only the first valid one adds 0.2 to the matching motion field.
				if (entity.field_70163_u - 1.0D > field_70330_m)
				{
					if (Assembly.isValidAssembly(field_70331_k, field_70329_l + 1, (int) entity.field_70163_u, field_70327_n, 5))
					{
						entity.field_70159_w += 0.2D;
					}
					else if (Assembly.isValidAssembly(field_70331_k, field_70329_l, (int) entity.field_70163_u, field_70327_n + 1, 3))
					{
						entity.field_70179_y += 0.2D;
					}
					else if (Assembly.isValidAssembly(field_70331_k, field_70329_l - 1, (int) entity.field_70163_u, field_70327_n, 4))
					{
						entity.field_70159_w -= 0.2D;
					}
					else if (Assembly.isValidAssembly(field_70331_k, field_70329_l, (int) entity.field_70163_u, field_70327_n - 1, 2))
					{
						entity.field_70179_y -= 0.2D;
					}
				}
			}
			
			Random rand = new Random();
			
			for (int i = 0; i < 3; i++)
			{
				// Three smoke particles start at random points across the block, 0.2 above its
				// base, each with an upward speed of 0.2.
				field_70331_k.func_72869_a("smoke", field_70329_l + rand.nextFloat(), field_70330_m + 0.2D, field_70327_n + rand.nextFloat(), 0, 0.2D, 0);
			}
		}
	}
	
	public void func_70307_a(NBTTagCompound nbt)
	{
		super.func_70307_a(nbt);
		nbt.func_74761_m("Sorter");
	}
	
	public void func_70310_b(NBTTagCompound nbt)
	{
		super.func_70310_b(nbt);
		NBTTagList nbttaglist = new NBTTagList();
		// An empty list is written under "Sorter", the same key that the read method looks up.
		nbt.func_74782_a("Sorter", nbttaglist);
	}
	


}
