package com.raltevo.android.vhbuildertools.util;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the app's dialog fragments and builds the typeface spans of mixed-font texts.
 */
public class FragmentLauncher {

    /** The tag may be null; the dialog is then found only by reference. */
    public static void showDialog(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        dialog.show(fragmentManager, tag);
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    /** How long a guarded view stays disabled after a click, so that a double tap acts once. */
    private static final long GUARD_MILLIS = 500L;

    /** Disables the clicked view for a short time, so that a second tap does not repeat the action. */
    public static void guard(View view) {
        if (view == null) return;
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), GUARD_MILLIS);
    }

    /**
     * Keeps a login screen's bottom button wrapper clear of the soft keyboard: hidden while the
     * keyboard is up, shown again once it closes.
     */
    public static void setupButtonWrapper(View wrapper) {
        if (wrapper == null) return;
        View root = wrapper.getRootView();
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(wrapper.getRootView());
            boolean keyboardUp = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
            wrapper.setVisibility(keyboardUp ? View.GONE : View.VISIBLE);
        };
        if (wrapper.isAttachedToWindow()) root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        wrapper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            }
        });
    }
}
