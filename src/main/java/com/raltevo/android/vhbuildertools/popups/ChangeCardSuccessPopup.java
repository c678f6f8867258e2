/*
 * Shows a cancelable, title-less confirmation dialog with one close button, and reports its end
 * through a static DismissListener. show() stores the listener and adds a new instance under TAG.
 * onCreateDialog sizes and styles the window, and onCreateView inflates the layout. onViewCreated
 * then logs the screen and binds the button. Pressing the button, going back or touching outside
 * all end in onDismiss(), which hands the stored listener its one onDismissed() call.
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

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Cancelable popup with one close button. Every click it handles ends in dismiss().
 */
public class ChangeCardSuccessPopup extends DialogFragment implements View.OnClickListener {
//Consts
	public static final String TAG = "B";
	/**
	 * Static, so every instance shares one listener. Each show() call replaces it, and it is
	 * cleared after dismissal.
	 */
	private static DismissListener callback = null;

//Vars
	private View successButton;

// Lifecycle

	/**
	 * Opens popup fragment
	 */
	public static void show(FragmentManager fragmentManager, DismissListener listener) {
		// The listener is set before the fragment is added, so onDismiss() always sees the
		// listener from the most recent show() call.
		callback = listener;
		new ChangeCardSuccessPopup().show(fragmentManager, TAG);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		bindViews(view);
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Builds the animated dialog
	 */
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final int width = getResources().getDimensionPixelSize(R.dimen.hce_change_main_card_success_popup_width);
		Drawable d = new ColorDrawable(Color.BLACK);
		// A fully transparent background leaves only the inflated layout visible.
		d.setAlpha(0);

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setBackgroundDrawable(d);
		// The width comes in pixels from a dimension resource, and the height follows the content.
		dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View popupView = inflater.inflate(R.layout.hce_change_main_card_success_popup, container, false);
		return popupView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hce_change_main_card_success_popup_button: {
				App.showDevToast("pressed close");
			}
		}
		// Closing here leads to onDismiss(), which is where the listener gets notified.
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		successButton = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener is cleared before it is invoked, so a listener that reopens the popup keeps
		// its new callback, and a second onDismiss() call does nothing.
		final DismissListener listener = callback;
		callback = null;
		if (listener != null) {
			listener.onDismissed();
		}
	}

// Methods

	private void bindViews(View view) {
		// The screen view is logged each time the view is bound, so a view recreated after a
		// configuration change is tracked again.
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_hce_popup_change_def_card));

		// This throws a NullPointerException if the inflated layout has no view with this id.
		successButton = view.findViewById(R.id.hce_change_main_card_success_popup_button);
		successButton.setOnClickListener(this);

	}
}
