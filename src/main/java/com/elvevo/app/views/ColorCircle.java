/*
 * View that draws one filled, anti-aliased circle. Its color comes from the ColorCircle styleable
 * or is set later through setColor.
 */
package com.elvevo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renletix.leumicard.R;

public class ColorCircle extends View {

    private Paint paint;
    private int color = 0xFF000000;

    public ColorCircle(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyleAttr 0.
        this(context, attrs, 0);
    }

    public ColorCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorCircle);

            // Reads index 0 of R.styleable.ColorCircle, defaulting to opaque black when the attribute is unset.
            this.color = typedArray.getColor(0, 0xFF000000);

            typedArray.recycle();
        }

        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radius come from the width alone. A view 101px wide gives radius 50 at (50,
        // 50) by integer division, and a view shorter than it is wide clips the circle.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
    }

    public void setColor(int color) {
        this.color = color;
        // invalidate() schedules a redraw with the new paint color.
        paint.setColor(color);
        invalidate();
    }
}
