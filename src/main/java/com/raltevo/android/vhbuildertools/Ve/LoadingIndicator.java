package com.raltevo.android.vhbuildertools.Ve;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.renletix.leumicard.R;

/**
 * Same single-instance, main-thread-only scheme as HceLoadingIndicator, but with the overlay
 * dialog style and its own tag.
 */
public class LoadingIndicator {

    public final static String TAG = "b";
    private static Overlay instance = null;
    private static LottieAnimationView loadingView;
    private static boolean autoDismiss = true;

    public static void dismiss() {
        // Static state is used without locking, so only the main thread may call this.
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

            Log.d("LoadingIndicator", "dismiss");
        }
    }

    /**
     * Shows a Loading Indicator on the screen
     */
    public static void show(Activity activity) {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException("showIndicator must be called from the Main Thread");
        }
        // A second indicator is never created while one is registered.
        if (instance == null) {
            Overlay fragment = new Overlay();
            fragment.setArguments(new Bundle());
            fragment.setCancelable(false);
            // A null activity leaves the fragment unshown. A non-null activity must implement
            // FragmentHost.
            if (activity != null) {
                ((FragmentHost) activity).showDialog(fragment, TAG);
            } else {
                instance = null;
            }
            Log.d("LoadingIndicator", "show");
        }
    }

    /** The overlay dialog; one at a time, registered in instance by its constructor. */
    public static class Overlay extends DialogFragment {

        private boolean resumed = false;

        public Overlay() {
            // Set before showing, so repeated show() calls do nothing until onDestroy() clears it.
            instance = this;
        }

        @Override
        public void onPause() {
            super.onPause();
            // From here on, dismissals are stored as a flag rather than run.
            resumed = false;
        }

        @Override
        public void onResume() {
            super.onResume();
            resumed = true;
            // check if loading indicator should be closed after resume
            if (getArguments().getBoolean("args_key_should_dismiss", false)) {
                // Runs the dismissal stored while resumed was false. The flag stays true afterwards,
                // so each later Ka() dismisses again.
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
        public void dismiss() {
            if (loadingView != null && autoDismiss) {
                // stop the loader if it is still being animated
                if (loadingView.isAnimating()) {
                    loadingView.cancelAnimation();
                }
            }
            // When resumed is false, only the flag is written, and Ka() performs the dismissal later.
            if (resumed) {
                super.dismiss();
            } else {
                getArguments().putBoolean("args_key_should_dismiss", true);
            }
        }

        /**
         * Creates the dialog with the overlay style without animation
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new Dialog(getActivity(), R.style.OA_Overlays_Dialog_WithOutAnim);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.loading_indicator, null);
            // loadingView is static, so this replaces the reference used by dismiss() and onDestroy().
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
            // Lets the next show() build a new indicator.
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
