/*
 * Shows the service and support screen from settings passed as fragment arguments. onCreate copies
 * these settings into fields: the service-center states, the service-friend flag and number, an
 * optional WhatsApp link and an optional Messenger entry. setupViews then reads the fields to
 * build the header, the contact cells and the buttons. Clicks lead to confirmation dialogs that
 * start dial, SMS or browser intents, to toasts, or to requests through the presenter or the main
 * activity. The presenter calls back into the view methods with service-friend, contact-form and
 * convert-points results, which become toasts, error navigation or drill-down screens fed by
 * bundles.
 */
package com.elvevo.app.fragments.customer_service.service_and_support_main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface406Response;

import java.util.List;

public class ServiceAndSupportMainFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ServiceAndSupportMainPresenter.ServiceAndSupportMainView, View.OnClickListener, FailWithApproveDialog.FailApproveOkListener {

    /**
     * Substitutes an empty Bundle for null, so getArguments is non-null afterwards. This matters
     * because onPermissionGranted, onOkResult and onClick call getArguments with no null check.
     */
    public static ServiceAndSupportMainFragment newInstance(Bundle args) {

        ServiceAndSupportMainFragment fragment = new ServiceAndSupportMainFragment();

        if(args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Each constant's number serves two purposes. It is compared with the serverFlag in
     * onPermissionGranted, and minus one it indexes servicesDetails. So TECHNICAL_CENTER (3) reads
     * element 2 in onClick.
     */
    public enum ServiceCenterType{
        CALL_CENTAR(1),
        TECHNICAL_CENTER(3);

        private ServiceCenterType(int val) {
            _value = val;
        }

        private int _value;

        public int getValue(){
            return _value;
        }
    }

    /**
     * Service-center states from the "seviceDetails" argument, or null when that key is absent.
     * onClick reads this list by position, while setupViews searches it for service type 1.
     */
    private List<Interface371Response.ServicesDetailsDL> servicesDetails;

    /**
     * Decides whether the chat button sends the service-friend request and opens an SMS
     * conversation, or only shows the closed-service toast.
     */
    private boolean serviceFriendEnabled;
    private String serviceFriendPhone;
    private String serviceFriendMessage;
    /**
     * Stays null unless the SF_WHATSAPP_URL argument exists. While it is null, setupViews adds no
     * abroad cell and showWhatsappDialog shows nothing.
     */
    private String whatsappUrl;

    /**
     * Row that addContactCell fills; every cell is inserted at index 0.
     */
    private LinearLayout contactOptionContainer;

    /**
     * Set only when the SF_FB_FLAG argument is present. When null, setupViews hides the Messenger
     * button; otherwise its text becomes the button label.
     */
    private Interface371Response.FacebookMessenger facebookMessenger;

    /**
     * Shows a developer toast only when success is true; no other argument is read.
     */
    @Override
    public void onPermissionDenied(boolean success, final int requestId, String  errorMessage, int source) {
        if(success){
            App.showDevToast("D E N I E D");
        }
    }

    /**
     * serverFlag picks the center. 3 uses the techcallcen number with the technical dialog and
     * analytics, 1 uses ccphone with the customer service ones, and any other value does nothing.
     * Nothing is dialed until the user confirms the dialog.
     */
    @Override
    public void onPermissionGranted(boolean success, final int requestId, String errorMessage, int serverFlag) {

        if (serverFlag == ServiceCenterType.TECHNICAL_CENTER.getValue())
        {

            String pnone = getArguments().getString("techcallcen");
            showCallDialog(getString(R.string.call_popup_customer_tec), pnone, true);
        }

        else if(serverFlag == ServiceCenterType.CALL_CENTAR.getValue())
        {
            String pnone = getArguments().getString("ccphone");
            showCallDialog(getString(R.string.call_popup_customer_service), pnone, false);
        }
    }

    /**
     * The 11 checked here is the same number that the actionCode 11 branch of
     * onConvertPointsResponse passes to FailWithApproveDialog. For 11 this repeats the chat
     * button's flow, but it reads SF_SHOW straight from the arguments rather than from
     * serviceFriendEnabled.
     */
    @Override
    public void onOkResult(int requestCode, int resCode) {
        if(resCode == 11) {
            if (getArguments().getBoolean("SF_SHOW")) {
                getPresenter().loadServiceFriend();
                // Uri.encode escapes the number so it survives inside the smsto: URI; for example
                // a + becomes %2B. A missing SF_PHONE falls back to an empty number.
                Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                shareIntent.setData(Uri.parse("smsto:" + Uri.encode(getArguments().getString("SF_PHONE", ""))));
                getMainActivity().startActivity(shareIntent);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close));
            }
        }
    }

