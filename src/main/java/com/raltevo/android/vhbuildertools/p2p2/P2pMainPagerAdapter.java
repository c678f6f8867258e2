/*
 * Builds the tabs of the transfers pager, one for each TransactionFilter constant in declaration
 * order. The tab count, the tab title and the tab fragment all index TransactionFilter.values() by
 * the page position. Each fragment gets its filter and the listener given to this adapter.
 */
package com.raltevo.android.vhbuildertools.p2p2;

import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.P2pActionListener;
import androidx.fragment.app.FragmentPagerAdapter;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class P2pMainPagerAdapter extends FragmentPagerAdapter {

    private final P2pActionListener listener;

    public P2pMainPagerAdapter(FragmentManager fragmentManager, P2pActionListener listener) {
        super(fragmentManager);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Adding or reordering an enum constant adds or moves a tab with no other change here.
        return TransactionFilter.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is the enum ordinal, for example position 0 gives REJECTED_TRANSACTIONS and
        // position 4 gives ALL_TRANSACTIONS.
        TransactionFilter item = TransactionFilter.values()[position];
        // The title comes from the application context, so it does not depend on any fragment
        // being attached.
        return App.getAppContext().getResources().getString(item.mTitleResId);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return P2pTransactionsFragment.newInstance3(TransactionFilter.values()[position], this.listener);
    }

    /**
     * The ordinal of each constant is also passed to PayRequestAdapter and used by
     * P2pTransactionsFragment to look the filter up again.
     */
    public enum TransactionFilter {
        REJECTED_TRANSACTIONS(R.string.p2p_main_rejected_transactions, R.string.p2p_main_rejected_transactions_replace), MONEY_SENT(R.string.p2p_main_money_sent, R.string.p2p_main_money_sent_replace), MONEY_RECEIVED(R.string.p2p_main_money_received, R.string.p2p_main_money_received_replace), PENDING_APPROVAL(R.string.p2p_main_pending_approval, R.string.p2p_main_pending_approval_replace), ALL_TRANSACTIONS(R.string.p2p_main_all_transactions, R.string.p2p_main_all_transactions_replace);
        /**
         * P2pTransactionsFragment shows this string in its placeholder when the filtered list is
         * empty.
         */
        int mReplaceText;
        int mTitleResId;

        TransactionFilter(int titleResId, int replaceText) {
            this.mTitleResId = titleResId;
            this.mReplaceText = replaceText;
        }
    }

}
