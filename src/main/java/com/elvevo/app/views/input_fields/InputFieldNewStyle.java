/*
 * Compound input view that inflates a layout holding a hint-wrapping text field, an extra hint
 * label, an error label and a separator line, and styles them from XML attributes when it is
 * constructed. The separator's colour shows the field's state: bluey_grey when empty or unfocused
 * without a visible error, blue_purple while focused or holding text, and grapefruit after
 * setError. Taps on the view, the text field or its hint wrapper all go to onClick, which focuses
 * the text field and raises the soft keyboard. Focus changes then drive setFocused, which also
 * hides the error label. An optional listener is told, with a caller-supplied tag, whenever the
 * field is clicked or gains or loses focus.
 */
package com.elvevo.app.views.input_fields;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.ActiveScroller;

/**
 * Custom input field view. Can be configured in xml layout.
 * 1. Show extra hint if defined
 * 2. Can set hint from strings.xml file
 * 3. Can define error using xml, but show it programmatically, called using setError function
 * 4. getType() Enum of type of input (if parent handle type.)
 * 5. onClick() gain focus, show keyboard
 */

public class InputFieldNewStyle extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget {
    private RelativeLayout inputFrame;

    private LinearLayout inputMain;
    private EditText editText;
    private String fontPath = "Max-Font/maxbeta6_regular.ttf";
    private TextInputLayout inputLayout;
    private TextView extraHintView;
    private View dropDownButton;
    /**
     * No method of this class assigns this field, so getType returns this initial value.
     */
    private DocumentType type = DocumentType.IdNumber;
    private TextView errorText;
    /**
     * Extra hint text from XML, or null when the attribute is absent. The text watcher shows the
     * label again only when this is non-null and non-empty.
     */
    private String extraHint = null;
    /**
     * Null until setActionListener is called; while it is null, click and focus events notify no
     * one.
     */
    private InputActionListener acctionListener;
    private int maxLength = -1;
    /**
     * Passed back unchanged to the listener so that one listener can tell several fields apart; it
     * stays -1 until setActionListener sets it.
     */
    private int listenerTag = -1;


    /**
     * Line under the field whose background colour is the only state cue this class changes.
     */
    private View separatorLine;

