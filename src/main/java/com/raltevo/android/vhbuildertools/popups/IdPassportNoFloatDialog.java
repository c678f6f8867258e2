/*
 * Lets the user pick between an ID number and a passport, and writes the choice as a DocumentType
 * into the no-float-label field passed to show(). It reuses the same layout and button ids as
 * IdPassportDialog and logs no analytics event. onCreateView configures the dialog window and
 * binds both buttons, and each click sets the type when a field is held, then dismisses.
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

import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.input_fields.InputFieldNoFloatLable;

public class IdPassportNoFloatDialog extends DialogFragment implements View.OnClickListener {
	public static String TAG = "G";
	private InputFieldNoFloatLable noFloatLabelField;

	/**
	 * A public no-argument constructor is required for the framework to re-create the fragment.
	 */
	public IdPassportNoFloatDialog() {
	}

	/**
	 * The field lives only in an instance field, not in the Bundle; after a recreation it is null
	 * and onClick only dismisses.
	 */
	public static void show(FragmentManager fragmentManager, InputFieldNoFloatLable inputField) {
		IdPassportNoFloatDialog frag = new IdPassportNoFloatDialog();
		frag.setArguments(new Bundle());
		frag.setNoFloatLabelField(inputField);
		frag.show(fragmentManager, TAG);
	}

	public void setNoFloatLabelField(InputFieldNoFloatLable noFloatLabelField) {
		this.noFloatLabelField = noFloatLabelField;
	}

	public void onClick(View v) {
		App.delayUiReadyShort();
		// Only the two bound buttons use this listener. Either way, dismiss() runs afterwards.
		if (noFloatLabelField == null) {
			dismiss();
			return;
		}
		// Ids that match neither case leave the field's current type as it is.
		switch (v.getId()) {
			case R.id.id_passport_dialog_idField:
				noFloatLabelField.setType(DocumentType.IdNumber);
				break;
			case R.id.id_passport_dialog_passportField:
				noFloatLabelField.setType(DocumentType.Passport);
				break;
		}

		dismiss();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.id_passport_dialog, container, false);
		this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		// This works in onCreateView because the dialog exists by now and its content view is not
		// yet set.
		this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.getDialog().setCancelable(true);
		this.getDialog().setCanceledOnTouchOutside(true);
		Drawable d = new ColorDrawable(Color.BLACK);
		d.setAlpha(0);
		this.getDialog().getWindow().setBackgroundDrawable(d);
		// The ids come from the shared id_passport_dialog layout, so changing them there affects
		// both dialogs.
		Button idField = view.findViewById(R.id.id_passport_dialog_idField);
		idField.setOnClickListener(this);
		Button passportField = view.findViewById(R.id.id_passport_dialog_passportField);
		passportField.setOnClickListener(this);
		return view;
	}
}
