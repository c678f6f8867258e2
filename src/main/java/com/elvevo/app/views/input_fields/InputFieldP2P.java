/*
 * Compact input view whose frame background switches between the plain, focus and error border
 * drawables to show its state. Only the length limit and input type are read from XML. Focus
 * changes on the text field call setFocused, which shows the focus border and hides the error.
 * setError either sets and shows a message or, given an empty string, clears it. Saving and
 * restoring instance state wraps the superclass state in a SavedState parcel that carries one int.
 */
package com.elvevo.app.views.input_fields;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.ActiveScroller;
import com.elvevo.app.views.custom_fonts.CustomTextView;

/**
 * Custom input field view. Can be configured in xml layout.
 * 1. Shows error programmatically, called using setError fun
 * 2. showError() changes border according to error state
 * 3. getType() Enum of type of input (if parent handle type.)
 * 4. onClick() gain focus, show keyboard
 */

public class InputFieldP2P extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget {
    private LinearLayout inputMain;
    private EditText editText;
    /**
     * Plain view whose background drawable is the border that shows the field's state.
     */
    private View inputFrame;
    private DocumentType type = DocumentType.IdNumber;
    private CustomTextView errorText;

    public InputFieldP2P(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldP2P(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so inputMain is this layout itself,
        // not a child of it.
        inputMain = (LinearLayout) layoutInflater.inflate(R.layout.p2p_input_field_view_layout, this, true);
        inputFrame = inputMain.findViewById(R.id.p2p_input_field_frame);
        editText = (EditText) inputMain.findViewById(R.id.p2p_input_field_float_text);
        errorText = (CustomTextView) inputMain.findViewById(R.id.p2p_input_field_error_text);

        if (attrs != null) {
            TypedArray typeArray = context.obtainStyledAttributes(attrs, StyleableIds.InputFieldNFL);
            // When set, this caps input length with a single LengthFilter that replaces the
            // layout's filters; -1 applies nothing.
            int maxLenght = typeArray.getInt(14, -1);
            if (maxLenght != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLenght);
                editText.setFilters(filterArray);
            }

            // The default here is 0, so any nonzero attribute value, including the plain text
            // class, replaces the layout's input type.
            int type = typeArray.getInt(0, 0);
            if (type != 0) {
                editText.setInputType(type);
            }
            typeArray.recycle();
        }
        // Focus is the only event registered here; it drives the border through setFocused.
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public boolean canScrollTo() {
        return editText.hasFocus();
    }

    /**
     * Shows the error border and the label with whatever text the label holds.
     */
    public void showError() {
        inputFrame.setBackgroundResource(R.drawable.frame_border_error);
        errorText.setVisibility(VISIBLE);
    }

    /**
     * Toggles only the label; the border is left as it is.
     */
    public void setErrorVisible(boolean visible) {
        if (visible)
            errorText.setVisibility(VISIBLE);
        else
            errorText.setVisibility(GONE);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    public DocumentType getType() {
        return type;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // When the text field lacks focus, requestFocus triggers onFocusChange, which applies the
        // focus border. When it already has focus, setFocused(true) is called directly because no
        // focus event arrives.
        if (!editText.hasFocus()) {
            editText.requestFocus();
        } else
            setFocused(true);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the focus border and hides any error. Losing it brings back the
        // plain border only if no error label is visible.
        if (hasFocus) {
            setFocused(true);
        } else {
            setFocused(false);
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other state type goes straight to the superclass unchanged.
        if (!(state instanceof InputFieldP2P.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        InputFieldP2P.SavedState ss = (InputFieldP2P.SavedState) state;
        // The superclass must receive the state it wrapped, not the SavedState itself.
        super.onRestoreInstanceState(ss.getSuperState());

        savedValue = ss.value;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped so that it and savedValue travel together in one
        // Parcelable.
        Parcelable superState = super.onSaveInstanceState();
        InputFieldP2P.SavedState ss = new InputFieldP2P.SavedState(superState);
        ss.value = savedValue;
        return ss;
    }

    /**
     * Int carried across save and restore; in this class it is assigned only from restored state.
     */
    private int savedValue;

    /**
     * The parcel holds the superclass state followed by value, and the Parcel constructor reads
     * them back in that same order.
     */
    static class SavedState extends BaseSavedState {
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.value);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.value = in.readInt();
        }

        int value;

        /**
         * Parcelable requires this creator so the framework can rebuild SavedState from a parcel.
         */
        public static final Creator<InputFieldP2P.SavedState> CREATOR = new Creator<InputFieldP2P.SavedState>() {
            @Override
            public InputFieldP2P.SavedState createFromParcel(Parcel source) {
                return new InputFieldP2P.SavedState(source);
            }

            @Override
            public InputFieldP2P.SavedState[] newArray(int size) {
                return new InputFieldP2P.SavedState[size];
            }
        };
    }

    /**
     * The argument must not be null, since equals is called on it. An empty string hides the label
     * and restores the plain border. Any other text, e.g. "Required", is set on the label and
     * shown together with the error border.
     */
    public void setError(String errorS) {

        if(errorS.equals("")){
            errorText.setVisibility(GONE);
            inputFrame.setBackgroundResource(R.drawable.frame_border);        }
        else{
            errorText.setText(errorS);
            errorText.setVisibility(VISIBLE);
            inputFrame.setBackgroundResource(R.drawable.frame_border_error);
        }

    }

    /**
     * Gaining focus always hides the error label. On focus loss the plain border comes back only
     * when no error label is visible.
     */
    public void setFocused(boolean focused) {
        if (focused) {
            inputFrame.setBackgroundResource(R.drawable.frame_border_focus);
            setErrorVisible(false);
        } else {
            if (errorText.getVisibility() != VISIBLE)
                inputFrame.setBackgroundResource(R.drawable.frame_border);
        }
    }

    /**
     * On IME_ACTION_NEXT the target is only clicked, with no requestFocus, so focus moves only if
     * its click handler moves it. With null, the keyboard is hidden. Other actions return false.
     */
    public void setOnDoneAction(final View nextView) {
        if (nextView != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        nextView.performClick();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        InputMethodManager imManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService may return null, hence the check; the action is
                        // consumed either way.
                        if (imManager != null)
                            imManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
        }

    }
}
