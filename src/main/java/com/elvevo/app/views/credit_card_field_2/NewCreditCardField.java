/*
 * A credit-card entry view that inflates a layout holding a card-number input inside a flipper, an
 * expiry-date input, a CVV input, three error labels and a CVV help button, and wires every
 * listener in initView. Four boolean attributes choose short (four-digit), medium (eight digits as
 * 4+4) or full grouped number entry, and whether the date and the description show. TextWatchers
 * reformat each input on every edit, undo error colors, and move focus on when an input reaches
 * its full length through advanceAfterCard and advanceToCvv. Screens fill inputs through the
 * setters, mark errors through the show and set error methods, and read results through getters
 * that strip or rebuild the text.
 */
package com.elvevo.app.views.credit_card_field_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.ActiveScroller;

/**
 * Listens to its own child views for clicks and serves as a scroll target while any of its inputs
 * holds focus.
 */
public class NewCreditCardField extends FrameLayout
        implements View.OnClickListener, View.OnFocusChangeListener, ActiveScroller.ScrollTarget {

    /**
     * The mode flags are static, so every instance shares them: each initView that receives
     * attributes overwrites them, and an instance built without attributes leaves them as they
     * were. The static getters below therefore report whichever field was last built with
     * attributes.
     */
    private static boolean shortNumberMode;
    private static boolean mediumNumberMode;
    private static boolean descriptionVisible;

    private View openCvvButton;
    private ViewFlipper cardFlipper;

    private View iconCardTwo;
    private View cvvLabelOne;
    private View iconHelpOne;
    private View iconHelpTwo;
    private View elementTwoFlipper;
    private View iconCardTwoLayout;
    private TextView fourDigitsView;
    private TextView descriptionLabel;
    private TextView mainErrorView;
    private TextView dateErrorView;
    private TextView cvvErrorView;
    private TextView starLabel;
    private EditText cardNumberField; //the main cardNumber field
    private EditText dateField;
    private EditText cvvField;

    //Animations
    private Animation enterLeftAnimation;
    private Animation exitLeftAnimation;
    private Animation enterRightAnimation;
    private Animation exitRightAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * When false, the date input is made INVISIBLE, getDate and getDate5Char return an empty
     * string, and completing the card number jumps to the CVV instead.
     */
    private boolean dateEnabled = true;
    /**
     * Set only by hideElementTwoFlipper; once true, completing a short number or a date hides the
     * keyboard instead of moving focus to the CVV.
     */
    private boolean flipperHidden;
    /**
     * Set only by lockCvv and read only by the medium watcher, where it hides the keyboard in
     * place of advancing.
     */
    private boolean cvvLocked;


    @Override
    public boolean canScrollTo() {
        // True while focus sits in any of the three inputs, and false once focus has left the
        // field.
        return cardNumberField.hasFocus() || dateField.hasFocus() || cvvField.hasFocus();
    }

    /**
     * Views must be looked up before the attributes are applied and before watchers and listeners
     * are attached, because those steps use the fields directly.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so mainLayout is this view itself;
        // taps on empty parts of the field reach onClick and fall to its default branch.
        FrameLayout mainLayout = (FrameLayout) layoutInflater.inflate(R.layout.new_credit_card_main, this, true);
        mainLayout.setOnClickListener(this);
        cardFlipper = (ViewFlipper) mainLayout.findViewById(R.id.credit_card_main_flipper);

        openCvvButton = mainLayout.findViewById(R.id.credit_card_main_open_cvv);
        openCvvButton.setOnClickListener(this);

        mainLayout.findViewById(R.id.credit_card_element_one_icon_card).setOnClickListener(this);
        iconCardTwo = mainLayout.findViewById(R.id.credit_card_element_two_icon_card);
        iconCardTwo.setOnClickListener(this);
        iconCardTwoLayout = mainLayout.findViewById(R.id.credit_card_element_two_icon_card_layout);
        iconCardTwoLayout.setOnClickListener(this);
        cvvLabelOne = mainLayout.findViewById(R.id.credit_card_element_one_cvv_label);
        iconHelpOne = mainLayout.findViewById(R.id.credit_card_element_one_icon_help);
        iconHelpTwo = mainLayout.findViewById(R.id.credit_card_element_two_icon_help);
        iconHelpTwo.setOnClickListener(this);
        fourDigitsView = (TextView) mainLayout.findViewById(R.id.credit_card_element_two_4_digits);
        fourDigitsView.setOnClickListener(this);
        descriptionLabel = (TextView) mainLayout.findViewById(R.id.credit_card_main_description8);
        mainErrorView = (TextView) mainLayout.findViewById(R.id.credit_card_main_error);
        dateErrorView = (TextView) mainLayout.findViewById(R.id.credit_card_main_error_date);
        cvvErrorView = (TextView) mainLayout.findViewById(R.id.credit_card_main_error_cvv);
        starLabel = (TextView) mainLayout.findViewById(R.id.credit_card_element_one_star_label);
        cardNumberField = (EditText) mainLayout.findViewById(R.id.credit_card_element_one_credit_card_no);
        dateField = (EditText) mainLayout.findViewById(R.id.credit_card_element_two_date);
        cvvField = (EditText) mainLayout.findViewById(R.id.credit_card_elemet_two_cvv);
        elementTwoFlipper = mainLayout.findViewById(R.id.credit_card_element_two_flipper);

        if (attrs != null) {
            // The attributes are read by index position in the styleable array, so reordering the
            // attribute declarations changes which flag each index fills.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.NewCreditCardField);

            shortNumberMode = attributes.getBoolean(3, false);
            mediumNumberMode = attributes.getBoolean(2, false);
            descriptionVisible = attributes.getBoolean(1, false);
            dateEnabled = attributes.getBoolean(0, true);

            attributes.recycle();
        }

        starLabel.setVisibility(mediumNumberMode ? VISIBLE : GONE);
        descriptionLabel.setVisibility(descriptionVisible ? VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the date's space in the layout, so the CVV stays in the
        // same place.
        dateField.setVisibility(dateEnabled ? VISIBLE : INVISIBLE);


        // Short mode wins when both the short and medium flags are set, because it is tested
        // first.
        if (shortNumberMode) {
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(4);
            cardNumberField.setFilters(fArray);
            cardNumberField.setHint("1234");
            cardNumberField.addTextChangedListener(shortCardWatcher);
            cardNumberField.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (mediumNumberMode) {
            InputFilter[] fArray = new InputFilter[1];
            // Nine characters are the eight digits plus the one space that groupDigitsInPlace
            // inserts after the fourth digit, for example "1234 5678".
            fArray[0] = new InputFilter.LengthFilter(9);
            cardNumberField.setFilters(fArray);
            cardNumberField.setHint("1234 5678");
            cardNumberField.addTextChangedListener(mediumCardWatcher);
        } else {
            // Standard mode sets no length filter here; its watcher advances once the text grows
            // from 18 to 19 characters.
            cardNumberField.addTextChangedListener(cardNumberWatcher);
        }

        dateField.addTextChangedListener(dateWatcher);
        cvvField.addTextChangedListener(cvvWatcher);

        //field OnClickListeners
        cardNumberField.setOnClickListener(this);
        dateField.setOnClickListener(this);
        cvvField.setOnClickListener(this);

        //field OnEditorActionListener
        cardNumberField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                advanceAfterCard();
                return true;
            }
        });

        dateField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                advanceToCvv();
                return true;
            }
        });

        // This Next-hides-keyboard listener stays in place until setOnDoneAction replaces it.
        cvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(cvvField.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        //field onFocusChange
        openCvvButton.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The help button hides as soon as it loses focus; when it gains focus and the
                // date already holds five characters (a complete "MM/YY"), focus passes on to the
                // CVV.
                if (!hasFocus) {
                    hideOpenCvv();
                } else {
                    if (dateField.getText().length() == 5) {
                        advanceToCvv();
                    }
                }
            }
        });

        dateField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    applyDateFocusStyle();
                } else if (dateErrorView.getVisibility() != VISIBLE) {
                    dateField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                }
            }
        });

        cardFlipper.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the flipper also hides the main error label.
                    cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
                    mainErrorView.setVisibility(GONE);
                } else {
                    cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                }
            }
        });

        cardNumberField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    applyCardFocusStyle();
                } else if (mainErrorView.getVisibility() != VISIBLE) {
                    cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                }
            }
        });

        cvvField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    applyCvvFocusStyle();
                } else if (cvvErrorView.getVisibility() != VISIBLE) {
                    cvvField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                }
            }
        });

        // showCardEntry uses the enter-left and exit-right pair when sliding back to the
        // card-number page.
        enterLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_left);
        exitLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_left);
        enterRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_right);
        exitRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_to_right);
        // The two fade animations are loaded from another package's resource class, not from this
        // app's R.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), com.appsflyer.R.anim.abc_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), com.appsflyer.R.anim.abc_fade_out);
    }

    /**
     * Each apply focus style method gives an input the focused frame and normal colors and hides
     * its error label, so focusing or editing an input clears any error shown for it earlier.
     */
    private void applyCvvFocusStyle() {
        cvvField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        cvvField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        cvvField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        cvvErrorView.setVisibility(GONE);
    }

    private void applyDateFocusStyle() {
        dateField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        dateField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        dateField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        dateErrorView.setVisibility(GONE);
    }

    private void applyCardFocusStyle() {
        cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        mainErrorView.setVisibility(GONE);
        int starColor;
        // The star label's hint takes the hint color while the number is empty and the normal text
        // color once anything has been typed.
        if (cardNumberField.getText().length() == 0) {
            starColor = R.color.credit_card_field_hints_color;
        } else {
            starColor = R.color.T2;
        }
        starLabel.setHintTextColor(ContextCompat.getColor(getContext(), starColor));
        cardNumberField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        cardNumberField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
    }

    /**
     * Because the flags are static, this reports the last field that was built with attributes,
     * not any particular instance.
     */
    public static boolean isStandardMode() {
        return (!isShortNumberMode() && !isMediumNumberMode());
    }

    public static boolean isShortNumberMode() {
        return shortNumberMode;
    }

    public static boolean isMediumNumberMode() {
        return mediumNumberMode;
    }

    /*
     * The field's number mode under the names the validation screens pass to
     * AppUtils.isValidCardNumber: the short (four-digit) mode, the medium (eight-digit) mode and
     * the standard full-number mode.
     */
    public static boolean getDigitsOnlyRegex() {
        return isShortNumberMode();
    }

    public static boolean getEightDigitsRegex() {
        return isMediumNumberMode();
    }

    public static boolean getCardNumberFormat() {
        return isStandardMode();
    }

    /**
     * Acts only when the number input already has focus: clearing and requesting focus again
     * re-runs the focus listeners of the input and the flipper, which restore the focused frame
     * and hide the main error.
     */
    private void refocusCardField() {
        if (cardNumberField.isFocused()) {
            cardNumberField.clearFocus();
            cardFlipper.clearFocus();
            cardNumberField.requestFocus();
            cardFlipper.requestFocus();
        }
    }

    /**
     * Slides the flipper back to its first page, the number entry, from the left, then puts focus
     * in the number input.
     */
    private void showCardEntry() {
        cardFlipper.setInAnimation(enterLeftAnimation);
        cardFlipper.setOutAnimation(exitRightAnimation);
        cardFlipper.setDisplayedChild(0);
        cardNumberField.requestFocus();
    }

    public void hideOpenCvv() {
        openCvvButton.setVisibility(GONE);
    }

    public boolean isErrorShown() {
        return mainErrorView.getVisibility() == VISIBLE;
    }

    public String getCardNumber() {
        // Strips the grouping spaces, for example "1234 5678" gives "12345678".
        return cardNumberField.getText().toString().replaceAll(" ", "");
    }

    public String getCardNumberRaw() {
        return cardNumberField.getText().toString();
    }

    public String getCvv() {
        return cvvField.getText().toString();
    }

    public void hideElementTwoFlipper() {
        flipperHidden = true;
        elementTwoFlipper.setVisibility(GONE);
    }

    public void lockCvv() {
        cvvLocked = true;
    }

    /**
     * Rebuilds the expiry with a four-digit year by putting "20" before the part after the slash,
     * for example "12/25" gives "12/2025". Text without exactly one slash-separated pair, such as
     * "1225", gives an empty string.
     */
    public String getDate() {
        if (dateEnabled) {
            String strippedDate = dateField.getText().toString();
            String[] datesplit = strippedDate.split("/");
            if (datesplit.length == 2) {
                strippedDate = datesplit[0] + "/20" + datesplit[1];
            } else {
                strippedDate = "";
            }
            return strippedDate;
        }
        return "";
    }

    /**
     * Same split as getDate but keeps the two-digit year: "12/25" stays "12/25", while "12/25/1"
     * splits into three parts and gives an empty string.
     */
    public String getDate5Char() {
        if (dateEnabled) {
            String strippedDate = dateField.getText().toString();
            String[] datesplit = strippedDate.split("/");
            if (datesplit.length == 2) {
                strippedDate = datesplit[0] + "/" + datesplit[1];
            } else {
                strippedDate = "";
            }
            return strippedDate;
        }
        return "";
    }

    public String getDateRaw() {
        return dateField.getText().toString();
    }

    /**
     * Returns to the first page with no animation, because the in and out animations are cleared
     * first, and drops any focus or error frame.
     */
    public void resetFlipper() {
        cardFlipper.setInAnimation(null);
        cardFlipper.setOutAnimation(null);
        cardFlipper.setDisplayedChild(0);
        cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));

    }

    public void setCardNumber(String newNumber) {
        if (cardNumberField != null) {
            cardNumberField.setText(newNumber);
        }
    }

    public void setCvv(String newCvv) {
        cvvField.setText(newCvv);
    }

    /**
     * Error colors are set here; the next CVV edit turns them back in cvvWatcher, and focusing the
     * CVV hides the label through applyCvvFocusStyle.
     */
    public void setCvvError(String error) {
        if (cvvField != null) {
            cvvField.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
            cvvField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        }
        showCvvError(error);
    }

    public void setCvvFieldText(String text) {
        cvvField.setText(text);
    }

    public void setDate(String newDate) {
        dateField.setText(newDate);
    }

    public void setDateError(String error) {
        dateField.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        dateField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        showDateError(error);
    }

    public void setDateFieldText(String text) {
        dateField.setText(text);
    }

    public void setDescriptionLabel8Text(String text) {
        descriptionLabel.setText(text);
    }

    /**
     * True applies the focused frame and resets all input colors, with applyDefaultColors running
     * twice; false only restores the plain frame, and only when no main error is showing.
     */
    public void setFocused(boolean isFocused) {
        if (isFocused) {
            applyFocusStyle();
            applyDefaultColors();
        } else {
            restoreBackground();
        }
    }

    public void setFourDigitsFieldText(String text) {
        fourDigitsView.setText(text);
    }

    //we need to pass the done action but the done is inside the cvv field
    public void setOnDoneAction(final View actionView) {
        // Replaces the CVV editor listener set in initView. A non-null view is clicked on the Done
        // action; null brings back the behavior where Next hides the keyboard.
        if (actionView != null) {
            cvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        actionView.performClick();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            cvvField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null)
                            imm.hideSoftInputFromWindow(cvvField.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void restoreBackground() {
        // Keeps the error frame while the main error label is visible.
        if (!isErrorShown()) {
            cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
        }
    }

    private void applyDefaultColors() {
        dateField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        dateField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        cvvField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        cvvField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        cardNumberField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        cardNumberField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        starLabel.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
    }

    public void applyFocusStyle() {
        // Hides the main error label and resets every input to normal colors, along with the
        // focused frame.
        cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        mainErrorView.setVisibility(GONE);
        applyDefaultColors();

    }

    public void showCvvError(String errorText) {
        // Null checks guard the case where this is called before the views are found.
        if (cvvErrorView != null) {
            cvvErrorView.setText(errorText);
            cvvErrorView.setVisibility(VISIBLE);
        }
        if (cvvField != null) {
            cvvField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
        }

    }

    public void showDateError(String errorText) {
        if (dateErrorView != null) {
            dateErrorView.setText(errorText);
            dateErrorView.setVisibility(VISIBLE);
        }
        if (dateField != null) {
            dateField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
        }
    }

    /**
     * The label text is set first, then showCardError shows it and paints the error frame.
     */
    public void showErrorText(String error) {
        if (mainErrorView != null) {
            mainErrorView.setText(error);
        }

        showCardError();
    }

    /** Shows {@code error} under the card number with the error frame: the same as showErrorText. */
    public void showCardNumberError(String error) {
        showErrorText(error);
    }

    /**
     * Shows the main label with whatever text it already holds, so a caller wanting new text goes
     * through showErrorText.
     */
    public void showCardError() {
        cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
        mainErrorView.setVisibility(VISIBLE);

    }

    public void setCreditCardFieldText(String text) {
        cardNumberField.setText(text);
    }

    /**
     * Paints the number, its hint and the star hint in the error color and shows the message; the
     * number watchers turn the text and hint colors back on the next edit.
     */
    public void setCreditNoError(String error) {
        cardNumberField.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        cardNumberField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        starLabel.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        showErrorText(error);
    }

    /**
     * Each number watcher records the length before every change in oldLength, so afterTextChanged
     * can tell when a single keystroke completes the number.
     */
    private TextWatcher shortCardWatcher = new TextWatcher() {
        private int oldLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit of the number hides the CVV help button.
            hideOpenCvv();
            //removes the watcher while the text is rewritten
            cardNumberField.removeTextChangedListener(this);

			/*RETRIEVE CARD NUMBER*/
            String cardNo = s.toString();

            //Let's check if the error colors need to be restored and restores them if needed
            if (cardNumberField.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cardNumberField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
            }
            if (cardNumberField.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cardNumberField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
            }

            //reinserts the watcher
            cardNumberField.setText(cardNo);
            cardNumberField.setSelection(cardNumberField.getText().length());
            cardNumberField.addTextChangedListener(this);

            //go to next field
            if (s.length() == 4 && oldLength == 3) {

                // With the date enabled, advanceAfterCard copies the four digits into the summary
                // and focuses the CVV. With the date disabled, the keyboard closes when the second
                // element is hidden, and otherwise focus moves to the CVV.
                if (dateEnabled) {
                    advanceAfterCard();
                } else {
                    if (flipperHidden) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(cvvField.getWindowToken(), 0);
                        }
                    } else {
                        advanceToCvv();
                    }
                }

            }
        }
    };

    private TextWatcher mediumCardWatcher = new TextWatcher() {
        private int oldLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //star label hint color follows whether the field is empty
            starLabel.setHintTextColor(Color.parseColor(s.length() == 0 ? "#BDBDBD" : "#FF595959"));
        }

        @Override
        public void afterTextChanged(Editable s) {
            hideOpenCvv();
            //removes the watcher while groups are added to the numbers
            cardNumberField.removeTextChangedListener(this);

            // Groups in place, for example "12345678" becomes "1234 5678"; this changes s while
            // the watcher is detached.
            groupDigitsInPlace(s, ' ', 5);

            //Let's check if the error bg need to be restored and restores it if needed
            if (cardNumberField.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cardNumberField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
                cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
                mainErrorView.setVisibility(GONE);
            }
            if (cardNumberField.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cardNumberField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
            }

            //reinserts the watcher
            cardNumberField.addTextChangedListener(this);

            //go to next field
            if (s.length() == 9 && oldLength == 8) {
                // A locked CVV takes precedence: the keyboard closes and focus stays put.
                if (cvvLocked) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(cvvField.getWindowToken(), 0);
                    }
                } else if (dateEnabled) {
                    advanceAfterCard();
                } else {
                    advanceToCvv();
                }
            }
        }
    };

    /**
     * Full-number mode: digits are grouped in fours, so sixteen digits read "1234 5678 9012 3456".
     */
    private TextWatcher cardNumberWatcher = new TextWatcher() {
        private int oldLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            hideOpenCvv();

            //removes the watcher while groups are added to the numbers
            cardNumberField.removeTextChangedListener(this);

            // For example, typing a fifth digit into "1234" gives "12345" and grouping turns it
            // into "1234 5"; deleting the "5" from "1234 5" leaves a trailing space, which
            // grouping removes.
            groupDigitsInPlace(s, ' ', 5);

            //Let's check if the error colors need to be restored and restores them if needed
            if (cardNumberField.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cardNumberField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
            }
            if (cardNumberField.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cardNumberField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
            }

            //reinserts the watcher
            cardNumberField.addTextChangedListener(this);

            // Called on every edit, so the focused frame returns and the main error label hides as
            // soon as the user types.
            applyCardFocusStyle();
            //go to next field
            if (s.length() == 19 && oldLength == 18) {
                // The plain frame is set before focus leaves.
                cardFlipper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                if (dateEnabled) {
                    advanceAfterCard();
                } else {
                    advanceToCvv();
                }
            }
        }
    };

    private TextWatcher dateWatcher = new TextWatcher() {

        private int oldLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            oldLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            dateField.removeTextChangedListener(this);

            // An empty date drops to 16dip text and skips formatting, so the hint stays in the
            // smaller size.
            if (s.length() == 0) {
                dateField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            } else {
                applyDateFocusStyle();
                // Stride 3 with '/' makes "MM/YY": typing "123" gives "12/3", and "12/" after a
                // deletion becomes "12".
                groupDigitsInPlace(s, '/', 3);

                if (dateField.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                    dateField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
                }
                if (dateField.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                    dateField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
                }
                // getTextSize and getDimension both give pixels; when they differ, the size is set
                // to 19dip.
                if (dateField.getTextSize() != getResources().getDimension(R.dimen.credit_card_main_input_digits_size))
                    dateField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);

            }
            dateField.addTextChangedListener(this);

            // Five characters reached from four means the last year digit was just typed.
            if (s.length() == 5 && oldLength == 4) {
                if (flipperHidden) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(cvvField.getWindowToken(), 0);
                } else {
                    advanceToCvv();
                }
            }

        }
    };

    private TextWatcher cvvWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            cvvField.removeTextChangedListener(this);

            // Empty CVV: smaller text, and a plain frame unless a CVV error is showing.
            if (s.length() == 0) {
                cvvField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                if (cvvErrorView.getVisibility() != VISIBLE) {
                    cvvField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                }

            } else {
                // Non-empty CVV: focused frame, normal colors and hidden error label through
                // applyCvvFocusStyle, then the larger text size as in the date watcher.
                applyCvvFocusStyle();
                if (cvvField.getTextSize() != getResources().getDimension(R.dimen.credit_card_main_input_digits_size))
                    cvvField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f);
            }
            if (cvvField.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cvvField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
            }
            if (cvvField.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                // The CVV hint returns to T2 here, while the other watchers return hints to the
                // hint color.
                cvvField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.T2));
            }
            cvvField.addTextChangedListener(this);
        }
    };

    //keeps separators only at every stride-th position, then inserts missing ones before digits
    private void groupDigitsInPlace(Editable s, char pattern, int stride) {
        // First pass: a separator survives only at an index i where (i + 1) is a multiple of
        // stride and it is not the last character. With stride 5, "12 34" loses its space at index
        // 2, and "1234 " loses its trailing space at index 4.
        for (int i = 0; i < s.length(); ) {
            if (pattern == s.charAt(i) && (((i + 1) % stride) != 0 || (i + 1) == s.length()))
                s.delete(i, i + 1);
            else
                ++i;
        }

        String numericChars = "0123456789";

        // Second pass: at each slot index stride - 1, stride * 2 - 1 and so on, a digit gets a
        // separator inserted before it. For "1234567890" with stride 5, a space goes in at 4 and
        // again at 9, giving "1234 5678 90".
        for (int i = stride - 1; i < s.length(); i += stride) {
            if (numericChars.indexOf(s.charAt(i)) >= 0) {
                s.insert(i, "" + pattern);
            }
        }
    }

    private void advanceToCvv(){
        // With the date disabled, advanceAfterCard first fills the four-digit summary; the CVV
        // focus request comes after it, so the CVV ends up focused.
        if (!dateEnabled) {
            advanceAfterCard();
        }

        cvvField.requestFocus();
    }

    //shows the last four digits of a full card number (or the short number) and moves focus on
    private void advanceAfterCard(){
        // More than 15 characters counts as a full number, and its last four characters go to the
        // summary, for example "1234 5678 9012 3456" gives "3456".
        String cardNo = cardNumberField.getText().toString();
        if (cardNo.length() > 15) {
            String fourDigits = cardNo.substring(cardNo.length() - 4, cardNo.length());
            fourDigitsView.setText(fourDigits);
            dateField.requestFocus();
        } else if (shortNumberMode) {
            fourDigitsView.setText(cardNo);
            cvvField.requestFocus();
            return;
        }

        // In any other case, such as a nine-character medium number, focus moves to the date
        // without touching the summary.
        dateField.requestFocus();
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.credit_card_element_one_icon_card:
                cardNumberField.requestFocus();

                // The forced keyboard toggle runs 100 ms after the focus request, once the number
                // input has focus.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cardNumberField != null) {
                            InputMethodManager keyboard = (InputMethodManager)
                                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                    }
                }, 100L);
                break;

            case R.id.credit_card_element_one_credit_card_no:
                refocusCardField();
                break;

            // Tapping any part of the four-digit summary slides back to the number entry.
            case R.id.credit_card_element_two_icon_card:
            case R.id.credit_card_element_two_icon_card_layout:
            case R.id.credit_card_element_two_4_digits:
                showCardEntry();
                break;

            case R.id.credit_card_element_two_date:
                dateField.requestFocus();
                break;

            case R.id.credit_card_elemet_two_cvv:
                cvvField.requestFocus();
                break;

            case R.id.credit_card_element_one_icon_help:
            case R.id.credit_card_element_one_cvv_label:
            case R.id.credit_card_element_two_icon_help:
            case R.id.credit_card_element_two_cvv_label:
                // The help icons and the CVV label show the help button and put focus in the CVV
                // if it is not already there.
                openCvvButton.setVisibility(VISIBLE);
                if (!cvvField.hasFocus())
                    cvvField.requestFocus();
                break;

            case R.id.credit_card_main_open_cvv:
                hideOpenCvv();
                break;

            default:
                // Any other id, including taps on the field itself, refocuses the number input,
                // but only when it already has focus.
                refocusCardField();
                break;
        }
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setFocused(hasFocus);
        } else {
            setFocused(hasFocus);
        }
    }

    /**
     * Both constructors run initView, so every listener and watcher is in place once construction
     * returns.
     */
    public NewCreditCardField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCreditCardField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

}
