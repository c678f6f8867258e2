/*
 * Draws the dots of a page indicator on a Canvas, one call per dot position, taking each dot's x
 * and the shared y from the CircleIndicator. The base drawer colors a dot by whether it is the
 * current position. The animated subclasses first paint the dot in the unselected color, then
 * overlay circles from an AnimatedValue that setValue must supply first. Every circle recolors the
 * one Paint passed in, so that Paint is shared, mutable state.
 */
package com.raltevo.android.vhbuildertools.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltevo.android.vhbuildertools.animation.AnimatedValue;
import com.elvevo.app.views.circle_indicator.indicator.CircleIndicator;

public class CircleDrawer extends PaintDrawerBase {
	private int radius;
	private CircleIndicator indicator;

	public CircleDrawer(
			Paint paint,
			int unselectedColor,
			int selectedColor,
			int radius,
			CircleIndicator indicator) {
		super(paint, unselectedColor, selectedColor);
		this.radius = radius;
		this.indicator = indicator;
	}

	public void draw(Canvas canvas, int position) {
		// The dot at the indicator's current position gets selectedColor; any other dot gets the
		// unselected color kept as color by the base class (e.g. position 2 when current is 0).
		int color = (position == indicator.getCurrentPosition()) ? selectedColor : getColor() ;
		paint.setColor(color);
		canvas.drawCircle(indicator.getCoordinateX(position), indicator.getCoordinateY(), radius, paint);
	}

	public int getRadius() {
		return radius;
	}

	public CircleIndicator getIndicator() {
		return indicator;
	}

	public static class AnimatedDrawer extends CircleDrawer {

		/**
		 * Set through setValue. Each subclass casts it to its own AnimatedValue kind, so it must
		 * match the drawer type and be set before draw.
		 */
		AnimatedValue value;

		public AnimatedDrawer(
				Paint paint,
				int unselectedColor,
				int selectedColor,
				int radius,
				CircleIndicator indicator) {
			super(paint, unselectedColor, selectedColor, radius, indicator);
		}

		public void setValue(AnimatedValue value) {
			this.value = value;
		}
	}

	public static final class ScaleDrawer extends AnimatedDrawer {

		public ScaleDrawer(Paint paint, int unselectedColor, int selectedColor, int radius, CircleIndicator indicator) {
			super(paint, unselectedColor, selectedColor, radius, indicator);
		}

		@Override
		public void draw(Canvas canvas, int position) {
			paint.setColor(color);
			// The background dot is 80% of the radius, e.g. 8 for radius 10, and is drawn under
			// the current and next circles that follow.
			canvas.drawCircle(getIndicator().getCoordinateX(position), getIndicator().getCoordinateY(), getRadius() * 0.8f, paint);

			AnimatedValue.ScaleValue scaleValue = (AnimatedValue.ScaleValue) value;
			paint.setColor(scaleValue.getCurrentColor());
			// Every call, whatever position it draws, also repaints the current and next positions
			// with the animated colors and radii.
			canvas.drawCircle(getIndicator().getCoordinateX(getIndicator().getCurrentPosition()), getIndicator().getCoordinateY(), scaleValue.getCurrentRadius(), paint);

			paint.setColor(scaleValue.getNextColor());
			canvas.drawCircle(getIndicator().getCoordinateX(getIndicator().getNextPosition()), getIndicator().getCoordinateY(), scaleValue.getNextRadius(), paint);
		}
	}

	public static final class FillDrawer extends AnimatedDrawer {
		public FillDrawer(Paint paint, int unselectedColor, int selectedColor, int radius, CircleIndicator indicator) {
			super(paint, unselectedColor, selectedColor, radius, indicator);
		}

		@Override
		public void draw(Canvas canvas, int position) {
			paint.setColor(color);
			canvas.drawCircle(getIndicator().getCoordinateX(position), getIndicator().getCoordinateY(), getRadius(), paint);

			AnimatedValue.FillValue fillValue = (AnimatedValue.FillValue) value;
			paint.setColor(fillValue.getCurrentColor());
			// Same steps as the scale drawer, but all three circles keep the full radius and only
			// the colors come from the FillValue.
			canvas.drawCircle(getIndicator().getCoordinateX(getIndicator().getCurrentPosition()), getIndicator().getCoordinateY(), getRadius(), paint);

			paint.setColor(fillValue.getNextColor());
			canvas.drawCircle(getIndicator().getCoordinateX(getIndicator().getNextPosition()), getIndicator().getCoordinateY(), getRadius(), paint);
		}
	}

	public static final class WormDrawer extends AnimatedDrawer {
		public WormDrawer(Paint paint, int unselectedColor, int selectedColor, int radius, CircleIndicator indicator) {
			super(paint, unselectedColor, selectedColor, radius, indicator);
		}

		@Override
		public void draw(Canvas canvas, int position) {
			paint.setColor(color);
			canvas.drawCircle(getIndicator().getCoordinateX(position), getIndicator().getCoordinateY(), getRadius(), paint);

			AnimatedValue.WormValue wormValue = (AnimatedValue.WormValue) value;
			paint.setColor(selectedColor);
			// The moving dot sits at the WormValue's x rather than at a dot position, always in
			// selectedColor at the full radius.
			canvas.drawCircle(wormValue.getCoordinateX(), getIndicator().getCoordinateY(), getRadius(), paint);
		}
	}
}
