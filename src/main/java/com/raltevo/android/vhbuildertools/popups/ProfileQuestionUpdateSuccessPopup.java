package com.raltevo.android.vhbuildertools.popups;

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

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Tells the user that the security questions were updated. One button closes it; a listener given to newInstance or show is told once the popup is
 * gone, whether by the button, back or an outside tap.
 */
public class ProfileQuestionUpdateSuccessPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "ProfileQuestionUpdateSuccessPopup";

    /**
     * Held only in a field: a popup recreated by the system has no listener, which onDismiss
     * allows for.
     */
    private DismissListener listener;

    /** Creates the popup and shows it at once. */
    public static ProfileQuestionUpdateSuccessPopup newInstance(FragmentManager fm, DismissListener listener) {
        ProfileQuestionUpdateSuccessPopup popup = new ProfileQuestionUpdateSuccessPopup();
        popup.listener = listener;
        popup.setArguments(new Bundle());
        popup.show(fm, TAG);
        return popup;
    }

    public static void show(FragmentManager fm, DismissListener listener) {
        newInstance(fm, listener);
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        if (view.getId() == R.id.profile_question_update_success_popup_button) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profile_question_update_success_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        view.findViewById(R.id.profile_question_update_success_popup_button).setOnClickListener(this);
        return view;
    }
}