    /**
     * Left empty, so the showLoading call made by the presenter's loadServiceFriend has no visible
     * effect on this screen.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Only a non-zero general status gives feedback, a toast with the server message; status 0
     * shows nothing. The click handlers open the SMS app without waiting for this response.
     */
    @Override
    public void onServiceFriendResponse(Interface406Response.DO payload) {
        if (payload.getGeneral().getStatus() != 0)
        {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(payload.getGeneral().getMessage());
        }
    }

    /**
     * Passes the response flag to ErrorDialogHandler's login navigation; onContactFormError and
     * onConvertPointsError do exactly the same.
     */
    @Override
    public void onServiceFriendError(BaseResponse.CR errorMessage) {

        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, errorMessage.getFlag());
    }

    public ServiceAndSupportMainPresenter.ServiceAndSupportMainView getPresenterView() {
        return this;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.SERVICE_AND_SUPPORT_MAIN;
    }

    /**
     * Casts the base presenter. This throws ClassCastException unless the presenter attached to
     * this screen is a ServiceAndSupportMainPresenter.
     */
    @Override
    public ServiceAndSupportMainPresenter getPresenter() {
        return (ServiceAndSupportMainPresenter) getBasePresenter();
    }

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private String logTag = this.getClass().getSimpleName();

    /**
     * Both are looked up in setupViews and set to null in onDestroyView, so no view reference
     * outlives the fragment's view.
     */
    private View technicalSupportButton;
    private View facebookButton;

    /**
     * Inflates without attaching, because the fragment machinery adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.service_and_support_main, container, false);
    }

    /**
     * All wiring happens in setupViews after super. It depends on the fields that onCreate has
     * already filled from the arguments.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);
        setupViews(v);

    }

    @Override
    public void onActiveChanged(boolean isCurrent) {

        super.onActiveChanged(isCurrent);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        technicalSupportButton = null;
        facebookButton = null;
    }

    /**
     * Copies the arguments into fields once per instance. Without arguments every field keeps its
     * default (null or false), which hides the abroad cell and the Messenger button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
        {
            servicesDetails = args.getParcelableArrayList("seviceDetails");
            serviceFriendEnabled = args.getBoolean("SF_SHOW");
            serviceFriendPhone = args.getString("SF_PHONE");
            serviceFriendMessage = args.getString("SF_MESSAGE");
            // whatsappUrl is set to null explicitly when the key is absent, so the null checks in
            // setupViews and showWhatsappDialog see no link.
            if(args.containsKey("SF_WHATSAPP_URL")) {
                whatsappUrl = args.getString("SF_WHATSAPP_URL");
            } else {
                whatsappUrl = null;
            }
            // getParcelable is used only when the key exists; otherwise facebookMessenger stays
            // null.
            if(args.containsKey("SF_FB_FLAG")) {
                facebookMessenger = args.getParcelable("SF_FB_FLAG");
            }
        }

    }

    /**
     * Fixed buttons are matched by view id and contact cells by their tag; App.delayUiReadyShort
     * runs first on every click.
     */
    @Override
    public void onClick(View v) {

        App.delayUiReadyShort();
        switch (v.getId())
        {
            case R.id.service_and_support_main_bottom_technical_support:
                // Requires servicesDetails to be non-null with at least three entries, since
                // position 2 is read. When that center is open, the technical call dialog is
                // shown; otherwise its message is toasted.
                if (servicesDetails.get(ServiceCenterType.TECHNICAL_CENTER.getValue() - 1).isOpen())
                {

                    String pnone = getArguments().getString("techcallcen");
                    showCallDialog(getString(R.string.call_popup_customer_tec), pnone, true);
                } else
                {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(servicesDetails.get(ServiceCenterType.TECHNICAL_CENTER.getValue() - 1).getMessage());
                }
                break;

            case R.id.service_and_Support_start_chat_button:
                // The serviceFriendEnabled field comes from SF_SHOW in onCreate. When it is false,
                // only the closed-service toast is shown and no request is sent.
                if (serviceFriendEnabled)
                {
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_service_and_support_sf));

                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support),
                            getString(R.string.analytics_action_notif_screen),
                            getString(R.string.analytics_label_customer_service_in_chat));

                        // The request is sent and the SMS conversation opens straight away, in
                        // that order, without waiting for the response.
                        getPresenter().loadServiceFriend();

                        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                        shareIntent.setData(Uri.parse("smsto:" + Uri.encode(getArguments().getString("SF_PHONE", ""))));

                        getMainActivity().startActivity(shareIntent);
                } else
                {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close));
                }
                break;

            case R.id.service_and_support_main_bottom_facebook:

                // The dialog opens even when the Messenger URL is empty; the URL is only checked
                // after the user confirms.
                showFacebookDialog();
                break;
        }

        // This runs after the switch for every clicked view. Only cells built by addContactCell
        // carry this tag: action 1 is the WhatsApp cell, 325 the contact form's. The tag is stored as an autoboxed
        // int, so the Integer cast holds.
        if(v.getTag(R.id.contact_action) != null && ((Integer)v.getTag(R.id.contact_action)) == 1) {
            showWhatsappDialog();

        }
        // Tag 325 hands the contact-form request to the main activity's presenter, along with the
        // hosting activity's fragment manager.
        if (v.getTag(R.id.contact_action) != null && ((Integer) v.getTag(R.id.contact_action)) == 325) {
            getMainActivity().presenter().handleInterface325Request(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Does nothing while whatsappUrl is null. The dialog is not cancelable by back or an outside
     * touch. Yes logs the WhatsApp analytics event and opens whatsappUrl with ACTION_VIEW; No just
     * dismisses.
     */
    private void showWhatsappDialog() {
        if(whatsappUrl != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(false).setMessage("השירות ללקוחות בחו\"ל ניתן באמצעות אפליקציית WhatsApp. לעבור?").setNegativeButton(R.string.call_popup_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.call_popup_yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int p2) {
                    dialog.dismiss();
                    EventTracker.getInstance().logEvent(ServiceAndSupportMainFragment.this.getString(R.string.analytics_category_service_and_support),
                            getString(R.string.analytics_action_notif_screen),
                            getString(R.string.analytics_label_customer_service_service_and_support_whatsapp));
                    Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                    shareIntent.setData(Uri.parse(whatsappUrl));
                    ServiceAndSupportMainFragment.this.startActivity(shareIntent);
                }
            });

            builder.create().show();
        }
    }

    /**
     * Not cancelable by back or an outside touch. Yes always tracks the Messenger analytics, but
     * starts ACTION_VIEW only when facebookMessenger exists and its URL is non-empty; either way
     * the dialog is dismissed afterwards.
     */
    private void showFacebookDialog() {

        AlertDialog.Builder  builder = new AlertDialog.Builder(this.getActivity());

        builder.setMessage(getString(R.string.call_popup_customer_service_facebook))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.call_popup_yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_service_and_support_facebook));


                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support),
                                getString(R.string.analytics_action_notif_screen),
                                getString(R.string.analytics_label_customer_service_service_and_support_face));

                        if (facebookMessenger != null && !TextUtils.isEmpty(facebookMessenger.getUrl())) {
                            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                            shareIntent.setData(Uri.parse(facebookMessenger.getUrl()));

                            startActivity(shareIntent);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.call_popup_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Sets titles and screen analytics, checks the network country, builds the contact cells,
     * wires the buttons, and finally fills the header from the service of type 1.
     */
    private void setupViews(View parent) {
        setToolbarTitleRes(4);
        setTitleRes(R.string.service_and_support);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_service_and_support_main));
        // getNetworkCountryIso returns the lowercase ISO code of the current network. Any code
        // other than "il" logs the abroad analytics event; the code itself is only written to the
        // debug log.
        String countryCode = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        Log.d(logTag, "initWhatsappWithLink: county code= " + countryCode);
        if (!countryCode.equals("il")) {
            EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_general, R.string.analytics_action_abroad, R.string.analytics_label_profile_user_details);
        }
        TextView title = parent.findViewById(R.id.service_and_support_title);
        TextView subTitle = parent.findViewById(R.id.service_and_support_sub_title);
        TextView chatBtn = parent.findViewById(R.id.service_and_Support_start_chat_button);
        contactOptionContainer =  parent.findViewById(R.id.contact_option_container);
        // Cells are inserted at index 0, so the one added last appears first. With a WhatsApp link
        // the row ends up ordered contact form, then abroad cell, then any cells already in the
        // layout.
        if(whatsappUrl != null) {
            addContactCell(contactOptionContainer, "שירות ללקוחות בחו\"ל", R.drawable.ic_plane_icon, 1);
        }
        // the contact form: its cell asks for the form's topics and details (325), which opens it
        addContactCell(contactOptionContainer, getString(R.string.contact_service_form), R.drawable.pl_contact, 325);
        chatBtn.setOnClickListener(this);

        // The technical button is always wired; the Messenger button gets a listener and its label
        // only when facebookMessenger is set, and is removed from layout otherwise.
        technicalSupportButton = parent.findViewById(R.id.service_and_support_main_bottom_technical_support);// tech
        technicalSupportButton.setOnClickListener(this);

        facebookButton = parent.findViewById(R.id.service_and_support_main_bottom_facebook);
        if(facebookMessenger != null) {
            facebookButton.setOnClickListener(this);

            TextView fbMessengerBtn = parent.findViewById(R.id.messenger_text);
            fbMessengerBtn.setText(facebookMessenger.getText());
        } else {
            facebookButton.setVisibility(View.GONE);
        }

        // Takes the first entry whose service type is 1, the same number as CALL_CENTAR. If there
        // is none, or the list is null or empty, the title, subtitle and button keep their layout
        // text.
        if (servicesDetails != null && !servicesDetails.isEmpty()) {
            Interface371Response.ServicesDetailsDL details = null;
            for (Interface371Response.ServicesDetailsDL service: servicesDetails) {
                if (service.getServiceType() == 1) {
                    details = service;
                    break;
                }
            }

            if (details != null) {
                // Open and closed both show the service message and button title. The closed case
                // uses the close title and also hides the chat button.
                if (details.isOpen()) {
                    title.setText(getString(R.string.service_and_support_open_title));
                    subTitle.setText(details.getMessage());
                    chatBtn.setText(details.getBtnTitle());
                } else {
                    title.setText(getString(R.string.service_and_support_close_title));
                    subTitle.setText(details.getMessage());
                    chatBtn.setText(details.getBtnTitle());
                    chatBtn.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Builds one clickable cell whose tag stores action, which onClick later reads back. The
     * inflated root must be a RelativeLayout, or the cast fails.
     */
    private void addContactCell(LinearLayout contactOptionContainer, String title, int imageRes, int action) {
        RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.contact_us_cell, null, false);
        itemView.setTag(R.id.contact_action, action);
        ((TextView)itemView.findViewById(R.id.cell_label)).setText(title);
        ((ImageView)itemView.findViewById(R.id.cell_image)).setImageResource(imageRes);
        itemView.setOnClickListener(this);
        contactOptionContainer.addView(itemView, 0);
        // The cell was inflated with no parent, so addView gives it default
        // LinearLayout.LayoutParams, which makes this cast hold. Width 0 with weight 1 splits the
        // row evenly among the weighted cells; two cells get half each.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        lp.weight = 1;
        lp.width = 0;
        itemView.setLayoutParams(lp);
    }

    /**
     * tech only chooses which analytics screen and event are logged. ACTION_DIAL opens the dialer
     * with tel: and the number filled in, so the user still has to place the call.
     */
    private void showCallDialog(String dialogMessage, final String phoneNumber, final boolean tech) //call_popup_customer_tec
    {
        AlertDialog.Builder  builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(dialogMessage)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.call_popup_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        if(tech)
                        {
                            EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_service_and_support_tech));

                            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support),
                                    getString(R.string.analytics_action_notif_screen),
                                    getString(R.string.analytics_label_customer_service_service_and_support_tech));
                        }
                        else
                        {
                            EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_service_and_support_ser));

                            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support),
                                    getString(R.string.analytics_action_notif_screen),
                                    getString(R.string.analytics_label_customer_service_service_and_support_ser));
                        }

                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        getActivity().startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.call_popup_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel rather than dismiss, which also fires any cancel listener; no
                        // such listener is set here.
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    public void onContactFormError(BaseResponse.CR errorMessage) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, errorMessage.getFlag());
    }

    /**
     * Dismisses the loading indicator first. On status 0 it opens the contact form drill-down with
     * the event ids, event values, email and phone from the form data; any other status toasts the
     * error message.
     */
    @Override
    public void onContactFormResponse(Interface325Response response) {
        LoadingIndicator.dismiss();
        if(response.getResult().getStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("EventsIDs", response.getPayload().getFormData().getEventIds());
            bundle.putString("EventsVals", response.getPayload().getFormData().getEventValues());
            bundle.putString("email", response.getPayload().getFormData().getEmail());
            bundle.putString("phone", response.getPayload().getFormData().getPhone());
            openFragment(DrillDownFragment.ScreenType.CONTACT_SERVICE_FORM, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getResult().getErrorMessage());
        }
    }

    @Override
    public void onConvertPointsError(BaseResponse.CR errorMessage) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, errorMessage.getFlag());
    }

    /**
     * Status -1 is handled by actionCode. Code 9 shows a message; code 11 shows an approve dialog
     * with 11; any other non-zero code still opens the convert points screen; code 0 does nothing.
     * Every status other than -1 goes to the try block below.
     */
    @Override
    public void onConvertPointsResponse(Interface313Response.DO payload) {
        LoadingIndicator.dismiss();

        Interface313Response.Gen genInfo = payload.getGeneralInfo();
        if (genInfo.getStatus() == -1)
        {
            if (genInfo.getActionCode() == 9)
            {
                // A null or empty phone gives a plain toast; otherwise showMessage receives the
                // message together with the phone.
                if ((genInfo.getPhone() == null) || ("".equals(genInfo.getPhone()))) {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(genInfo.getMessage());
                } else
                {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, genInfo.getMessage(), genInfo.getPhone(), 0);
                }
            }
            else if (genInfo.getActionCode() == 11)
            {
               FailWithApproveDialog.showWithOkButton(getFragmentManager(), getTag(),
                        null, genInfo.getMessage(), null, 11, App.getRegisteredActivity().getString(R.string.service_and_Support_start_chat_title));
            }
            else if (payload.getGeneralInfo().getActionCode() != 0)
            {
                // This failure bundle carries msg and phone, plus index, Atxt and Ppi only when
                // those parts exist.
                Bundle bundle = new Bundle();

                bundle.putString("msg", payload.getGeneralInfo().getMessage());
                bundle.putString("phone", payload.getGeneralInfo().getPhone());

                Interface313Response.Points rewardPoints = payload.getRewardPoints();
                if (rewardPoints != null)
                {
                    bundle.putInt("index", rewardPoints.getIndex());
                }
                Interface313Response.ATxt atxt = payload.getAnnouncementText();
                if (atxt != null)
                {
                    bundle.putSerializable("Atxt", atxt);
                }
                Interface313Response.PPI pp = payload.getPromoInfo();
                if (pp != null)
                {
                    bundle.putSerializable("Ppi", pp);
                }
                openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, bundle);
            }
        }
        else
        {
            // The screen opens only when rewardPoints is present, with balance, relConv,
            // maxConvert and index plus the optional extras. Any exception raised while building
            // the bundle is caught and its message toasted.
            try
            {
                Interface313Response.Points rewardPoints = payload.getRewardPoints();
                if (rewardPoints != null)
                {
                    int accountBalance = rewardPoints.getBalance();
                    int amountToConvert = rewardPoints.getAmountToConvert();
                    int index = rewardPoints.getIndex();
                    int maxAbleToConvert = rewardPoints.getMaxConvert();

                    Bundle bundle = new Bundle();

                    bundle.putInt("balance", accountBalance);
                    bundle.putInt("relConv", amountToConvert);
                    bundle.putInt("maxConvert", maxAbleToConvert);
                    bundle.putInt("index", index);

                    Interface313Response.ATxt atxt = payload.getAnnouncementText();

                    if (atxt != null)
                    {
                        bundle.putSerializable("Atxt", atxt);
                    }
                    Interface313Response.PPI pp = payload.getPromoInfo();
                    if (pp != null)
                    {
                        bundle.putSerializable("Ppi", pp);
                    }
                    openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, bundle);
                }
            }
            catch (Exception e)
            {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(e.getMessage());
            }
        }
    }

}
