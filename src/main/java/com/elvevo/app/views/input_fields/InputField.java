/*
 * A form field built around a floating-label TextInputLayout and its EditText. It adds an extra
 * hint line, an error text, a bordered frame and an optional drop-down button. XML attributes are
 * read by index when the field is built. After that, the frame's drawable follows the state: a
 * focus border, an error border or the plain one. Taps and focus normally show the soft keyboard.
 * When an active SecondaryInput is attached, they hide the keyboard and open that input instead.
 * setSecondaryInputActive turns off typing with TYPE_NULL and later restores the saved input type.
 */
package com.elvevo.app.views.input_fields;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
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

import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.settings.StyleableIds;
import com.raltevo.android.vhbuildertools.popups.IdPassportDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.ActiveScroller;

public class InputField extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget {

    public interface SecondaryInput {
        void show();

        void hide();

        boolean isOpen();

        boolean isActive();

        void setActive(boolean active);
    }

    private String fontPath = "Max-Font/maxbeta6_regular.ttf";
    private EditText editText;
    private TextView extraHintView;
    private TextView errorView;
    private String extraHint = null;
    private TextInputLayout textInputLayout;
    private SecondaryInput secondaryInput = null;
    private View dropDownButton;
    private DocumentType type = DocumentType.IdNumber;
    private LinearLayout mainLayout;
    private RelativeLayout frame;
    /**
     * The input type saved by setSecondaryInputActive(true), to be restored when that input is
     * turned off. It is -1 until then.
     */
    private int savedInputType = -1;

