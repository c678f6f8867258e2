/*
 * Shows the last confirmation step of a transfer to a contact and sends it. setupViews fills the
 * screen from the bundle arguments sum, payments, mark, card4Numbers, cardIndex, requestId and
 * phoneList. The send button checks that sum and payments parse as integers, then opens
 * AskSendConfirmPopup; its confirm lands in onConfirm, which sends the request through
 * SendMoneyConfirmPresenter. The presenter answers through showInterface319 or showError, where
 * the status code chooses between a success popup with navigation and a server message. The bundle
 * field and recipientContact are set during view setup and read again at confirm time.
 */
package com.elvevo.app.fragments.p2p.send_money_confirm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.attachment.Attachment;
import com.raltevo.android.vhbuildertools.enums.PaymentType;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.AskSendConfirmPopup;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.ErrorNavigator;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface319Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.round_image_view.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Phone To Phone Send Money Confirm Fragment.
 */

public class P2PSendMoneyConfirmFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener,
        SendMoneyConfirmPresenter.SendMoneyConfirmView, AskSendConfirmPopup.AskSendConfirmListener {

    /**
     * Contact found for the first number in phoneList. onConfirm reads its label and type, so it
     * must be set before the send is confirmed.
     */
    private Attachment recipientContact;

    private TextView sumText;

    /**
     * Replaced by storeArguments in onViewCreated; the rest of the class reads the replaced value.
     */
    Bundle bundle = getArguments();

    private TextView bubbleText;

    private TextView paymentsText;

    private View dividerView;

    ArrayList<String> phoneList = new ArrayList<>();

    private View dropShadowView;

    private View scrollerView;

    /**
     * @param args arguments
     * @return a new Instance of P2PSendMoneyConfirmFragment with arguments.
     */
    public static P2PSendMoneyConfirmFragment newInstance(final Bundle args) {
        P2PSendMoneyConfirmFragment fragment = new P2PSendMoneyConfirmFragment();
        // A null args becomes an empty Bundle, so an instance built here always has arguments.
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p2p_send_money_confirm, container, false);

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Arguments are stored before setupViews because setupViews reads the bundle field and
        // phoneList; super runs last, after the views exist.
        storeArguments(getArguments());
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.P2P_SEND_MONEY_CONFIRM;
    }

    @Override
    public SendMoneyConfirmPresenter.SendMoneyConfirmView getPresenterView() {
        return this;
    }

    @Override
    public SendMoneyConfirmPresenter getPresenter() {
        return (SendMoneyConfirmPresenter) getBasePresenter();
    }

    /**
     * Decodes the file at the given path with default options. BitmapFactory returns null when the
     * file is missing or cannot be decoded, and the caller checks for that.
     */
    public Bitmap loadBitmap(String dir_file) {

        File imgFile = new File(dir_file);
        BitmapFactory.Options options = new BitmapFactory.Options();

        return BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

    }

    /**
     * Reads phoneList straight from args, so args must not be null here.
     */
    private void storeArguments(final Bundle args) {
        this.bundle = args;
        phoneList = args.getStringArrayList("phoneList");
    }

    private void setupViews(final View view) {

        if (bundle != null) {
            setToolbarState(4);
            setTitle(R.string.p2p_send_money_confirm);


            // A requestId of 0, or no requestId key at all, tracks the plain confirm screen name;
            // any other value tracks the by-request name.
            if (getArguments().getInt("requestId", 0) == 0) {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_send_money_confirm));
            } else {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_send_money_confirm_by_req));
            }
            RoundedImageView contactImage = (RoundedImageView) view.findViewById(
                    R.id.p2p_send_money_confirm_recipients_img);
            TextView contactName = (TextView) view.findViewById(
                    R.id.p2p_send_money_confirm_recipients_text);
            sumText = (TextView) view.findViewById(R.id.p2p_send_money_confirm_ask_for_sum_of_one);

            // The sum string from the arguments goes into the format resource as is; for example,
            // a sum of "150" fills the placeholder with 150.
            String formatText = String.format(getString(R.string.p2p_send_money_confirm_ask_for_sum_of_one_format),
                    bundle.getString(
                            "sum"));
            SpannableString format = new SpannableString(formatText);
            sumText.setText(format);

            ImageView contactImage2 = (ImageView) view.findViewById(R.id.p2p_send_money_confirm_image);

            String imageFile = DataSecure.getInstance().getStringPref(AppConfig.PROFILE_IMAGE_PATH);

            // An empty saved path skips decoding; a path that does not decode leaves the image
            // view unchanged.
            if (!"".equals(imageFile)) {
                Bitmap myBitmap = loadBitmap(imageFile);
                if (myBitmap != null) {
                    contactImage2.setImageBitmap(myBitmap);
                }
            }

            paymentsText = (TextView) view.findViewById(R.id.p2p_send_money_confirm_paymets);
            bubbleText = (TextView) view.findViewById(R.id.p2p_send_money_confirm_bubble_text);
            String message = bundle.getString("mark");
            bubbleText.setText(message);
            // With an empty note, both the bubble and the profile image are hidden; INVISIBLE
            // keeps their space in the layout.
            if (message.isEmpty() || message.equals("")) {
                bubbleText.setVisibility(View.INVISIBLE);
                if (contactImage2 != null) {
                    contactImage2.setVisibility(View.INVISIBLE);
                }
            }

            // Any payments value other than "1", such as "3", uses the multi-payment format with
            // the count and card4Numbers. Exactly "1" uses the single-payment format with only
            // card4Numbers.
            if (!"1".equals(bundle.getString("payments"))) {
                formatText = String.format(getString(R.string.p2p_send_money_confirm_payments),
                        bundle.getString(
                                "payments"), bundle.getString("card4Numbers"));
                paymentsText.setText(formatText);
            } else {
                formatText = String.format(getString(R.string.p2p_send_money_confirm_payments_one),
                        bundle.getString("card4Numbers"));
                paymentsText.setText(formatText);
            }

            view.findViewById(R.id.p2p_send_money_confirm_send_btn).setOnClickListener(this);


            // The contact lookup runs only when phoneList exists and its first entry is non-null;
            // otherwise recipientContact stays unset.
            if (phoneList != null) {

                if (phoneList.get(0) != null) {
                    recipientContact = ContactPlugin.getContact(phoneList.get(0));

                    // The photo is loaded only when the contact has a URI; the name field shows
                    // the contact's type value.
                    if (recipientContact.getUri() != null) {
                        Picasso.get().load(recipientContact.getUri().toString()).into(contactImage);
                    }

                    contactName.setText(recipientContact.getType());


                }

            }

            scrollerView = view.findViewById(R.id.scrollerViewSendConfirm);
            dropShadowView = view.findViewById(R.id.p2p_send_money_confirm_drop_shadow);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayoutSendConfirm);
            // Runs after the first layout pass, when measured heights are known, and removes
            // itself so it runs only once. The drop shadow appears only when the content is taller
            // than the scroller; for example, content 1200 px tall in a 900 px scroller shows it.
            linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    linearLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredHeight = linearLayout.getMeasuredHeight();
                    int height = scrollerView.getMeasuredHeight();
                    if (measuredHeight > height) {
                        dropShadowView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(final View view) {
        // Both amount strings are parsed before the popup opens. A missing or non-numeric sum or
        // payments value therefore leads to the generic error handling instead of the confirm
        // popup.
        if (view.getId() == R.id.p2p_send_money_confirm_send_btn) {
            try {
                Integer sum = Integer.parseInt(bundle.getString("sum"));
                int paymentNumber = Integer.parseInt(bundle.getString("payments"));
                PaymentType paymentType = PaymentType.Regular;
                AskSendConfirmPopup.showPopup(getPopupParent(), getConfirmMessage());
            } catch (Exception e) {
                ErrorNavigator.getInstance().handleGenericError(getActivityContext(), getMainActivity());
            }

        }

    }

    @Override
    public void onConfirm() {
        // The loader shown here is dismissed in showInterface319; showLoading itself does nothing.
        LoadingIndicator.show(getActivity());

        int sum = Integer.parseInt(bundle.getString("sum"));

        int paymentNumber = Integer.parseInt(bundle.getString("payments"));
        // The request gets -1 when the key is absent, while the analytics check below treats an
        // absent key as 0.
        int requestId = bundle.getInt("requestId", -1);
        PaymentType paymentType = PaymentType.Regular;
        if (getArguments().getInt("requestId", 0) == 0) {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_send_money_submit_confirm));
        } else {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_send_money_submit_confirm_by_req));
        }
        // More than one payment switches the type to Payments: payments "3" gives Payments with
        // paymentNumber 3, while "1" stays Regular.
        if (paymentNumber > 1) {
            paymentType = PaymentType.Payments;
        }
        // The contact's label goes as the name, its type as the phone, and the bubble text as the
        // message.
        getPresenter().requestSendMoney(sum, recipientContact.getLabel(), recipientContact.getType(),
                bubbleText.getText().toString(), bundle.getInt("cardIndex"), paymentType, paymentNumber, requestId);
    }


    @Override
    public void showLoading() {

    }


    @Override
    public void showInterface319(Interface319Response.DO responseDO) {

        LoadingIndicator.dismiss();

        Interface319Response.Gen gen = responseDO.getGen();
        // Status 0 means success and -1 shows the server's title and message; any other status
        // only dismisses the loader.
        if (gen.getStatus() == 0) {

            if (getArguments().getInt("requestId", 0) == 0) {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_send_money_confirm_success));
            } else {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_p2p_send_money_confirm_success_by_req));
            }

            // The presenter has already put this DO318 in the session; it is stored again here
            // only when it is present.
            DO318 lists = responseDO.getDo318();
            if (lists != null) {
                AppSession.getInstance().setDl318Response(lists);

                final ProfileEventType loanLevel = AppSession.getInstance().getUserLevel();

                // The user level from the session picks the exit. fromPushOrSso goes back and
                // opens the P2P main screen; the three P2P contact and ask levels show the success
                // popup and open the home page; any other level shows the popup and ends the flow.
                if (loanLevel.equals(ProfileEventType.fromPushOrSso)) {
                    getActivity().onBackPressed();
                    getMainActivity().navigateToScreen(MainActivity.Screen.P2P_MAIN);
                } else if (loanLevel.equals(ProfileEventType.P2PAddContact) ||
                        loanLevel.equals(ProfileEventType.P2PSpecificContact)
                        || loanLevel.equals(ProfileEventType.P2PAskAction)) {

                    showSuccessPopup();
                    getMainActivity().openScreen(MainActivity.Screen.HOME_PAGE, null);
                } else {
                    showSuccessPopup();
                    finishFlow();
                }
            } else {
                // Without DO318 the success popup still shows, followed by the generic error
                // handling.
                showSuccessPopup();
                ErrorNavigator.getInstance().handleGenericError(getActivityContext(), getMainActivity());
            }

        } else if (gen.getStatus() == -1) {
            DialogManager.getInstance().showMessage(null, gen.getTitle(), gen.getMsg(), 0);
        }
    }

    /** The manager that holds this screen, where the confirm popup finds it by its tag. */
    private androidx.fragment.app.FragmentManager getPopupParent() {
        return getParentFragmentManager();
    }

    /** The tag the confirm popup reports its confirm back to: this screen's own tag. */
    private String getConfirmMessage() {
        return getTag();
    }

    private android.content.Context getActivityContext() {
        return getActivity();
    }

    private String getStringResource(int resId) {
        return getString(resId);
    }

    private void showSuccessPopup() {
        RecoverFinishPopupFD popup = RecoverFinishPopupFD.newInstance();
        // Popup type 100 and the success text set up RecoverFinishPopupFD, which is shown on the
        // activity's manager rather than this fragment's parent manager.
        popup.setPopupType(100);
        popup.setText3(this.getStringResource(R.string.p2p_decline_popup_success));
        popup.show(getActivity().getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
    }


    @Override
    public void onDestroyView() {
        // Drops the references to views and to the contact once the view is gone.
        super.onDestroyView();
        sumText = null;
        paymentsText = null;
        dividerView = null;
        recipientContact = null;
    }

    @Override
    public void showError(final BaseResponse.CR cr) {
        // Only the flag of the error result is passed on, together with this fragment, for login
        // navigation.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }


}
