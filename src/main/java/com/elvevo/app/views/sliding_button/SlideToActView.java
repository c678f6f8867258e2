/*
 * Draws a track, a centered label, an optional close mark and a thumb, and turns horizontal drags
 * on the thumb into a progress value from 0 to 1. onDraw recomputes the track rectangle from the
 * view size, and the thumb, the travel and the close mark are all placed from that rectangle and
 * progress, mirrored in right-to-left layouts. onTouchEvent starts a drag only when the touch
 * lands on the thumb and moves progress while dragging. On release it completes at 90 percent or
 * more, or else animates progress back to 0, and a completed view refuses new drags until a reset.
 * onDrawForeground adds the optional subtitle under the label.
 */
package com.elvevo.app.views.sliding_button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renletix.leumicard.R;

/**
 * A rounded track with a text and a round thumb at its start. Dragging the thumb to the end of the
 * track completes the action and calls the {@link OnSlideCompleteListener}; letting go earlier
 * slides the thumb back. When a {@link OnCloseButtonClickListener} is set, a small close mark is
 * drawn at the end of the track, and tapping it calls that listener.
 */
public class SlideToActView extends View {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideToActView view);
    }

    public interface OnCloseButtonClickListener {
        void onCloseButtonClick();
    }

    /**
     * Release point at or above which the slide counts as done; with 300 px of travel, the thumb
     * center must be at least 270 px along.
     */
    private static final float COMPLETE_THRESHOLD = 0.9f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    private CharSequence text = "";
    /**
     * Thumb position as a fraction of travel: 0 at the start edge, 1 at the far end.
     */
    private float progress;
    private boolean dragging;
    private boolean completed;
    /**
     * Horizontal distance from the thumb center to the finger at touch down, kept so that the
     * thumb does not jump under the finger.
     */
    private float touchOffset;
    private ValueAnimator returnAnimator;

    private OnSlideCompleteListener onSlideCompleteListener;
    private OnCloseButtonClickListener onCloseButtonClickListener;

    public SlideToActView(Context context) {
        this(context, null);
    }

    public SlideToActView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToActView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int outerColor = Color.parseColor("#1E2A5A");
        int innerColor = Color.WHITE;
        int textColor = Color.WHITE;
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideToActView, defStyleAttr, 0);
            CharSequence t = a.getText(R.styleable.SlideToActView_slide_text);
            if (t != null) {
                text = t;
            }
            outerColor = a.getColor(R.styleable.SlideToActView_slide_outer_color, outerColor);
            innerColor = a.getColor(R.styleable.SlideToActView_slide_inner_color, innerColor);
            textColor = a.getColor(R.styleable.SlideToActView_slide_text_color, textColor);
            textSize = a.getDimension(R.styleable.SlideToActView_slide_text_size, textSize);
            a.recycle();
        }
        trackPaint.setColor(outerColor);
        thumbPaint.setColor(innerColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(textColor);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        // Minimum height of 56 dp; onMeasure takes the larger of this and the height derived from
        // the text.
        setMinimumHeight(Math.round(56 * density));
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        onSlideCompleteListener = listener;
    }

    public void setOnCloseButtonClickListener(OnCloseButtonClickListener listener) {
        onCloseButtonClickListener = listener;
        // Redraws because the close mark is drawn only while a listener is set.
        invalidate();
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** Brings the thumb back to the start so the action can be slid again. */
    public void resetSlider() {
        completed = false;
        // Animates back from the current progress, so a completed thumb slides back from the end.
        animateProgressTo(0f);
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    private float thumbRadius() {
        // The thumb is as tall as the track, so its radius is half the track height; track is
        // assigned in onDraw, so before the first draw it is an empty rectangle.
        return track.height() / 2f;
    }

    /** Distance the thumb center can travel. */
    private float travel() {
        // Never negative: a track narrower than the thumb gives 0, which the move handler treats
        // as no movement.
        return Math.max(0f, track.width() - 2 * thumbRadius());
    }

    private float thumbCenterX() {
        float fromStart = thumbRadius() + progress * travel();
        // With a track from 0 to 400 that is 60 high, the radius is 30 and travel is 340; progress
        // 0.25 puts the center 30 + 85 = 115 px from the start, which is x 115 left to right and x
        // 285 right to left.
        return isRtl() ? track.right - fromStart : track.left + fromStart;
    }

    private float closeCenterX() {
        // The close mark sits where the thumb would be at progress 1.
        return isRtl() ? track.left + thumbRadius() : track.right - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 2.5 times the text size plus vertical padding, but never below the minimum
        // height.
        int height = Math.max(getSuggestedMinimumHeight(), getPaddingTop() + getPaddingBottom()
                + Math.round(textPaint.getTextSize() * 2.5f));
        // Width is the text width plus four times that height: 100 px of text and a height of 150
        // give 700 px, before resolveSize applies the parent's spec.
        int width = getSuggestedMinimumWidth() + Math.round(textPaint.measureText(text.toString())) + 4 * height;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track fills the area inside the padding and is recomputed every frame; thumbRadius,
        // travel and the touch code all read it.
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float r = thumbRadius();
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(track, r, r, trackPaint);

        // The label fades 1.5 times as fast as the thumb moves: at progress 0.4 the alpha is 255 *
        // 0.4 = 102, and from progress 2/3 on it is 0.
        int alpha = Math.round(255 * (1f - Math.min(1f, progress * 1.5f)));
        textPaint.setAlpha(alpha);
        // Moves the baseline by the midpoint of ascent and descent so that the text is centered
        // vertically on the track.
        float textY = track.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, 0, text.length(), track.centerX(), textY, textPaint);

        // Drawn only while a listener is set and the slide is not completed; ACTION_DOWN returns
        // early on a completed view, so the mark takes no taps then either.
        if (onCloseButtonClickListener != null && !completed) {
            float cx = closeCenterX();
            float cy = track.centerY();
            float half = r / 4f;
            canvas.drawLine(cx - half, cy - half, cx + half, cy + half, markPaint);
            canvas.drawLine(cx - half, cy + half, cx + half, cy - half, markPaint);
        }

        float inset = r * 0.1f;
        // The thumb is 10 percent smaller than half the track height, which leaves a ring of track
        // around it.
        canvas.drawCircle(thumbCenterX(), track.centerY(), r - inset, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (completed) {
                    return false;
                }
                // Only the horizontal distance is checked, so a touch anywhere in the thumb's
                // column starts a drag.
                if (Math.abs(x - thumbCenterX()) <= thumbRadius()) {
                    // Catches the thumb if it is still sliding back.
                    if (returnAnimator != null) {
                        returnAnimator.cancel();
                    }
                    dragging = true;
                    touchOffset = x - thumbCenterX();
                    // Keeps a scrolling parent from taking over the gesture during the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                // a tap that starts on the close mark is handled on ACTION_UP
                return onCloseButtonClickListener != null && Math.abs(x - closeCenterX()) <= thumbRadius();
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float travel = travel();
                    // Distance of the intended thumb edge from the track's start edge, measured
                    // from the right edge in right-to-left layout.
                    float fromStart = isRtl() ? track.right - (x - touchOffset) : (x - touchOffset) - track.left;
                    // Converted back to a fraction of travel and clamped: with travel 340 and
                    // radius 30, a thumb 200 px from the start gives (200 - 30) / 340 = 0.5.
                    progress = travel > 0 ? clamp((fromStart - thumbRadius()) / travel) : 0f;
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Releasing at 0.9 or more completes the slide; anything less slides the thumb
                    // back.
                    if (progress >= COMPLETE_THRESHOLD) {
                        complete();
                    } else {
                        animateProgressTo(0f);
                    }
                    return true;
                }
                // A tap that began on the close mark counts only if it also ends on the mark.
                if (onCloseButtonClickListener != null && Math.abs(x - closeCenterX()) <= thumbRadius()) {
                    // performClick runs first so that click listeners and accessibility see the
                    // tap.
                    performClick();
                    onCloseButtonClickListener.onCloseButtonClick();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, for example one taken over by a parent, slides the thumb
                // back and never completes.
                if (dragging) {
                    dragging = false;
                    animateProgressTo(0f);
                }
                return false;
            default:
                // Other actions, such as a second pointer, are consumed only during a drag.
                return dragging;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void complete() {
        completed = true;
        // Snaps the thumb to the end even when it was released at 0.9.
        progress = 1f;
        invalidate();
        if (onSlideCompleteListener != null) {
            onSlideCompleteListener.onSlideComplete(this);
        }
    }

    private void animateProgressTo(float target) {
        // Only one animation runs at a time; a new target replaces the old animation and starts
        // from the current progress.
        if (returnAnimator != null) {
            returnAnimator.cancel();
        }
        returnAnimator = ValueAnimator.ofFloat(progress, target);
        // The return takes 200 ms whatever the distance.
        returnAnimator.setDuration(200L);
        returnAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        returnAnimator.start();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /** A second, smaller line drawn under the text; empty draws none. */
    private CharSequence subtitle = "";
    /**
     * Copies the label paint on every frame before use, so it needs no setup of its own.
     */
    private final Paint subtitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the main line of the track, the same text as {@link #setText}. */
    public void setTitle(CharSequence title) {
        setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle == null ? "" : subtitle;
        invalidate();
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    /**
     * Brings the thumb back to the start. When animated is false it jumps there at once; when
     * completed is true the slider stays completed and takes no drag until the next reset.
     */
    public void resetSlider(boolean animated, boolean completed) {
        // With completed true the thumb returns to the start, but ACTION_DOWN still refuses drags.
        this.completed = completed;
        dragging = false;
        if (animated) {
            animateProgressTo(0f);
            return;
        }
        // Stops a running return so that it does not overwrite the jump to 0.
        if (returnAnimator != null) {
            returnAnimator.cancel();
        }
        progress = 0f;
        invalidate();
    }

    /** Draws the subtitle under the text, fading with it as the thumb moves. */
    @Override
    public void onDrawForeground(Canvas canvas) {
        // Runs after onDraw in each frame, so track and the label's alpha are already set for that
        // frame.
        super.onDrawForeground(canvas);
        if (subtitle.length() == 0) {
            return;
        }
        // Copies color, size and the current fade alpha from the label paint, so the subtitle
        // fades with the label.
        subtitlePaint.set(textPaint);
        subtitlePaint.setTextSize(textPaint.getTextSize() * 0.75f);
        // The baseline is one label size below the track center, lowered by half the subtitle's
        // ascent, which is negative; a 40 px label with a subtitle ascent of -28 gives centerY +
        // 40 + 14.
        float y = track.centerY() + textPaint.getTextSize() - subtitlePaint.ascent() / 2f;
        canvas.drawText(subtitle, 0, subtitle.length(), track.centerX(), y, subtitlePaint);
    }
}
