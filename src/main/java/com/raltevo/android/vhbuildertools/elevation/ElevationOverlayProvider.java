/*
 * Adjusts colors for elevation by tinting any color that matches the theme's surface color and
 * leaving all other colors as they are. The Context constructor reads four values from the theme
 * and passes them on by position: the overlay color is stored as surfaceColor, the accent color as
 * overlayColor, and colorSurface as backgroundColor. The flow is applyOverlay, then the background
 * check, then blendOverlay, which in turn calls calculateOverlayAlpha.
 */
package com.raltevo.android.vhbuildertools.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import androidx.core.graphics.ColorUtils;
import com.raltevo.android.vhbuildertools.colors.ThemeColorUtils;
import com.renletix.leumicard.R;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Blends an elevation-dependent overlay into colors that match the configured
 * background color.
 */
public class ElevationOverlayProvider {
    /**
     * Equals 5, since 255 * 0.02 = 5.1 rounds down.
     */
    private static final int ELEVATION_ALPHA = (int) Math.round(255 * 0.02D);
    private final int overlayColor;
    private final int surfaceColor;
    private final float displayDensity;
    private final int backgroundColor;
    private final boolean enabled;

    public ElevationOverlayProvider(@NonNull Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                ThemeColorUtils.getColorOrDefault(context, R.attr.elevationOverlayColor, 0),
                ThemeColorUtils.getColorOrDefault(context, R.attr.elevationOverlayAccentColor, 0),
                ThemeColorUtils.getColorOrDefault(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayProvider(
            boolean enabled, int layerColor, int colorSurface, int colorSurfaceInverse, float displayDensity) {
        this.enabled = enabled;
        this.surfaceColor = layerColor;
        this.overlayColor = colorSurface;
        this.backgroundColor = colorSurfaceInverse;
        this.displayDensity = displayDensity;
    }

    /**
     * Ignores the alpha of the input. A backgroundColor with alpha below 255 can never match.
     */
    private boolean matchesBackground(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == backgroundColor;
    }

    /**
     * The elevation is divided by the density to get dp units. The result is (4.5 * ln(1 + dp) +
     * 2) / 100, capped at 1. For example, elevation 2 at density 2 gives 1 dp, so (4.5 * 0.693 +
     * 2) / 100 ≈ 0.051.
     */
    public float calculateOverlayAlpha(float elevation) {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }

        float dpUnits = elevation / displayDensity;
        float alphaRatio = 4.5F * (float) Math.log1p(dpUnits) + 2;
        return Math.min(alphaRatio / 100, 1.0F);
    }

    public int blendOverlay(int color, float elevation) {
        final float overlayAlpha = calculateOverlayAlpha(elevation);
        final int alpha = Color.alpha(color);

        // The blend works on the opaque color, and the caller's alpha is put back at the end.
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        int compColor = ThemeColorUtils.blendWithAlpha(opaqueColor, surfaceColor, overlayAlpha);
        // The accent layer is skipped at zero elevation or when overlayColor is fully transparent.
        if (overlayAlpha > 0 && overlayColor != Color.TRANSPARENT) {
            compColor = ThemeColorUtils.compositeColors(
                    compColor,
                    ColorUtils.setAlphaComponent(overlayColor, ElevationOverlayProvider.ELEVATION_ALPHA)
            );
        }
        /* apply original alpha */
        return ColorUtils.setAlphaComponent(compColor, alpha);
    }

    public int applyOverlay(int originColor, float elevation) {
        // Returns the color unchanged when the feature is off or the color is not the background.
        return (enabled && matchesBackground(originColor))
                ? blendOverlay(originColor, elevation)
                : originColor;
    }

    public int applyOverlayOnBackground(float elevation) {
        return applyOverlay(backgroundColor, elevation);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
