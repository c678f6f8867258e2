package com.raltevo.android.vhbuildertools.Ve;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.renletix.leumicard.R;

/**
 * Full-screen loading dialog held as a single static instance. The static show and dismiss must
 * run on the main thread.
 */
public class HceLoadingIndicator {

    public final static String TAG = "a";
    private static Overlay instance = null;
    /**
     * Static, so it holds the view from the most recent onCreateView and is shared by every
     * instance.
     */
    private static LottieAnimationView loadingView;
    /**
     * Never reassigned in this class, so every check on it passes.
     */
    private static boolean autoDismiss = true;

    public static void dismiss() {
        // Throws IllegalStateException off the main looper. instance and loadingView are static
        // fields used without locking.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException("dismissIndicator must be called from the Main Thread");
        }

        if (instance != null) {
            // Goes through the dismiss() override below, which may only record the request.
            instance.dismiss();

            if (loadingView != null && autoDismiss) {
                // stop the loader if it is still being animated
                if (loadingView.isAnimating()) {
                    loadingView.cancelAnimation();
                }
            }
        }
    }

    /**
     * Shows a Loading Indicator on the screen
     */
    public static void show(Activity activity) {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException("showIndicator must be called from the Main Thread");
        }

        // Only one indicator at a time; while instance is set, this call does nothing.
        if (instance == null && activity != null) {
            Overlay fragment = new Overlay();
            fragment.setArguments(new Bundle());
            fragment.setCancelable(false);
            // With a null activity nothing is built or shown. A non-null activity must
            // implement FragmentHost, or the cast throws ClassCastException.
            if (activity != null) {
                ((FragmentHost) activity).showDialog(fragment, TAG);
            }
        }
    }

    /** The overlay dialog; one at a time, registered in instance by its constructor. */
    public static class Overlay extends DialogFragment {

        private boolean resumed = false;

        public Overlay() {
            // Registering here makes show() do nothing until onDestroy() clears instance, so repeated show
            // calls do not stack dialogs.
            instance = this;
        }

        @Override
        public void onPause() {
            super.onPause();
            // From here on, a dismissal is stored as a flag instead of being carried out at once.
            resumed = false;
        }

        @Override
        public void onResume() {
            super.onResume();
            resumed = true;
            // check if loading indicator should be closed after resume
            if (getArguments().getBoolean("args_key_should_dismiss", false)) {
                // Carries out the dismissal stored while resumed was false. The flag is never set back
                // to false, so every later Ka() dismisses again.
                super.dismiss();

                if (loadingView != null) {
                    // stop the loader if it is still being animated
                    if (loadingView.isAnimating()) {
                        loadingView.cancelAnimation();
                    }
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            final Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Fills the whole screen with the WhiteHce colour. Both dialog and window may be
                    // null and are checked.
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawableResource(R.color.WhiteHce);
                }
            }
        }

        @Override
        public void dismiss() {
            // The animation is stopped even when the dismissal itself is deferred.
            if (loadingView != null && autoDismiss) {
                // stop the loader if it is still being animated
                if (loadingView.isAnimating()) {
                    loadingView.cancelAnimation();
                }
            }
            // Before resumed is true, only args_key_should_dismiss is written, and Ka() performs the
            // dismissal later.
            if (resumed) {
                super.dismiss();
            } else {
                getArguments().putBoolean("args_key_should_dismiss", true);
            }
        }


        /**
         * Creates the dialog without a title
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            // Must be requested before the dialog gets its content, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return dialog;
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with a null root, so no layout params from the container are applied.
            View view = inflater.inflate(R.layout.loading_indicator_hce, null);
            loadingView = view.findViewById(R.id.lottie_loader);
            loadingView.setVisibility(View.VISIBLE);

            if (loadingView != null && !loadingView.isAnimating()) {
                loadingView.playAnimation();
            }
            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Clearing instance lets the next show() create a new indicator.
            instance = null;
            if (autoDismiss && loadingView != null) {
                // stop the loader if it is still being animated
                if (loadingView.isAnimating()) {
                    loadingView.cancelAnimation();
                }
            }
            loadingView = null;
        }
    }
}
