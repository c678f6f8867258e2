/*
 * Compound input view without a floating label: the hint sits on the text field itself, and state
 * is shown by swapping the frame's background between the plain, focus and error border drawables.
 * XML attributes read at construction set the length limit, hint, colours, error text, input type,
 * background and frame height. Taps on the view or the text field go to onClick, which focuses the
 * text field and raises the soft keyboard, and focus changes then drive setFocused. A drop-down
 * button, shown only after setDropDownBtnListener, opens a dialog that receives this view. setType
 * stores a document type and replaces the hint with that type's string.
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

import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.raltevo.android.vhbuildertools.popups.IdPassportNoFloatDialog;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.ActiveScroller;

/**
 * Custom input field view. Can be configured in xml layout.
 * 1. Can set hint from strings.xml file
 * 2. Can define error using xml, but show it programetivly, called using setError fun
 * 3. showError() changes border according to error state
 * 4. getType() Enum of type of input (if parent handle type.)
 * 5. setType() set type to input field.
 * 6. setDropDownBtnListener() set drop down button functionality
 * 7. onClick() gain focus, show keyboard
 */

public class InputFieldNoFloatLable extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget {
    private RelativeLayout inputFrame;

    private LinearLayout inputMain;
    private EditText editText;
    private String fontPath = "Max-Font/maxbeta6_regular.ttf";
    private View dropDownButton;
    /**
     * Changed only by setType; getType returns it.
     */
    private DocumentType type = DocumentType.IdNumber;
    private TextView errorText;
    private String extraHint = null;
    private int maxLength = -1;

    public InputFieldNoFloatLable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldNoFloatLable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // The inflater comes from the context's system service; with attachToRoot true the
        // inflated children are added to this view.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout inputView = (LinearLayout) layoutInflater.inflate(R.layout.input_field_view_layout_no_float, this, true);
        inputMain = inputView.findViewById(R.id.input_field_main);
        inputFrame = (RelativeLayout) inputView.findViewById(R.id.input_field_frame);
        editText = (EditText) inputView.findViewById(R.id.input_field_float_text_);

        errorText = (TextView) inputView.findViewById(R.id.input_field_error_text);
        dropDownButton = inputView.findViewById(R.id.input_field_drop_down_button);
        if (attrs != null) {
            TypedArray typeArray = context.obtainStyledAttributes(attrs, StyleableIds.InputFieldNFL);

            // When set, this caps input length with a single LengthFilter that replaces the
            // layout's filters; the -1 default applies nothing.
            int maxLenght = typeArray.getInt(14, -1);
            if (maxLenght != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLenght);
                editText.setFilters(filterArray);
            }
            // The hint is set on the text field directly, since this layout has no hint wrapper.
            String hint = typeArray.getString(10);
            if (hint != null) {
                editText.setHint(hint);
            }

            int hintColor = typeArray.getColor(11, -1);
            if (typeArray.hasValue(11)) {
                editText.setHintTextColor(hintColor);
            }
            /*
                Input text color.
                */
            int textColor = typeArray.getColor(6, -1);
            // hasValue decides whether the colour is applied, so the -1 default is never applied
            // when the attribute is absent.
            if (typeArray.hasValue(6)) {
                editText.setTextColor(textColor);
            }

            // The message is loaded but hidden until showError or setErrorVisible(true).
            String errorS = typeArray.getString(2);
            if (errorS != null) {
                errorText.setText(errorS);
                errorText.setVisibility(GONE);
            }

            // getDimension returns pixels, hence COMPLEX_UNIT_PX; a result of 0 keeps the layout's
            // size.
            float errorSize = typeArray.getDimension(4, 0);
            if (errorSize != 0) {
                errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorSize);
            }

            int errorColor = typeArray.getColor(3, -1);
            if (typeArray.hasValue(3)) {
                errorText.setTextColor(errorColor);
            }

            // Only values other than the plain text class are applied, so an explicit text class
            // keeps the layout's input type.
            int type = typeArray.getInt(0, InputType.TYPE_CLASS_TEXT);
            if (type != InputType.TYPE_CLASS_TEXT) {
                editText.setInputType(type);
            }

            /*
               Get the background color.
            */
            int bgColor = typeArray.getColor(1, getResources().getColor(R.color.transparent));
            // When the attribute is absent, the transparent colour resource is used, so the main
            // container always gets a background colour once attributes exist.
            inputMain.setBackgroundColor(bgColor);
            /*
              Get the invoker height, used for hight inputFrame.
             */
            float height = typeArray.getDimension(13, getResources().getDimension(R.dimen.input_field_height_default));
            // The int cast truncates the height, e.g. 48.7px becomes 48.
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
                if (!s.toString().isEmpty()) {
                } else {
                }
            }
        });

        // Both targets share onClick, but only the text field reports focus changes.
        inputView.setOnClickListener(this);
        editText.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);

    }

    @Override
    public boolean canScrollTo() {
        return editText.hasFocus();
    }

    /**
     * Replaces any hint from XML with the string resource of the given type, and updates what
     * getType returns.
     */
    public void setType(DocumentType type) {
        this.type = type;
        editText.setHint(getContext().getString(type.getStrId()));
    }

    public interface SecondaryInput {
    }

    public void setSecondaryInputActive(boolean active) {
        // No secondary input is ever kept, so this always fails.
        throw null;
    }

    public void setSecondaryInput(SecondaryInput secondaryInput) {
    }

    /**
     * Shows both the error border and the label; the text is whatever setError or the XML
     * attribute last set.
     */
    public void showError() {
        inputFrame.setBackgroundResource(R.drawable.frame_border_error);
        errorText.setVisibility(VISIBLE);
    }

    /**
     * Toggles only the label and leaves the border as it is, unlike showError.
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
        // focus border. When it already has focus no focus event arrives, so setFocused(true) is
        // called directly.
        if (!editText.hasFocus()) {
            editText.requestFocus();
        } else
            setFocused(true);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted so that the caret moves to the end after the focus change completes, e.g.
            // text "abc" gets selection 3.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                }
            });
            setFocused(true);
        } else {
            setFocused(false);
        }

    }

    /**
     * Until this is called, the button keeps the layout's visibility and has no click handler.
     * Afterwards each tap shows the dialog with the given fragment manager and this field.
     */
    public void setDropDownBtnListener(final FragmentManager manager) {
        dropDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IdPassportNoFloatDialog.show(manager, com.elvevo.app.views.input_fields.InputFieldNoFloatLable.this);
            }
        });
        dropDownButton.setVisibility(VISIBLE);
    }

    /**
     * Sets the message and the error border without showing the label; call showError or
     * setErrorVisible(true) for that. A later focus gain switches to the focus border and hides
     * the label.
     */
    public void setError(String errorS) {
        errorText.setText(errorS);
        inputFrame.setBackgroundResource(R.drawable.frame_border_error);
    }

    /**
     * Gaining focus always hides the error label. On focus loss the plain border comes back only
     * when no error label is visible, so a visible error keeps the error border.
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
     * Handles only IME_ACTION_NEXT; other actions return false so the editor's default handling
     * applies. With a target view, focus moves there and its click handler runs; with null, the
     * keyboard is hidden. Each call replaces the previous listener.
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
