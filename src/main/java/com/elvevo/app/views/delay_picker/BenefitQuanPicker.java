/*
 * Provides a quantity stepper with minus and plus buttons around a text field. The count is held
 * only as the field's text and is parsed back on each click, in getSelected and when state is
 * saved. A click steps the count within 0..maxQuan, updates button enablement, and notifies an
 * optional listener: first increment, decrement or max reached, then onValueChanged. Until setMax
 * is called, maxQuan is 0, so plus only reports the max. The field must hold an integer before any
 * click. QuanSavedState carries the count across state saves.
 */
package com.elvevo.app.views.delay_picker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.leumicard.R;

public class BenefitQuanPicker extends LinearLayout implements View.OnClickListener {


    private QuanChangeListener listener;
    private int maxQuan;
    private TextView quanText;
    private View plusButton;
    private View minusButton;


    public BenefitQuanPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Minus is disabled at 0. Plus is disabled only when the value exceeds maxQuan. For example,
     * with max 3 and value 3, plus stays enabled, and a click reports onPlusMaxReached.
     */
    private void updateButtonStates(int value){
        if(value == 0){
            minusButton.setEnabled(false);
        }else{
            minusButton.setEnabled(true);
        }

        if(value > maxQuan){
            plusButton.setEnabled(false);
        }else{
            plusButton.setEnabled(true);
        }
    }

    public BenefitQuanPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // The layout is inflated into this view, so the button and text lookups below search its
        // children.
        inflate(getContext(), R.layout.benefit_quan_picker, this);
        minusButton = findViewById(R.id.benefit_quan_minus);
        plusButton = findViewById(R.id.benefit_quan_plus);

        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);

        quanText = (TextView) findViewById(R.id.benefit_quan_text);
    }

    public int getSelected() {
        // Integer.parseInt throws NumberFormatException if the text is not an integer.
        return Integer.parseInt(quanText.getText().toString());
    }

    @Override
    public void onClick(View v) {

        int quan = Integer.parseInt(quanText.getText().toString());

        switch (v.getId()) {
            case R.id.benefit_quan_minus:
                // The count never goes below 0; at 0 a minus click changes nothing and calls no
                // decrement callback.
                if (quan > 0) {
                    quanText.setText(String.valueOf(--quan));
                    if(listener != null)listener.onDecremented();
                }

                break;

            case R.id.benefit_quan_plus:
                // For example, with max 3: quan 2 becomes 3 and onIncremented fires, while quan 3
                // leaves the text unchanged and fires onPlusMaxReached.
                if (quan < maxQuan) {
                    quanText.setText(String.valueOf(++quan));
                    if(listener != null)listener.onIncremented();
                }else{
                    if(listener != null)listener.onPlusMaxReached();
                }
                break;
        }

        updateButtonStates(quan);

        // Fires on every click, even when the count did not change, with the value now shown.
        if (listener != null) {
            listener.onValueChanged(Integer.parseInt(quanText.getText().toString()));
        }
    }

    public void setValidationListenner(QuanChangeListener listenner) {
        this.listener = listenner;
    }


    public interface QuanChangeListener {
        void onValueChanged(int quantity);
        void onIncremented();
        void onDecremented();
        void onPlusMaxReached();
    }

    /**
     * Only disables minus for 0. It neither re-enables minus nor touches plus.
     */
    public void setDefault(int defaultQuan) {
        quanText.setText(String.valueOf(defaultQuan));
        if (defaultQuan == 0)
            minusButton.setEnabled(false);
    }

    public void setMax(int i) {
        maxQuan = i;
    }


    /**
     * Holds the count so it survives a save and restore of the view state.
     */
    static class QuanSavedState extends BaseSavedState {

        int quantity;


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(quantity);
        }

        QuanSavedState(Parcelable superState) {
            super(superState);
        }

        private QuanSavedState(Parcel in) {
            super(in);
            // Reads the fields in the same order writeToParcel wrote them.
            quantity = in.readInt();
        }

        //required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<QuanSavedState> CREATOR = new Parcelable.Creator<QuanSavedState>() {

            @Override
            public QuanSavedState createFromParcel(Parcel in) {
                return new QuanSavedState(in);
            }

            @Override
            public QuanSavedState[] newArray(int size) {
                return new QuanSavedState[size];
            }
        };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        QuanSavedState ss = new QuanSavedState(superState);
        ss.quantity = getSelected();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState below.
        QuanSavedState ss = (QuanSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Restoring through setDefault also disables minus when the saved count is 0.
        setDefault(ss.quantity);
    }
}
