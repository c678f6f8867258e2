/*
 * Wraps a SeekBar in a labelled slider whose progress is an offset above minValue, and
 * getCurrentValue returns minValue + offset. Callers must call setNoFormat before setRange,
 * because the range labels are formatted when setRange runs, and setRange before setValue, because
 * setValue subtracts minValue. A non-null noFormat switches the display from plain digits to
 * US-grouped numbers and changes which callbacks fire. Plain mode reports through onValueChanged
 * and commits to the ResultListener when a drag ends, while formatted mode reports through
 * onFormattedValueChanged. Taps on the edit control go to the LoanSliderListener when one is set,
 * otherwise to the ResultListener.
 */
package com.elvevo.app.views.seekbar_floater_light;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.lostandstolen.ResultListener;
import com.raltevo.android.vhbuildertools.da.LoanSliderListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

import java.text.NumberFormat;
import java.util.Locale;

public class SeekBarFloater2 extends RelativeLayout implements View.OnClickListener {
    private static float floaterRightLimit = App.getAppContext().getResources().getDimensionPixelOffset(R.dimen.loans_progress_bar_floater_floater_right_limit);

    private TextView minLabel;
    private TextView maxLabel;
    private SeekBar seekBar;
    private View line;
    private LinearLayout floaterBox;
    private View editButton;
    private TextView valueText;
    private TextView formatText;
    /**
     * offset holds the current progress and is written by both the change listener and setValue;
     * maxValue only feeds the range label.
     */
    private int minValue, maxValue, offset;
    /**
     * Step applied only to drags by the user; 1 means no snapping.
     */
    private int jump = 1;
    private String minMaxFormat = null;
    private String valueFormat = null;
    /**
     * Only tested for null: non-null selects formatted mode with grouped digits and
     * currency-prefixed range labels.
     */
    private String noFormat = null;
    private boolean paymentEditable = false;
    private LoanSliderListener changeListener;
    private ResultListener commitListener;


