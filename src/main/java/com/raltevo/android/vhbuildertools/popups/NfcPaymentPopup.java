/*
 * Shows a cancelable popup whose button opens the system NFC settings screen, and reports the
 * dialog's end through a static DismissListener. show() stores the listener and adds a new
 * instance under TAG. onViewCreated binds the button after onCreateView inflates the layout. Every
 * click ends in dismiss(), and onDismiss() passes the single onDismissed() call to the listener.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Popup offering a jump to the NFC settings. Every click it handles ends in dismiss().
 */
public class NfcPaymentPopup extends DialogFragment implements View.OnClickListener {
//Consts
	public static final String TAG = "D";
	/**
	 * This is shared by all instances, replaced by each show() call and cleared in onDismiss().
	 */
	private static DismissListener callback = null;

//Vars
	private View nfcButton;

// Lifecycle

	/**
	 * Opens popup fragment
	 */
	public static void show(FragmentManager fragmentManager, DismissListener listener) {
		callback = listener;
		new NfcPaymentPopup().show(fragmentManager, TAG);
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
		final View popupView = inflater.inflate(R.layout.hce_payment_nfc_popup, container, false);
		return popupView;
	}

	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();
		switch (v.getId()) {
			case R.id.hce_payment_nfc_popup_btn: {
				// This is a standard settings action. If no activity on the device handles it,
				// startActivity throws ActivityNotFoundException, and the dismiss() below is never
				// reached.
				Intent intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
				startActivity(intent);
				break;

			}

			default: {
				break;
			}
		}
		// dismiss() comes after startActivity, so the fragment is still attached when it launches
		// the settings screen.
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		nfcButton = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Clearing the listener before calling it means a listener that reopens the popup keeps
		// its new callback, and a repeated dismissal is not reported twice.
		DismissListener listener = callback;
		callback = null;
		if (listener != null) {
			listener.onDismissed();
		}
	}

// Methods

	private void bindViews(View view) {

		nfcButton = view.findViewById(R.id.hce_payment_nfc_popup_btn);
		nfcButton.setOnClickListener(this);
	}
}
