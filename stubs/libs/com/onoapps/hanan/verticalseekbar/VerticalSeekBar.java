// Stand-in for VerticalSeekBar (com.onoapps.hanan.verticalseekbar.VerticalSeekBar), a small
// open-source widget that no public registry serves. Only the members the app calls: a vertical bar
// between min and max in whole steps, with a value label; dragging moves the value and tells the
// seek-value listener, a tap on the label tells the label listener.
package com.onoapps.hanan.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalSeekBar extends View {

    public interface OnSeekValueListener {
        void onSeekValueChanged(int value);
    }

    public interface OnLableClickListener {
        void onLableClick();
    }

    private int minValue = 0;
    private int maxValue = 100;
    private int step = 1;
    private int value = 0;
    private String labelText = "";
    private OnSeekValueListener seekValueListener;
    private OnLableClickListener lableClickListener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragging;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(8f);
        thumbPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(36f);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setStep(int step) {
        this.step = step > 0 ? step : 1;
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText == null ? "" : labelText;
        invalidate();
    }

    public String getLabelText() {
        return labelText;
    }

    public void setOnSeekValueListener(OnSeekValueListener listener) {
        this.seekValueListener = listener;
    }

    public void setOnLableClickListener(OnLableClickListener listener) {
        this.lableClickListener = listener;
    }

    private int clamp(int v) {
        int lo = Math.min(minValue, maxValue);
        int hi = Math.max(minValue, maxValue);
        int c = Math.max(lo, Math.min(hi, v));
        int stepped = lo + Math.round((c - lo) / (float) step) * step;
        return Math.min(stepped, hi);
    }

    /** The y of a value: max at the top, min at the bottom. */
    private float yOf(int v) {
        int range = Math.max(1, maxValue - minValue);
        float top = getPaddingTop() + 20f;
        float bottom = getHeight() - getPaddingBottom() - 20f;
        return bottom - (v - minValue) * (bottom - top) / range;
    }

    private int valueAt(float y) {
        float top = getPaddingTop() + 20f;
        float bottom = getHeight() - getPaddingBottom() - 20f;
        if (bottom <= top) {
            return value;
        }
        float fraction = (bottom - y) / (bottom - top);
        return clamp(minValue + Math.round(fraction * (maxValue - minValue)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        canvas.drawLine(x, yOf(maxValue), x, yOf(minValue), trackPaint);
        float y = yOf(value);
        canvas.drawCircle(x, y, 18f, thumbPaint);
        canvas.drawText(labelText, x + 30f, y + 12f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch right of the bar is a tap on the label.
                if (event.getX() > getWidth() / 2f + 30f) {
                    dragging = false;
                    return true;
                }
                dragging = true;
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && lableClickListener != null) {
                    lableClickListener.onLableClick();
                }
                dragging = false;
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float y) {
        int newValue = valueAt(y);
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (seekValueListener != null) {
                seekValueListener.onSeekValueChanged(value);
            }
        }
    }
}