    public SeekBarFloater2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.loans_progress_bar_floater, this, true);
        minLabel = (TextView) findViewById(R.id.loans_progress_bar_floater_min);
        maxLabel = (TextView) findViewById(R.id.loans_progress_bar_floater_max);
        seekBar = (SeekBar) findViewById(R.id.loans_progress_bar_floater_pb);
        line = findViewById(R.id.loans_progress_bar_floater_line);
        floaterBox = (LinearLayout) findViewById(R.id.loans_progress_bar_floater_floater);
        editButton = findViewById(R.id.loans_progress_bar_floater_edit);
        valueText = (TextView) findViewById(R.id.loans_progress_bar_floater_value);
        formatText = (TextView) findViewById(R.id.loans_progress_bar_floater_format);

        editButton.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Snap user-driven progress to the jump step, then reflect the value to the listener
                int tempOffset = progress;
                // Integer division floors the progress to a multiple of jump, for user drags only.
                // With jump 100 and progress 250 the offset becomes 200, so with minValue 1000 the
                // value is 1200. Programmatic changes pass through unsnapped.
                int contain = (fromUser) ? jump : 1;
                tempOffset = contain * (tempOffset / contain);
                int offsetCopy = offset;
                offset = tempOffset;

                //show the value without number formatting
                if (noFormat == null) {
                    valueText.setText(String.valueOf(minValue + offset));
                    if(changeListener!=null){
                        changeListener.onValueChanged(minValue +offset);
                    }
                } else {
                    // In formatted mode an offset between 1 and jump - 1 is rejected: the previous
                    // offset is restored and pushed back to the SeekBar through setValue, which
                    // may re-enter this listener with fromUser false.
                    if(offset!=0 && offset<jump){
                        offset = offsetCopy;
                        setValue(minValue + offset);
                    }
                    // NumberFormat with Locale.US groups digits with commas, so 1200 shows as
                    // 1,200.
                    valueText.setText(NumberFormat.getNumberInstance(Locale.US).format(minValue + offset));
                    if(changeListener!=null){
                        changeListener.onFormattedValueChanged(minValue+offset);
                    }
                }

                //show the value's unit text ex-.(%)
                if (valueFormat != null) {
                    formatText.setText(valueFormat);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only plain mode commits on release; formatted mode reports solely through
                // onFormattedValueChanged while dragging.
                if (noFormat == null && commitListener != null) {
                    commitListener.onCodeReceived(minValue + offset);

                }
            }
        });
    }

    public int getCurrentValue() {
        return minValue + offset;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public void setListener(LoanSliderListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // When no LoanSliderListener is set, commitListener must be non-null, since it is called
        // without a check.
        if (changeListener != null) {
            if (paymentEditable) {
                changeListener.onEditTapped();
            } else {
                changeListener.onLockedEditTapped();
            }
        } else {
            commitListener.onFinished();
        }
    }

    /**
     * Unlike setPaymentEditable, this leaves paymentEditable untouched, so a LoanSliderListener
     * still receives onLockedEditTapped unless setPaymentEditable(true) was called.
     */
    public void setEditable(boolean editable) {
        if (editable) {
            editButton.setVisibility(VISIBLE);
            valueText.setOnClickListener(this);
            formatText.setOnClickListener(this);
        } else {
            editButton.setVisibility(GONE);
        }
    }

    public void setMinMaxFormat(String minMaxFormat) {
        this.minMaxFormat = minMaxFormat;
    }

    public void setNoFormat(String noFormat) {
        this.noFormat = noFormat;
    }

    public void setPaymentEditable(boolean editable) {
        paymentEditable = editable;
        if (editable) {
            editButton.setVisibility(VISIBLE);
            valueText.setOnClickListener(this);
            formatText.setOnClickListener(this);
        } else {
            editButton.setVisibility(GONE);
        }
    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;

        // Progress runs from 0 to maxValue - minValue, so a range of 1000 to 5000 gives a SeekBar
        // max of 4000.
        seekBar.setMax((maxValue - minValue));

        // Formatted mode puts the R.string.nis_sign text before the grouped number, so 1000 shows
        // as that text followed by 1,000.
        if (noFormat != null) {
            minLabel.setText(getContext().getString(R.string.nis_sign) + NumberFormat.getNumberInstance(Locale.US).format(minValue));
            maxLabel.setText(getContext().getString(R.string.nis_sign) + NumberFormat.getNumberInstance(Locale.US).format(maxValue));
        } else {
            minLabel.setText(String.valueOf(minValue));
            maxLabel.setText(String.valueOf(maxValue));
        }
    }

    public void setValue(int value) {
        // setProgress may fire onProgressChanged with fromUser false, which already updates
        // offset, the text and the change listener; the lines below then set offset and the text
        // directly whether or not it fired. The SeekBar clamps out-of-range values, but offset
        // below takes the unclamped difference.
        seekBar.setProgress(value - minValue);
        // In formatted mode the listener rejects an offset between 0 and jump and restores the
        // previous value itself.
        if (noFormat != null && value - minValue > 0 && value - minValue < jump) {
            return;
        }
        offset = value - minValue;
        //show the value without number formatting
        if (noFormat == null) {
            valueText.setText(String.valueOf(value));
        } else {
            valueText.setText(NumberFormat.getNumberInstance(Locale.US).format(value));
        }

        //show the value's unit text ex-.(%)
        if (valueFormat != null) {
            formatText.setText(valueFormat);
        }
    }

    /**
     * Only makes the unit view visible; its text is written on the next setValue or progress
     * change.
     */
    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
        formatText.setVisibility(VISIBLE);
    }

    /**
     * The overload is chosen by argument type: this one feeds the release commit and the fallback
     * tap callback, the other one the live value callbacks.
     */
    public void setListener(ResultListener listener) {
        this.commitListener = listener;
    }
}
