package com.raltevo.android.vhbuildertools.homepage2;

import androidx.databinding.ObservableBoolean;

/**
 * State of the home page budget wave (fragment_home_page_budget_wave): whether a limit is set,
 * whether the spending is inside the limit (total), and whether the budget period is going on
 * (amount, read by the binding only while inside the limit). The bindings observe each flag.
 */
public class BudgetWaveViewModel {

    private final ObservableBoolean limit = new ObservableBoolean();
    private final ObservableBoolean total = new ObservableBoolean();
    private final ObservableBoolean amount = new ObservableBoolean();

    public ObservableBoolean getLimit() {
        return limit;
    }

    public ObservableBoolean getTotal() {
        return total;
    }

    public ObservableBoolean getAmount() {
        return amount;
    }
}
