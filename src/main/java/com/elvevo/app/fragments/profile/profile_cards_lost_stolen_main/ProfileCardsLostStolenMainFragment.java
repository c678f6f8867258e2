/*
 * Shows a screen for replacing a lost or stolen card: one card in a selector, a list of its recent
 * purchases, and three reason rows that open the lost/stolen flow. createArguments or newInstance
 * supply the arguments Bundle. onCreateView reads it through loadArguments before onViewCreated
 * runs setupViews, so the card and purchases are set before any view is filled. Tapping a purchase
 * starts a chain of backend calls, each answered in a callback: interface 452 for the deal, then
 * interface 470 for a charge fee when there is one, and interface 656 for the newer details
 * screen. The only state kept across recreation is whether the full purchase list was expanded.
 */
package com.elvevo.app.fragments.profile.profile_cards_lost_stolen_main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee.PerutHiyuvimCardChargeFee;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenFragment;
import com.elvevo.app.models.requests.Interface452Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface452Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface656Response;
import com.elvevo.app.views.card_multi_selector.MultiCreditCardSelector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ProfileCardsLostStolenMainFragment extends com.raltevo.android.vhbuildertools.Qf.c {
    /**
     * Tag for the debug log written when interface 452 answers.
     */
    private String logTag = this.getClass().getSimpleName();
    /**
     * Card read from the "CARD305" argument and shown alone in the card selector.
     */
    private DO305.DLCards card;
    /**
     * Purchase data read from the "transactions" argument; it supplies the list title, items,
     * visible count and show-all text.
     */
    private Interface451Response.DO.Trans transactions;
    /**
     * True once the user has expanded the purchase list. It is false on first creation and
     * restored from saved state after recreation.
     */
    private boolean allDealsInflated;
    private final String inflatedAllDealsKey = "INFLATED_ALL_DEALS";
    /**
     * Details arguments built from a 452 reply that has a charge fee, held until the 470 reply
     * arrives, whose fail path falls back to them.
     */
    private Bundle pendingBundle = null;



    /**
     * Packs the three values under the keys that loadArguments and prepareCardsBundle read back.
     * The list is cast to Serializable, so a List implementation that is not Serializable throws
     * ClassCastException here; ArrayList passes.
     */
    @NonNull
    public static Bundle createArguments(@NonNull DO305.DLCards card,
                                         @NonNull List<DO305.DLCards> cards,
                                         @NonNull Interface451Response.DO.Trans transactions) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD305", card);
        bundle.putSerializable("DLCARDS", (Serializable) cards);
        bundle.putSerializable("transactions", transactions);
        return bundle;
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreateView can restore whether the full deal list had been shown.
        outState.putBoolean(inflatedAllDealsKey, allDealsInflated);
    }

    /**
     * Without the saved key, the flag keeps its field value.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadArguments();

        if (savedInstanceState != null && savedInstanceState.containsKey(inflatedAllDealsKey)) {
            allDealsInflated = savedInstanceState.getBoolean(inflatedAllDealsKey);
        }

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.profile_cards_lost_stolen_main_fragment, container, false);
    }

    /**
     * setupViews relies on card and transactions, which onCreateView has already loaded by this
     * point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * Calls interface 656 and opens the new deal details screen on success.
     */
    private void requestCardDetails(String cardNumber, String token) {
        LoadingIndicator.show(getActivity());
        // The loader shown above is dismissed first thing in the callback, whatever the outcome.
        // On success the reply's DO goes into the session and the new details screen opens with an
        // empty Bundle, so the reply reaches that screen only through the session. Any other
        // return code shows a popup with the server's status message.
        getGenericRequestCache().sendRequest(new Interface656Request(cardNumber, token),
                InterfaceId.INTERFACE_656,
                Interface656Response.class,
                new GenericResponseCache.GenericResultCallback<Interface656Response>() {
                    @Override
                    public void onResult(Interface656Response result, InterfaceId requestId) {
                        LoadingIndicator.dismiss();
                        if(result.getDO().getStatus().getReturnCode() == ResponseStatus.SUCCESS.getValue()){
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface656Do(result.getDO());
                            Bundle bundle = new Bundle();
                            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS_NEW, bundle);
                        }else{
                            FailPopup.showPopupWithAnalytics(getActivity(), null,
                                    result.getDO().getStatus().getMessage(), null, 0);
                        }

                    }
                },this);
    }

    /**
     * Builds one row for the purchase list from cell_last_purchase, filling in the date, business
     * name and amount as the item holds them. Because the parent passed to inflate is null,
     * layout_ attributes on the row's root are not applied at inflation.
     */
    @NonNull
    private View createLastPurchaseView(Interface451Response.DO.Trans.Item item) {
        View cellLastPurchase = LayoutInflater.from(getContext()).inflate(R.layout.cell_last_purchase, null);

        TextView tvTransactionDate = cellLastPurchase.findViewById(R.id.tv_date);
        TextView tvBusinessName = cellLastPurchase.findViewById(R.id.tv_business_name);
        TextView tvPurchaseAmount = cellLastPurchase.findViewById(R.id.tv_purchase_amount);

        tvTransactionDate.setText(item.getDate());
        tvBusinessName.setText(item.getBusinessName());
        tvPurchaseAmount.setText(item.getAmount());
        return cellLastPurchase;
    }

    /**
     * Runs when a purchase row is tapped: it logs the analytics event, then asks interface 452 for
     * the deal by its transaction code. With no charge fee, the reply opens the new details screen
     * through interface 656 if the splash settings enable it, or the classic details screen
     * otherwise. With a charge fee, interface 470 decides between the fee screen and those same
     * details paths.
     */
    private void openDealDetails(String transCode) {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_block_card),
                getString(R.string.analytics_action_last_purchases),
                getString(R.string.analytics_label_go_to_deal_details));

        LoadingIndicator.show(getActivity());
        getGenericRequestCache().sendRequest(
                new Interface452Request(transCode),
                InterfaceId.INTERFACE_452,
                Interface452Response.class,
                new GenericResponseCache.GenericResultCallback<Interface452Response>() {
                    @Override
                    public void onResult(Interface452Response result, InterfaceId requestId) {
                        Log.d(logTag, "onInterfaceSuccess 452: " + result.toString());
                        // Cleared on every 452 reply, so the fee fallback below never reuses a
                        // bundle from an earlier tapped deal.
                        pendingBundle = null;
                        // Built before branching because both branches may use it. It opens
                        // directly when there is no fee and transaction details are off, or it is
                        // held in pendingBundle on the fee path. The two false flags are fixed
                        // values here.
                        Bundle bundle = PerutHiyuvDetailsFragment.createArguments(
                                result.getDO().getTransaction(),
                                result.getDO().getTransaction().getCard(),
                                false,
                                result.getDO().getAdditionalInfo(),
                                false
                        );
                        // Without a fee, the new details screen is used only if the splash
                        // response, its data and its app settings all exist and the data's
                        // isTransDetails flag is true. If any of these is missing or the flag is
                        // false, the classic details screen opens with the bundle built above.
                        if (!result.getDO().getTransaction().hasChargeFee()) {
                            /*open des details fragment*/
                            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isTransDetails()){
                                // The challenge id comes from the session's interface 382 data
                                // when that data and its h() value both exist; otherwise null is
                                // sent to interface 656.
                                String challengeStateID = null;
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().h() != null)
                                    challengeStateID = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().h();
                                else
                                    challengeStateID = null;
                                requestCardDetails(result.getDO().getTransaction().getCardNumber(), challengeStateID);
                            }else{

                                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, bundle);

                            }
                        } else {
                            // deal with a charge fee: fetch the fee details first
                            pendingBundle = bundle;
                            // A second loader is shown for the 470 call, and the 470 callback
                            // dismisses it before it reads the reply.
                            LoadingIndicator.show(getActivity());
                            getGenericRequestCache().sendRequest(new Interface470Request(result.getDO().getTransaction().getCardNumber()),
                                    InterfaceId.INTERFACE_470,
                                    Interface470Response.class,
                                    new GenericResponseCache.GenericResultCallback<Interface470Response>() {
                                        @Override
                                        public void onResult(Interface470Response response, InterfaceId feeRequestId) {
                                            LoadingIndicator.dismiss();
                                            // A null reply, or a status that is neither success
                                            // nor fail, only dismisses the loader and leaves the
                                            // user on this screen.
                                            if (response != null) {
                                                // Success opens the charge fee screen with the whole
                                                // 470 DO under its EXTRA_CHARGE_FEE_DATA key; the
                                                // details bundle from 452 is not used.
                                                if (response.getDO().getStatus() != null && response.getDO().getStatus().getReturnCode() == ResponseStatus.SUCCESS.getValue()) {
                                                    Bundle chargeFeeBundle = new Bundle();
                                                    chargeFeeBundle.putSerializable(PerutHiyuvimCardChargeFee.EXTRA_CHARGE_FEE_DATA, response.getDO());
                                                    openFragment(DrillDownFragment.ScreenType.PERUT_HIYUVIM_CARD_CHARGE_FEE, chargeFeeBundle);
                                                } else if (response.getDO().getStatus() != null && response.getDO().getStatus().getReturnCode() == ResponseStatus.FAIL.getValue()) {
                                                    // A fail status falls back to deal details, chosen
                                                    // by the same splash-settings check as the no-fee
                                                    // branch. The 656 call is made only if the 452
                                                    // transaction exists.
                                                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isTransDetails()) {
                                                        if (result.getDO().getTransaction() != null) {
                                                            String challengeId = null;
                                                            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().h() != null) {
                                                                challengeId = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().h();
                                                            }
                                                            requestCardDetails(result.getDO().getTransaction().getCardNumber(), challengeId);
                                                        }
                                                    }else {
                                                        // pendingBundle is null here only if a later 452
                                                        // reply without a fee cleared it before this 470
                                                        // reply arrived; in that case a service-error toast
                                                        // is shown instead of a screen.
                                                        if (pendingBundle != null)
                                                            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, pendingBundle);
                                                        else
                                                            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                                                    }
                                                }
                                            }
                                        }
                                    }, ProfileCardsLostStolenMainFragment.this);
                        }


                    }
                }, this
        );
    }

    /**
     * Reads the card and purchase data stored by createArguments. The card list stays in the
     * Bundle and is read only when a reason row is tapped. When the fragment is built through
     * newInstance, getArguments returns a Bundle, because a null Bundle is swapped for an empty
     * one there.
     */
    private void loadArguments() {
        final Bundle arguments = getArguments();
        this.card = (DO305.DLCards) arguments.getSerializable("CARD305");
        transactions = (Interface451Response.DO.Trans) arguments.getSerializable("transactions");
    }



    /**
     * Tracks the screen view, sets the titles, fills the selector and purchase list, and wires the
     * three reason rows.
     */
    private void setupViews(@NonNull View parent) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_profile_lost_stolen_card));
        setTitleText(getString(R.string.replace_lost_stolen_card_title));
        setToolbarTitleRes(4);
        // args is the fragment's own arguments Bundle. The click handlers below write reason flags
        // into it and hand that same object to openFragment, so it keeps the flags from the last
        // tapped row.
        final Bundle args = getArguments();
        // The owner tag key is dropped from the arguments before any reason row passes them on.
        args.remove("args_key_owner_tag");

        MultiCreditCardSelector cardSelector = parent.findViewById(R.id.profile_cards_lost_stolen_main_selector);
        cardSelector.setSingleCardData(card);

        TextView tvMoreDealsTitle = parent.findViewById(R.id.tv_more_deals_title);
        // The section title comes from the purchase data, not from a string resource.
        tvMoreDealsTitle.setText(transactions.getTitle());

        LinearLayout dealsContainer = parent.findViewById(R.id.last_deals_container);
        // allDealsInflated is passed in here and set to true by the callback below, so onSaveInstanceState saves it
        // and an expanded list is still expanded after the fragment is recreated.
        new com.raltevo.android.vhbuildertools.purchases.OtherPurchasesListBuilder<>(dealsContainer,
                transactions.getItems(),
                transactions.getVisibleCount(),
                transactions.getShowAllText(),
                new Function1<Interface451Response.DO.Trans.Item, View>() {
                    @Override
                    public View invoke(Interface451Response.DO.Trans.Item item) {
                        return createLastPurchaseView(item);
                    }
                }, allDealsInflated)
                .setOnItemClick(new Function1<Interface451Response.DO.Trans.Item, Unit>() {
                    @Override
                    public Unit invoke(Interface451Response.DO.Trans.Item item) {
                        // A row tap starts the deal-details chain in openDealDetails with that
                        // row's transaction code.
                        openDealDetails(item.getTransCode());
                        return null;
                    }
                })
                .setOnShowAll(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        allDealsInflated = true;
                        return null;
                    }
                });

        // The three reason rows differ only in the two flags: lost sets both false, stolen sets
        // IS_STOLEN_KEY true, and different reason sets IS_DIFF_REASON_KEY true. Each row writes
        // both flags, because args still holds the values from any earlier tap.
        RelativeLayout cardsLostContainer = parent.findViewById(R.id.profile_cards_lost);
        cardsLostContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                args.putBoolean(ProfileCardsLostStolenFragment.IS_STOLEN_KEY, false);
                args.putBoolean(ProfileCardsLostStolenFragment.IS_DIFF_REASON_KEY, false);

                // prepareCardsBundle edits args in place and returns it, so the opened screen gets
                // the fragment's arguments with the card list filtered.
                Bundle bundle = prepareCardsBundle(args);

                openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN, bundle);

                EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action),
                        getString(R.string.analytics_screen_analytics_screen_profile_lost_card));
            }
        });

        RelativeLayout cardsStolenContainer = parent.findViewById(R.id.profile_cards_stolen);
        cardsStolenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                args.putBoolean(ProfileCardsLostStolenFragment.IS_STOLEN_KEY, true);
                args.putBoolean(ProfileCardsLostStolenFragment.IS_DIFF_REASON_KEY, false);
                // Same order as the lost row: flags first, then filtering, then navigation, then
                // the analytics event.
                openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN, prepareCardsBundle(args));

                EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action),
                        getString(R.string.analytics_screen_analytics_screen_profile_stolen_card));
            }
        });

        // Unlike the lost and stolen rows, this row logs no analytics event.
        RelativeLayout cardsDifferentReason = parent.findViewById(R.id.profile_cards_different_reason);
        cardsDifferentReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                args.putBoolean(ProfileCardsLostStolenFragment.IS_STOLEN_KEY, false);
                args.putBoolean(ProfileCardsLostStolenFragment.IS_DIFF_REASON_KEY, true);

                Bundle bundle = prepareCardsBundle(args);

                openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN, bundle);
            }
        });
    }

    /**
     * A card counts as blocked when its block code is exactly "Y" or "G"; any other code counts as
     * unblocked.
     */
    private boolean hasBlockedStatus(@NonNull DO305.DLCards card) {
        return (card.getBlockCode().equals("Y") || card.getBlockCode().equals("G"));
    }

    /**
     * Replaces the "DLCARDS" list in the given Bundle with a new list of only unblocked cards,
     * keeping their order, and returns the same Bundle. Filtering runs only when the stored list
     * has more than one card; for example, three cards whose block codes are "Y", "G" and
     * something else leave just the third.
     */
    @NonNull
    private Bundle prepareCardsBundle(@NonNull Bundle bundle) {
        List<DO305.DLCards> dlCards = (List<DO305.DLCards>) bundle.getSerializable("DLCARDS");
        List<DO305.DLCards> unblockedCards = new ArrayList<>();

        // filter cards - remove blocked
        if (dlCards != null && dlCards.size() > 1) {
            for (DO305.DLCards currentCard : dlCards) {
                if (!hasBlockedStatus(currentCard)) {
                    unblockedCards.add(currentCard);
                }
            }
        }
        bundle.remove("DLCARDS");
        bundle.putSerializable("DLCARDS", (Serializable) unblockedCards);

        return bundle;
    }

    /**
     * Takes the Bundle from createArguments. A null argument becomes an empty Bundle, so later
     * getArguments calls return a Bundle rather than null.
     */
    public static ProfileCardsLostStolenMainFragment newInstance(@Nullable Bundle args) {
        ProfileCardsLostStolenMainFragment fragment = new ProfileCardsLostStolenMainFragment();
        fragment.setArguments(args != null ? args : new Bundle());

        return fragment;
    }
}
