/*
 * Lists the peer-to-peer screens on a test menu, where each button opens one drill-down screen
 * type through the inherited openFragment. onViewCreated sets the toolbar title first, then binds
 * every button to the shared onClick. It also fills two card selectors from the card list held by
 * the AppSession singleton. Two cases pass a Bundle holding a single string entry, and the rest
 * pass null.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.List;

public class TestP2PScreensFragments extends PermissionFragment implements View.OnClickListener {


    public TestP2PScreensFragments() {
        // Required empty public constructor
    }

    /**
     * The empty Bundle set here means getArguments returns a non-null, empty bundle on the new
     * fragment.
     */
    public static TestP2PScreensFragments newInstance() {
        TestP2PScreensFragments fragment = new TestP2PScreensFragments();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Besides binding eight buttons, this reads the session's card list at call time, so the
     * selectors reflect the cards the session holds when the view is created.
     */
    private void bindClickListeners(View view) {

        view.findViewById(R.id.P2PMainBtn).setOnClickListener(this);
        view.findViewById(R.id.send_money).setOnClickListener(this);


        view.findViewById(R.id.ask_for_money).setOnClickListener(this);
        view.findViewById(R.id.send_ask_main).setOnClickListener(this);
        view.findViewById(R.id.ask_for_money_confirm).setOnClickListener(this);

        view.findViewById(R.id.send_money_confirm).setOnClickListener(this);

        view.findViewById(R.id.receive_money).setOnClickListener(this);
        view.findViewById(R.id.p2p_chat).setOnClickListener(this);

        // One list feeds both selectors: the first gets every card, the second only the element at
        // index 1. The second selector is filled only when the list holds at least two entries.
        List<DO305.DLCards> cards = AppSession.getInstance().getCards();

        ((CreditCardSelectorDL) view.findViewById(R.id.fragment_p2p_screen_test_CraditCardSelector_p2P)).setAdapter(cards);
        // Example: with a one-card list this branch is skipped, and this code gives the profile
        // selector no adapter. With three cards it receives the middle one and never sees the
        // third.
        if (cards.size() > 1) {
            ((CreditCardSelectorDL) view.findViewById(R.id.fragment_p2p_screen_test_CraditCardSelector_profile)).setAdapter(cards.get(1));
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitleRes(4);
        setTitleText("P2P Screen List");

        bindClickListeners(view);
    }


    @Override
    public void onClick(View v) {
        // Same single-listener dispatch as the binding above. An id with no case does nothing,
        // because there is no default branch.
        switch (v.getId()) {
            case R.id.P2PMainBtn:
                App.showDevToast("P2PMain");


                // Only this case shows a dev toast before opening its screen.
                openFragment(DrillDownFragment.ScreenType.P2P_MAIN, null);
                break;
            case R.id.send_money:
                openFragment(DrillDownFragment.ScreenType.SEND_MONEY, null);

                break;


            case R.id.ask_for_money:

                openFragment(DrillDownFragment.ScreenType.ASK_FOR_MONEY, null);
                break;

            case R.id.send_ask_main:
                // Only this case and receive_money pass arguments. Here the key is "screenPrev"
                // and the value is the button's id name.
                Bundle args = new Bundle();
                args.putString("screenPrev","send_ask_main");

                openFragment(DrillDownFragment.ScreenType.P2P_SEND_ASK_MAIN, args);
                break;

            case R.id.ask_for_money_confirm:

                openFragment(DrillDownFragment.ScreenType.P2P_ASK_FOR_MONEY_CONFIRM, null);
                break;

            case R.id.send_money_confirm:

                openFragment(DrillDownFragment.ScreenType.SEND_MONEY_CONFIRM, null);
                break;


            case R.id.receive_money:
                Bundle args1 = new Bundle();

                // Key and value are the same string, so a reader of this Bundle finds the entry
                // under "tashlumim".
                args1.putString("tashlumim","tashlumim");

                openFragment(DrillDownFragment.ScreenType.RECEIVE_MONEY, args1);
                break;

            case R.id.p2p_chat:
                openFragment(DrillDownFragment.ScreenType.P2P_CHAT, null);
                break;
        }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_p2p_screens_test, container, false);
    }
}
