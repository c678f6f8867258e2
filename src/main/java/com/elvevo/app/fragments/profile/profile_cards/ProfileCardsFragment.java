/*
 * Each time the screen becomes active, onActiveChanged rebuilds the card list from the cards held
 * in AppSession. It hides every section, takes the balance of the first joint-account card for
 * creditLimitTitle, then places main cards in mainCardView, joint-account cards in the same-frame
 * section and the rest in othersLayout, registering each with AssetManager2. A click only records
 * the tapped card in selectedCard. When ProfileCardsResponseHandler later delivers a successful
 * card-info response, that card's index keys the response stored in AppSession before the info
 * screen opens. listener holds the host activity from onAttach until onDetach.
 */
package com.elvevo.app.fragments.profile.profile_cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Oe.CardLimitType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface403Response;
import com.elvevo.app.views.credit_card_item.CreditCardItem;

import java.util.List;

/**
 * Profile cards screen.
 * Displays the main card, the cards on the same frame and the other cards.
 *
 */
public class ProfileCardsFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ProfileCardsResponseHandler.ProfileCardsView, View.OnClickListener {

    /**
     * Found in initViews; the first three are nulled in onDestroyView, so they are valid only
     * while the view exists.
     */
    private CreditCardItem mainCardView;
    private LinearLayout othersLayout;
    private LinearLayout sameFrameLayout;
    private View sameFrameHeader;
    private TextView creditLimitTitle;
    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;
    /**
     * The card view last clicked; its bound data index is used when a successful card-info
     * response is stored.
     */
    private CreditCardItem selectedCard;

    public static ProfileCardsFragment newInstance() {
        final ProfileCardsFragment f = new ProfileCardsFragment();
        final Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * Adds a full-width line whose height and colour come from resources; it follows every
     * non-main card, including the last card of a section.
     */
    private void addSeparator(LinearLayout layout) {
        final View separator = new View(getContext());
        int separatorHeight = getResources().getDimensionPixelOffset(R.dimen.profile_cards_separator_height);
        separator.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight));
        separator.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.profile_cards_separator));
        layout.addView(separator);
    }

    /**
     * onActiveChanged dereferences these views, so they must be looked up before it runs.
     */
    private void initViews(View root) {
        setToolbarTitleRes(4);
        setTitleRes(R.string.profile_cards);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_card_in_account));
        this.creditLimitTitle = root.findViewById(R.id.all_card_title_credit_limit);
        this.mainCardView = root.findViewById(R.id.profile_cards_main_card);
        this.othersLayout = root.findViewById(R.id.profile_cards_others);
        this.sameFrameLayout = root.findViewById(R.id.profile_cards_same_frame);
        this.sameFrameHeader = root.findViewById(R.id.profile_cards_same_frame_header);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARDS;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initViews(rootView);
    }

    @Override
    public void onCardsResponseError(Interface403Response response) {
        // The first test is implied by the second, so only status -1 shows the message; for
        // example 0 or 1 show nothing.
        if ((response.DO.getGen().getStatus() != 0) && (response.DO.getGen().getStatus() == -1)) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.DO.getGen().getMsg());
        }
    }

    @Override
    public ProfileCardsResponseHandler getPresenter() {
        // The base presenter must be a ProfileCardsResponseHandler or this cast throws.
        return (ProfileCardsResponseHandler) getBasePresenter();
    }

    @Override
    public ProfileCardsResponseHandler.ProfileCardsView getPresenterView() {
        return this;
    }

    @Override
    public void onGeneralError(BaseResponse.CR result) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
        // Every section starts hidden and reappears only when a matching card is added, so a null
        // or empty list leaves all of them hidden.
        mainCardView.setVisibility(View.GONE);
        othersLayout.setVisibility(View.GONE);
        sameFrameLayout.setVisibility(View.GONE);
        sameFrameHeader.setVisibility(View.GONE);

        final List<DO305.DLCards> othersCards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();
        if ((othersCards == null) || (othersCards.size() == 0)) {
            return;
        }
        // Only the first joint-account card sets the title; with none, the title keeps whatever
        // text it had.
        for (final DO305.DLCards entry : othersCards) {
            if (entry.getLimitType() == CardLimitType.CREDIT_CARD_WITH_JOINT_BANK_ACCOUNT.getValue()) {
                creditLimitTitle.setText(entry.getBalance());
                break;
            }
        }
        // Clearing before adding stops repeated activations from duplicating items; mainCardView
        // is rebound instead of recreated.
        sameFrameLayout.removeAllViews();
        othersLayout.removeAllViews();
        for (final DO305.DLCards entry : othersCards) {
            // isMain is tested first, so a main card of the joint-account type goes to the main
            // slot; with several main cards the last one bound is shown.
            if (entry.isMain()) {
                mainCardView.setVisibility(View.VISIBLE);
                mainCardView.bind(entry, this);
                mainCardView.setOnClickListener(this);
                com.raltevo.android.vhbuildertools.util.AssetManager2.getInstance().addListener(mainCardView);
            } else if (entry.getLimitType() == CardLimitType.CREDIT_CARD_WITH_JOINT_BANK_ACCOUNT.getValue()) {
                final CreditCardItem item = new CreditCardItem(getContext());
                item.bind(entry, this);
                // Only same-frame items hide their limit; cards in othersLayout keep it.
                item.setLimitVisibility(View.GONE);
                item.setOnClickListener(this);
                sameFrameHeader.setVisibility(View.VISIBLE);
                sameFrameLayout.setVisibility(View.VISIBLE);
                sameFrameLayout.addView(item);
                com.raltevo.android.vhbuildertools.util.AssetManager2.getInstance().addListener(item);
                addSeparator(sameFrameLayout);
            } else {
                final CreditCardItem item = new CreditCardItem(getContext());
                item.bind(entry, this);
                item.setOnClickListener(this);
                othersLayout.setVisibility(View.VISIBLE);
                othersLayout.addView(item);
                com.raltevo.android.vhbuildertools.util.AssetManager2.getInstance().addListener(item);
                addSeparator(othersLayout);
            }
        }
    }


    @Override
    public void onCardInfoResponse(Interface369Response response) {
        // The indicator is dismissed whatever the outcome.
        LoadingIndicator.dismiss();
        // Success here is judged by getCode, while the other handlers compare getStatus.
        if (response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            // selectedCard must already have been set by onClick, since its data index is read
            // here.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface369Response(response, selectedCard.getData().getIndex());
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER, null);
        } else {
            // listener is null after detach, because onDetach clears it.
            if (listener != null) {
                listener.showAnalyticsPopup(null, response.getDO().getGen().getMsg() ,null,0);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentHost makes attaching fail with a
        // ClassCastException naming the context.
        try {
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_cards, container, false);
    }

    @Override
    public void onClick(View v) {
        // Every view given this listener in onActiveChanged is a CreditCardItem, so the cast
        // holds; nothing else happens on a click.
        selectedCard = (CreditCardItem) v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mainCardView = null;
        this.othersLayout = null;
        this.sameFrameLayout = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
