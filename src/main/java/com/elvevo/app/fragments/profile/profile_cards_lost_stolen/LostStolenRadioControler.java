/*
 * Draws a two-choice radio group from an inflated layout and keeps track of which choice is
 * picked. A tap on either round image or on its row goes to one onClick. That method tells the
 * listener the matching RadioOption, swaps the checked and unchecked drawables, and stores
 * selectedIndex as 0 or 1. Callers read the pick through getSelected, which also shows the error
 * view while nothing is picked. reset and setListener put the group back to its empty state.
 */
package com.elvevo.app.fragments.profile.profile_cards_lost_stolen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renletix.leumicard.R;
import com.elvevo.App;

public class LostStolenRadioControler extends LinearLayout implements View.OnClickListener {

    private ImageView firstRadioImage;
    private View firstRadioLayout;
    private ImageView secondRadioImage;
    private View secondRadioLayout;
    private View errorView;

    /**
     * -1 means no choice, and 0 and 1 equal the values of CANCEL_CARD and CONTINUE_CARD, so
     * RadioOption.fromInt(selectedIndex) maps a pick back to its option.
     */
    private int selectedIndex = -1;
    private RadioSelectionListener listener;

    public LostStolenRadioControler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LostStolenRadioControler(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initViews(context, attrs, defStyle);
    }

    private void initViews(final Context context, final AttributeSet attrs, final int defStyle) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children are added to this view and the returned
        // root is this control, so the lookups below search its own subtree.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.lost_stolen_redio_controler, this, true);

        firstRadioImage = (ImageView) layout.findViewById(R.id.lost_stolen_redio_controler_radio0);
        firstRadioLayout = layout.findViewById(R.id.lost_stolen_redio_controler_radio0_layout);

        secondRadioImage = (ImageView) layout.findViewById(R.id.lost_stolen_redio_controler_radio1);
        secondRadioLayout = layout.findViewById(R.id.lost_stolen_redio_controler_radio1_layout);

        errorView = layout.findViewById(R.id.lost_stolen_redio_controler_error);

        // The image and its row share this listener, so a tap anywhere on a row selects that
        // option.
        firstRadioImage.setOnClickListener(this);
        secondRadioImage.setOnClickListener(this);
        firstRadioLayout.setOnClickListener(this);
        secondRadioLayout.setOnClickListener(this);
    }

    /**
     * Hiding the error here means any new pick or reset clears an error that getSelected turned
     * on.
     */
    private void refreshRadios() {
        firstRadioImage.invalidate();
        secondRadioImage.invalidate();
        errorView.setVisibility(GONE);
    }

    public void reset() {
        firstRadioImage.setImageResource(R.drawable.radio_button_not_checked);
        secondRadioImage.setImageResource(R.drawable.radio_button_not_checked);

        refreshRadios();

        selectedIndex = -1;

        errorView.setVisibility(GONE);
    }

    public void setErrorVisible(boolean visible) {
        if (visible) {
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    /**
     * This is not a plain getter: with no pick it shows the error view before returning -1, so
     * calling it to validate the form also flags the empty group to the user.
     */
    public int getSelected() {
        if (selectedIndex == -1) {
            errorView.setVisibility(VISIBLE);
        }
        return selectedIndex;
    }

    @Override
    public void onClick(final View view) {
        App.setUiReadyDelayed(50);
        switch (view.getId()) {
            case R.id.lost_stolen_redio_controler_radio0:
            case R.id.lost_stolen_redio_controler_radio0_layout :
                // The listener hears the choice before the drawables and selectedIndex change, so
                // during the callback getSelected still returns the previous pick, or -1 with the
                // error shown.
                if (listener != null) {
                    listener.onOptionSelected(RadioOption.CANCEL_CARD);
                }
                firstRadioImage.setImageResource(R.drawable.radio_button_checked);
                secondRadioImage.setImageResource(R.drawable.radio_button_not_checked);
                refreshRadios();
                selectedIndex = 0;
                break;
            case R.id.lost_stolen_redio_controler_radio1:
            case R.id.lost_stolen_redio_controler_radio1_layout :
                if (listener != null) {
                    listener.onOptionSelected(RadioOption.CONTINUE_CARD);
                }
                firstRadioImage.setImageResource(R.drawable.radio_button_not_checked);
                secondRadioImage.setImageResource(R.drawable.radio_button_checked);
                refreshRadios();
                selectedIndex = 1;
                break;
            default:

        }
    }

    /**
     * reset runs first, so swapping listeners always drops the current pick and the new listener
     * starts from no choice.
     */
    public void setListener(RadioSelectionListener newListener) {
        reset();
        listener = newListener;
    }

    public interface RadioSelectionListener {
        void onOptionSelected(RadioOption option);

        /** No option is chosen: the counterpart of onOptionSelected. */
        void onNothingSelected();
    }

    public enum RadioOption {
        CANCEL_CARD(0),
        CONTINUE_CARD(1);

        private int _value;

        RadioOption(int value) {
            _value = value;
        }

        /**
         * This is a linear scan over values(): fromInt(1) gives CONTINUE_CARD, while -1 or any
         * value with no option gives null, so a caller passing getSelected's result must handle
         * null.
         */
        public static RadioOption fromInt(int value) {
            for (RadioOption currentEnum : RadioOption.values()) {
                if (currentEnum.getValue() == value) {
                    return currentEnum;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }
}
