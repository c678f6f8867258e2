/*
 * Screen that lets the user pick a new billing day for one card and submits it through
 * BillingDateChangePresenter. Its arguments carry the card and a panel list used by position:
 * panel 0 gives up to three intro texts, panel 1 the options for ChangeBillingDateControl, and
 * panel 2 the asterisk note, so at least three entries are needed. The control reports choices
 * through onDateSelected into selectedDay, and the continue button checks the day before sending
 * it with the card index. The presenter answers through onChangeSuccess or onServiceError.
 */
package com.elvevo.app.fragments.profile.profile_change_billing_date;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface436Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.util.List;

public class ProfileChangeBillingDateFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements BillingDateChangePresenter.BillingDateChangeView, View.OnClickListener,
        ChangeBillingDateControl.DateSelectionListener, ProfileCustomPopupFragment.CustomPopupListener {

    private DO305.DLCards card;
    private List<Interface435Response.DLPanels> panels;
    /**
     * Host activity, set in onAttach and cleared in onDetach, so popups shown from later callbacks
     * check it for null first.
     */
    private FragmentHost listener;
    private CreditCardSelectorDL cardSelector;
    private CustomTextView continueButton,
            text1,
            text2,
            text3,
            asteriskTitle,
            asteriskText;
    private ChangeBillingDateControl billingDateControl;
    /**
     * Stays -1 until the control reports a day. It can already be 2 before any tap, when the
     * control picks that type by default during setup.
     */
    int selectedDay = -1;

    /**
     * Does nothing when the fragment has no activity or the activity is finishing.
     */
    private void showDialogFragment(androidx.fragment.app.DialogFragment df, String tag) {
        Activity a = getActivity();
        if (a == null) {
            return;
        }
        if (!a.isFinishing()) {
            listener.showDialog(df, tag);
        }
    }

    private void bindAsteriskText() {
        Interface435Response.AsTxt asterisk = panels.get(2).getAsTxt();
        asteriskTitle.setText(asterisk.getTt());
        asteriskText.setText(asterisk.getTxt().getTxt());
    }

    private void setupDateControl() {
        billingDateControl.setListener(this);
        billingDateControl.setControlData(panels.get(1));
    }

    /**
     * Fills text1 to text3 in order. A fourth or later text is skipped because index passes 3 and
     * view stays null. Each text gets a leading right-to-left mark, and one with ttC 2 is drawn in
     * a fixed purple. A null list leaves the three views as the layout set them.
     */
    private void bindPanelTexts() {
        List<Interface435Response.DLTxt> texts = panels.get(0).getDLTxt();

        if (texts == null) {
            return;
        }
        int index = 1;
        for (Interface435Response.DLTxt txt : texts) {
            String formatted = "\u200F" + txt.getTxt();
            CustomTextView view = null;
            switch (index) {
                case 1:
                    view = text1;
                    break;
                case 2:
                    view = text2;
                    break;
                case 3:
                    view = text3;
                    break;
            }
            index++;
            if (view == null) {
                continue;
            }
            view.setText(formatted);
            view.setVisibility(View.VISIBLE);
            if (txt.getTtC() == 2) {
                view.setTextColor(Color.rgb(185, 54, 176));
            }
        }

    }

    /**
     * Returns false and shows a dismissable validation popup, if a host is attached, while no day
     * is chosen.
     */
    private boolean validateSelection() {

        if (selectedDay != -1) {
            return true;
        } else {
            if (listener != null) {
                listener.showDismissablePopup(null,
                        getString(R.string.change_billing_date_validationError),
                        null,
                        null);
            }
        }

        return false;
    }

    /**
     * A null bundle is replaced by an empty one; readArguments then finds no keys and leaves card
     * and panels null.
     */
    public static ProfileChangeBillingDateFragment newInstance(Bundle bundle) {
        ProfileChangeBillingDateFragment fragment = new ProfileChangeBillingDateFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment.setArguments(bundle);
        return fragment;
    }


    private void readArguments(){
        Bundle args = getArguments();
        if (args != null) {
            this.card = (DO305.DLCards) args.getSerializable("CARD305");
            this.panels = (List<Interface435Response.DLPanels>)args.getSerializable("DLPANEL");
        }
    }


    /**
     * Must run after readArguments because it reads card and panels. setupDateControl may already
     * set selectedDay through the control's default choice.
     */
    private void initViews(View rootView) {

        this.setTitle(getString(R.string.change_billing_date_title));
        this.setToolbarVisibility(View.INVISIBLE);
        EventTracker.getInstance().trackScreen(getString(R.string.change_billing_date_title));
        continueButton = (CustomTextView) rootView.findViewById(R.id.profile_change_billing_date_continue_button);
        continueButton.setOnClickListener(this);
        text1 = (CustomTextView) rootView.findViewById(R.id.profile_change_billing_date_text1);
        text2 = (CustomTextView) rootView.findViewById(R.id.profile_change_billing_date_text2);
        text3 = (CustomTextView) rootView.findViewById(R.id.profile_change_billing_date_text3);
        asteriskTitle = (CustomTextView) rootView.findViewById(R.id.profile_change_billing_date_asterisk_text_title);
        asteriskText = (CustomTextView) rootView.findViewById(R.id.profile_change_billing_date_asterisk_text);
        billingDateControl = (ChangeBillingDateControl) rootView.findViewById(R.id.profile_change_billing_date_control);
        cardSelector = (CreditCardSelectorDL) rootView.findViewById(R.id.profile_change_billing_date_cards);
        if (card != null) {
            cardSelector.setBlueSingleCard(card);
            // Clicks on the selector also reach onClick, which acts only on the continue button's
            // id.
            cardSelector.setOnClickListener(this);
        }
        setupDateControl();
        bindPanelTexts();
        bindAsteriskText();

    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.PROFILE_CHANGE_BILLING_DATE;
    }

    /**
     * Left empty; the loading indicator is shown in onClick and dismissed in onChangeSuccess
     * instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onDateSelected(int dayOfMonth) {
        selectedDay = dayOfMonth;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        readArguments();
        initViews(view);
        SoftInputModeHelper.scheduleAdjustPan(getActivity());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onServiceError(BaseResponse.CR result) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    /**
     * On a success status the tracked screen name is the success title, a space and the day, such
     * as "… 15". An rc of 0 or 10 opens the custom popup with the reply's SPopUp under
     * PROFILE_MESSAGE, and any other rc shows the generic service error. A non-success status
     * shows the server's own message.
     */
    @Override
    public void onChangeSuccess(Interface436Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            EventTracker.getInstance().trackScreen(getString(R.string.change_billing_date_title_success) + " " + selectedDay);
            if(response.getData().getGen().getRc() == 0|| response.getData().getGen().getRc() == 10){
                Bundle args = new Bundle();
                args.putSerializable("PROFILE_MESSAGE", response.getData().getSPopUp());
                androidx.fragment.app.DialogFragment fragment = ProfileCustomPopupFragment.newInstance(this, args);
                this.showDialogFragment(fragment, ProfileCustomPopupFragment.TAG);
            } else if (listener != null){
                listener.showAnalyticsPopup(null,
                        getString(R.string.serviceError),
                        null,
                        Gravity.NO_GRAVITY);
            }
            return;
        }

        if (listener != null) {
            listener.showAnalyticsPopup(null,
                    response.getData().getGen().getMsg(),
                    null,
                    Gravity.NO_GRAVITY);
        }
    }

    /**
     * Rethrows with a clearer message when the activity is not a FragmentHost; listener is set
     * before super.onAttach runs.
     */
    @Override
    public void onAttach(Context context) {
        try {
            listener = (FragmentHost) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    /**
     * Only the continue button sends. card must have been supplied, since its index goes into the
     * request.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.profile_change_billing_date_continue_button) {
            if (validateSelection()) {
                LoadingIndicator.show(getActivity());
                getPresenter().requestChange(card.getIndex(), selectedDay);
            }
        }
    }

    /**
     * Listener for the popup opened in onChangeSuccess; it passes control to the activity's back
     * handling while attached.
     */
    @Override
    public void onDismiss() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.change_billing_date_frame,
                container,
                false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public BillingDateChangePresenter.BillingDateChangeView getPresenterView() {
        return this;
    }

    @Override
    public BillingDateChangePresenter getPresenter() {
        return (BillingDateChangePresenter) super.getPresenterInternal();
    }
}
