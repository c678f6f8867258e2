/*
 * Implements a six-slot picker whose slots stand for 0, 2, 4, 6, 9 and 12 months. setData must be
 * called after construction. It binds the slot and text views, enables and wires only the slots
 * whose month value appears in the given labels, and greys out the rest. A click logs an analytics
 * event, passes the month count to the listener, and marks the slot through setSelectedItem, which
 * recolours the texts. selectedIndex is the shared selection, -1 before any choice. It is saved
 * and restored with the view state.
 */
package com.elvevo.app.views.delay_picker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.ContextCompat;
import com.renletix.leumicard.R;

public class DelayPicker extends LinearLayout implements View.OnClickListener {


    private DelayChangeListener listener;

    /**
     * Both arrays stay null until setData runs, and the other methods check for that.
     */
    private TextView[] textViews;
	private View[] itemViews;

    private String[] labels;

    /**
     * -1 means nothing is selected yet; getSelected and getSelectedPosition both treat it like
     * slot 0.
     */
    private int selectedIndex = -1;

	public DelayPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
	}

	public DelayPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init();
	}

    private void init() {
    	setOrientation(HORIZONTAL);
    	inflate(getContext(), R.layout.delay_picker, this);
    }

    /**
     * Returns "0" before setData, when nothing is chosen, or when slot 0 is chosen. Otherwise it
     * returns the chosen slot's displayed text.
     */
    public String getSelected() {
        return textViews != null && selectedIndex != -1 && selectedIndex != 0 ? 
        		textViews[selectedIndex].getText().toString() : "0";
    }

    public int getSelectedPosition(){
        // An unset selection (-1) is reported as position 0.
        return selectedIndex == -1 ? 0 : selectedIndex;
    }

	@Override
	public void onClick(View v) {
		// setData attaches this listener only to the six slot views, so each click matches one
		// case below.
		int ix = -1;
		int val = 0;
        // Each case maps a slot id to its index and month count. For example, delay_picker_4 gives
        // ix 4 and val 9.
        switch (v.getId()) {
            case R.id.delay_picker_0 : {
            	ix = 0;
                val = 0;
            } break;
            case R.id.delay_picker_1 : {
            	ix = 1;
            	val = 2;
            } break;
            case R.id.delay_picker_2 : {
            	ix = 2;
				val = 4;
            } break;
            case R.id.delay_picker_3 : {
            	ix = 3;
            	val = 6;
            } break;

            case R.id.delay_picker_4 : {
                ix = 4;
				val = 9;
            } break;

            case R.id.delay_picker_5 : {
                ix = 5;
				val = 12;
            } break;

        }
		
        // The analytics label is formatted with the month count.
        EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_loan_details),
                getContext().getString(R.string.analytics_action_notif_screen),
				String.format(getContext().getString(R.string.analytics_label_loan_delay), val));

        // The listener is told before the visual selection changes.
        if(listener != null) {
            listener.onDelaySelected(val);
        }
        // setSelectedItem does not read selectedIndex, so updating the field afterwards does not
        // affect the highlight.
        setSelectedItem(ix);
        selectedIndex = ix;

        invalidate();
	}
	
	/**
	 * Holds the selected slot index, including -1, across a save and restore of the view state.
	 */
	static class DelaySavedState extends BaseSavedState {
        int selectedIndex;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(selectedIndex);
        }

        DelaySavedState(Parcelable superState) {
            super(superState);
        }

        private DelaySavedState(Parcel in) {
            super(in);
            // Reads the index in the same order writeToParcel wrote it.
            selectedIndex = in.readInt();
        }

        //required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<DelaySavedState> CREATOR =
            new Parcelable.Creator<DelaySavedState>() {
                public DelaySavedState createFromParcel(Parcel in) {
                    return new DelaySavedState(in);
                }
                public DelaySavedState[] newArray(int size) {
                    return new DelaySavedState[size];
                }
            };
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        DelaySavedState ss = new DelaySavedState(superState);
        ss.selectedIndex = selectedIndex;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState above.
        DelaySavedState ss = (DelaySavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        selectedIndex = ss.selectedIndex;
        // If this runs before setData, the arrays are null and the highlight is skipped, although
        // selectedIndex is still restored.
        setSelectedItem(selectedIndex);
    }

    public void setmUpdateDelay(DelayChangeListener delayChangeListener) {
    	this.listener = delayChangeListener;
    }
    
    public interface DelayChangeListener {
        void onDelaySelected(int months);
    }

	/**
	 * Each call rebuilds both arrays from the inflated layout and resets every slot before
	 * enabling the ones listed.
	 */
	public void setData(String[] availablePostpones) {
        this.labels = availablePostpones;

        // The slot count is fixed at six, matching the six ids and the six cases in onClick.
        itemViews = new View[6];
        textViews = new TextView[6];

        itemViews[0] = findViewById(R.id.delay_picker_0);
        itemViews[1] = findViewById(R.id.delay_picker_1);
        itemViews[2] = findViewById(R.id.delay_picker_2);
        itemViews[3] = findViewById(R.id.delay_picker_3);
        itemViews[4] = findViewById(R.id.delay_picker_4);
        itemViews[5] = findViewById(R.id.delay_picker_5);

        textViews[0] = (TextView) findViewById(R.id.delay_picker_0_text);
        textViews[1] = (TextView) findViewById(R.id.delay_picker_1_text);
        textViews[2] = (TextView) findViewById(R.id.delay_picker_2_text);
        textViews[3] = (TextView) findViewById(R.id.delay_picker_3_text);
        textViews[4] = (TextView) findViewById(R.id.delay_picker_4_text);
        textViews[5] = (TextView) findViewById(R.id.delay_picker_5_text);

        // Every slot starts disabled and is enabled below only if its month value is listed.
        itemViews[0].setEnabled(false);
        itemViews[1].setEnabled(false);
        itemViews[2].setEnabled(false);
        itemViews[3].setEnabled(false);
        itemViews[4].setEnabled(false);
        itemViews[5].setEnabled(false);

        // Enabled slots keep the selector colour; disabled ones are repainted grey after the loop.
        textViews[0].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_selector_font_color_selector));
        textViews[1].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_selector_font_color_selector));
        textViews[2].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_selector_font_color_selector));
        textViews[3].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_selector_font_color_selector));
        textViews[4].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_selector_font_color_selector));
        textViews[5].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_selector_font_color_selector));

        // Labels must match exactly. For example, {"0", "6", "12"} enables slots 0, 3 and 5, while
        // "02" matches no slot. A null entry throws.
        for (String label : labels) {
            if (label.equals("0")) {
                itemViews[0].setOnClickListener(this);
                itemViews[0].setEnabled(true);
            }
            if (label.equals("2")) {
                itemViews[1].setOnClickListener(this);
                itemViews[1].setEnabled(true);
            }

            if (label.equals("4")) {
                itemViews[2].setOnClickListener(this);
                itemViews[2].setEnabled(true);
            }

            if (label.equals("6")) {
                itemViews[3].setOnClickListener(this);
                itemViews[3].setEnabled(true);
            }

            if (label.equals("9")) {
                itemViews[4].setOnClickListener(this);
                itemViews[4].setEnabled(true);
            }

            if (label.equals("12")) {
                itemViews[5].setOnClickListener(this);
                itemViews[5].setEnabled(true);
            }

        }

        // A slot no label enabled gets the grey MenuRoundItem colour.
        if(!itemViews[0].isEnabled()){
            textViews[0].setTextColor(ContextCompat.getColor(getContext(),R.color.MenuRoundItem));
        }
        if(!itemViews[1].isEnabled()){
            textViews[1].setTextColor(ContextCompat.getColor(getContext(),R.color.MenuRoundItem));
        }
        if(!itemViews[2].isEnabled()){
            textViews[2].setTextColor(ContextCompat.getColor(getContext(),R.color.MenuRoundItem));
        }
        if(!itemViews[3].isEnabled()){
            textViews[3].setTextColor(ContextCompat.getColor(getContext(),R.color.MenuRoundItem));
        }
        if(!itemViews[4].isEnabled()){
            textViews[4].setTextColor(ContextCompat.getColor(getContext(),R.color.MenuRoundItem));
        }
        if(!itemViews[5].isEnabled()){
            textViews[5].setTextColor(ContextCompat.getColor(getContext(),R.color.MenuRoundItem));
        }


	}

    /**
     * The slot at ix is marked selected and coloured as pressed. Every other slot is deselected,
     * and only the enabled ones get the not-pressed colour, so grey slots stay grey. An ix of -1
     * deselects every slot.
     */
    public void setSelectedItem(int ix) {
        if(itemViews == null) return;

        for (int i = 0; i < itemViews.length; i++) {
            if(i == ix){
                itemViews[i].setSelected(true);
                textViews[i].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_press));
            }else{
                itemViews[i].setSelected(false);
                if(itemViews[i].isEnabled()){
                    textViews[i].setTextColor(ContextCompat.getColor(getContext(),R.color.delay_not_press));
                }
            }

        }
    }
}