    public InputField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setup(context,attrs,defStyleAttr);
    }

    private void setup(final Context context, AttributeSet attrs, int defStyleAttr) {
        // With attachToRoot true, inflate returns this view itself, so root and this are the same
        // object.
        LinearLayout root = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.input_field_view_layout, this, true);
        mainLayout = root.findViewById(R.id.input_field_main);
        frame = root.findViewById(R.id.input_field_frame);
        editText = root.findViewById(R.id.input_field_float_text);
        textInputLayout = root.findViewById(R.id.input_field_float_text_layout);
        extraHintView = root.findViewById(R.id.input_field_extra_hint);
        // Tapping the extra hint moves focus to the EditText.
        extraHintView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.requestFocus();
            }
        });
        errorView = root.findViewById(R.id.input_field_error_text);
        dropDownButton = root.findViewById(R.id.input_field_drop_down_button);

        if (attrs != null) {
            // The numbers below are positions in StyleableIds.inputFieldAttrs. Reordering that
            // array changes which attribute each read picks up.
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.inputFieldAttrs);

            // -1 means unset. Only a set value installs a LengthFilter, and setFilters replaces
            // any filters the EditText already had.
            int maxLength = attributes.getInt(14, -1);
            if (maxLength != -1) {
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(maxLength);
                editText.setFilters(FilterArray);
            }

            String hint = attributes.getString(10);
            if (hint != null) {
                textInputLayout.setHint(hint);
            }

            int hintColor = attributes.getColor(11, -1);
            // hasValue is checked because the default -1 is the same as opaque white, so a white
            // color can't be told from "unset" by its value.
            if (attributes.hasValue(11)) {
                editText.setHintTextColor(hintColor);
            }

            extraHint = attributes.getString(5);
            if (extraHint != null) {
                extraHintView.setText(extraHint);
                extraHintView.setVisibility(VISIBLE);
            }
            else
            {
                extraHintView.setVisibility(GONE);
            }

            // 0 means unset. getDimension already returns pixels, which is why the unit is
            // COMPLEX_UNIT_PX.
            float hintSize = attributes.getDimension(7, 0.0f);
            if (hintSize != 0.0f) {
                extraHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
            }

            int hintTextColor = attributes.getColor(6, -1);
            if (attributes.hasValue(6)) {
                extraHintView.setTextColor(hintTextColor);
            }


            String error = attributes.getString(2);
            if (error != null) {
                errorView.setText(error);
                // The message is stored but stays hidden until showError or setErrorVisible(true).
                errorView.setVisibility(GONE);
            }

            float errorSize = attributes.getDimension(4, 0.0f);
            if (errorSize != 0.0f) {
                errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorSize);
            }

            int errorTextColor = attributes.getColor(3, -1);
            if (attributes.hasValue(3)) {
                errorView.setTextColor(errorTextColor);
            }

            // 1 is InputType.TYPE_CLASS_TEXT. That value, or no value, leaves the layout's own
            // input type as it is.
            int inputType = attributes.getInt(0, 1);
            if (inputType != 1) {
                editText.setInputType(inputType);
            }

            // With no value given, the background falls back to the transparent color resource.
            int backgroundColor = attributes.getColor(1, ContextCompat.getColor(context, R.color.transparent));
            mainLayout.setBackgroundColor(backgroundColor);

            // Recycled only after every index has been read.
            attributes.recycle();
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The cast needs the TextInputLayout's parent to be a RelativeLayout; otherwise it
                // throws ClassCastException.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textInputLayout.getLayoutParams();

                // Empty text gives the larger bottom margin and shows the extra hint again if one
                // is set. Any text switches to the smaller margin and hides the hint.
                if (editable.toString().isEmpty()) {
                    lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.input_field_float_margin_bottom_high);
                    textInputLayout.setLayoutParams(lp);
                    if (extraHint != null && !extraHint.isEmpty()) {
                        extraHintView.setVisibility(VISIBLE);
                    }
                } else {
                    lp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.input_field_float_margin_bottom_low);
                    textInputLayout.setLayoutParams(lp);
                    extraHintView.setVisibility(GONE);
                }
            }
        });
        root.setOnClickListener(this);
        editText.setOnClickListener(this);
        textInputLayout.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
    }

    @Override
    public boolean canScrollTo() {
        // Lets ActiveScroller scroll to this field only while its EditText has focus.
        return editText.hasFocus();
    }

    public void setType(DocumentType type) {
        this.type = type;
        // Replaces the floating label with the string resource of the chosen document type.
        textInputLayout.setHint(this.getContext().getString(this.type.getStrId()));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public DocumentType getType() {
        return type;
    }

    public void fillText(String text) {
        editText.setText(text);
    }

    public void disableDropDown() {
        // setOnClickListener makes a view clickable again, so this has to run after
        // setDropDownBtnListener to hold.
        dropDownButton.setClickable(false);
    }

    public void onReset() {

    }

    public void showError() {
        frame.setBackgroundResource(R.drawable.frame_border_error);
        errorView.setVisibility(VISIBLE);
    }

    /** The popups call showError(true) to show the error frame and text; false hides the text. */
    public void showError(boolean visible) {
        if (visible) {
            showError();
        } else {
            // false hides only the text. The frame keeps its error border until focus or resetText
            // changes it.
            setErrorVisible(false);
        }
    }

    public void setErrorVisible(boolean visible) {
        if (visible) {
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // If the field is not focused yet, requestFocus triggers onFocusChange, which updates the
        // frame. Otherwise the frame is set here.
        if (!editText.hasFocus()) {
            editText.requestFocus();
        } else {
            setFocused(true);
        }
        if (secondaryInput != null && secondaryInput.isActive()) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            if (!secondaryInput.isOpen()) {
                secondaryInput.show();
                return;
            }
            return;
        }
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 1);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Posted so the cursor moves to the end of the text after the current event has been
            // handled.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    editText.setSelection(editText.getText().length());
                }
            });
            setFocused(true);
            if (secondaryInput != null && secondaryInput.isActive()) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                secondaryInput.show();
                return;
            }
            return;
        }
        // Losing focus goes back to the plain border, unless error text is showing.
        setFocused(false);
    }

    public void setDropDownBtnListener(final FragmentManager fragmentManager) {
        dropDownButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets this field, so a choice made there can be applied back to it.
                IdPassportDialog.show(fragmentManager, InputField.this);
            }
        });
        dropDownButton.setVisibility(VISIBLE);
    }

    public void setError(String error) {
        errorView.setText(error);
        // Changes the message and the border but not the visibility of the text; showError or
        // setErrorVisible controls that.
        frame.setBackgroundResource(R.drawable.frame_border_error);
    }

    public void setFocused(boolean focused) {
        if (focused) {
            frame.setBackgroundResource(R.drawable.frame_border_focus);
            // Focus hides the error text, so the next unfocus goes back to the plain border.
            setErrorVisible(false);
        } else if (errorView.getVisibility() != VISIBLE) {
            frame.setBackgroundResource(R.drawable.frame_border);
        }
    }

    public void setHint(String hint) {
        textInputLayout.setHint(hint);
    }

    /**
     * Only IME_ACTION_NEXT is handled. With a view, it focuses that view and clicks it. Without
     * one, it just hides the keyboard. Other actions return false, so the default handling runs.
     */
    public void setOnDoneAction(final View onDoneView) {
        if (onDoneView != null) {
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId != EditorInfo.IME_ACTION_NEXT) {
                        return false;
                    }
                    onDoneView.requestFocus();
                    onDoneView.performClick();
                    return true;
                }
            });
            return;
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return true;
            }
        });
    }

    public void setSecondaryInput(SecondaryInput secondaryInput) {
        this.secondaryInput = secondaryInput;
    }

    public void setSecondaryInputActive(boolean active) {
        // Throws NullPointerException if setSecondaryInput has not been called.
        secondaryInput.setActive(active);
        if (active) {
            editText.setLongClickable(false);
            savedInputType = editText.getInputType();
            // TYPE_NULL stops keyboard typing, and long-press is turned off with it. The previous
            // type is saved so false can bring it back.
            editText.setInputType(EditorInfo.TYPE_NULL);
        } else {
            editText.setLongClickable(true);
            editText.setInputType(savedInputType);
        }
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /** Marks the field as wrong: the error frame and the message last set with setError. */
    public void markError() {
        showError();
    }

    /** The same as showError(boolean): true shows the error frame and text, false hides the text. */
    public void showErrorState(boolean visible) {
        showError(visible);
    }

    /** Replaces the text and clears a shown error, as when the form is emptied. */
    public void resetText(String text) {
        setText(text);
        // Puts back the plain border and hides the error text, clearing both parts that showError
        // sets.
        frame.setBackgroundResource(R.drawable.frame_border);
        setErrorVisible(false);
    }

    /** The read-only look of a locked field: the plain frame, dimmed text and no error. */
    public void setReadOnlyStyle() {
        frame.setBackgroundResource(R.drawable.frame_border);
        setErrorVisible(false);
        // Dims the text to half opacity. No method in this class sets the alpha back.
        editText.setAlpha(0.5f);
    }
}
