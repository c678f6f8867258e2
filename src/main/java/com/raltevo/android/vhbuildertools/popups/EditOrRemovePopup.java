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

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.listeners.PopupListener;
import com.renletix.leumicard.R;

/**
 * Two-choice popup with a no button and a yes link. Either choice, like any click here, ends in
 * dismiss().
 */
public class EditOrRemovePopup extends DialogFragment implements View.OnClickListener {
//Consts
	public static final String TAG = "C";

//Vars
	private View noButton;
	private View yesLink;

// Lifecycle

	/**
	 * Opens popup fragment
	 */
	public static void show(FragmentManager fragmentManager, PopupListener listener) {
		new EditOrRemovePopup().show(fragmentManager, TAG);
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
		// Alpha 0 gives a transparent background. No setLayout call is made, so the window keeps
		// its default size.
		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(0);

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		dialog.getWindow().setBackgroundDrawable(d);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View popupView = inflater.inflate(R.layout.hce_edit_or_remove_popup, container, false);
		return popupView;
	}

	@Override
	public void onClick(View v) {
		// Only the two bound views use this listener. Each reaches its own handler first, then the
		// dismiss() below runs for every click.
		switch (v.getId()) {
			case R.id.hce_edit_or_remove_no_button: {
				onNoClicked();
				break;
			}
			case R.id.hce_edit_or_remove_popup_yes_link: {
				onYesClicked();
				break;
			}
			// Other ids do nothing here and still reach the dismiss() below.
			default: {

				break;
			}
		}
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		noButton = null;
		yesLink = null;
	}

	/**
	 * Only defers to the superclass; no callback is invoked on dismissal.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

// Methods

	private void onYesClicked() {
		dismiss();
	}

	private void onNoClicked() {
		dismiss();
	}

	private void bindViews(View view) {
		// The screen is tracked once per view creation.
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_hce_popup_remove));

		// Both ids must be in the layout, or setting the listeners throws a NullPointerException.
		noButton = view.findViewById(R.id.hce_edit_or_remove_no_button);
		yesLink = view.findViewById(R.id.hce_edit_or_remove_popup_yes_link);
		noButton.setOnClickListener(this);
		yesLink.setOnClickListener(this);
	}
}
