/*
 * Clips the image to an oval or a rounded rectangle that fills the view, and strokes an optional
 * border along the same shape. onDraw rebuilds the clip path from the current size on every frame,
 * lets the image view draw inside it, restores the canvas and then draws the border over the edge.
 * The setters change the shape or the border and request a redraw.
 */
package com.elvevo.app.views.round_image_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renletix.leumicard.R;

/**
 * An image view that shows its image clipped to a rounded rectangle, or to a circle when
 * {@code riv_oval} is set (the default), with an optional border drawn on the edge.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float cornerRadius;
    private boolean oval = true;
    private float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stays 0 when there are no attributes, so no border is drawn until setBorder is called.
        int borderColor = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
            cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
            // Oval is the default only when no corner radius is given; a radius set in XML turns
            // oval off unless riv_oval says otherwise.
            oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, cornerRadius == 0f);
            borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
            borderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, 0);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Setting a radius always switches to the rounded rectangle.
        oval = false;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setBorder(float width, int color) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // The canvas state is saved and restored so that the border drawn afterwards is not cut by
        // the clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // No border is drawn when the width is 0 or the color value is 0.
        if (borderWidth > 0 && borderPaint.getColor() != 0) {
            // A stroke is centered on its path, so the bounds shrink by half the width to keep the
            // whole stroke inside the view; a 4 px border is drawn 2 px in from each edge.
            float inset = borderWidth / 2f;
            bounds.inset(inset, inset);
            if (oval) {
                canvas.drawOval(bounds, borderPaint);
            } else {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
