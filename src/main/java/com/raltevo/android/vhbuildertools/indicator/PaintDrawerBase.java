/*
 * Holds the Paint, the unselected color and the selected color that the circle drawers recolor and
 * draw with.
 */
package com.raltevo.android.vhbuildertools.indicator;

import android.graphics.Paint;

public abstract class PaintDrawerBase {
	protected Paint paint;
	protected int color;
	protected int selectedColor;

	public PaintDrawerBase(Paint paint, int color, int selectedColor) {
		this.paint = paint;
		this.color = color;
		this.selectedColor = selectedColor;
	}

	public int getColor() {
		return color;
	}
}
