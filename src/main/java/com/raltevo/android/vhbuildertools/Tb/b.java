package com.raltevo.android.vhbuildertools.Tb;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.p2p.ask_for_money.AskForMoneyFragment;
import com.elvevo.app.fragments.p2p.send_money.SendMoneyFragment;

/**
 * The two pages of the P2P send/ask screen: page 0 asks for money, page 1 sends money. Each page
 * gets its own copy of the screen's arguments.
 */
public class b extends FragmentPagerAdapter {

    private AskForMoneyFragment askFragment;
    private final SendMoneyFragment sendFragment;

    public b(FragmentManager fragmentManager, Bundle args) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        askFragment = AskForMoneyFragment.newInstance(new Bundle(args));
        sendFragment = SendMoneyFragment.newInstance(new Bundle(args));
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? askFragment : sendFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            askFragment = (AskForMoneyFragment) item;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return App.getAppContext().getString(position == 0 ? R.string.ask_for_money_title : R.string.p2p_send_ask_title);
    }

    /**
     * The ask page, the one that takes a list of phones ("phoneList").
     */
    public AskForMoneyFragment t() {
        return askFragment;
    }
}
