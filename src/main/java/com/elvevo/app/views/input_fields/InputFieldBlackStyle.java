/*
 * A compound text-entry view that inflates a layout holding a floating-hint input, an extra hint
 * label, an error label, a separator line and a drop-down button, then styles them from attributes
 * read by index. A text watcher shows the extra hint again when the input empties, and hides it
 * and the error once text is typed. Taps on this view, the input or the hint layout all go to
 * onClick, which moves focus to the input and asks for the soft keyboard. setError only sets the
 * message and the error colour, and setErrorVisible controls visibility, so callers use both to
 * show an error.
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

public class InputFieldBlackStyle extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget {


    private EditText editText;
    private String fontPath = "Max-Font/maxbeta6_regular.ttf";
    private TextInputLayout inputLayout;
    private TextView extraHint;
    /**
     * Null when no extra hint attribute was given; afterTextChanged checks it to decide whether
     * clearing the input brings the hint back.
     */
    private String extraHintText = null;
    private TextView errorText;
    private View separator;
    /**
     * Never reassigned in this class, so getType always returns IdNumber.
     */
    private DocumentType type = DocumentType.IdNumber;
    private View dropDownButton;
    private RelativeLayout frame;
    private LinearLayout mainLayout;
    private int minLength = -1;
    private int maxLength = -1;


    public InputFieldBlackStyle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputFieldBlackStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the constructor after super, so the children exist before any listener or
     * attribute is applied.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // With attachToRoot true, inflate returns this view itself, so rootView is the component
        // and its click listener below fires onClick for taps anywhere on it.
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.input_field_new_style_view_layout, this, true);

        mainLayout = ((LinearLayout) rootView.findViewById(R.id.input_field_main));
        separator = rootView.findViewById(R.id.separator_line);
        frame = ((RelativeLayout) rootView.findViewById(R.id.input_field_frame));
        editText = (EditText) rootView.findViewById(R.id.input_field_float_text);
        inputLayout = (TextInputLayout) rootView.findViewById(R.id.input_field_float_text_layout);
        extraHint= (TextView)rootView.findViewById(R.id.input_field_extra_hint);

        // Moving focus here also fires onFocusChange, which puts the caret at the end.
        extraHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });

        errorText= (TextView)rootView.findViewById(R.id.input_field_error_text);
        dropDownButton= rootView.findViewById(R.id.input_field_drop_down_button);


        // When attrs is null, no styling runs and the extra hint and error keep whatever
        // visibility the layout gives them.
        if (attrs != null) {

            // Attributes are read by their index in the styleable array
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.INPUT_FIELD);
            // -1 is the fallback, so without the attribute no length filter is installed.
            int maxLength = a.getInt(14, -1);


            if (maxLength != -1) {
                // setFilters replaces any filters the layout had already put on the input.
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength);
                editText.setFilters(filterArray);

            }

            String hint = a.getString(10);
            if (hint != null) {
                inputLayout.setHint(hint);

            }

            // The fallback colour is never applied, because hasValue gates the call.
            int hintColor = a.getColor(11, -1);
            if (a.hasValue(11)) {
                editText.setHintTextColor(hintColor);
            }

            extraHintText = a.getString(5);
            if (extraHintText != null) {
                extraHint.setText(extraHintText);
                extraHint.setVisibility(VISIBLE);
            } else {
                extraHint.setVisibility(GONE);
            }

            // A zero dimension counts as unset, so an explicit size of 0 is ignored; getDimension
            // already returns pixels, which is why COMPLEX_UNIT_PX is used, e.g. 14dp at density 2
            // arrives as 28 and is applied unchanged.
            float extraHintTextSize = a.getDimension(7,0.f);
            if(extraHintTextSize != 0.f){
                extraHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, extraHintTextSize);
            }
            int extraHintTextColor=a.getColor(6,-1);
            if(a.hasValue(6)){
                extraHint.setTextColor(extraHintTextColor);
            }

            // The message is stored but kept hidden until setErrorVisible(true).
            String errorTextTmp =a.getString(2);
            if(errorTextTmp != null){
                errorText.setText(errorTextTmp);
                errorText.setVisibility(View.GONE);
            }

            float errorTextSize = a.getDimension(4,0.f);
            if(errorTextSize != 0.f){
                errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorTextSize);
            }

            int errorColor=a.getColor(3,-1);
            if(a.hasValue(3)){
                errorText.setTextColor(errorColor);
            }

            // Only a value other than TYPE_CLASS_TEXT is applied, so the layout's own input type
            // survives when the attribute is absent or equals text.
            int inputType=a.getInt(0,InputType.TYPE_CLASS_TEXT);
            if(inputType != InputType.TYPE_CLASS_TEXT){
                editText.setInputType(inputType);
            }

            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
            // The params object comes from mainLayout and is then handed to frame, so both views
            // hold the same LayoutParams and the new height is written into mainLayout's params
            // too; the cast needs mainLayout's parent to be a LinearLayout.
            float height=a.getDimension(13,getResources().getDimension(R.dimen.input_field_height_default));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
            params.height=(int)height;
            frame.setLayoutParams(params);
            // Recycled only after the last attribute read.
            a.recycle();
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
                // The params are read and set back unchanged, which requests a new layout pass.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                // Empty text shows the extra hint only if one was configured; any text hides it
                // and the error and resets the separator.
                if (s.toString().isEmpty()) {
                    inputLayout.setLayoutParams(params);
                    if(extraHintText==null||extraHintText.isEmpty()){

                    }
                        else{
                        extraHint.setVisibility(VISIBLE);

                    }
                    separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
                } else {
                    separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
                    inputLayout.setLayoutParams(params);
                    extraHint.setVisibility(GONE);
                    setErrorVisible(false);

                }
            }
        });

        rootView.setOnClickListener(this);
        editText.setOnClickListener(this);
        inputLayout.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);

    }

    public EditText getEditText() {
        return this.editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        this.editText.setText(text);
    }

    public DocumentType getType() {
        return this.type;
    }

    /**
     * If the input lacks focus, requestFocus leads to onFocusChange and so to setFocused(true); if
     * it already has focus no focus event fires, so setFocused is called directly. The keyboard is
     * requested in both cases.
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

    /**
     * Gaining focus hides any error. Losing focus leaves the separator unchanged while an error is
     * visible and otherwise resets it.
     */
    public void setFocused(boolean isFocused) {
        if (isFocused) {
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
            setErrorVisible(false);
        } else {
            if (errorText.getVisibility() == View.VISIBLE) {

            }else {
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            // Posting defers the caret move until the current event has been handled, e.g. text
            // "abc" ends with the selection at 3.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                    separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
                }
            });
            setFocused(true);
        } else {
            setFocused(false);
        }
    }

    /**
     * Each call replaces the previous editor listener. Only IME_ACTION_NEXT is consumed, and
     * returning false for other actions leaves them to default handling. With a target view, focus
     * moves to it and it is clicked; with null, the keyboard is hidden instead.
     */
    public void setOnDoneAction(final View v) {
        if (v != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        v.requestFocus();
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
     * Does not change visibility, so the message stays hidden until setErrorVisible(true) is
     * called.
     */
    public void setError(String error) {
        errorText.setText(error);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grapefruit));
    }

    /**
     * Hiding also puts the separator back to its normal colour; showing leaves the colour as it
     * is.
     */
    public void setErrorVisible(boolean bool) {
        if (bool) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bluey_grey));
        }
    }

    /**
     * True only while the input holds focus.
     */
    @Override
    public boolean canScrollTo() {
        return editText.hasFocus();
    }

    public interface SecondaryInput {
    }

    public void setSecondaryInputActive(boolean isChecking) {
        throw null;
    }

    public void setSecondaryInput(SecondaryInput si) {

    }

}
