package com.raltevo.android.vhbuildertools.e4;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Resolves theme attributes to their {@link TypedValue}.
 */
public class b {

    /**
     * Returns the value of the attribute in the context's theme, or null when the theme does not
     * set it.
     */
    public static TypedValue a(Context context, int attributeId) {
        return MaterialAttributes.resolve(context, attributeId);
    }

    /**
     * Like {@link #a}, but a missing attribute is an error that names the asking component.
     */
    public static TypedValue e(Context context, int attributeId, String errorMessageComponent) {
        TypedValue typedValue = a(context, attributeId);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or "
                            + "update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    errorMessageComponent, context.getResources().getResourceName(attributeId)));
        }
        return typedValue;
    }

    /**
     * Resolves the attribute in the view's context; the view's class names the asking component.
     */
    public static TypedValue f(View view, int attributeId) {
        return e(view.getContext(), attributeId, view.getClass().getCanonicalName());
    }
}
