// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;

public abstract class Chart<T> extends View {
    protected T mData;
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected DataRenderer mRenderer;
    protected Highlight[] mIndicesToHighlight;
    /**
     * Only stored: the stub has no touch handling, so taps never highlight and nothing pans,
     * unlike the library, which handles gestures when this is true.
     */
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    private float mExtraBottomOffset = 0f;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }
    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(36f);
    }

    public T getData() { return mData; }

    /** Replaces the data, drops the highlights and redraws. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) { mRenderer = renderer; } }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isTouchEnabled() { return mTouchEnabled; }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    /**
     * Kept as given and used as pixels in getContentRect; the library converts this offset from
     * dp.
     */
    public void setExtraBottomOffset(float offset) { mExtraBottomOffset = offset; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }

    public void highlightValue(Highlight high) {
        mIndicesToHighlight = high == null ? null : new Highlight[] { high };
        invalidate();
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    /** The area left for the data: the view less its padding and the extra bottom offset. */
    public RectF getContentRect() {
        return new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - mExtraBottomOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawValues(canvas);
        }
        // The legend and description are never drawn here, while the library renders both when
        // enabled.
        drawExtras(canvas);
    }

    /** Axes, labels and centre text of the concrete chart. */
    protected void drawExtras(Canvas canvas) {
    }
}
