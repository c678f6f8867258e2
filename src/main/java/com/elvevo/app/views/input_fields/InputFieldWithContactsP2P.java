/*
 * Builds a bordered text field with a contact icon from an inflated layout, and keeps the frame
 * border and the error label in step as the field gains focus, loses focus or gets an error
 * message. The owning screen registers a ContactClickListener to hear icon taps and focus changes,
 * and can route the keyboard's next action through setOnDoneAction. setError, showError and
 * setFocused all write the same frame background. An error shows the error frame. Focusing swaps
 * in the focus frame and hides the label, and losing focus restores the plain frame only when the
 * label is not visible. One int is carried through saved instance state by SavedState.
 */
package com.elvevo.app.views.input_fields;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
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

public class InputFieldWithContactsP2P extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget
{
    /**
     * Receives icon taps and every focus change of the input; it may be null, so each call is
     * guarded.
     */
    private ContactClickListener clickListener;
    private CustomTextView errorText;
    private LinearLayout contactContainer;
    /**
     * Read from index 0 of the styled attributes; stays false when no attributes are given.
     */
    private boolean contactsEnabled;
    private EditText input;
    private View frameView;
    /**
     * Starts as IdNumber and is only read back through getType.
     */
    private DocumentType fieldType = DocumentType.IdNumber;
    /**
     * Written into the saved state by onSaveInstanceState and set again by onRestoreInstanceState.
     */
    private int restoredValue;

    /**
     * Lets the scroller pick this field only while its input holds focus.
     */
    @Override
    public boolean canScrollTo()
    {
        return input.hasFocus();
    }

    public interface ContactClickListener
    {
        void onContactIconClick();
        void onInputFocusChanged();
    }

    public InputFieldWithContactsP2P(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public InputFieldWithContactsP2P(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.contactsEnabled = false;
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the call returns this view itself, so the lookups below search
        // the children just inflated into it.
        contactContainer = (LinearLayout) inflater.inflate(R.layout.p2p_input_field_contacts_view_layout, this, true);
        frameView = contactContainer.findViewById(R.id.p2p_input_field_frame);

        input = (EditText) contactContainer.findViewById(R.id.p2p_input_field__contact_float_text);

        View contactIcon = contactContainer.findViewById(R.id.p2p_input_field_contact_icon);
        // Only the icon gets this click listener here; the input reports through onFocusChange
        // instead.
        contactIcon.setOnClickListener(this);

        errorText = contactContainer.findViewById(R.id.p2p_input_field_error_text);

        if (attrs != null)
        {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrIds092);
            contactsEnabled = typedArray.getBoolean(0, false);
            // The TypedArray is handed back on recycle, so it must not be read after this line.
            typedArray.recycle();
        }

        input.setOnFocusChangeListener(this);
    }

    public boolean hasError()
    {
        // Tests the label's text, not its visibility, so a message still counts while the label is
        // hidden, for example after setFocused(true).
        return !errorText.getText().toString().equals("");
    }

    public void showError()
    {
        // Shows whatever text the label already holds; unlike setError it sets no message.
        frameView.setBackgroundResource(R.drawable.frame_border_error);
        errorText.setVisibility(VISIBLE);
    }

    public void setErrorVisible(boolean visible)
    {
        if (visible)
        {
            errorText.setVisibility(VISIBLE);
        }
        else
        {
            errorText.setVisibility(GONE);
        }
    }

    public EditText getEditText()
    {
        return input;
    }

    public String getText()
    {
        return input.getText().toString();
    }

    /** Whether the user has typed anything. */
    public boolean hasText()
    {
        return !getText().isEmpty();
    }

    /** Shows the error frame and the message last set with setError. */
    public void showErrorState()
    {
        showError();
    }

    public DocumentType getType()
    {
        return fieldType;
    }

    @Override
    public void onClick(View v)
    {
        App.delayUiReadyShort();

        // Icon taps go only to the listener, and nothing happens if none is set.
        if (v.getId() == R.id.p2p_input_field_contact_icon)
        {
            if (clickListener != null)
                clickListener.onContactIconClick();
        }
        else
            {
                // Requesting focus fires onFocusChange, which sets the focus frame; if the input
                // already has focus that callback does not fire, so the frame is set directly.
                if (!input.hasFocus())
                    input.requestFocus();
                else setFocused(true);

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT is a non-forced request, so the system may decline to show the
                // keyboard.
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // The listener hears both gaining and losing focus, and is called before the frame
        // changes.
        if (clickListener != null)
            clickListener.onInputFocusChanged();

        if (hasFocus)
        {
            setFocused(true);

            // Posting runs after the focus event finishes, so the cursor lands at the end of the
            // text: with 5 characters the selection is set to index 5.
            input.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getEditTextOf(InputFieldWithContactsP2P.this).setSelection(getEditTextOf(InputFieldWithContactsP2P.this).getText().length());
                }
            });
        }
        else
            setFocused(false);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // A state not made by onSaveInstanceState goes straight to the superclass.
        if (!(state instanceof SavedState))
        {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        restoredValue = ss.value;
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.value = this.restoredValue;
        return ss;
    }

    public void setClickListener(ContactClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void setError(String errorMsg)
    {
        // An empty message hides the label and restores the plain frame but keeps the old label
        // text; a null message throws on equals.
        if (errorMsg.equals(""))
        {
            errorText.setVisibility(GONE);
            frameView.setBackgroundResource(R.drawable.frame_border);
        }
        else
        {
            errorText.setText(errorMsg);
            errorText.setVisibility(VISIBLE);
            frameView.setBackgroundResource(R.drawable.frame_border_error);
        }
    }

    public void setFocused(boolean focused)
    {
        // Focus wins over an error: the label is hidden and the focus frame shown. On blur the
        // plain frame returns only if the label is not visible, which after a focus holds unless
        // something made it visible again.
        if (focused == true)
        {
            frameView.setBackgroundResource(R.drawable.frame_border_focus);
            setErrorVisible(false);
        }
        else
        {
            if (errorText.getVisibility() != VISIBLE)
            {
                frameView.setBackgroundResource(R.drawable.frame_border);
            }
        }
    }

    public void setOnDoneAction(final View v)
    {
        // Both listeners consume only IME_ACTION_NEXT and return false for other actions, so the
        // editor handles those itself; with a view, NEXT clicks it, and with null, NEXT hides the
        // keyboard.
        if (v != null)
            input.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
                {
                    if (actionId == EditorInfo.IME_ACTION_NEXT)
                    {
                        v.performClick();
                        return true;
                    }
                    else
                        return false;
                }
            });
        else
            input.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
                {
                    if (actionId == EditorInfo.IME_ACTION_NEXT)
                    {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(getEditTextOf(InputFieldWithContactsP2P.this).getWindowToken(), 0);

                        return true;
                    }
                    else
                        return false;
                }
            });
    }

    public void setText(String text)
    {
        input.setText(text);
    }

    /**
     * Writes the superclass state followed by value; the Parcel constructor must read them in the
     * same order.
     */
    static class SavedState extends BaseSavedState
    {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
        {
            public SavedState createFromParcel(Parcel in)
            {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };
        int value;

        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeInt(value);
        }

        SavedState(Parcelable in)
        {
            super(in);
        }

        private SavedState(Parcel in)
        {
            super(in);
            value = in.readInt();
        }
    }

    /**
     * Static accessor that the anonymous listeners use to reach the input.
     */
    static EditText getEditTextOf(InputFieldWithContactsP2P widget)
    {
        return widget.input;
    }
}
