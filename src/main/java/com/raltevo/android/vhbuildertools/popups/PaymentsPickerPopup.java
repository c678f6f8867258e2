package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * Picker of a number of payments (or a quantity) between two bounds. The choice goes, when the
 * button is pressed, to the fragment found by the initiator tag, which implements Listener; the bounds
 * may be given in either order.
 */
public class PaymentsPickerPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "S";

    private static final String KEY_INITIATOR = "initiatorFragmentTag";
    private static final String KEY_MIN = "min";
    private static final String KEY_MAX = "max";
    private static final String KEY_SELECTED = "selected";

    private NumberPicker picker;
    private String initiatorTag;

    /**
     * Opens the picker between bound1 and bound2 with selected shown first (kept within the
     * bounds).
     */
    public static void open(FragmentManager fm, String initiatorFragmentTag, int bound1, int bound2, int selected) {
        Bundle args = new Bundle();
        args.putString(KEY_INITIATOR, initiatorFragmentTag);
        args.putInt(KEY_MIN, Math.min(bound1, bound2));
        args.putInt(KEY_MAX, Math.max(bound1, bound2));
        args.putInt(KEY_SELECTED, selected);
        PaymentsPickerPopup popup = new PaymentsPickerPopup();
        popup.setArguments(args);
        popup.show(fm, TAG);
    }

    /** Opens the picker from 1 up to max. */
    public static void openFromOne(FragmentManager fm, String initiatorFragmentTag, int max, int selected) {
        open(fm, initiatorFragmentTag, 1, max, selected);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        if (v.getId() == R.id.payments_picker_popup_button) {
            Fragment target = getParentFragmentManager().findFragmentByTag(initiatorTag);
            if (target instanceof Listener) {
                ((Listener) target).onNumberPicked(picker.getValue());
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        initiatorTag = args.getString(KEY_INITIATOR);
        int min = args.getInt(KEY_MIN);
        int max = args.getInt(KEY_MAX);

        View view = inflater.inflate(R.layout.payments_picker_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        picker = view.findViewById(R.id.payments_picker_popup_picker);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        picker.setValue(Math.max(min, Math.min(max, args.getInt(KEY_SELECTED))));

        view.findViewById(R.id.payments_picker_popup_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        picker = null;
    }

    /** The screen that opened the picker; told the chosen number. */
    public interface Listener {
        void onNumberPicked(int value);
    }
}
