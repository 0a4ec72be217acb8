package ixlabex;

import java.util.Comparator;

/**
 * Orders {item id, damage} keys by id, then by damage.
 */
public class ItemComparator implements Comparator<int[]>
{
	@Override
	public int compare(int[] a, int[] b)
	{
		// Integer.compare avoids the overflow that subtracting ids could cause.
		return a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]);
	}
}
