/*
 * Draws a single OTP digit cell as a FrameLayout holding a centered TextView, with a bar view
 * pinned to its bottom edge. The constructor reads each setting from the OTPView styleable once
 * into final fields, so a box's colors, backgrounds and mask cannot change after creation. setText
 * and setViewState then only swap the text, the mask background, the bar color and the box
 * background, all taken from those fields. Every box starts in STATE_INACTIVE.
 */
package com.raltevo.android.vhbuildertools.l6;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renletix.leumicard.R;

/**
 * One box of an OTP view: the digit it shows (or a mask drawable when the OTP is hidden), a
 * background per state and an optional bar under the digit. It reads the same attributes as the
 * OTP view that creates it.
 */
public class OtpBox extends FrameLayout {

    /** States given to {@link #setViewState(int)}. */
    public static final int STATE_ERROR = -1;
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_SUCCESS = 2;

    private final TextView textView;
    private final View bar;

    private final boolean barEnabled;
    private final int barActiveColor;
    private final int barInactiveColor;
    private final int barErrorColor;
    private final int barSuccessColor;
    private final int boxBackground;
    private final int boxBackgroundActive;
    private final int boxBackgroundError;
    private final boolean hideOtp;
    private final int hideOtpDrawable;

    public OtpBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.OTPView);
        float density = getResources().getDisplayMetrics().density;
        barActiveColor = styles.getColor(R.styleable.OTPView_otpv_bar_active_color, Color.BLACK);
        barEnabled = styles.getBoolean(R.styleable.OTPView_otpv_bar_enabled, false);
        barErrorColor = styles.getColor(R.styleable.OTPView_otpv_bar_error_color, Color.RED);
        // The dimension defaults are pixels scaled by density: on a 3.0-density screen the bar is
        // 6 px tall, and the bottom, start and end margins are 6 px each.
        int barHeight = (int) styles.getDimension(R.styleable.OTPView_otpv_bar_height, 2 * density);
        barInactiveColor = styles.getColor(R.styleable.OTPView_otpv_bar_inactive_color, Color.GRAY);
        // A value of -1 means the shared margin attribute was not set; a value of 0 or more
        // replaces all four separate margins below.
        int barMargin = (int) styles.getDimension(R.styleable.OTPView_otpv_bar_margin, -1f);
        int barMarginBottom = (int) styles.getDimension(R.styleable.OTPView_otpv_bar_margin_bottom, 2 * density);
        int barMarginStart = (int) styles.getDimension(R.styleable.OTPView_otpv_bar_margin_start, 2 * density);
        int barMarginEnd = (int) styles.getDimension(R.styleable.OTPView_otpv_bar_margin_end, 2 * density);
        int barMarginTop = (int) styles.getDimension(R.styleable.OTPView_otpv_bar_margin_top, 0f);
        // The success color falls back to the active color, and the active and error backgrounds
        // fall back to the plain background, so an unset attribute looks like the base state.
        barSuccessColor = styles.getColor(R.styleable.OTPView_otpv_bar_success_color, barActiveColor);
        hideOtp = styles.getBoolean(R.styleable.OTPView_otpv_hide_otp, false);
        // 0 means no resource, and setText masks the digit only when hideOtp is on and this id is
        // non-zero.
        hideOtpDrawable = styles.getResourceId(R.styleable.OTPView_otpv_hide_otp_drawable, 0);
        boxBackground = styles.getResourceId(R.styleable.OTPView_otpv_box_background, 0);
        boxBackgroundActive = styles.getResourceId(R.styleable.OTPView_otpv_box_background_active, boxBackground);
        boxBackgroundError = styles.getResourceId(R.styleable.OTPView_otpv_box_background_error, boxBackground);
        // The default is 18 sp converted to pixels, which is why setTextSize uses COMPLEX_UNIT_PX;
        // at density 2 and font scale 1 that is 36 px.
        float textSize = styles.getDimension(R.styleable.OTPView_otpv_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
        int typefaceId = styles.getResourceId(R.styleable.OTPView_otpv_text_typeface, 0);
        // Recycling must come after the last read, because the fields and locals above hold every
        // value needed later.
        styles.recycle();

        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(Color.BLACK);
        if (typefaceId != 0) {
            Typeface typeface = ResourcesCompat.getFont(context, typefaceId);
            // A font that cannot be loaded leaves the default typeface in place.
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        bar = new View(context);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM);
        // With otpv_bar_margin at 4 px, all four margins are 4 px and the start, end, top and
        // bottom attributes are ignored; if it is left at -1, each side uses its own attribute.
        if (barMargin >= 0) {
            barParams.setMargins(barMargin, barMargin, barMargin, barMargin);
        } else {
            barParams.setMarginStart(barMarginStart);
            barParams.setMarginEnd(barMarginEnd);
            barParams.topMargin = barMarginTop;
            barParams.bottomMargin = barMarginBottom;
        }
        // A GONE bar takes no space, and setViewState then does not recolor it.
        bar.setVisibility(barEnabled ? VISIBLE : GONE);
        addView(bar, barParams);
        // This gives the box its base background and bar color; without it the box has no
        // background until the first state change.
        setViewState(STATE_INACTIVE);
    }

    /** Shows one character; an empty value clears the box. */
    public void setText(String value) {
        // In masked mode the digit is never put in the TextView: the mask drawable is set as the
        // background for a non-empty value and cleared with resource 0 for null or empty.
        if (hideOtp && hideOtpDrawable != 0) {
            textView.setText("");
            textView.setBackgroundResource(value == null || value.isEmpty() ? 0 : hideOtpDrawable);
        } else {
            textView.setText(value);
        }
    }

    /** Recolors the bar and swaps the background for the given state. */
    public void setViewState(int state) {
        int barColor;
        int background;
        switch (state) {
            case STATE_ACTIVE:
                barColor = barActiveColor;
                background = boxBackgroundActive;
                break;
            case STATE_ERROR:
                barColor = barErrorColor;
                background = boxBackgroundError;
                break;
            // Success keeps the plain background and changes only the bar color.
            case STATE_SUCCESS:
                barColor = barSuccessColor;
                background = boxBackground;
                break;
            // Any value other than the three named states gets the same look as STATE_INACTIVE.
            default:
                barColor = barInactiveColor;
                background = boxBackground;
                break;
        }
        if (barEnabled) {
            bar.setBackgroundColor(barColor);
        }
        // A background id of 0 clears the box's background.
        setBackgroundResource(background);
    }
}
