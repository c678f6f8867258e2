/*
 * Shows a cancelable, title-less success dialog that has no buttons of its own and reports when it
 * closes. show() stores a static DismissListener and adds a new instance under TAG. onCreateDialog
 * sizes and styles the window, and onCreateView inflates the layout. Because nothing in the code
 * binds a click handler, the dialog closes only through a back press, an outside touch or a
 * dismiss() called from elsewhere.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;

/**
 * DialogFragment already implements DialogInterface.OnDismissListener, so the onDismiss override
 * below is what receives the dialog's dismissal.
 */
public class RegistrationSuccessPopup extends DialogFragment implements DialogInterface.OnDismissListener {
//Consts
	public static final String TAG = "E";
	/**
	 * Static, so every instance shares one listener. Each show() call replaces it, and
	 * onDismiss() clears it.
	 */
	private static DismissListener callback = null;

// Lifecycle

	/**
	 * Opens popup fragment
	 */
	public static void show(FragmentManager fragmentManager, DismissListener listener) {
		callback = listener;
		new RegistrationSuccessPopup().show(fragmentManager, TAG);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This adds nothing to the framework's own onCreate handling.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the animated dialog
	 */
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final int width = getResources().getDimensionPixelSize(R.dimen.hce_registration_success_width);
		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(0);

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setBackgroundDrawable(d);
		// The width is a pixel value taken from a dimension resource, and the height wraps the
		// content.
		dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View popupView = inflater.inflate(R.layout.hce_registration_success_popup, container, false);
		return popupView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener is taken and cleared before it runs, so a listener that calls show() again
		// keeps its new registration.
		final DismissListener listener = callback;
		callback = null;
		if (listener != null) {
			listener.onDismissed();
		}
	}
}
