/*
 * Screen for accepting a money request. It shows a read-only amount, a free-text note, a card
 * selector limited to cards that have the ZoozPayments service, and the sender's name with a
 * contact photo. On submit, the amount is checked and refreshSelectedCard checks the chosen card's
 * digital flag. If both pass, the presenter's requestReceiveMoneyInfo is called; otherwise
 * requestBaseData is called. The presenter answers through showInterface320 (result and
 * navigation), showInterface524 (opens the digital transfer flow) and showInterface390 (makes a
 * card the default). The cards list, selectedCardId and the AppSession user level are shared
 * between these steps, and the host Context must implement FragmentHost.
 */
package com.elvevo.app.fragments.p2p.receive_money;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.CardPopupFragment;
import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface320Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface524Response;
import com.elvevo.app.views.input_fields.InputFieldP2P;
import com.elvevo.app.views.new_dl_cardselector.DLCardSelector;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReceiveMoneyFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements DLCardSelector.CardSelectionListener, View.OnClickListener, ReceiveMoneyPresenter.ReceiveMoneyView, CardPopupFragment.CardPopupListener {
    
    /**
     * Session card list captured in initViews. isSelectedCardAvailable reads it, showInterface524
     * checks its size, and the transfer callback flags entries in it.
     */
    List<DO305.DLCards> cards;
    private TextView senderText;

    /**
     * Returns the isDigCardApp flag of the first card whose index equals selectedCardId, and false
     * when cards is null or empty or no index matches. For example, with selectedCardId 0 and card
     * 0 unflagged, the result is false.
     */
    private boolean isSelectedCardAvailable() {
        if (cards != null && cards.size() > 0) {
            for (DO305.DLCards card : cards) {
                if (card.getIndex() == selectedCardId) {
                    return card.isDigCardApp();
                }
            }
        }

        return false;
    }

    private InputFieldP2P amountInput;
    private InputFieldP2P marksInput;
    private TextView moneyError;
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;
    private ImageView senderImage;
    /**
     * Stays 0 unless the arguments hold "paymentId"; it is passed as the first value of
     * requestReceiveMoneyInfo.
     */
    private int paymentId;
    private boolean fromPayment =false;
    private DLCardSelector cardSelector;

    public ReceiveMoneyFragment () {
    }

    private void initViews(final View rootView) {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.receive_money_title));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_recieve_money));

        //Set Available Cards
        cards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();
        // The checks reduce to exactly one card. selectedCardId is forced to 0, and
        // refreshSelectedCard runs when that card lacks the flag. With one card,
        // refreshSelectedCard never reads cardSelector, which is still unset at this point; the
        // call can start addCreditCard before the form is built.
        if(cards != null && cards.size() > 0 && cards.size() == 1 ) {
            selectedCardId = 0 ;
            if(!isSelectedCardAvailable()) {
                refreshSelectedCard();
            }
        }
        Bundle bundle = getArguments();
        // The key is read only when it is present, so an absent key leaves paymentId at its
        // earlier value.
        if(getArguments().get("paymentId") != null)
            paymentId = getArguments().getInt("paymentId", 0);
        int sum = bundle.getInt("sum", 0);
        String phone = bundle.getString("givePhone");
        // Without a "givePhone" argument, the first pay of the session's 318 response supplies
        // both the displayed sender text and the amount, and the "sum" argument is ignored. When
        // neither source applies, phone stays null and sum stays at the argument's value or 0.
        if(phone == null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getPays() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getPays().size() >0){
            DO318.DLPay dLPay =   com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl318Response().getPays().get(0);
            phone =  dLPay.getSenFName();
            sum = dLPay.getAmount();
            fromPayment = true;
        }
        amountInput = (InputFieldP2P) rootView.findViewById(R.id.receive_money_input);
        // The amount cannot be typed, so it always comes from the arguments or the pay entry;
        // validateAndSubmit still checks it.
        amountInput.getEditText().setEnabled(false);
        marksInput = (InputFieldP2P) rootView.findViewById(R.id.receive_money_input_marks);
        marksInput.getEditText().setHint(R.string.receive_money_input_marks_hint);

        // On Done, the keyboard is hidden. Returning true for every action code marks each editor
        // action as handled, not only Done.
        marksInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_DONE: {
                        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(marksInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        break;
                    }
                }
                return true;
            }
        });
        moneyError = (TextView) rootView.findViewById(R.id.receive_money_money_error);

        // For example, sum 150 shows "150"; with no source at all, the field shows "0".
        amountInput.setText("" + sum);
        // Focus on the amount field calls setFocusedField with option 2, which also hides the
        // money error.
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    setFocusedField(null, 2);

                }
            }
        });
        // Focus on the note field calls setFocusedField with option 3.
        marksInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    setFocusedField(null, 3);
                }
            }
        });
        View submitBtn = rootView.findViewById(R.id.receive_money_button);
        // Only a non-null, empty filtered list replaces the submit action with the no-credit-card
        // popup. A null list keeps the normal onClick path.
        List<DO305.DLCards> activeCards = com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().filterActiveCards(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards(), ServiceType.ZoozPayments);
        if (activeCards != null && activeCards.isEmpty()) {
            submitBtn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && listener != null)
                        listener.showAnalyticsPopup(null,
                                getString(R.string.receive_money_no_credit_card),
                                null,
                                0);
                }
            });
        } else {
            submitBtn.setOnClickListener(this);
        }
        final Activity activity = getActivity();
        // onAttach runs before onViewCreated, so listener is normally set here, and the popup is
        // shown once on entry as well as on each tap.
        if (activeCards != null && activeCards.isEmpty() && activity != null && !activity.isFinishing() && listener != null)
            listener.showAnalyticsPopup(null,
                    getString(R.string.receive_money_no_credit_card),
                    null,
                    0);
        cardSelector = (DLCardSelector) rootView.findViewById(R.id.receive_money_form_credit_card_choice);
        // Registering this fragment as the listener routes selector changes to onCardChosen.
        cardSelector.bindCards(activeCards, this);
        // Preselects the card that NavigationManager reports for ZoozPayments.
        cardSelector.setSelectedCard(com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().findCardIdForValue(ServiceType.ZoozPayments));

        senderText = (TextView) rootView.findViewById(R.id.p2p_receive_money_sender_text);
        // The contact lookup only feeds the photo; the text shows phone as it stands. A null URI
        // gives a null load string, and both the placeholder and the error image are the default
        // avatar.
        com.raltevo.android.vhbuildertools.attachment.Attachment contact = ContactPlugin.getContact(phone);
        senderText.setText(phone);
        senderImage = (ImageView) rootView.findViewById(R.id.p2p_receive_money_sender);
        Picasso.get().load(contact.getUri() != null ? contact.getUri().toString() : null).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(senderImage);
    }

    /**
     * Checks run in order: an empty amount shows the generic error, a non-positive amount shows
     * the money error, and only then must refreshSelectedCard return true before the request goes
     * out.
     */
    private void validateAndSubmit() {
        if (amountInput.getText().toString().trim().equals("")) {
            moneyError.setText(getString(R.string.error));
            moneyError.setVisibility(View.VISIBLE);
        } else {
            if (com.raltevo.android.vhbuildertools.util.AppUtils.isPositiveNumber(amountInput.getText().toString())) {

                if (refreshSelectedCard()) {
                    sendMoneyRequest();
                }

            } else {
                moneyError.setText(getString(R.string.send_money_money_error_text));
                moneyError.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If getSelectedCard() returns null, getIndex() throws, and the catch shows the no-card toast
     * in place of a crash.
     */
    private void sendMoneyRequest() {
        try {
            int cardId = cardSelector.getSelectedCard().getIndex();
            LoadingIndicator.show(getActivity());
            getPresenter().requestReceiveMoneyInfo(paymentId, marksInput.getText().toString(), cardId );
        } catch (Exception e) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.receive_money_no_card_selected));
        }
    }

    private void showSuccessPopup(){
        RecoverFinishPopupFD popupFD = RecoverFinishPopupFD.newInstance();
        popupFD.setPopupType(100);
        popupFD.setText3(getString(R.string.p2p_decline_popup_success));
        // Uses the activity's fragment manager, so the popup is owned by the activity, not by this
        // fragment.
        popupFD.show(getActivity().getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
    }

    /**
     * Reached when the selected card lacks the digital flag. The loader is shown before the base
     * data request goes to the presenter.
     */
    private void addCreditCard() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestBaseData();

    }

    public static ReceiveMoneyFragment newInstance(final Bundle args) {
        final ReceiveMoneyFragment fragment = new ReceiveMoneyFragment();
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECEIVE_MONEY;
    }

    /**
     * With more than one card and a selection, selectedCardId first takes the selector's index.
     * All cards are then scanned and the last card with a matching index sets the result; no match
     * leaves it true. For example, with cards 0 (flagged) and 1 (unflagged) and card 1 selected,
     * the result is false, addCreditCard runs, and validateAndSubmit sends nothing.
     */
    public boolean refreshSelectedCard() {

        List<DO305.DLCards> availableCards =  com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();
        boolean isFound = true;
        if(availableCards != null && availableCards.size() > 1 && cardSelector.getSelectedCard() != null) {
            selectedCardId = cardSelector.getSelectedCard().getIndex();
        }
        if (availableCards != null && availableCards.size() >0) {
            for (DO305.DLCards card : availableCards) {
                if (selectedCardId == card.getIndex()) {
                    isFound = card.isDigCardApp();
                }
            }
        }

        if(!isFound) {
            addCreditCard();
        }
        return isFound;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public ReceiveMoneyPresenter getPresenter() {
        return (ReceiveMoneyPresenter) getBasePresenter();
    }

    /**
     * -1 until initViews or a selector read sets it; it is compared with card indexes in several
     * places.
     */
    int selectedCardId = -1;
   @Override
   public void showInterface524(Interface524Response response){
       LoadingIndicator.dismiss();
       if (cardSelector != null && cardSelector.getSelectedCard() != null){
           if(cards != null && cards.size() > 1)
           selectedCardId = cardSelector.getSelectedCard().getIndex();

       if (response != null && response.getDO() != null) {
           // When the digital transfer flow reports back, the locally held card with
           // selectedCardId is flagged, and the returned list is handed to AppSession's setCards.
           TrasferDigitalFragment.newInstance(com.raltevo.android.vhbuildertools.md.PaymentMethod.P2P, response.getDO(), selectedCardId, new com.raltevo.android.vhbuildertools.md.CardsCallback() {
               @Override
               public void onCardsReceived(List<DO305.DLCards> cards) {
                   for(DO305.DLCards  card : ReceiveMoneyFragment.this.cards){
                       if(selectedCardId == card.getIndex())
                        card.setIsDigCardApp(true);
                   }
                   com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCards(cards, false);
               }
           }).show(getParentFragmentManager(), null);
       }}

   }



    @Override
    public ReceiveMoneyPresenter.ReceiveMoneyView getPresenterView() {
        return this;
    }

    @Override
    public void onCardChosen(final int cardIndex, final DO305.DLCards card) {
        // When the newly chosen card lacks the ZoozPayments value, a yes/no popup about changing
        // the default card is shown. The answer is handled in onCardAction through the
        // CardPopupListener interface.
        if (!com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().cardContainsValue(cardSelector.getSelectedCard(), ServiceType.ZoozPayments)) {
            CardPopupFragment.show(
                    getFragmentManager(),
                    getTag(),
                    getString(R.string.send_money_change_default_yes_button),
                    getString(R.string.send_money_change_default_no_button),
                    getString(R.string.send_money_change_default_card));
        }

    }

    @Override
    public void showServerError(BaseResponse.CR serverError) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, serverError.getFlag());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

    }

    @Override
    public void onCardAction(final boolean isPositive) {
        // Only a positive answer continues. The selection is read when the delayed task runs, 550
        // ms later, not when the answer arrives.
        if (!isPositive)
            return;
        LoadingIndicator.show(getActivity());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().requestPayment390(cardSelector.getSelectedCard().getIndex());
            }
        }, 550);
    }

    @Override
    public boolean shouldInterceptBack() {
        // Leaving the screen retitles it when the user came from push or SSO, then resets the card
        // status and the user level to Non before the base class handles Back.
        if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)){
            setTitleText(getString(R.string.home_page_fragment_title));
        }
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCardStatus(AnalyticsEvent.Non);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
        return super.shouldInterceptBack();
    }

    @Override
    public void showError(BaseResponse.CR errorFlag) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, errorFlag.getFlag());
    }

    @Override
    public void showInterface390(Interface390Response response) {
        // On success, the selected card is recorded as the ZoozPayments card. Otherwise the server
        // message is shown if a host is attached.
        LoadingIndicator.dismiss();
        if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().updateCardSelection(cardSelector.getSelectedCard().getIndex(), ServiceType.ZoozPayments);
        } else {
            if (listener != null) {
                listener.showAnalyticsPopup(null,
                        response.getDO().getGen().getMsg(),
                        null, 0);
            }
        }
    }
    
    

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host must implement FragmentHost; any other Context fails here with a
        // ClassCastException carrying the Context's text.
        try {
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
    }

    @Override
    public void onClick(final View v) {
        // The analytics event is logged on every click, before the view id is checked.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_p2p),
                getString(R.string.analytics_action_p2p_form),
                getString(R.string.analytics_label_p2p_submit_receive));
        switch (v.getId()) {
            case R.id.receive_money_button:
                validateAndSubmit();
                break;


        }
    }

    @Override
    public void showInterface320(Interface320Response.DO response) {
        LoadingIndicator.dismiss();

        Interface320Response.Gen gen = response.getGen();
        if (gen.getResultCode() == 0) {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_recieve_money_success));
            DO318 dl318 = response.getPaymentListResponse();
            if (dl318 != null) {
                // Navigation depends on y0(). fromPushOrSso goes back and opens P2P_MAIN. Either
                // contact origin drills down to P2P_MAIN. Anything else shows the popup and then
                // calls closeFragment().
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                    // Replaces the session's 318 response, which initViews reads as the fallback
                    // sender and amount.
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(dl318);
                    if(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)){
                        getActivity().onBackPressed();
                        getMainActivity().navigateToScreen(MainActivity.Screen.P2P_MAIN);
                    }
                    else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.P2PAddContact) || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.P2PSpecificContact)) {
                        openFragment(DrillDownFragment.ScreenType.P2P_MAIN, null);
                    } else {
                        showSuccessPopup();
                        closeFragment();
                    }
                } else {
                    com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
                }
            } else {
                // Without dl318, the success popup is still shown before NavigationHelper.navigateBack.
                showSuccessPopup();
                com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
            }
        } else if (gen.getResultCode() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getTitle(), gen.getMsg(), 0);
            if (gen.getErrorCode() == 21) {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_recieve_money_pag));
            }
        }
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only inflates here. initViews runs from onViewCreated, so every time the view is created
        // again the whole form is rebuilt and the popups may show again.
        return inflater.inflate(R.layout.p2p_receive_money, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // cardSelector and cards are not cleared here.
        amountInput = null;
        moneyError = null;
        marksInput = null;
        senderText = null;
        senderImage = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; popups that use listener check it for null first.
        listener = null;
    }

    /**
     * Option 2 gives the amount field the focus colour, hides the money error and resets the note
     * colour. Option 3 gives the note field the focus colour and resets the amount colour. Other
     * values change nothing, and v is not read.
     */
    public void setFocusedField(final View v, int option) {
        switch (option) {
            case 2: {
                amountInput.getEditText().setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.receive_money_focus_color));
                moneyError.setVisibility(View.GONE);
                marksInput.getEditText().setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.receive_money_input_marks_color));
                break;
            }
            case 3: {
                marksInput.getEditText().setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.receive_money_focus_color));
                amountInput.getEditText().setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.receive_money_money_input_color));
                break;
            }
        }
    }



}