    /**
     * Inflation constructor; it delegates with a default style of 0.
     */
    public InputFieldNewStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldNewStyle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // attachToRoot is true, so the inflated children become children of this view and the
        // returned view is this layout itself.
        LinearLayout inputView = (LinearLayout) layoutInflater.inflate(R.layout.input_field_new_style_view_layout, this, true);
        inputMain = inputView.findViewById(R.id.input_field_main);
            /*divider line*/
        separatorLine = (View) inputView.findViewById(R.id.separator_line);
        inputFrame = (RelativeLayout) inputView.findViewById(R.id.input_field_frame);
        editText = (EditText) inputView.findViewById(R.id.input_field_float_text);
        inputLayout = inputView.findViewById(R.id.input_field_float_text_layout);
        extraHintView = (TextView) inputView.findViewById(R.id.input_field_extra_hint);
        // Tapping the extra hint only moves focus to the text field; onFocusChange then applies
        // the focused state.
        extraHintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });

        errorText = (TextView) inputView.findViewById(R.id.input_field_error_text);
        dropDownButton = inputView.findViewById(R.id.input_field_drop_down_button);

        // Without attributes none of this styling runs, so extraHint stays null, the frame keeps
        // the layout's height and the separator keeps its layout colour.
        if (attrs != null) {
            TypedArray typeArray = context.obtainStyledAttributes(attrs, StyleableIds.InputFieldNFL);
            // When set, this integer caps input length through a single LengthFilter, which
            // replaces any filters the layout defined; the -1 default applies nothing.
            int maxLenght = typeArray.getInt(14, -1);
            if (maxLenght != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLenght);
                editText.setFilters(filterArray);
            }

            String hint = typeArray.getString(10);
            if (hint != null) {
                inputLayout.setHint(hint);
            }

            // The colour is read with -1 as its default, but hasValue decides whether it is
            // applied, so a colour set explicitly to -1 (opaque white) is still used.
            int hintColor = typeArray.getColor(11, -1);
            if (typeArray.hasValue(11)) {
                editText.setHintTextColor(hintColor);
            }
            // The text is kept for the text watcher, and the label is shown only when the
            // attribute exists; otherwise GONE removes it from the layout.
            String infoText = typeArray.getString(5);
            extraHint = infoText;
            if (infoText != null) {
                extraHintView.setText(infoText);
                extraHintView.setVisibility(VISIBLE);
            } else {
                extraHintView.setVisibility(GONE);
            }

            // getDimension returns pixels, hence COMPLEX_UNIT_PX; a result of 0 keeps the layout's
            // size.
            float extraHintSize = typeArray.getDimension(7, 0);
            if (extraHintSize != 0) {
                extraHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraHintSize);
            }
            int extraHintColor = typeArray.getColor(6, -1);
            if (typeArray.hasValue(6)) {
                extraHintView.setTextColor(extraHintColor);
            }
            // The message is loaded but hidden; it appears only through setErrorVisible(true).
            String errorS = typeArray.getString(2);
            if (errorS != null) {
                errorText.setText(errorS);
                errorText.setVisibility(GONE);
            }

            float errorSize = typeArray.getDimension(4, 0);
            if (errorSize != 0) {
                errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorSize);
            }

            int errorColor = typeArray.getColor(3, -1);
            if (typeArray.hasValue(3)) {
                errorText.setTextColor(errorColor);
            }

            // An explicit plain text class leaves the layout's own input type in place, because
            // only other values are applied.
            int type = typeArray.getInt(0, InputType.TYPE_CLASS_TEXT);
            if (type != InputType.TYPE_CLASS_TEXT) {
                editText.setInputType(type);
            }

            // The separator starts grey, which matches the empty-field branch of the text watcher.
            separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
            /*
              Get the invoker height, used for hight inputFrame.
             */
            float height = typeArray.getDimension(13, getResources().getDimension(R.dimen.input_field_height_default));
            // The height comes from the attribute or the default dimension, and the int cast
            // truncates it, e.g. 48.7px becomes 48.
            ViewGroup.LayoutParams layoutParams = inputFrame.getLayoutParams();
            layoutParams.height = (int) height;
            inputFrame.setLayoutParams(layoutParams);
            // The TypedArray must not be read after recycle, so this stays after the last read.
            typeArray.recycle();
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) inputLayout.getLayoutParams());
                // Empty text gives a grey separator and brings back the extra hint if it has
                // content; any text gives a purple separator and hides the hint. For example,
                // typing one character hides the hint and deleting it shows the hint again.
                if (s.toString().isEmpty()) {
                    inputLayout.setLayoutParams(layoutParams);
                    if (extraHint != null && extraHint.isEmpty() == false) {
                        extraHintView.setVisibility(VISIBLE);
                    }
                    separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
                } else {
                    separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_purple));
                    inputLayout.setLayoutParams(layoutParams);
                    extraHintView.setVisibility(GONE);
                }
            }
        });

        // All three targets share onClick, so a tap anywhere in the field behaves the same way.
        inputView.setOnClickListener(this);
        editText.setOnClickListener(this);
        inputLayout.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
    }

    /**
     * Reports this field as a scroll target only while its text field holds focus.
     */
    @Override
    public boolean canScrollTo() {
        return editText.hasFocus();
    }

    public interface SecondaryInput {
    }

    public void setSecondaryInputActive(boolean isActive) {
        // No secondary input is ever kept, so this always fails.
        throw null;
    }

    public void setSecondaryInput(SecondaryInput secondaryInput) {
    }

    /**
     * Hiding the error also resets the separator to grey. Showing it leaves the colour unchanged,
     * so call setError first to get the error colour.
     */
    public void setErrorVisible(boolean isVisible) {
        if (isVisible)
            errorText.setVisibility(VISIBLE);
        else {
            errorText.setVisibility(GONE);
            separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * setText fires the text watcher, so the separator colour and the extra hint's visibility
     * follow the new content.
     */
    public void setText(String text) {
        this.editText.setText(text);
    }

    public DocumentType getType() {
        return type;
    }

    /**
     * Replaces any earlier listener; the tag is returned with every notification.
     */
    public void setActionListener(InputActionListener actionListener, int tag) {
        this.acctionListener = actionListener;
        this.listenerTag = tag;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // When the text field lacks focus, requestFocus triggers onFocusChange, which applies the
        // focused state. When it already has focus no focus event arrives, so setFocused(true) is
        // called directly.
        if (!editText.hasFocus()) {
            editText.requestFocus();
        } else
            setFocused(true);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        // A tap that also moves focus notifies the listener twice, once from onFocusChange and
        // once here.
        if (acctionListener != null)
            acctionListener.onInputActivated(listenerTag);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted so that it runs after the focus change completes. It moves the caret to the
            // end (text "1234" gets selection 4) and sets the separator purple again.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                    separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_purple));
                }
            });
            setFocused(true);
        } else {
            setFocused(false);
        }
        // The listener is called on both gaining and losing focus, with the same tag, so the call
        // alone does not say which happened.
        if (acctionListener != null)
            acctionListener.onInputActivated(listenerTag);
    }

    /**
     * Sets the message and the grapefruit separator but does not show the label; call
     * setErrorVisible(true) for that. A later focus gain hides the label and turns the separator
     * purple.
     */
    public void setError(String errorS) {
        errorText.setText(errorS);
        separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grapefruit));
    }

    /**
     * Gaining focus always clears a visible error. On focus loss the separator turns grey only
     * when no error label is visible, even if the field holds text.
     */
    public void setFocused(boolean focused) {
        if (focused) {
            separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_purple));
            setErrorVisible(false);
        } else {
            if (errorText.getVisibility() != VISIBLE)
                separatorLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
        }
    }

    public interface InputActionListener {
        void onInputActivated(int tag);
    }

    /**
     * Handles only IME_ACTION_NEXT; other actions return false so the editor's default handling
     * applies. With a target view, focus moves there and its click handler runs; with null, the
     * keyboard is hidden. Each call replaces the previous editor action listener.
     */
    public void setOnDoneAction(final View nextView) {
        if (nextView != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        nextView.requestFocus();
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
