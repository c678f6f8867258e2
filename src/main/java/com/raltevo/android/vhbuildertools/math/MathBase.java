/*
 * Abstract, memberless, package-private base type that MathUtils extends.
 */
package com.raltevo.android.vhbuildertools.math;

abstract class MathBase
{
	
}
