package com.raltevo.android.vhbuildertools.Qe;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an amount field (ProfileGiftCardFragment adds it as the field's TextWatcher). Every
 * change parses the typed amount (digits, an optional decimal point, thousands commas ignored;
 * an empty or unreadable text is 0), tells the change listener, and tells the exceed listener when
 * the amount is above the maximum set with b().
 */
public class AmountWatcher implements TextWatcher {

    /** Told of every amount the field holds after a change. */
    public interface a {
        void a(double amount);
    }

    /** Told when the amount goes above the maximum. */
    public interface b {
        void a();
    }

    private final EditText field;
    private a changeListener;
    private b exceedListener;
    private double maxAmount = -1;
    private double amount;

    public AmountWatcher(EditText field) {
        this.field = field;
    }

    public AmountWatcher c(a listener) {
        this.changeListener = listener;
        return this;
    }

    public AmountWatcher b(double max, b listener) {
        this.maxAmount = max;
        this.exceedListener = listener;
        return this;
    }

    /**
     * The amount the field held after its last change.
     */
    public double a() {
        return amount;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString().replace(",", "").trim();
        try {
            amount = text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (changeListener != null) {
            changeListener.a(amount);
        }
        if (exceedListener != null && maxAmount >= 0 && amount > maxAmount) {
            exceedListener.a();
        }
    }
}
