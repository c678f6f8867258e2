/*
 * Builds a compound layout with min, max and current labels around a ProgressBar, all configured
 * once from styled attributes in init. Values are kept in the caller's units and converted to a
 * percentage of maxValue before they reach the bar; minValue only feeds a label. When an
 * interpolator type is set, setProgress animates the bar with an ObjectAnimator on the "Value"
 * property, which calls setValue. Otherwise the bar is set directly.
 */
package com.elvevo.app.views.custom_progress_bar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class CustomProgressBar extends LinearLayout {

    /**
     * Stores the raw value, then maps it to a percentage of maxValue. For example, with maxValue
     * 200, progress 150 gives (150/200)*100 = 75. Above 48 percent the current label turns white.
     */
    public void setProgress(int progress) {
        // The previous raw value is kept as the start point of the animation.
        int mProgress = this.progress;
        this.progress = progress;

        // The float cast stops integer division from truncating to 0. With maxValue 0, the
        // division gives Infinity, cast to Integer.MAX_VALUE, or NaN for a progress of 0, cast to
        // 0.
        progress = (int)(((float)progress/maxValue) *100);
        if(progress > 48){
            currentValueView.setTextColor(getResources().getColor(R.color.White));
        }

        // animator is created only when interpolator is non-null, so this check also guards
        // animator.
        if(interpolator == null){
            progressBar.setProgress(progress);
        }else{
            // The animation runs from the old percentage to the new one, for example from 20 to
            // 75.
            animator.setIntValues((int)(((float)mProgress/maxValue) *100),progress);
            animator.start();
        }

        // The label shows the raw value plus the unit, not the percentage.
        currentValueView.setText(this.progress + unit);
    }

    private CustomTextView minValueView;
    private CustomTextView maxValueView;
    private CustomTextView currentValueView;
    private ProgressBar progressBar;

    /**
     * These defaults apply when no attributes are given.
     */
    private int minValue = 0;
    private int maxValue = 100;

    private int progress;

    private String unit = "";

    private int progressDrawableRes;
    private float minHeight;
    private float fontSize;
    private int fontColor;

    private String fontPath;

    private boolean showMinMax = false;
    private boolean showCurrent = false;

    /**
     * When true, the min and max label fields are swapped and the bar is rotated in init.
     */
    private boolean reversed;

    private ObjectAnimator animator;
    private Interpolator interpolator;

    /**
     * Values 1 to 4 select an interpolator in createInterpolator; any other value disables
     * animation.
     */
    private int interpolatorType;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returning null for 0 or an unknown type makes setProgress set the bar directly, without
     * animating.
     */
    private Interpolator createInterpolator(int interpolatorType) {
        switch (interpolatorType) {
            case 1:
                return new LinearInterpolator();
            case 2:
                return new OvershootInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            case 4:
                return new BounceInterpolator();
            default:
                return null;
        }
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflating with attachToRoot true returns this layout itself, so view is this.
        LinearLayout view = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_progress_bar, this, true);
        minValueView = (CustomTextView) view.findViewById(R.id.min_value);
        maxValueView = (CustomTextView) view.findViewById(R.id.max_value);
        currentValueView = (CustomTextView) view.findViewById(R.id.current_value);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbarView);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.customProgressBarAttrs);
            this.minValue = typedArray.getInt(7, 0);
            this.maxValue = typedArray.getInt(0, 100);
            // Null when the attribute is absent; it is turned into "" further down before any
            // label uses it.
            this.unit = typedArray.getString(6);
            // The drawable resource id is read as an int, defaulting to the bundled progress
            // drawable.
            this.progressDrawableRes = typedArray.getInt(2, R.drawable.custom_progress_bar_drawable);
            this.minHeight = typedArray.getDimension(3, 0);
            this.fontSize = typedArray.getDimension(5, getResources().getDimension(R.dimen.custom_progress_bar_font_size));
            this.fontColor = typedArray.getColor(11, 0);
            this.fontPath = typedArray.getString(12);
            this.showMinMax = typedArray.getBoolean(10, false);
            this.showCurrent = typedArray.getBoolean(9, false);
            this.progress = typedArray.getInt(1,0);
            this.interpolatorType = typedArray.getInt(4, 0);
            this.reversed = typedArray.getBoolean(8, false);
            typedArray.recycle();
        }

        // Swapping the fields puts maxValue's text on the min label and the reverse, and the
        // 180-degree rotation makes the bar fill from the other side.
        if(reversed){
            CustomTextView placeHolderView = maxValueView;
            maxValueView = minValueView;
            minValueView = placeHolderView;
            progressBar.setRotation(180);
        }
        view.setMinimumHeight((int) minHeight);
        if (unit == null) {
            unit = "";
        }


        maxValueView.setText(maxValue + unit);
        minValueView.setText(minValue + unit);
        // Uses the same percentage conversion as setProgress.
        progressBar.setProgress((int)(((float)progress/maxValue) *100));
        currentValueView.setText(progress + unit);

        maxValueView.setTextSize(fontSize);
        minValueView.setTextSize(fontSize);
        currentValueView.setTextSize(fontSize);

        maxValueView.setTextColor(fontColor);
        minValueView.setTextColor(fontColor);
        currentValueView.setTextColor(fontColor);

        // Falls back to the regular font asset when no font path attribute was given.
        if(fontPath == null){
            fontPath = "Max-Font/maxbeta6_regular.ttf";
        }
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);


        maxValueView.setTypeface(tf);
        minValueView.setTypeface(tf);
        currentValueView.setTypeface(tf);

        progressBar.setProgressDrawable(getResources().getDrawable(progressDrawableRes));

        if (showMinMax) {
            maxValueView.setVisibility(VISIBLE);
            minValueView.setVisibility(VISIBLE);
        } else {
            maxValueView.setVisibility(GONE);
            minValueView.setVisibility(GONE);
        }

        if(showCurrent){
            currentValueView.setVisibility(VISIBLE);
        }else{
            currentValueView.setVisibility(GONE);
        }

        // The animator is built once and reused by every later setProgress call, each run lasting
        // 1000 ms.
        interpolator = createInterpolator(interpolatorType);
        if(interpolator != null){
            animator = new ObjectAnimator();
            animator.setTarget(this);
            animator.setDuration(1*1000);
            animator.setInterpolator(interpolator);
            animator.setPropertyName("Value");
        }
    }

    /**
     * Receives the percentage values produced by the animator, through the "Value" property, or
     * can be called directly.
     */
    public void setValue(int value){
        progressBar.setProgress(value);
    }

}
