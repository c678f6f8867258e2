/*
 * TextView that picks the largest integer pixel text size, from minTextSize dp up to just under
 * its base size, at which the text fits the view width and line limit. Changes to the text, size
 * or line settings call fitTextToView. That method binary-searches sizes with sizeTester, caches
 * the result per text length, applies it, and sets the height to the base size plus 5dp. The
 * tester measures on a private copy of the paint, so trial sizes do not change what is drawn.
 */
package com.elvevo.app.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class AutoFitCustomTextView extends CustomTextView {

    private TextPaint textPaint;
    private float baseTextSize;
    private boolean initialized;
    private int viewWidth;
    private RectF availableRect;
    private RectF textBounds = new RectF();
    /**
     * Keyed by text length, so texts of equal length such as "WWW" and "iii" share one cached
     * size. A stored 0 reads as a miss.
     */
    private SparseIntArray sizeCache;

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private float minTextSize = 18;
    /**
     * A value of 0 at construction becomes -1, meaning no line limit; a value of 1 selects
     * single-line measuring.
     */
    private int maxLinesLimit;
    private boolean cacheEnabled = true;

    public AutoFitCustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // initPaint runs after super(), and this class's field initialisers also run only after
        // super() returns. initialized is therefore still false for any refit the super
        // constructor triggers, and fitTextToView returns early in that case.
        initPaint();
    }

    private int getCachedFitSize(int minSize, int maxSize, SizeTester sizeTester, RectF availableSpace) {
        if (!cacheEnabled) {
            return searchBestSize(minSize, maxSize, sizeTester, availableSpace);
        }
        final String text = getText().toString();
        final int key = text == null ? 0 : text.length();
        int size = sizeCache.get(key);
        if (size != 0) {
            return size;
        }
        size = searchBestSize(minSize, maxSize, sizeTester, availableSpace);
        sizeCache.put(key, size);

        return size;
    }

    private void initPaint() {
        textPaint = new TextPaint(getPaint());
        baseTextSize = getTextSize();
        availableRect = new RectF();
        sizeCache = new SparseIntArray();
        if (maxLinesLimit == 0) {
            maxLinesLimit = -1;
        }
        initialized = true;
    }

    private void refitText() {
        final String text = getText().toString();
        fitTextToView(text);
    }

    private void fitTextToView(String text) {

        if (!initialized) {
            return;
        }

        // minTextSize is in dp: the default 18 at density 2.0 is 36px.
        float minScaledTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minTextSize, getResources().getDisplayMetrics());
        viewWidth = getRight() - getLeft();
        availableRect.right = viewWidth;

        // The assignment sets availableRect.bottom to the base size and passes it as the exclusive
        // upper bound, so a base of 48px and a minimum of 36px search sizes 36 to 47.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, getCachedFitSize((int) minScaledTextSize, (int) (availableRect.bottom = baseTextSize), sizeTester, availableRect));
        // The height follows the base size, not the fitted size. The next line needs layout params
        // to be set already, because getLayoutParams() is null before then.
        super.setHeight((int) baseTextSize + AppUtils.dpToPx(5));
        super.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        invalidate();
    }

    @Override
    public int getMaxLines() {
        return maxLinesLimit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Making sure the total cache to be cleared when the layout change
        sizeCache.clear();

        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            refitText();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // setText also fits after super.setText, so one setText call fits twice, and the second
        // fit reads the cache entry the first one stored.
        refitText();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Stores the spacing for the tester's StaticLayout but does not refit.
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLinesLimit = lines;
        refitText();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLinesLimit = maxlines;
        refitText();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        refitText();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLinesLimit = 1;
        refitText();
    }

    @Override
    public void setText(final CharSequence text, BufferType type) {
        super.setText(text, type);
        fitTextToView(text != null ? text.toString() : "");
    }

    @Override
    public void setTextSize(final float size) {
        // The size is taken as pixels here, unlike TextView's sp default, so 16 means 16px.
        baseTextSize = size;
        sizeCache.clear();
        fitTextToView(getText().toString());
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine == true) {
            maxLinesLimit = 1;
        } else {
            maxLinesLimit = -1;
        }
        refitText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        final Context context = getContext();
        final Resources resources;

        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }

        // Converts to pixels, e.g. 16sp at a scaled density of 3.0 gives 48px.
        baseTextSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        sizeCache.clear();
        fitTextToView(getText().toString());
    }

    /**
     * A negative result means the size fits, a positive one means it is too big, and 0 means an
     * exact match; this tester never returns 0.
     */
    private interface SizeTester {

        public int testSize(final int suggestedSize, final RectF availableSpace);
    }

    // Binary search over text sizes, guided by the tester's comparison result
    private static int searchBestSize(final int start, final int end, final SizeTester sizeTester, final RectF availableSpace) {
        // The search range is start to end - 1. With sizes up to 43 fitting in 36..47, the
        // midpoints go 41, 44, 42, 43 and 43 is returned. If every size fits the result is end -
        // 1, and if none fits it is start - 1.
        int high = end - 1, low = start, guess = start;

        while (low <= high) {
            final int mid = (low + high) >>> 1;

            final int check = sizeTester.testSize(mid, availableSpace);
            if (check < 0) {
                guess = low;
                low = mid + 1;
            } else if (check > 0) {
                high = mid - 1;
                guess = high;
            } else {
                guess = mid;
                break;
            }
        }
        return guess;
    }

    private final SizeTester sizeTester = new SizeTester() {
        @Override
        public int testSize(final int suggestedSize, final RectF availableSpace) {
            final TextPaint paint = AutoFitCustomTextView.this.textPaint;
            final String text = getText().toString();
            final int maxLines = getMaxLines();

            paint.setTextSize(suggestedSize);
            boolean fits = true;
            // A single line is measured with measureText. Otherwise a StaticLayout wraps the text
            // at viewWidth, and more lines than the limit count as too big.
            if (maxLines == 1) {
                textBounds.bottom = textPaint.getTextSize();
                textBounds.right = textPaint.measureText(text);
            } else {
                StaticLayout layout = new StaticLayout(text, textPaint, viewWidth, Layout.Alignment.ALIGN_NORMAL,
                        lineSpacingMultiplier, lineSpacingExtra, true);
                // Return early if we have more lines
                if (maxLines != -1 && layout.getLineCount() > maxLines) {
                    return 1;
                }

                textBounds.bottom = layout.getHeight();
                int maxWidth = -1;
                // The widest wrapped line stands for the text width.
                for (int i = 0; i < layout.getLineCount(); i++) {
                    if (maxWidth < layout.getLineWidth(i)) {
                        maxWidth = (int) layout.getLineWidth(i);
                    }
                }
                textBounds.right = maxWidth;
            }
            textBounds.offsetTo(0, 0);

            // Width decides the result, and availableSpace.right holds the view width set in
            // fitTextToView.
            fits = availableSpace.width() >= textBounds.width();
            if (!fits) {
                return 1;
            }


            return -1;
        }
    };
}
