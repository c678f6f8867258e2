/*
 * Static helpers that turn theme attributes into colors and combine colors. Attributes are looked
 * up through b.a, b.e or b.f. Each single-color lookup then ends in resolveTypedValueColor, which
 * uses a referenced color resource before the inline data. The blend helpers resolve two
 * attributes on a view, scale the foreground's alpha and composite the result over the background.
 */
package com.raltevo.android.vhbuildertools.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import com.raltevo.android.vhbuildertools.e4.b;

public class ThemeColorUtils {

    /**
     * Scales the alpha component of the color by the given alpha (0-255).
     */
    public static int multiplyAlpha(final int color, final int alpha) {
        // Uses integer math. Color alpha 200 with alpha 128 gives 200*128/255 = 25600/255 = 100,
        // truncated from 100.39. An alpha of 255 leaves the color unchanged.
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static int getColorOrDefault(@NonNull final Context context, final int attributeId, final int defaultColor) {
        final Integer color = resolveColorAttr(context, attributeId);
        // The default is used only when resolveColorAttr returns null; a resolved value of 0 is
        // returned as it is.
        return color != null ? color : defaultColor;
    }

    public static int resolveNamedColor(final Context context, final int attributeId, final String colorName) {
        return resolveTypedValueColor(context, b.e(context, attributeId, colorName));
    }

    public static int getViewColor(@NonNull final View view, final int attributeId) {
        return resolveTypedValueColor(view.getContext(), b.f(view, attributeId));
    }


    public static int getViewColorOrDefault(@NonNull final View view, final int attributeId, final int defaultColor) {
        // Only the view's context is used, so this goes through resolveColorAttr and b.a rather
        // than b.f as getViewColor does.
        return getColorOrDefault(view.getContext(), attributeId, defaultColor);
    }

    public static Integer resolveColorAttr(@NonNull final Context context, final int attributeId) {
        final TypedValue colorAttribute = b.a(context, attributeId);
        // A null lookup result gives a null return instead of a color, which getColorOrDefault
        // then replaces with its default.
        return colorAttribute != null ? resolveTypedValueColor(context, colorAttribute) : null;
    }

    public static ColorStateList resolveColorStateList(@NonNull final Context context, final int attributeId) {
        final TypedValue colorAttribute = b.a(context, attributeId);
        if (colorAttribute == null) {
            return null;
        }
        // A resource reference comes first and is loaded as a state list. Otherwise a nonzero
        // inline value becomes a single-color list. An inline 0 is treated as absent, and the
        // method returns null.
        if (colorAttribute.resourceId != 0) {
            return ContextCompat.getColorStateList(context, colorAttribute.resourceId);
        }
        if (colorAttribute.data != 0) {
            return ColorStateList.valueOf(colorAttribute.data);
        }
        return null;
    }

    public static boolean isLightColor(final int color) {
        // Luminance above 0.5 counts as light. White (1.0) is light; gray 0xFF808080 (about 0.22)
        // is not.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static int compositeColors(final int background, final int foreground) {
        // The arguments are swapped for ColorUtils, which takes the foreground first; callers here
        // pass the background first.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendWithAlpha(final int background, final int foreground, final float alphaRatio) {
        // Only the foreground's alpha is scaled before compositing. Foreground alpha 255 with
        // ratio 0.4 becomes round(102.0) = 102.
        return compositeColors(background, ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alphaRatio)));
    }

    public static int blendColorAttrs(@NonNull final View view,
                                      final int backgroundColorAttributeId, final int foregroundColorAttributeId, final float alphaRatio) {
        final int backgroundColor = getViewColor(view, backgroundColorAttributeId);
        final int foregroundColor = getViewColor(view, foregroundColorAttributeId);
        return blendWithAlpha(backgroundColor, foregroundColor, alphaRatio);
    }

    private static int resolveTypedValueColor(@NonNull final Context context, @NonNull final TypedValue typedValue) {
        // A nonzero resourceId means the attribute refers to a color resource, which is loaded.
        // Otherwise data already holds the packed color.
        return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
    }
}
