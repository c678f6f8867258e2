/*
 * Lets the user pick between an ID number and a passport, and writes the choice back into the
 * InputField that show() handed over. The dialog is configured inside onCreateView, which also
 * binds both buttons to onClick. Each click logs an analytics event, sets the matching
 * DocumentType on the field if one is held, and then dismisses.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.input_fields.InputField;

public class IdPassportDialog extends DialogFragment implements View.OnClickListener {
	public static String TAG = "F";
	private InputField inputField;

	/**
	 * The framework re-creates fragments through a public no-argument constructor, so this must
	 * stay.
	 */
	public IdPassportDialog() {
	}

	/**
	 * inputField lives only in an instance field, not in the Bundle; after a recreation it is null
	 * and onClick only dismisses.
	 */
	public static void show(FragmentManager fragmentManager, InputField inputField) {
		IdPassportDialog frag = new IdPassportDialog();
		frag.setArguments(new Bundle());
		frag.setInputField(inputField);
		frag.show(fragmentManager, TAG);
	}

	public void setInputField(InputField inputField) {
		this.inputField = inputField;
	}

	public void onClick(View v) {
		App.delayUiReadyShort();
		// The event is logged before the null check, so it is logged even when the dialog was
		// recreated and only dismisses.
		EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register), getString(R.string.analytics_action_personal_details), getString(R.string.analytics_label_main_malformed));
		if (inputField == null) {
			dismiss();
			return;
		}
		// An id not listed here leaves the field's type unchanged and falls through to dismiss().
		switch (v.getId()) {
			case R.id.id_passport_dialog_idField:
				inputField.setType(DocumentType.IdNumber);
				break;
			case R.id.id_passport_dialog_passportField:
				inputField.setType(DocumentType.Passport);
				break;
		}

		dismiss();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.id_passport_dialog, container, false);
		// getDialog() is already non-null here, because DialogFragment builds the dialog before it
		// inflates the view. requestFeature works only because the content has not yet been set.
		this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getDialog().setCancelable(true);
		this.getDialog().setCanceledOnTouchOutside(true);
		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(0);
		this.getDialog().getWindow().setBackgroundDrawable(d);
		Button idField = view.findViewById(R.id.id_passport_dialog_idField);
		idField.setOnClickListener(this);
		Button passportField = view.findViewById(R.id.id_passport_dialog_passportField);
		passportField.setOnClickListener(this);
		return view;
	}
}
