/*
 * Shows a popup where the user types a whole amount, checks it against a minimum, a maximum and a
 * step, and passes the accepted amount and the payment-mode flag to a LoanSumListener. newInstance
 * sets the fields straight on a new instance and shows it. onSaveInstanceState and onCreate carry
 * those fields across recreation, and onCreate recovers the listener from the target fragment.
 * onCreateView wires a text watcher that clears the error look on every edit, and a button that
 * validates the amount and either reports it or calls showRangeError or showStepError. Any
 * dismissal, accepted or cancelled, ends in onLoanSumDismissed.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.LoanSumListener;
import com.renletix.leumicard.R;

import java.text.NumberFormat;
import java.util.Locale;

public class LoanSumDialog extends DialogFragment {

    /**
     * Fragment tag given to show, under which the FragmentManager holds this dialog.
     */
    public static final String TAG = "H";
    private String title;
    private String subtitle;
    /**
     * Starts as an empty string, so the overload without errorString leaves it empty and the error
     * methods fall back to their built-in texts.
     */
    private String errorMessage = "";
    /**
     * minAmount and maxAmount bound the amount inclusively, and step must divide it: with 1000,
     * 5000 and 500, an input of 2500 is accepted, 2600 gets the step error and 6000 gets the range
     * error.
     */
    private int minAmount;
    private int maxAmount;
    private int step;
    private EditText amountInput;
    private TextView errorText;
    /**
     * Not kept in the saved state; after recreation it is null until onCreate takes it from the
     * target fragment.
     */
    private LoanSumListener listener;
    /**
     * Sent back with the amount, and it makes both error methods use the payment-specific text
     * with the minimum and maximum.
     */
    private boolean isPaymentMode;

    /**
     * The arguments Bundle stays empty; all settings live only in fields until onSaveInstanceState
     * copies them. With a null manager the dialog is built but not shown, and since nothing is
     * returned it is dropped.
     */
    public static void newInstance(
            final FragmentManager manager,
            LoanSumListener listener,
            int maxAmount,
            int minAmount,
            String title,
            String errorString,
            boolean isPaymentMode,
            String subtitle,
            int step) {
        Bundle args = new Bundle();

        LoanSumDialog newDialog = new LoanSumDialog();
        newDialog.setArguments(args);
        newDialog.minAmount = minAmount;
        newDialog.step = step;
        newDialog.maxAmount = maxAmount;
        newDialog.subtitle = subtitle;
        newDialog.isPaymentMode = isPaymentMode;
        newDialog.errorMessage = errorString;
        newDialog.title = title;
        newDialog.listener = listener;
        // A screen that listens is kept as the target, so that a dialog made anew reports to it.
        if (listener instanceof Fragment) newDialog.setTargetFragment((Fragment) listener, 0);
        if (manager != null) {
            newDialog.show(manager, TAG);
        }
    }

    /**
     * Same as the other overload except that errorMessage keeps its default empty string, so the
     * built-in error texts are shown.
     */
    public static void newInstance(
            final FragmentManager manager,
            LoanSumListener listener,
            int maxAmount,
            int minAmount,
            String title,
            boolean isPaymentMode,
            String subtitle,
            int step) {
        Bundle args = new Bundle();

        LoanSumDialog newDialog = new LoanSumDialog();
        newDialog.setArguments(args);
        newDialog.minAmount = minAmount;
        newDialog.step = step;
        newDialog.maxAmount = maxAmount;
        newDialog.subtitle = subtitle;
        newDialog.isPaymentMode = isPaymentMode;
        newDialog.title = title;
        newDialog.listener = listener;
        // A screen that listens is kept as the target, so that a dialog made anew reports to it.
        if (listener instanceof Fragment) newDialog.setTargetFragment((Fragment) listener, 0);
        if (manager != null) {
            newDialog.show(manager, TAG);
        }
    }

    /**
     * A dialog made anew by the system (the phone turned) takes back what newInstance gave it from
     * its saved state, and its listener from its target screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the Bundle is null and the fields keep what newInstance set; these
        // keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            subtitle = savedInstanceState.getString("subtitle");
            errorMessage = savedInstanceState.getString("errorMessage");
            minAmount = savedInstanceState.getInt("minAmount");
            maxAmount = savedInstanceState.getInt("maxAmount");
            step = savedInstanceState.getInt("step");
            isPaymentMode = savedInstanceState.getBoolean("isPaymentMode");
        }
        // Only a target that implements LoanSumListener is taken; otherwise the listener stays
        // null.
        if (listener == null && getTargetFragment() instanceof LoanSumListener) {
            listener = (LoanSumListener) getTargetFragment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes every setting under the keys that onCreate reads back, because the arguments
        // Bundle carries none of them.
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("subtitle", subtitle);
        outState.putString("errorMessage", errorMessage);
        outState.putInt("minAmount", minAmount);
        outState.putInt("maxAmount", maxAmount);
        outState.putInt("step", step);
        outState.putBoolean("isPaymentMode", isPaymentMode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When getDialog() returns null the layout is left unchanged.
        if (null == getDialog()) {
            return;
        }

        // The width comes from a dimension resource, and -2 is WRAP_CONTENT, so the height follows
        // the content.
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        getDialog().getWindow().setLayout(width, -2);
    }

    /**
     * Also runs after a successful pick, because the button calls dismiss(), so a listener there
     * receives onLoanSumSelected first and then onLoanSumDismissed.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onLoanSumDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loan_sum_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // requestFeature only works before the window's content is set, so it is called here while
        // the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        // The alpha of 0 makes the window background fully transparent, so only the shapes in the
        // layout are drawn.
        ColorDrawable colorDrawable = new ColorDrawable(0xff000000);
        colorDrawable.setAlpha(0);

        getDialog().getWindow().setBackgroundDrawable(colorDrawable);

        // The layout's own title text stays when title is empty; the same rule applies to the
        // subtitle below, whose view is made visible only when subtitle has text.
        if (!title.equals("")) {
            TextView titleText = view.findViewById(R.id.confirm_popup_title);
            titleText.setText(title);
        }

        amountInput = view.findViewById(R.id.loan_sum_popup_input);

        if (!subtitle.equals("")) {
            TextView subtitleText = view.findViewById(R.id.loan_sum_popup_su_text);
            subtitleText.setText(subtitle);
            view.findViewById(R.id.loan_sum_popup_su_text).setVisibility(View.VISIBLE);
        }

        errorText = view.findViewById(R.id.loan_sum_popup_er_text);

        // Only sets the text; errorText stays as the layout has it until showRangeError or
        // showStepError makes it VISIBLE.
        if (errorMessage != null && !"".equals(errorMessage)) {
            errorText.setText(errorMessage);
        }

        amountInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every edit restores the focus border and hides the error, so an error
                        // stays on screen only until the next keystroke.
                        amountInput.setBackground(
                                getActivity().getResources()
                                        .getDrawable(R.drawable.frame_border_focus));
                        errorText.setVisibility(View.INVISIBLE);

                        // Any non-digit character clears the whole input
                        String string = s.toString();
                        // Clearing the text fires onTextChanged again with an empty string, where
                        // the loop finds nothing; for example "12a" becomes "" instead of "12".
                        for (int i = 0; i < string.length(); i++) {
                            if (!Character.isDigit(string.charAt(i))) {
                                amountInput.setText("");
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
        view.findViewById(R.id.loan_sum_popup__button)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View buttonView) {
                                try {
                                    // An empty input, or a number beyond the int range such as
                                    // 9999999999, throws NumberFormatException, which the catch
                                    // below turns into the range error.
                                    int amount =
                                            Integer.parseInt(amountInput.getText().toString());

                                    // The range is checked before the step, so 6000 with a step of
                                    // 500 shows the range error and not the step error.
                                    if (amount > maxAmount) {
                                        showRangeError();
                                        return;
                                    }

                                    if (amount < minAmount) {
                                        showRangeError();
                                        return;
                                    }

                                    // A step of zero makes this throw ArithmeticException, which
                                    // also ends in the range error.
                                    if (amount % step != 0) {
                                        showStepError();
                                        return;
                                    }

                                    // The listener is called before the keyboard is hidden and the
                                    // dialog dismissed; if it throws, the catch shows the range
                                    // error and the dialog stays open.
                                    listener.onLoanSumSelected(amount, isPaymentMode);

                                    if (buttonView != null) {
                                        // Hides the keyboard through the button's window token,
                                        // which works while the dialog window is still attached.
                                        InputMethodManager imm =
                                                (InputMethodManager) getContext()
                                                        .getSystemService(
                                                                Context.INPUT_METHOD_SERVICE);
                                        if (imm != null) {
                                            imm.hideSoftInputFromWindow(
                                                    buttonView.getWindowToken(), 0);
                                        }
                                    }
                                    dismiss();
                                } catch (Exception es) {
                                    // Any exception in the click path ends here with the range
                                    // message, whatever its cause.
                                    showRangeError();
                                    return;
                                }
                            }
                        });

        // The Handler is bound to the thread that builds the view; after 100 ms, once the dialog
        // is on screen, it forces the soft keyboard open.
        new Handler()
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (amountInput != null) {
                                    InputMethodManager imgr =
                                            (InputMethodManager) getContext()
                                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imgr != null) {
                                        imgr.toggleSoftInput(
                                                InputMethodManager.SHOW_FORCED, 0);
                                    }
                                }
                            }
                        },
                        100);

        // Puts the focus on the amount field so that typing, and the keyboard opened above, go
        // there.
        amountInput.setFocusable(true);
        amountInput.requestFocus();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Only calls super; amountInput and errorText keep pointing at the old views.
        super.onDestroyView();
    }

    /**
     * With a custom errorMessage only the color and border change. In payment mode it reuses the
     * min-max payment text, with numbers in US grouping (10000 shows as "10,000"). Without a
     * subtitle it shows the step text, and with one it leaves the text as it is.
     */
    private void showStepError() {
        errorText.setVisibility(View.VISIBLE);
        if (errorMessage == null || "".equals(errorMessage)) {
            if (isPaymentMode) {
                errorText.setText(
                        String.format(
                                getString(R.string.loan_payments_popup_er_max),
                                NumberFormat.getNumberInstance(Locale.US).format(minAmount),
                                NumberFormat.getNumberInstance(Locale.US).format(maxAmount)));
            } else if (subtitle.equals("")) {
                errorText.setText(
                        String.format(
                                getString(R.string.loan_sum_popup_er_max_fix_step), String.valueOf(step)));
            }
        }
        errorText.setTextColor(getActivity().getResources().getColor(R.color.convert_points_error));
        amountInput.setBackground(
                getActivity().getResources().getDrawable(R.drawable.frame_border_error));
    }

    /**
     * Chooses among three texts when no custom errorMessage is set: the payment text in payment
     * mode, the fixed-range text when subtitle is empty, and the regular range text otherwise,
     * each filled with the US-formatted minimum and maximum.
     */
    private void showRangeError() {
        errorText.setVisibility(View.VISIBLE);
        if (errorMessage == null || "".equals(errorMessage)) {
            if (isPaymentMode) {
                errorText.setText(
                        String.format(
                                getString(R.string.loan_payments_popup_er_max),
                                NumberFormat.getNumberInstance(Locale.US).format(minAmount),
                                NumberFormat.getNumberInstance(Locale.US).format(maxAmount)));
            } else if (subtitle.equals("")) {
                errorText.setText(
                        String.format(
                                getString(R.string.loan_sum_popup_er_max_fix),
                                NumberFormat.getNumberInstance(Locale.US).format(minAmount),
                                NumberFormat.getNumberInstance(Locale.US).format(maxAmount)));
            } else {
                errorText.setText(
                        String.format(
                                getString(R.string.loan_sum_popup_er_max),
                                NumberFormat.getNumberInstance(Locale.US).format(minAmount),
                                NumberFormat.getNumberInstance(Locale.US).format(maxAmount)));
            }
        }
        errorText.setTextColor(getActivity().getResources().getColor(R.color.convert_points_error));
        amountInput.setBackground(
                getActivity().getResources().getDrawable(R.drawable.frame_border_error));
    }
}
