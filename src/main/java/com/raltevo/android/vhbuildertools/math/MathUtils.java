/*
 * Clamps an int into an inclusive range after checking that min <= max.
 */
package com.raltevo.android.vhbuildertools.math;

import com.raltevo.android.vhbuildertools.base.Checks;

public final class MathUtils extends MathBase
{
	public static int clamp(int value, int min, int max)
	{
		Checks.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
		// For example, clamp(12, 0, 10) gives max(12, 0) = 12, then min(12, 10) = 10.
		return Math.min(Math.max(value, min), max);
	}
}
