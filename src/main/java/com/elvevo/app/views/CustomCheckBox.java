/*
 * Image button used as a checkbox. It is its own click listener: a click flips checked, swaps
 * between the active and inactive drawables, then forwards the click to an optional external
 * listener.
 */
package com.elvevo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.core.content.ContextCompat;
import com.renletix.leumicard.R;

public class CustomCheckBox extends AppCompatImageButton implements View.OnClickListener{
    /**
     * Starts false, but no checkbox image is set until setChecked is first called.
     */
    private boolean checked;
    private OnClickListener externalClickListener;

    public CustomCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Calling setOnClickListener elsewhere replaces this listener and stops the toggling, so
        // outside listeners go through setExternalOnClickListener.
        setOnClickListener(this);
        applyTransparentBackground();
    }

    /**
     * Sets image button transparent background programmatically.
     */
    private void applyTransparentBackground() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            setImageResource(R.drawable.checkbox_active);
        }else {
            setImageResource(R.drawable.checkbox_inactive);
        }
    }

    @Override
    public void onClick(View v) {
        // Toggles before forwarding, so the external listener sees the new state through
        // isChecked().
        setChecked(!checked);
        if (externalClickListener != null) {
            externalClickListener.onClick(v);
        }
    }

    public void setExternalOnClickListener(OnClickListener externalClickListener) {
        this.externalClickListener = externalClickListener;
    }
}
