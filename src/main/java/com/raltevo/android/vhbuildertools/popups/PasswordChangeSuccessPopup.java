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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Tells the user that the password was changed, with one button that closes it. A listener given
 * to newInstance is told once the popup is gone, whether by the button, back or an outside tap.
 */
public class PasswordChangeSuccessPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "PasswordChangeSuccessPopup";

    /**
     * Held only in a field: a popup recreated by the system has no listener, which onDismiss
     * allows for.
     */
    private Listener listener;

    public static PasswordChangeSuccessPopup newInstance(Listener listener) {
        PasswordChangeSuccessPopup popup = new PasswordChangeSuccessPopup();
        popup.listener = listener;
        popup.setArguments(new Bundle());
        return popup;
    }

    public static void showPopup(FragmentManager fm) {
        newInstance(null).show(fm, TAG);
    }

    /** Does nothing when the activity is already gone. */
    public static void showPopup(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            showPopup(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        if (view.getId() == R.id.password_change_success_popup_button) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onPasswordChangeDone();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_change_success_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        view.findViewById(R.id.password_change_success_popup_button).setOnClickListener(this);
        return view;
    }

    public interface Listener {
        void onPasswordChangeDone();
    }
}
