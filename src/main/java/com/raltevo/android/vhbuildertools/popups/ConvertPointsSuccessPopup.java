/*
 * Shows a dialog that reports how many points were converted, and tells the fragment that opened
 * it when the dialog closes without its button being pressed. show() puts the initiator's tag and
 * the point count into the arguments. onCreateView styles the window and inflates the layout, and
 * onViewCreated reads the arguments back and fills in the text. Pressing the button sets the
 * confirmed flag, runs the host activity's back handling and dismisses. onDismiss then looks the
 * initiator up by tag and calls onDismissed on it only when the flag is unset, as after a cancel
 * or an outside touch.
 */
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.DismissListener;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.text.DecimalFormat;

public class ConvertPointsSuccessPopup extends DialogFragment implements View.OnClickListener {

    public static String TAG = "l";

    private String initiatorTag;
    private int convertedPoints;
    private TextView pointsText;
    private boolean confirmed;

    /**
     * Runs from onViewCreated, so the arguments are attached and the layout exists by then.
     * Resetting confirmed here makes every new view start unconfirmed. A missing count reads as 0
     * from getInt and is shown as 0.
     */
    private void bindViews(View view) {
        confirmed = false;
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        convertedPoints = getArguments().getInt("initiatorFragmentConvertSuccessPopup");
        pointsText = (CustomTextView) view.findViewById(R.id.convert_points_success_popup_text);
        View button = view.findViewById(R.id.convert_points_success_popup_success_button);
        button.setOnClickListener(this);
        showPoints(convertedPoints);
    }

    private void showPoints(int valueToShow) {
        Object[] args = new Object[1];
        // Groups thousands and drops fractions, with separators from the default locale: 1234567
        // becomes "1,234,567" in an English locale, and 0 stays "0".
        args[0] = new DecimalFormat("###,###").format(valueToShow);
        String textValue = String.format(getString(R.string.convert_points_popup_you_got_title), args);
        pointsText.setText(textValue);
    }

    /**
     * Only the initiator's tag is stored, not a reference to it; onDismiss resolves the tag
     * through the fragment manager when the dialog closes.
     */
    public static void show(FragmentManager fm, String initiatorTag, int points) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorTag);
        args.putInt("initiatorFragmentConvertSuccessPopup", points);
        ConvertPointsSuccessPopup popup = new ConvertPointsSuccessPopup();
        popup.setArguments(args);
        popup.show(fm, TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        // Set before dismiss() so onDismiss sees the button press and skips the initiator callback.
        confirmed = true;
        getActivity().onBackPressed();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Once the fragment is detached getFragmentManager() returns null and no callback is sent.
        // An initiator that does not implement DismissListener is passed over silently.
        if (initiatorTag != null && getFragmentManager() != null) {
            Fragment fragmentByTag = getFragmentManager().findFragmentByTag(initiatorTag);
            if (fragmentByTag != null && !confirmed) {
                if (fragmentByTag instanceof DismissListener) {
                    ((DismissListener) fragmentByTag).onDismissed();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);
        // Also records cancelability on the fragment itself, which applies it to the dialog it
        // manages.
        setCancelable(true);
        return inflater.inflate(R.layout.convert_points_success_popup, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pointsText = null;
    }
}
