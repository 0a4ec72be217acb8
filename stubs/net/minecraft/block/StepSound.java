// Stand-in for the host (Minecraft 1.6): a block's step sound (no sound is played).
package net.minecraft.block;

public class StepSound
{
	public final String stepSoundName;

	public StepSound(String name, float volume, float pitch)
	{
		// Volume and pitch are dropped here; the host keeps both on the sound.
		stepSoundName = name;
	}
}
