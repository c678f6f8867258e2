package com.raltevo.android.vhbuildertools.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.views.LottieWaveView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Binding adapters called from the generated binding classes: image loading, text styling of the
 * DLPan text and value items, spans, sizes and the budget wave.
 */
public final class ImageLoader {

    /**
     * Item type of a DLPan text or value that carries an action; such text is shown as a link.
     */
    public static final int TYPE_ACTION = 3;

    private ImageLoader() {
    }

    /**
     * Loads the image at url into view. Without a url the placeholder is shown; the error drawable
     * replaces the image when loading fails.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        if (TextUtils.isEmpty(url)) {
            Picasso.get().cancelRequest(view);
            view.setImageDrawable(placeholder);
            return;
        }
        RequestCreator request = Picasso.get().load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        request.into(view);
    }

    /**
     * Styles a DLPan text and bolds the patterns the binding stored as the view's tag.
     */
    public static void loadImage(TextView view, Interface453Response.DO.DLPan.Txt txt) {
        applyTxt(view, txt);
        Object tag = view.getTag();
        if (tag instanceof List) {
            List<?> patterns = (List<?>) tag;
            CharSequence text = view.getText();
            if (text != null) {
                view.setText(boldParts(text.toString(), patterns));
            }
        }
    }

    /**
     * Shows a DLPan text of the action type as a link (underlined); any other type as plain text.
     */
    public static void applyTxt(TextView view, Interface453Response.DO.DLPan.Txt txt) {
        setLinkStyle(view, txt != null && txt.getIType() == TYPE_ACTION);
    }

    /**
     * Like applyTxt for a DLPan value; the value's space is the gap in dp above the text.
     */
    public static void applyVal(TextView view, Interface453Response.DO.DLPan.Val val) {
        setLinkStyle(view, val != null && val.getIType() == TYPE_ACTION);
        int space = val != null ? dpToPx(view, val.getSpace()) : 0;
        view.setPadding(view.getPaddingLeft(), space, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void bindTextItem(TextView view, Interface453Response.DO.DLPan.Txt txt) {
        applyTxt(view, txt);
    }

    public static void bindValueItem(TextView view, Interface453Response.DO.DLPan.Val val) {
        applyVal(view, val);
    }

    /**
     * Sets text with every occurrence of each pattern in bold.
     */
    public static void setTextWithBoldPatterns(TextView view, String text, List<String> patterns) {
        view.setText(text == null ? null : boldParts(text, patterns));
    }

    /**
     * Sets text with the listed parts in bold.
     */
    public static void setTextWithList(TextView view, String text, List<String> parts) {
        view.setText(text == null ? null : boldParts(text, parts));
    }

    /**
     * Sets text with the given parts in bold; without parts the text is set as is.
     */
    public static void setTextWithParts(TextView view, String text, List<String> parts) {
        view.setText(text == null ? null : boldParts(text, parts));
    }

    /**
     * Shows value once loading is over; while isLoading is non-zero the text stays empty.
     */
    public static void setTextWithValue(TextView view, long isLoading, String value) {
        view.setText(isLoading != 0 ? "" : value);
    }

    /**
     * Leaves the view out (GONE) when hidden is true: the popup's bindings pass the negation of
     * their buttons' visible flags.
     */
    public static void setVisible(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The width is in pixels.
     */
    public static void setMaxWidth(TextView view, float maxWidth) {
        view.setMaxWidth((int) maxWidth);
    }

    /**
     * The size is in sp; 0 keeps the size from the layout.
     */
    public static void setTextSize(TextView view, int size) {
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public static void setFontSize(TextView view, int size) {
        setTextSize(view, size);
    }

    /**
     * Paints a bottom-to-top gradient of the given colours as the background (the first colour at
     * the bottom, as ChargesAmountsGradient.getColors orders them); fewer than two colours leave
     * the background as it is.
     */
    public static void setGradient(View view, int[] colors) {
        if (colors == null || colors.length < 2) {
            return;
        }
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors));
    }

    /**
     * A resource id of 0 clears the image.
     */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Primary amounts are shown in bold.
     */
    public static void setPrimaryStyle(TextView view, boolean primary) {
        view.setTypeface(Typeface.create(view.getTypeface(), primary ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Gives the text's compound drawables a square size in dp; 0 keeps their own size.
     */
    public static void setIconSize(TextView view, int sizeDp) {
        if (sizeDp <= 0) {
            return;
        }
        int size = dpToPx(view, sizeDp);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size);
            }
        }
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * The height is in dp; 0 lets the view wrap its content.
     */
    public static void setHeight(View view, int heightDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = heightDp > 0 ? dpToPx(view, heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Marks the wave as over its limit through the activated state, which its drawables follow.
     */
    public static void setLimitReached(LottieWaveView view, boolean limitReached) {
        view.setActivated(limitReached);
    }

    /**
     * Raises the wave to percent, animated when animate is set.
     */
    public static void setWaveProgress(LottieWaveView view, int percent, boolean animate) {
        if (animate) {
            view.animateToPercent(percent);
        } else {
            view.setWaveHeight(percent);
        }
    }

    private static void setLinkStyle(TextView view, boolean link) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(link ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    private static CharSequence boldParts(String text, List<?> parts) {
        if (parts == null || parts.isEmpty()) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        for (Object part : parts) {
            if (part == null || part.toString().isEmpty()) {
                continue;
            }
            String pattern = part.toString();
            int start = text.indexOf(pattern);
            while (start >= 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + pattern.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(pattern, start + pattern.length());
            }
        }
        return spannable;
    }

    private static int dpToPx(View view, int dp) {
        Resources resources = view.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
