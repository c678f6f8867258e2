package com.elvevo.app.fragments.dialogs;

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
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.bindings.ProfileBenefitDialogBinding;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;

/**
 * Popup built from a GeneralPopupObj with up to two buttons. Its data, type and listener sit in
 * static fields that show() fills before each instance is created.
 */
public class ProfileGenericDialog extends androidx.fragment.app.DialogFragment {

	public static final String TAG = "ProfileGenericDialog";

	/**
	 * The first button's action code runs before dismiss(). dismiss() still runs when there is no popup data
	 * or no first button.
	 */
	private View.OnClickListener primaryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(popupData != null && popupData.getFirstButton() != null)
				handleAction(popupData.getFirstButton().getAction());
			dismiss();
		}
	};

	private View.OnClickListener secondaryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(popupData != null && popupData.getSecondButton() != null)
				handleAction(popupData.getSecondButton().getAction());
			dismiss();
		}
	};

	ProfileBenefitDialogBinding binding;

	/**
	 * These static fields are shared by every instance, so a later show() replaces the data, type
	 * and listener seen by any dialog already open.
	 */
	private static ProfileGenericDialog.DialogListener listener;

	private View rootView;

	private static GeneralPopupObj popupData;
	private static DialogType dialogType;


	/**
	 * Codes 16, 4 and 55 map to onAlternate, dismiss() and onConfirm. The listener comes from the
	 * static field set by show().
	 * A popup made anew with its screen sets it again, to its target, in onViewCreated.
	 * Any other code does nothing here; the click listener then dismisses.
	 */
	private void handleAction(int actionCode) {
		// fromInt returns null for any code other than 4, 16 or 55.
		ActionCode code = ActionCode.fromInt(actionCode);
		if (code == null)
			return;
		switch (code){
			case ACTION_16:
				listener.onAlternate();
				break;
			case ACTION_4:
				dismiss();
				break;
			case ACTION_55:
				listener.onConfirm();
				break;
		}
	}

	private void populateButtons(View rootView){
		ClientButton btn = popupData.getFirstButton();
		// A button with no data keeps its layout defaults: no text, no click listener and no
		// visibility change.
		if(btn != null) {
			binding.primaryButtonText.setVisibility(popupData.isFirstButtonVisible() ? View.VISIBLE : View.GONE);
			binding.primaryButtonText.setText(popupData.getFirstButton().getText());
			binding.primaryButtonText.setOnClickListener(primaryClickListener);
		}
		if(popupData.getSecondButton() != null) {
			binding.secondaryButtonText.setVisibility(popupData.isSecondButtonVisible() ? View.VISIBLE : View.GONE);
			binding.secondaryButtonText.setText(popupData.getSecondButton().getText());
			binding.secondaryButtonText.setOnClickListener(secondaryClickListener);
		}

		binding.setPopup(popupData);

		// The j0 view is shown only for the user details type.
		if(!dialogType.equals(DialogType.USER_DETAILS))
			binding.icon.setVisibility(View.GONE);
	}

	/**
	 * The fields are stored before newInstance because the new fragment reads them when its view
	 * is built.
	 */
	public static void show(FragmentManager fm, GeneralPopupObj obj, DialogType type, DialogListener listener){
		popupData = obj;
		dialogType = type;
		ProfileGenericDialog.listener = listener;
		ProfileGenericDialog dialog = newInstance();
		// The fragment manager keeps a fragment listener as the target, so that a popup made anew
		// with its screen (the phone turned) reports to the screen made anew.
		if (listener instanceof androidx.fragment.app.Fragment) dialog.setTargetFragment((androidx.fragment.app.Fragment) listener, 0);
		dialog.show(fm, TAG);
	}

	public static ProfileGenericDialog newInstance(){
		Bundle args = new Bundle();
		ProfileGenericDialog fragment = new ProfileGenericDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = this.getDialog();
		if (dialog != null) {
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			Window window = dialog.getWindow();
			if (window != null) {
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Alpha 0 out of 255 makes the black drawable fully transparent, so only the
				// layout's own background shows.
				Drawable d = new ColorDrawable(Color.BLACK);
				d.setAlpha(0);
				window.setBackgroundDrawable(d);
			}
		}
	}

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// The title feature has to be requested before the dialog's content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Only the user details popup sends this tracking event, on every dismissal, whichever
		// button was used.
		if(dialogType == DialogType.USER_DETAILS)
			com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
			getString(R.string.profile_delete_user_popup_category),
			getString(R.string.profile_delete_user_user_popup_action),
			getString(R.string.profile_delete_user_popup_green_btn_label));

		super.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Made anew by the system after the process ended, without show(): there is no data to show.
		if (popupData == null) {
			dismissAllowingStateLoss();
			return;
		}
		// A popup made anew with its screen answers to that screen, its target, not to the one gone.
		if (getTargetFragment() instanceof DialogListener) listener = (DialogListener) getTargetFragment();
		populateButtons(view);
		super.onViewCreated(view, savedInstanceState);
	}

	public interface DialogListener{
		void onConfirm();
		void onAlternate();
	}

	public enum DialogType{
		BENEFIT(0),
		SETTINGS(1),
		USER_DETAILS(2);

		private int _value;

		DialogType(int Value) {
			this._value = Value;
		}

		public int getValue() {
			return _value;
		}

		/**
		 * Returns null when no type has the value. Valid values are 0, 1 and 2.
		 */
		public static DialogType fromInt(int i) {
			for (DialogType b : DialogType.values()) {
				if (b.getValue() == i) { return b; }
			}
			return null;
		}
	}

	public enum ActionCode{
		ACTION_4(4),
		ACTION_16(16),
		ACTION_55(55);

		private int _value;

		ActionCode(int Value) {
			this._value = Value;
		}

		public int getValue() {
			return _value;
		}

		public static ActionCode fromInt(int i) {
			for (ActionCode b : ActionCode.values()) {
				if (b.getValue() == i) { return b; }
			}
			return null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ProfileBenefitDialogBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
        super.onDestroyView();
		rootView = null;
	}
}
