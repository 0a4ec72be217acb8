/*
 * Tracks whether func_72864_z holds for this block and calls func_72845_h at this position each
 * time that result changes. While it holds, func_70316_g also places a one-block box on this block
 * or on the neighbour that the metadata selects. It then calls func_70015_d(15) on each non-player
 * living entity inside that box.
 */
package ixlabex;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityAssemblyShocker extends TileEntity 
{	
	/**
	 * Stores the result from the previous call, so that func_72845_h runs once per change in
	 * either direction rather than on every call.
	 */
	boolean power = false;

	public void func_70316_g() 
	{
		boolean oldPower = power;
		
		// When func_72864_z is false, the flag is cleared and the method returns without touching
		// any entity.
		if (!field_70331_k.func_72864_z(field_70329_l, field_70330_m, field_70327_n)) 
		{
			power = false;
			
			if (power != oldPower)
			{
				field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
			}
			
			return;
		}
		else
		{
			power = true;
			
			if (power != oldPower)
			{
				field_70331_k.func_72845_h(field_70329_l, field_70330_m, field_70327_n);
			}
		}
		
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(field_70329_l, field_70330_m, field_70327_n, field_70329_l + 1, field_70330_m + 1, field_70327_n + 1);

		// Metadata values 2 to 5 shift the box one block toward -z, +z, -x or +x. Any other value
		// leaves the box on this block itself.
		switch (field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n)) 
		{
		case 2:
			box.func_72317_d(0.0D, 0.0D, -1.0D);
			break;
		case 3:
			box.func_72317_d(0.0D, 0.0D, 1.0D);
			break;
		case 4:
			box.func_72317_d(-1.0D, 0.0D, 0.0D);
			break;
		case 5:
			box.func_72317_d(1.0D, 0.0D, 0.0D);
			break;
		}

		List entities = this.field_70331_k.func_72872_a(EntityLivingBase.class, box);

		for (int i = 0; i < entities.size(); i++) 
		{
			EntityLivingBase entity = (EntityLivingBase) entities.get(i);
			
			// Players are skipped. Every other EntityLivingBase in the box gets func_70015_d(15)
			// on each call while the check holds.
			if (!(entity instanceof EntityPlayer))
			{
				entity.func_70015_d(15);
			}
		}
	}
}
