/*
 * Shows a cancelable, title-less dialog whose inflated layout is bound as a tap target, and
 * reports the dialog's end through a static DismissListener. show() stores the listener and adds a
 * new instance under TAG. The framework then calls onCreateDialog to style the window,
 * onCreateView to inflate the layout, and onViewCreated to bind the click handler. A tap on the
 * layout, a back press or an outside touch all lead to onDismiss(), which makes the single
 * onDismissed() call.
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
import com.elvevo.App;

/**
 * Cancelable popup with one clickable layout. Every click it handles ends in dismiss().
 */
public class ChangeCardFailPopup extends DialogFragment implements View.OnClickListener {

//Consts
	public static final String TAG = "A";
	/**
	 * Static, so every instance shares one listener. Each show() call replaces it, and
	 * onDismiss() clears it.
	 */
	private static DismissListener callback = null;

//Vars
	private View popupLayout;

// Lifecycle

	/**
	 * Opens popup fragment
	 */
	public static void show(FragmentManager fragmentManager, DismissListener listener) {
		// The listener is stored before the fragment is added, so it is in place by the time
		// onDismiss() runs.
		callback = listener;
		new ChangeCardFailPopup().show(fragmentManager, TAG);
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
		final int width = getResources().getDimensionPixelSize(R.dimen.hce_change_main_card_fail_popup_width);
		Drawable d = new ColorDrawable(Color.BLACK);
		// Alpha 0 makes the black drawable fully transparent, so only the inflated layout is
		// visible instead of a default dialog frame.
		d.setAlpha(0);

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setBackgroundDrawable(d);
		// The width is a dimension resource in pixels, and the height wraps the layout's content.
		dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View popupView = inflater.inflate(R.layout.hce_change_main_card_fail_popup, container, false);
		return popupView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.hce_change_main_card_success_popup_button: {
				App.showDevToast("pressed close");
			}
		}
		// Every click closes the popup, and that in turn runs onDismiss().
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		popupLayout = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The listener is read and cleared before it is called. A listener that calls show() again
		// therefore keeps its new registration, and a repeated onDismiss() finds null and does
		// nothing.
		final DismissListener listener = callback;
		callback = null;
		if (listener != null) {
			listener.onDismissed();
		}
	}

// Methods

	private void bindViews(View view) {

		// If the layout lacks this id, findViewById returns null and the next line throws a
		// NullPointerException.
		popupLayout = view.findViewById(R.id.hce_change_main_card_fail_popup_layout);
		popupLayout.setOnClickListener(this);
	}
}
