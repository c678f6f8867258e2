/*
 * An amount-entry field for gift card payments that watches its own input, keeps the shekel sign
 * in front of the typed digits, parses the number and reports it to a single AmountListener. All
 * of this happens only while the input has focus, so text written while it is unfocused goes in as
 * given and is not reported. Attributes configure only the length limit and the input type. A tap
 * focuses the input or calls setFocused, then asks for the keyboard. setError both sets and shows
 * the message in one call, and savedValue travels through the saved instance state.
 */
package com.elvevo.app.views.input_fields;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.ActiveScroller;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class InputFieldGiftCard extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget, TextWatcher {

    private EditText editText;
    private CustomTextView errorText;
    private DocumentType type = DocumentType.IdNumber;
    /**
     * Written only by onRestoreInstanceState and read only by onSaveInstanceState, so it stays 0
     * unless a saved state restores it.
     */
    private int savedValue;
    /**
     * Set just before the class rewrites the input itself, so the nested onTextChanged call that
     * the rewrite triggers does not rewrite again.
     */
    private boolean suppressNextChange = false;
    private View separator;
    private View frame;
    private AmountListener listener;
    private LinearLayout root;

    public InputFieldGiftCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldGiftCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Registers this object as the input's focus listener and text watcher, which drives all the
     * sign handling below.
     */
    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater layoutInflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        root = (LinearLayout) layoutInflater.inflate(R.layout.input_field_gift_card, this, true);
        frame = root.findViewById(R.id.gift_card_input_field_frame);
        editText = (EditText) root.findViewById(R.id.gift_card_input_field_float_text);
        errorText = root.findViewById(R.id.gift_card_input_field_error_text);
        separator = root.findViewById(R.id.separator_line);
        if (attrs != null) {
            // Attributes are read by their index in the styleable array
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.INPUT_FIELD);
            int maxLength = a.getInt(14, -1);
            // Without the attribute (fallback -1) no length filter is installed; the filter counts
            // the sign too once it is prefixed.
            if (maxLength != -1) {
                final InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength);
                editText.setFilters(filterArray);
            }
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
            // 0 is the fallback, so the layout's own input type stays unless the attribute sets
            // another.
            int inputType = a.getInt(0, 0);
            if (inputType != 0) {
                editText.setInputType(inputType);
            }
            a.recycle();
        }
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
    }

    private void setHtmlText(TextView textView, String text) {
        // The sign passes through HTML parsing, so the input receives a Spanned rather than a
        // plain String.
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    public EditText getEditText() {
        return this.editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public DocumentType getType() {
        return this.type;
    }

    /**
     * Trims the text and removes every copy of the sign (replaceAll treats it as a pattern). The
     * remainder is parsed when AppUtils.isNumeric accepts it, otherwise 0 is returned. For
     * example, the sign followed by "120" gives 120.
     */
    private int parseAmount(CharSequence charSequence) {
        String payingAmount = charSequence.toString().trim().replaceAll(getContext().getString(R.string.gift_card_shekel_sign), "");
        if (AppUtils.isNumeric(payingAmount)) {
            return Integer.parseInt(payingAmount);
        } else {
            return 0;
        }
    }

    /**
     * If the input already has focus, no focus event fires, so setFocused is called directly.
     */
    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        if (!editText.hasFocus()) {
            editText.requestFocus();

        } else {
            setFocused(true);
        }
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            setFocused(true);
        } else {
            setFocused(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Typing "5" into an empty field makes s "5", and the else branch builds the sign plus
        // "5". The rewrite re-enters this method with the flag set, which clears it and reports 5.
        // Back here, the caret goes to the end and 5 is reported again, so each keystroke reaches
        // the listener twice. Deleting down to the bare sign clears the field entirely.
        if (editText.hasFocus()) {
            // The shekel sign is prefixed by rewriting the text; the flag skips the change that rewrite causes
            if (suppressNextChange) {
                suppressNextChange = false;
                notifyAmount(s, count);
            } else {
                String amount = getContext().getString(R.string.gift_card_shekel_sign) +
                        s.toString().replace(getContext().getString(R.string.gift_card_shekel_sign), "");
                if (amount.equals(getContext().getString(R.string.gift_card_shekel_sign))) {
                    amount = "";
                }
                suppressNextChange = true;
                setHtmlText(editText, amount);
                editText.setSelection(editText.getText().length());
                notifyAmount(s, count);
            }

        }
    }

    /**
     * count is not used; the amount comes only from parsing s.
     */
    void notifyAmount(CharSequence s, int count) {
        final int amount = parseAmount(s);
        if (listener != null) {
            listener.onAmountChanged(amount);
        }
    }

    /**
     * Gaining focus only hides the error and does not touch the separator colour.
     */
    public void setFocused(boolean isFocused) {
        if (isFocused) {
            setErrorVisible(false);
        } else {
            if (errorText.getVisibility() == View.VISIBLE) {

            } else {
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any state other than SavedState goes straight to super and leaves savedValue unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState ss = (SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            savedValue = ss.amount;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.amount = savedValue;
        return ss;
    }

    public void setOnDoneAction(final View v) {
        if (v != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        v.performClick();
                        handled = true;
                    }
                    return handled;
                }
            });

        } else {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }

    /**
     * Dropping focus around the write makes onTextChanged skip it, so the text goes in without the
     * sign and without a listener call; focus is then restored.
     */
    void setTextKeepingFocus(EditText editText, String text) {
        boolean hadFocus = editText.hasFocus();
        if (hadFocus) {
            editText.clearFocus();
        }
        setHtmlText(editText, text);
        if (hadFocus) {
            editText.requestFocus();
        }
    }

    /**
     * Changes only visibility; the separator colour is set by setError and setFocused.
     */
    public void setErrorVisible(boolean bool) {
        if (bool) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * s must not be null. Empty text hides the message and restores the separator colour.
     * Non-empty text shows the message and turns the separator to the error colour.
     */
    public void setError(String s) {
        if (s.equals("")) {
            errorText.setVisibility(GONE);
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
        } else {
            errorText.setText(s);
            errorText.setVisibility(VISIBLE);
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grapefruit));
        }
    }

    @Override
    public boolean canScrollTo() {
        return editText.hasFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * The parcel order must match: the super state first, then the amount int, in both the reading
     * constructor and writeToParcel.
     */
    static class SavedState extends BaseSavedState {

        /**
         * Parcelable needs this to rebuild the state when the view hierarchy is restored.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int amount;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.amount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.amount);
        }
    }

    public interface AmountListener {
        void onAmountChanged(int amount);
    }

    /**
     * This and setOnChangePaymentListener set the same single field, so the most recent call
     * replaces the earlier listener.
     */
    public void setListener(AmountListener listener) {
        this.listener = listener;
    }

    public void setOnChangePaymentListener(AmountListener listener) {
        this.listener = listener;
    }

    /**
     * Goes through the watcher, so while focused the text is prefixed with the sign and reported;
     * while unfocused it is stored as given.
     */
    public void setText(String s) {
        editText.setText(s);
    }

    public void setHint(String s) {
        editText.setHint(s);
    }

}
