/*
 * Shows the details of one card transaction, passed in through the arguments bundle, and offers
 * actions on it. The fragment is built with newInstance(createArguments(...)). onCreateView
 * restores cached card state, inflates the layout and reads the arguments. onViewCreated logs the
 * screen, binds the views and runs setupView, which fills the address, map, call or chat button,
 * action buttons and deal details. Click listeners show a loading indicator and send numbered
 * interface requests through the request caches; their callbacks open drill-down screens, browser
 * URLs or error dialogs. Permission callbacks continue the share or document-capture flows, and
 * the cameraPermissionRequested flag links the two.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.Bh.c;
import com.raltevo.android.vhbuildertools.Bh.j;
import com.raltevo.android.vhbuildertools.Bh.i;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Ch.a;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.permissions.PermissionListener;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.actions.ActionCode;
import com.raltevo.android.vhbuildertools.dealdetails.DealDetailsBinder;
import com.raltevo.android.vhbuildertools.dealdetails.ExpandAnimator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.squareup.picasso.Callback;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.google.android.gms.maps.model.LatLng;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.DocumentsPermissionDeniedPopup;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface401Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface450Request;
import com.elvevo.app.models.requests.Interface550Request;
import com.elvevo.app.models.requests.Interface579Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface450Response;
import com.elvevo.app.models.response.Interface550Response;
import com.elvevo.app.models.response.Interface579Response;
import com.elvevo.app.utils.DataSecure;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the generic response listener and callback interfaces so the fragment itself can be
 * passed as the listener argument of getGenericRequestCache().sendRequest. onPrepare, onResult and
 * onErrorResponse near the end are those hooks, and every request method below relies on them.
 */
public class PerutHiyuvDetailsFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener, GenericResponseCache.GenericResultCallback, PermissionListener {

    private String                   logTag             = getClass().getSimpleName();
    private TextView                 addressView;
    private TextView                 vendorNameView;
    private View                     locationButton;
    /**
     * Stays null until startDocumentScanner runs, so onActivityResult ignores any activity result
     * that arrives before a scan was started.
     */
    private c documentScanner = null;
    private ImageView                callButton;
    private View                     shareButton;
    private View                     rootView;
    private View                     dealDetailsLayout;
    private TextView                 moreDealsButton;
    private View                     splitPaymentsButton;
    private View                     viewReceiptButton;
    private TextView                 viewReceiptText;
    private View                     repaymentButton;
    private View                     disputingButton;
    private View                     ezCountButton;
    private View                     nameAndAddressContainer;
    private LinearLayout             moreDealsContainer;
    private LinearLayout             actionContainer;
    /**
     * sfDetails may be null, and setupView checks for that. transactionRow is read from the
     * arguments and is dereferenced without checks by nearly every method, so it must be present.
     */
    private Interface382Response.SF  sfDetails;
    private Interface382Response.TransactionRow  transactionRow;
    private String                   categoryName;
    private boolean                  singleCard;
    private ImageView                mapImage;
    /**
     * Holds the geocoded or fallback coordinates. It stays null until a geocode response or error
     * arrives, and mapClickListener falls back to a text query while it is null.
     */
    private LatLng                   location;
    private LinearLayout             locationLayout;
    private RelativeLayout           mapLayout;
    private View             documentButton;
    private ImageView                documentImage;
    private TextView                 documentText;
    /**
     * Holds the formatted local address built in updateAddressView. The location-layout click
     * handler reads it later to geocode.
     */
    private String                   address;

    /**
     * Used only by useDefaultLocation when geocoding fails or its JSON cannot be parsed. It is
     * shown at a wide zoom with no marker.
     */
    private final LatLng defaultLocation = new LatLng(31.6112067, 34.9300899);

    /**
     * Filled lazily by DealDetailsBinder.findCard and cached. It is saved and restored across
     * instance state so the session lookup is not repeated after recreation.
     */
    private DO305.DLCards dlCards;
    /**
     * Kept as a Boolean so null can mean "not computed yet". onSaveInstanceState writes it only
     * once it holds a value.
     */
    private Boolean multiCard; //indicated the user has more than one holder.
    /**
     * Set when the camera permission is requested and cleared on the camera grant or denial. While
     * it is set, onPermissionGranted does not treat other grants as a go-ahead to share.
     */
    private Boolean cameraPermissionRequested = false;

    /**
     * Read from the SHARE_DELAY argument. When true, scheduleShareDelay starts the share flow 500
     * ms after setupView.
     */
    private boolean shareDelay;
    private boolean sharingEnabled = true;

    /**
     * Prefers exact coordinates once geocoding has produced them. Otherwise it builds the same
     * formatted street-and-city text that updateAddressView shows and opens a map search for it.
     * With neither coordinates nor an address, a click does nothing.
     */
    View.OnClickListener mapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(location != null) {
                openMapsAt(location);
            } else if (hasAddress()) {
                // The leading U+200E is the Unicode left-to-right mark, which fixes the text
                // direction at the start of the formatted address.
                String position = "\u200E" + String.format(getString(R.string.perut_hiyuvim_perut_boded), transactionRow.getMerchantAddress(),
                        transactionRow.getMerchantCity());
                openMapsQuery(position);
            }
        }
    };

    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against clicks that arrive after the fragment is no longer active, because
            // callVendor starts an activity and reads string resources.
            if(!isActive()) {
                return;
            }
            callVendor();
        }
    };

    /**
     * First fires an INTERFACE_406 request, with this fragment as both the callback and the
     * listener, and does not wait for its result. It then picks the channel from the chat type: 0
     * with an SMS number sends an SMS, and 1 with a URL opens the browser. Any other combination
     * only sends the request.
     */
    View.OnClickListener chatClickListener = v -> {
        getGenericRequestCache().sendRequest(new Interface406Request(),
                InterfaceId.INTERFACE_406, Interface406Response.class,
                PerutHiyuvDetailsFragment.this, PerutHiyuvDetailsFragment.this);
        if (sfDetails.getChatType() == 0 && sfDetails.getSmsNumber() != null) {
            AppUtils.sendSms(sfDetails.getSmsNumber(), getMainActivity());
        } else if (sfDetails.getChatType() == 1 && sfDetails.getChatUrl() != null) {
            AppUtils.openBrowserUrl(getContext(), sfDetails.getChatUrl());
        }
    };

    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startShareFlow();
        }
    };

    /**
     * A table type of 3 goes to the INTERFACE_434 card-details request, which opens a URL. Every
     * other table type either launches the billing flow in a web view through SsoObject or
     * requests native split-payment data via INTERFACE_401. Each branch logs its own analytics
     * action.
     */
    View.OnClickListener splitPaymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (transactionRow.getTableType() == 3) {
                requestCardDetails();
                EventTracker.getInstance().logEventFromResources(getContext(),
                                                                 R.string.perut_split_payments_category_deal_details_more_details, R.string.perut_split_payments_action_retro_deployment_approval,
                                                                 R.string.perut_split_payments_click_label);
            } else {
                if (transactionRow.doesBillingLayoutOpenInWebView()) {
                    // Appending an empty string turns the numeric action code into the String that
                    // SsoObject.launch expects as its first argument.
                    SsoObject.launch(ActionCode.Billing.getValue() + "", transactionRow.getTransactionId(), getMainActivity());
                } else {
                    requestSplitPayment();
                }
                EventTracker.getInstance().logEventFromResources(getContext(),
                                                                 R.string.perut_split_payments_category_deal_details_more_details, R.string.perut_split_payments_action_retro_deployment,
                                                                 R.string.perut_split_payments_click_label);
            }
        }
    };

    View.OnClickListener documentClickListener  = this::onDocumentClicked;
    /**
     * Logs two analytics events and then downloads the receipt PDF. updateReceiptButton attaches
     * this listener only when getReceiptPdf() is non-null, so the URL passed here has been
     * checked.
     */
    View.OnClickListener receiptClickListener   = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_etocha_click),
                                                getString(R.string.analytics_action_etocha_click), getString(R.string.analytics_label_etocha_click));

            EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_perut_transaction, R.string.analytics_action_receipt_view,
                                                             R.string.analytics_label_external_services_click);
            downloadAttachment(transactionRow.getReceiptPdf());
        }
    };
    View.OnClickListener repaymentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            requestRepaymentInfo();
        }
    };
    /**
     * Attached to the disputing button by updateDisputingButton, so a click there is consumed
     * without any action.
     */
    View.OnClickListener emptyClickListener     = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    /**
     * On click, logs every tag of type 1; tags of type 2 are logged when the button is shown, in
     * updateEzCountAndTags. The ezCount value then picks the flow: 546 opens the Flutter screen
     * through requestEzCount, 550 fetches a URL through requestEzCountInfo, and any other value
     * only writes a log line.
     */
    View.OnClickListener ezCountClickListener   = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (transactionRow.getEzCountTags() != null) {
                for (Interface382Response.Tags tags : transactionRow.getEzCountTags()) {
                    if (tags.getType() == 1) {
                        EventTracker.getInstance().logEvent(tags.getCategory(), tags.getAction(), tags.getLabel());
                    }
                }
            }
            if (transactionRow.getEzCount() == 546) {
                App.log("546");
                requestEzCount();
            } else if (transactionRow.getEzCount() == 550) {
                App.log("550");
                requestEzCountInfo();
            } else {
                App.log("mEzCountClick Else...");
            }
        }
    };

    View.OnClickListener moreDealsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            requestMoreDeals();
        }
    };

    /**
     * Every hook dismisses the loading indicator. Only requestEzCount uses this listener; its
     * success path goes to onEzCountResponse, which dismisses the indicator itself.
     */
    private final FlutterResponseCache.FlutterModuleListener interfaceCallback = new FlutterResponseCache.FlutterModuleListener() {

        @Override
        public void onPrepare() {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId id) {
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId id) {
            LoadingIndicator.dismiss();
        }
    };

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState.
     */
    private final String DL_CARD_KEY = "DL_CARD";
    private final String MULTI_CARD_KEY = "IS_MULTICARD";

    /**
     * Posted with a delay by scheduleShareDelay. It runs startShareFlow, so the storage-permission
     * check still applies.
     */
    Runnable shareRunnable = new Runnable() {
        @Override
        public void run() {
            PerutHiyuvDetailsFragment.this.startShareFlow();
        }
    };


    /**
     * The "ez_count_product" entry point given to the Flutter cache is the same string that
     * onEzCountResponse later stores as ENTRY_POINT, so the two must stay in sync. The response
     * arrives as a raw JSON string, not as a typed model.
     */
    public void requestEzCount() {
        LoadingIndicator.show(getActivity());
        new FlutterResponseCache("ez_count_product").sendRequest(new BaseRequest(), InterfaceId.INTERFACE_546, (data, interfaceId) -> onEzCountResponse(data, interfaceId), interfaceCallback);

    }

    /**
     * Sends INTERFACE_550 with the constant 4 and the transaction id. A URL is opened only when
     * the response is non-null, its status is 0 and the URL is non-empty. Every other result just
     * dismisses the loading indicator, and request failures go to this fragment's onErrorResponse.
     */
    public void requestEzCountInfo() {

        LoadingIndicator.show(getActivity());
        Interface550Request request = new Interface550Request(4, transactionRow.getTransactionId());
        getGenericRequestCache().sendRequest(request, InterfaceId.INTERFACE_550, Interface550Response.class, new GenericResponseCache.GenericResultCallback<Interface550Response>() {
            @Override
            public void onResult(Interface550Response data, InterfaceId interfaceId) {

                LoadingIndicator.dismiss();
                if (data != null) {
                    if (data.getDO().getGen().getStatus() == 0) {
                        if (!data.getDO().getUrl().isEmpty()) {
                            AppUtils.openBrowserUrl(getContext(), data.getDO().getUrl());
                        }
                    }
                }
            }
        }, this);
    }

    /**
     * Requires the bundle set by newInstance, because args is used without a null check. The keys
     * must match the ones written in createArguments exactly.
     */
    private void readArguments() {

        Bundle args = getArguments();
        transactionRow = (Interface382Response.TransactionRow) args.getSerializable("ROW");
        categoryName = args.getString("CATEGORY_NAME");
        singleCard = args.getBoolean("SINGLE_CARD");
        sfDetails = (Interface382Response.SF) args.getSerializable("SF");
        shareDelay = args.getBoolean("SHARE_DELAY");

    }

    /**
     * Sends INTERFACE_442 with the row's card index, the constant 1 and the transaction id. The
     * result goes to handleRepaymentResponse. A failure reaches onErrorResponse, which logs a
     * repayment-error event through showRepaymentError.
     */
    private void requestRepaymentInfo() {

        LoadingIndicator.show(getActivity());
        Interface442Request request = new Interface442Request(transactionRow.getCardIndex(),
                                                              1, transactionRow.getTransactionId());
        getGenericRequestCache().sendRequest(request, InterfaceId.INTERFACE_442,
                                       Interface442Response.class, new GenericResponseCache
                                               .GenericResultCallback<Interface442Response>() {
                    @Override
                    public void onResult(Interface442Response data, InterfaceId interfaceId) {

                        handleRepaymentResponse(data);
                    }
                },
                PerutHiyuvDetailsFragment.this);
    }

    /**
     * On status 0 the button is disabled and made unclickable, so the same rows cannot be expanded
     * into the container twice. ExpandAnimator then expands the container with the returned
     * DLTrans list. A non-zero status shows the server message in an error dialog.
     */
    private void requestMoreDeals() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_more_deals));

        LoadingIndicator.show(getActivity());
        getGenericRequestCache().sendRequest(new Interface450Request(transactionRow.getTransactionId()),
                InterfaceId.INTERFACE_450, Interface450Response.class,
                new GenericResponseCache.GenericResultCallback<Interface450Response>() {
                    @Override
                    public void onResult(Interface450Response data,
                                         InterfaceId interfaceId) {
                        Log.d(logTag, "onInterfaceSuccess: 450= " + data.toString());
                        if (data.getDO().getGeneral().getStatus() == 0) {
                            moreDealsButton.setClickable(false);
                            moreDealsButton.setEnabled(false);
                            ExpandAnimator expandAnimator = new ExpandAnimator(moreDealsContainer, data.getDO().getDLTrans());
                            expandAnimator.expand();
                            // The scroll is posted 500 ms after expand() starts, on the looper of
                            // the current thread.
                            new Handler(Looper.myLooper()).postDelayed(() -> scrollToTop(), 500);
                        } else {
                            ErrorDialogHandler.getInstance().showErrorDialog(data.getDO().getGeneral().getMsg(), false);
                        }
                    }

                    private void scrollToTop() {
                        // The view can be gone by the time the delayed scroll runs, hence the null
                        // check. The cast requires the root view of the inflated layout to be a
                        // ScrollView, and 250 dp is converted to pixels before scrolling.
                        if (getView() != null) {
                            ((ScrollView) getView()).smoothScrollBy(0, AppUtils.dpToPx(250));

                        }
                    }

                },
                PerutHiyuvDetailsFragment.this);
    }

    /**
     * Sends INTERFACE_401 with the transaction id and false. On SUCCESS it resets the session's
     * split-payment done and changed flags before opening the split-payment screen, so that screen
     * starts from a cleared state.
     */
    private void requestSplitPayment() {

        LoadingIndicator.show(getActivity());
        Interface401Request request = new Interface401Request(transactionRow.getTransactionId(), false);
        getGenericRequestCache().sendRequest(request, InterfaceId.INTERFACE_401, Interface401Response.class, new GenericResponseCache.GenericResultCallback<Interface401Response>() {

                    @Override
                    public void onResult(Interface401Response data, InterfaceId interfaceId) {

                        if (data.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            AppSession.getInstance().setSplitPaymentDone(false);
                            AppSession.getInstance().setSplitPaymentChanged(false);
                            Bundle splitPaymentArgs = PerutHiyuvimSplitPaymentFragment.createArguments(data);
                            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT, splitPaymentArgs);
                            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim),
                                                                getString(R.string.analytics_action_perut_single),
                                                                getString(R.string.analytics_screen_split_payment_btn_category));
                        } else {
                            ErrorDialogHandler.getInstance().showErrorDialog(data.getDO().getGen().getMsg(), false);
                        }
                    }
                },
                PerutHiyuvDetailsFragment.this);
    }

    /**
     * The map click listener is attached only in onSuccess, so a map image that failed to load
     * does not respond to clicks.
     */
    private void loadMapImage(String url) {
        Picasso.get().load(url).into(mapImage, new Callback() {
            @Override
            public void onSuccess() {
                mapImage.setOnClickListener(mapClickListener);
            }

            @Override
            public void onError(Exception e) {
                Log.e(logTag, "show map onError: ");
            }
        });
    }

    /**
     * Builds a geo URI centred on the coordinates, using the same coordinates URI-encoded as the
     * query and zoom 18. For example, (32.1, 34.8) gives "geo:32.1,34.8?q=32.1%2C34.8&z=18". The
     * chooser lets the user pick a maps app, and a missing handler is only printed.
     */
    private void openMapsAt(LatLng location) {

        String urlString = Uri.encode(location.latitude + "," + location.longitude);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW);


        mapIntent.setData(Uri.parse("geo:" + location.latitude + "," + location.longitude + "?q=" + urlString + "&z=" + "18"));

        Intent chooser = Intent.createChooser(mapIntent, "Launch Maps");
        try {
            if (getActivity() != null) {
                getActivity().startActivity(chooser);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * "geo:0,0?q=" is the Android geo URI form for a search by text alone. The query string is
     * inserted exactly as the caller passed it.
     */
    private void openMapsQuery(String urlString) {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);


        mapIntent.setData(Uri.parse("geo:" + "0,0" + "?q=" + urlString));

        Intent chooser = Intent.createChooser(mapIntent, "Launch Maps");
        try {
            if (getActivity() != null) {
                getActivity().startActivity(chooser);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses request code 2. A grant comes back through onPermissionGranted, which shares the view
     * as long as no camera request is pending.
     */
    public void requestStoragePermission() {
        requestPermissionsTracked(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
    }

    /**
     * The flag is set before the request so that the permission callbacks can tell which flow they
     * belong to. The stored preference lets checkCameraPermission later tell "never asked" apart
     * from "asked and refused".
     */
    public void requestCameraPermission() {
        cameraPermissionRequested = true;
        requestPermissionTracked(Manifest.permission.CAMERA, 0);
        DataSecure.getInstance().putBooleanPref("ASK_CAMERA_PERMISSION_BEFORE", true);
    }

    /**
     * a.a is called with the application context before the scanner is created, and this order is
     * kept.
     */
    public void startDocumentScanner() {
        a.a(App.getAppContext());
        initDocumentScanner();
    }

    /**
     * Creates the scanner with a chain of calls on c and then registers this fragment with it
     * through i. Each call replaces any earlier instance.
     */
    private void initDocumentScanner() {
        documentScanner = c.b(App.getAppContext())
              .c(false)
              .a(true)
              .b();
        documentScanner.i(this);
    }

    /**
     * Covers three cases. If the permission is granted, the scanner starts. If the system says a
     * rationale should be shown, the permission is requested again. If no rationale is due, the
     * stored preference decides: when it is false (never asked), the permission is requested; when
     * it is true (asked before and now blocked), a popup offers openAppSettings.
     */
    public void checkCameraPermission() {
        if (App.hasPermission(Manifest.permission.CAMERA)) {
            startDocumentScanner();
        } else if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestCameraPermission();
        } else {
            if (DataSecure.getInstance().getBooleanPref("ASK_CAMERA_PERMISSION_BEFORE")) {
                final DocumentsPermissionDeniedPopup permissionStoragePopup = DocumentsPermissionDeniedPopup.newInstance();
                permissionStoragePopup.setListener(this::openAppSettings);
                permissionStoragePopup.show(getParentFragmentManager(), DocumentsPermissionDeniedPopup.TAG);

            } else {
                requestCameraPermission();
            }
        }
    }

    /**
     * Fetches an already attached document with INTERFACE_579. Status 0 opens the camera screen in
     * SCREEN_TYPE 2 with the returned image URL. Any other outcome logs an error event, and a
     * toast appears only for status -1 with the server message; a null response is only logged.
     */
    public void requestCameraDocument() {

        LoadingIndicator.show(getActivity());
        getGenericRequestCache().sendRequest(
                new Interface579Request(transactionRow.getTransactionId()),
                InterfaceId.INTERFACE_579,
                Interface579Response.class,
                new GenericResponseCache.GenericResultCallback<Interface579Response>() {

                    @Override
                    public void onResult(Interface579Response data,
                                         InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        if (data != null && data.getDO().getGen().getStatus() == 0) {
                            Bundle receiptCameraFragmentArgs = new Bundle();
                            receiptCameraFragmentArgs.putInt("SCREEN_TYPE", 2);
                            receiptCameraFragmentArgs.putString("TRAN_ID", transactionRow.getTransactionId());
                            receiptCameraFragmentArgs.putSerializable("TRAN_ROW", transactionRow);
                            receiptCameraFragmentArgs.putString("DOCUMENT_NAME", transactionRow.getDoc().getName());
                            receiptCameraFragmentArgs.putString("IMG_URL", data.getDO().getImgUrl());
                            openFragment(DrillDownFragment.ScreenType.RECITE_CAMERA_FRAGMENT, receiptCameraFragmentArgs);
                        } else {
                            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_general_error), getString(R.string.analytics_action_document_general_error), getString(R.string.analytics_label_document_general_error));
                            if (data != null && data.getDO().getGen().getStatus() == - 1) {
                                DialogManager.getInstance().showToast(data.getDO().getGen().getMsg());
                            }
                        }
                    }
                },
                PerutHiyuvDetailsFragment.this);
    }

    /**
     * Passes every activity result to the scanner once one exists, along with a callback whose
     * methods a and b do nothing.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (documentScanner != null) {
            documentScanner.c(requestCode, resultCode, data, getMainActivity(), new c.c() {
                @Override public void a(@NonNull j scanInfo) {
                }

                @Override public void c(@NonNull i[] scannedDocuments, @NonNull j scanInfo) {
                    // Only the first element of the array is passed on, and an empty array opens
                    // nothing.
                    if (scannedDocuments.length > 0) {
                        Bundle args = new Bundle();
                        args.putParcelable("DOCUMENT_TRANSFER", scannedDocuments[0]);
                        args.putSerializable("TRAN_ROW_DATA", transactionRow.getDoc());
                        args.putSerializable("TRAN_ROW", transactionRow);
                        args.putString("DOCUMENT_TYPE", scannedDocuments[0].a().getName());
                        args.putString("TRAN_ID", transactionRow.getTransactionId());

                        // SCREEN_TYPE 1 marks a new capture, while requestCameraDocument uses 2
                        // for a document that already exists.
                        args.putInt("SCREEN_TYPE", 1);
                        openFragment(DrillDownFragment.ScreenType.RECITE_CAMERA_FRAGMENT, args);
                    }
                }

                @Override public void b(@NonNull Throwable throwable, @NonNull j scanInfo) {
                }
            });
        }
    }


    /**
     * Sends INTERFACE_434 with the constant 51, the row's card index and the transaction id. The
     * typed result goes to onCardDetailsResponse.
     */
    private void requestCardDetails() {
        LoadingIndicator.show(getActivity());
        Interface434Request request = new Interface434Request(51,
                                                              transactionRow.getCardIndex(),
                transactionRow.getTransactionId());
        getGenericRequestCache().sendRequest(request,
                                       InterfaceId.INTERFACE_434,
                                       Interface434Response.class,
                                       (data, interfaceId) -> onCardDetailsResponse(data, interfaceId),
                                       PerutHiyuvDetailsFragment.this);
    }

    /**
     * A local merchant with both street and city gets the map buttons and the formatted address. A
     * local merchant without them has the address hidden. A foreign merchant with a country code
     * shows the country name. With no local address and no country code the view is INVISIBLE,
     * which keeps its space in the layout, unlike GONE.
     */
    private void updateAddressView() {
        if (isLocalAddress()) {

            if (hasAddress()) {

                showMapAndButtons();
                addressView.setVisibility(View.VISIBLE);
                address =
                        "\u200E" + String.format(getString(R.string.perut_hiyuvim_perut_boded), transactionRow.getMerchantAddress(),
                                transactionRow.getMerchantCity());
                addressView.setText(address);
                // When the formatted address equals the fixed address string from resources, no
                // map or location layout is offered.
                if (!address.equalsIgnoreCase(getString(R.string.leumi_card_address))) {
                    locationLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            geocodeAddress(address);
                            // The location layout is hidden as soon as geocoding starts, so a
                            // second tap cannot send another geocode request.
                            locationLayout.setVisibility(View.GONE);
                        }
                    });
                    mapImage.setVisibility(View.VISIBLE);
                    locationLayout.setVisibility(View.VISIBLE);
                   mapLayout.setVisibility(View.VISIBLE);
                }
            } else {
                addressView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(transactionRow.getMerchantCountryCode())) {
            addressView.setText(transactionRow.getCountryName());
            addressView.setVisibility(View.VISIBLE);
        } else {
            addressView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The title and header mode are set first, then the address and buttons, then the deal
     * details. The delayed share is scheduled last, so the view it captures has already been
     * filled.
     */
    private void setupView() {


        getMainActivity().setTitle(R.string.deal_details_title);
        getMainActivity().setHeaderMode(4);

        vendorNameView.setText(transactionRow.getMerchantDescription());
        updateAddressView();
        // A phone button appears when there is a phone number and either the row is neither LC nor
        // plan type 1, or the SF chat is missing or inactive. For example, a number with isLC 1
        // and an active SF fails the first test and passes the second, so the icon switches to
        // chat. Without a phone number and without an active SF for an LC or plan-type-1 row, the
        // button is hidden.
        if (!TextUtils.isEmpty(transactionRow.getMerchantPhoneNumber()) &&
                ((transactionRow.getIsLC() != 1 && transactionRow.getPlanTypeInd() != 1) || (sfDetails == null || !sfDetails.isStatus())
                )) {
            callButton.setOnClickListener(callClickListener);
            callButton.setVisibility(View.VISIBLE);
        } else if ((transactionRow.getIsLC() == 1 || transactionRow.getPlanTypeInd() == 1) && sfDetails != null && sfDetails.isStatus()) {
            callButton.setImageResource(R.drawable.ic_chat_transparent);
            callButton.setOnClickListener(chatClickListener);
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }

        shareButton.setOnClickListener(shareClickListener);
        updateButtons();

        // Both overrides fill their field on first use and reuse it afterwards, so values restored
        // by restoreState skip the session lookup. findCard looks up the card by the row's own
        // card index.
        DealDetailsBinder binder = new DealDetailsBinder(dealDetailsLayout, transactionRow, singleCard) {
            @Override
            public DO305.DLCards findCard(int cardIndex) {
                if (dlCards == null) {
                    dlCards = AppSession.getInstance().getAccountInfo().findCardByIndex(transactionRow.getCardIndex());
                }
                return dlCards;
            }

            @Override
            public boolean isMultiCard() {
                if(multiCard == null) {
                    multiCard = AppSession.getInstance().getAccountInfo().hasMultipleHolders();
                } 
                return multiCard;
            }
        };

        binder.bind();
        scheduleShareDelay();


    }

    /**
     * A merchant counts as having an address only when both street and city are non-empty.
     */
    private boolean hasAddress() {
        return !TextUtils.isEmpty(transactionRow.getMerchantAddress()) && !TextUtils.isEmpty(transactionRow.getMerchantCity());
    }

    /**
     * An empty country code counts as local, as do the codes "IL" and "ISR" in any letter case.
     */
    private boolean isLocalAddress() {
        return TextUtils.isEmpty(transactionRow.getMerchantCountryCode()) ||
                transactionRow.getMerchantCountryCode().equalsIgnoreCase("IL") ||
                transactionRow.getMerchantCountryCode().equalsIgnoreCase("ISR");
    }

    /**
     * Reads lat and lng from the first entry of "results". A missing key or an empty array throws
     * JSONException, and that falls back to the default location. The coordinates are stored only
     * while the activity is alive and not finishing, and the map image loads only while the
     * fragment is active. A null response is ignored.
     */
    private void onGeocodeResponse(JSONObject response) {
        if (response != null) {
            try {
                Log.d("getLocationFromAddress", response.toString());
                double lat = ((JSONArray) response.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                double lng = ((JSONArray) response.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");

                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    location = new LatLng(lat, lng);
                    
                    if(isActive()) {
                        loadMapImage(buildDefaultMapUrl(location.latitude, location.longitude));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                useDefaultLocation();
            }
        }
    }

    /**
     * Shows the fallback point at zoom 7 with no marker. The geocoded path uses zoom 18 with a
     * marker.
     */
    private void useDefaultLocation() {
        location = defaultLocation;
        if (isActive()) {
            loadMapImage(buildStaticMapUrl(location.latitude, location.longitude, 7, false));
        }
    }

    private void onGeocodeError(VolleyError error) {
        Log.e("getLocationFromAddress", error.toString());
        useDefaultLocation();
    }

    /**
     * Document status 1 starts the camera-permission and capture flow. Status 2 fetches the
     * existing document. Any other status does nothing on click, even though updateDocumentRow
     * shows the row for every status except -1.
     */
    private void onDocumentClicked(View view) {

        if (transactionRow.getDoc().getStatus() == 1) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_perut_hiyuvim_appear), getString(R.string
                                                                                                                                .analytics_action_document_perut_hiyuvim_appear),
                                                getString(R.string.analytics_label_document_perut_hiyuvim_appear));
            checkCameraPermission();
        } else if (transactionRow.getDoc().getStatus() == 2) {

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_perut_hiyuvim_row_document_added_clicked),
                                                getString(R.string.analytics_action_document_perut_hiyuvim_row_document_added_clicked),
                                                getString(R.string.analytics_label_document_perut_hiyuvim_row_document_added_clicked));

            requestCameraDocument();
        }
    }

    /**
     * Success is judged by the Gen code of the data, not by a status field. The loading indicator
     * is dismissed here only on success; the error branch leaves that to the listener hooks.
     */
    private void onCardDetailsResponse(Interface434Response response, InterfaceId interfaceId) {
        if (response.getData().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            LoadingIndicator.dismiss();
            AppUtils.openBrowserUrl(getContext(), response.getData().getGen().getUrl());
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog( response.getData().getGen().getMsg(), false);
        }
    }

    /**
     * The indicator is dismissed before parsing, so it also closes when the JSON is malformed. On
     * status 0 the whole raw response string is passed to the generic Flutter screen, together
     * with the entry point and the number 546. A parse failure is only printed.
     */
    private void onEzCountResponse(String object, InterfaceId interfaceId) {
        try {
            LoadingIndicator.dismiss();
            JSONObject response = new JSONObject(object);
            if (response.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle data = new Bundle();
                data.putString("INTERFACE", object);
                data.putString("ENTRY_POINT", "ez_count_product");
                data.putInt("INTERFACE_NUMBER", 546);
                openFragment(DrillDownFragment.ScreenType.GENERIC_FLUTTER, data);
            } else {
                String errMsg = response.getJSONObject("DO").getJSONObject("Gen").getString("Msg");
                ErrorDialogHandler.getInstance().showErrorDialog(errMsg, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callVendor() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // the CALL_PHONE permission is not needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + transactionRow.getMerchantPhoneNumber()));
        startActivity(intent);
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_call_biz));
    }

    private void startShareFlow() {
        // Shares at once when storage access is available. Otherwise it requests the permission,
        // and the share then continues from onPermissionGranted.
        if (hasStoragePermission()) {
            shareDocumentView();

        } else {
            requestStoragePermission();

        }
    }


    /**
     * Only runs when the SHARE_DELAY argument was true. The 500 ms delay is posted on the current
     * thread's looper.
     */
    private void scheduleShareDelay() {
        if(shareDelay) {
            new Handler(Looper.myLooper()).postDelayed(shareRunnable, 500);
        }
    }

    /**
     * From API level 30 the storage permissions are not checked at all. Below that, both the read
     * and the write permission must be granted.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R /*30*/) return true;

        //below 11
        return App.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && App.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Renders and shares the whole inflated root view as an image, not only the deal-details
     * section.
     */
    private void shareDocumentView() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_action_sharing));

        ScreenshotSharer.shareViewAsImage(rootView);
    }

    /**
     * Only logs an analytics event. The isActive guard keeps getString from being called when the
     * fragment is detached. Both onErrorResponse for 442 and a missing card in openRepaymentScreen
     * call it.
     */
    private void showRepaymentError() {
        if(isActive()) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim), getString(R.string.analytics_lable_deal_repayment_error), getString(R.string.analytics_lable_deal_repayment_error));
        }
    }

    /**
     * Always records value 6 with the transaction id. Table types 1 to 5 each add their own label
     * event, and any other type adds nothing.
     */
    private void trackScreenView() {
        EventTracker.getInstance().trackValue(6, transactionRow.getTransactionId());
        switch (transactionRow.getTableType()) {
            case 1:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_watch_hul));
                break;
            case 2:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_watch_moed_now));
                break;
            case 3:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_watch_submit));
                break;
            case 4:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_watch_moed_hiuv));
                break;
            case 5:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_label_perut_watch_futre));
                break;
        }
    }

    /**
     * OkHttp runs enqueue callbacks on a background thread, so the loading indicator is hidden
     * through postHideLoading. Both a network failure and a write or open failure show the same
     * service-error toast.
     */
    private void downloadAttachment(String url) {
        LoadingIndicator.show(getActivity());
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                postHideLoading();
                DialogManager.getInstance().showToast(getString(R.string.serviceError));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                postHideLoading();
                if (response.body() != null) {
                    Context context = getMainActivity();
                    // The file name is fixed, so each download overwrites the previous attachment
                    // in the app's private files directory.
                    File file = new File(context.getFilesDir().getAbsolutePath() + "/" + "Attachments" + ".pdf");
                    // Try-with-resources closes the response, the input stream and the output
                    // stream even when copying fails.
                    try (Response closeableResponse = response;
                         InputStream inputStream = closeableResponse.body().byteStream();
                         FileOutputStream outputStream = new FileOutputStream(file)) {

                        byte buf[] = new byte[1024];
                        int len;
                        // The body is copied in 1024-byte chunks until read reports end of stream.
                        while ((len = inputStream.read(buf)) > 0) {

                            outputStream.write(buf, 0, len);
                        }
                        outputStream.flush();
                        outputStream.close();

                        AppUtils.openPdf(context, file);

                    } catch (Exception e) {

                        e.printStackTrace();
                        DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    }
                }
            }
        });
    }

    /**
     * For table type 3 the action container is hidden first, then updateReceiptButton and
     * updateDocumentRow may make it visible again when they have a button to show. Reordering
     * these calls would change what is displayed. Other table types always show the action
     * container and the more-deals section.
     */
    private void updateButtons() {
        if (transactionRow.getTableType() == 3) {
            actionContainer.setVisibility(View.GONE);
            moreDealsContainer.setVisibility(View.GONE);
            disputingButton.setVisibility(View.GONE);
            updateSplitPaymentButton();
            updateReceiptButton();
            updateDocumentRow();

        } else {

            actionContainer.setVisibility(View.VISIBLE);
            updateRepaymentButton();
            updateSplitPaymentButton();
            updateDocumentRow();
            updateReceiptButton();


            updateEzCountAndTags();


            updateDisputingButton();

            ezCountButton.setOnClickListener(ezCountClickListener);

            moreDealsContainer.setVisibility(View.VISIBLE);
            // The more-deals label is the string resource formatted with the merchant description.
            String replaceText = String.format(getString(R.string.deal_details_more_deals_btn), transactionRow.getMerchantDescription());
            moreDealsButton.setText(replaceText);
            moreDealsButton.setOnClickListener(moreDealsClickListener);

        }
    }

    /**
     * The row is hidden when there is no document or its status is -1. Status 1 shows the camera
     * icon and every other status shows the paper icon. Each branch logs an appearance event every
     * time the buttons are built.
     */
    private void updateDocumentRow() {
        if (transactionRow.getDoc() != null && transactionRow.getDoc().getStatus() != -1) {
            if (transactionRow.getDoc().getStatus() == 1) {

                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_perut_hiyuvim_show), getString(R.string
                                                                                                                                          .analytics_action_document_perut_hiyuvim_show),
                                                    getString(R.string.analytics_label_document_perut_hiyuvim_show));
                documentImage.setImageResource(R.drawable.ic_icon_cam);
            } else {

                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_perut_hiyuvim_row_document_added_appear),
                                                    getString(R.string.analytics_action_document_perut_hiyuvim_row_document_added_appear),
                                                    getString(R.string.analytics_label_document_perut_hiyuvim_row_document_added_appear));

                documentImage.setImageResource(R.drawable.ic_icon_paper);
            }

            actionContainer.setVisibility(View.VISIBLE);
            documentText.setText(transactionRow.getDoc().getText());
            documentButton.setVisibility(View.VISIBLE);
            documentButton.setOnClickListener(documentClickListener);
        } else {
            documentButton.setVisibility(View.GONE);
        }
    }

    /**
     * An ezCount of -1 hides the button. Tags of type 2 are logged here, when the button is built;
     * tags of type 1 are logged on click.
     */
    private void updateEzCountAndTags() {
        if (transactionRow.getEzCount() != -1) {
            ezCountButton.setVisibility(View.VISIBLE);
            ezCountButton.setOnClickListener(ezCountClickListener);
        } else {
            ezCountButton.setVisibility(View.GONE);
        }

        if ((transactionRow.getEzCountTags() != null) && transactionRow.getEzCountTags().size() > 0) {


            for (Interface382Response.Tags tags : transactionRow.getEzCountTags()) {
                if (tags.getType() == 2) {
                    EventTracker.getInstance().logEvent(tags.getCategory(), tags.getAction(), tags.getLabel());
                }
            }
        }
    }


    /**
     * Tolerates the disputing view being absent from the layout. When shown, it gets a listener
     * that does nothing.
     */
    private void updateDisputingButton() {

        if (disputingButton != null) {
            if (transactionRow.isMoreDetails()) {
                disputingButton.setVisibility(View.VISIBLE);
                disputingButton.setOnClickListener(emptyClickListener);
            } else {
                disputingButton.setVisibility(View.GONE);
            }
        }
    }


    private void updateRepaymentButton() {


        // Visibility comes only from the row's isShowPrepaymentBtn flag.
        if (transactionRow.isShowPrepaymentBtn()) {
            repaymentButton.setVisibility(View.VISIBLE);
            repaymentButton.setOnClickListener(repaymentClickListener);
        } else {
            repaymentButton.setVisibility(View.GONE);
        }
    }

    private void updateReceiptButton() {
        // Logs the appearance event only when the button will actually be shown.
        if (transactionRow.getReceiptPdf() != null) {

            EventTracker.getInstance().logEventFromResources(getContext(),R.string.analytics_category_perut_transaction, R.string.analytics_action_receipt_view,
                                                             R.string.analytics_label_external_services_appear);
            actionContainer.setVisibility(View.VISIBLE);
            viewReceiptButton.setVisibility(View.VISIBLE);
            viewReceiptButton.setOnClickListener(receiptClickListener);
        } else {
            viewReceiptButton.setVisibility(View.GONE);
        }
    }

    private void updateSplitPaymentButton() {
        // Visibility comes only from the row's isSpreadingPay flag, in both table-type branches.
        if (transactionRow.isSpreadingPay()) {
            splitPaymentsButton.setVisibility(View.VISIBLE);
            splitPaymentsButton.setOnClickListener(splitPaymentClickListener);
        } else {
            splitPaymentsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Close-up variant: zoom 18 with a marker at the same point.
     */
    private String buildDefaultMapUrl(double latitude, double longitude) {
        return buildStaticMapUrl(latitude, longitude, 18, true);
    }

    /**
     * For example, (32.0, 34.8, 7, false) builds
     * "...staticmap?center=32.0,34.8&zoom=7&size=720x540&sensor=false&language=he-IS&key="
     * followed by the API key resource. With marker set to true, "&markers=lat,lng" is inserted
     * after the centre.
     */
    private String buildStaticMapUrl(double latitude, double longitude, int zoom, boolean marker) {
        StringBuilder url = new StringBuilder();
        url.append("http://maps.google.com/maps/api/staticmap?center=");
        url.append(latitude);
        url.append(",");
        url.append(longitude);
        if (marker) {
            url.append("&markers=");
            url.append(latitude);
            url.append(",");
            url.append(longitude);
        }
        url.append("&zoom=");
        url.append(zoom);
        url.append("&size=");
        url.append("720x540");
        url.append("&sensor=false");
        url.append("&language=he-IS");
        url.append("&key=");
        url.append(getString(R.string.google_map_api_key));

        return url.toString();
    }

    /**
     * Creates a new Volley queue for each call and stops it in both the success and the error
     * callback, so it does not keep running after the single request. Method 0 is GET, and the
     * address is URI-encoded before it is appended.
     */
    private void geocodeAddress(String address) {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String apiKey = getString(R.string.google_maps_key);
        Log.d(logTag, "getGoogleMapUrl");
        StringBuilder url = new StringBuilder();
        url.append("https://maps.google.com/maps/api/geocode/json");
        url.append("?address=");
        url.append(Uri.encode(address));
        url.append("&sensor=false");
        url.append("&key=");
        url.append(apiKey);

        JsonObjectRequest request = new JsonObjectRequest(0, url.toString(), null,
                json -> {
                    queue.stop();
                    onGeocodeResponse(json);
                },
                error -> {
                    queue.stop();
                    onGeocodeError(error);
                });

        queue.add(request);
    }

    /**
     * A linear search over the session's cards. It returns null when no card has the given index,
     * and openRepaymentScreen then shows an error.
     */
    private DO305.DLCards findDlCard(int cardIndex) {

        for (DO305.DLCards card : AppSession.getInstance().getCards()) {
            if (card.getIndex() == cardIndex) {
                return card;
            }
        }
        return null;
    }

    /**
     * Opens the repayment screen with the card preselected; the third argument true is passed to
     * createArgumentsWithSelection. If the card is missing, it logs the repayment error and shows
     * the generic service-error dialog.
     */
    private void openRepaymentScreen(Interface442Response data) {
        DO305.DLCards card = findDlCard(transactionRow.getCardIndex());
        if (card != null) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim), getString(R.string.analytics_action_perut_single), getString(R.string.analytics_perut_hiyuv_repayment_lable));
            Bundle args = RepaymentFragment.createArgumentsWithSelection(data, card, true);
            openFragment(DrillDownFragment.ScreenType.PROFILE_REPAYMENT, args);
        } else {
            showRepaymentError();
            ErrorDialogHandler.getInstance().showErrorDialog( getString(R.string.serviceError), false);
        }
    }

    /**
     * Use with a bundle from createArguments, because readArguments reads the bundle without null
     * checks.
     */
    public static PerutHiyuvDetailsFragment newInstance(Bundle args) {
        PerutHiyuvDetailsFragment fragment = new PerutHiyuvDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * dlCards is stored even when null. multiCard is stored only once computed, because a Bundle
     * boolean cannot hold null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DL_CARD_KEY, dlCards);
        if(multiCard != null){
            outState.putBoolean(MULTI_CARD_KEY, multiCard);
        }
    }

    /**
     * Called from onCreateView before inflation. The containsKey checks leave the fields null when
     * no value was saved, so the binder computes them lazily later.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Log.d(logTag, "onCreateView= has saved " + DL_CARD_KEY);
            if (savedInstanceState.containsKey(DL_CARD_KEY)) {
                dlCards = (DO305.DLCards) savedInstanceState.getSerializable(DL_CARD_KEY);
            }
            if (savedInstanceState.containsKey(MULTI_CARD_KEY)) {
                multiCard = savedInstanceState.getBoolean(MULTI_CARD_KEY);
            }
        } else {
            Log.d(logTag, "onCreateView= NO saved " + DL_CARD_KEY);
        }
    }

    /**
     * A null response is ignored. A non-zero status shows the server message. A status of 0, or a
     * missing DO or Gen, goes on to openRepaymentScreen.
     */
    private void handleRepaymentResponse(Interface442Response data) {

        if (data != null) {
            if (data.getDO() != null && data.getDO().getGen() != null && data.getDO().getGen().getStatus() != 0) {
                ErrorDialogHandler.getInstance().showErrorDialog( data.getDO().getGen().getMsg(), false);
            } else {
                openRepaymentScreen(data);
            }
        }
    }

    /**
     * Acts only on requests this fragment made. A camera grant starts the scanner and clears the
     * flag. Any other grant shares the view unless a camera request is still pending.
     */
    @Override
    public void onPermissionGranted(boolean requested, int requestCode, final String permission,
                                    final int ans) {
        Log.d(logTag, "onPermissionGranted: isRequester= " + requested + ", requestId= "
            + requestCode + ", permission= " + permission
            + ", requestCode= " + ans);

        if (requested) {
            if (ans == ProfileUserDetailsFragment.RequestCode.CAMERA.getValue()) {
                startDocumentScanner();
                // The flag is cleared after a camera grant or denial. While it is set, a non-camera
                // grant does not start sharing.
                cameraPermissionRequested = false;
            } else {
                if (cameraPermissionRequested) {
                    //do nothing
                } else {
                    shareDocumentView();
                }
            }
        }
    }

    /**
     * Only a camera denial changes state: it clears the flag so that a later storage grant can
     * trigger sharing again.
     */
    @Override
    public void onPermissionDenied(boolean requested, int requestCode, final String permission,
                                   final int ans) {

        Log.d(logTag, "onPermissionDenied: isRequester= " + requested + ", requestId= "
            + requestCode + ", permission= " + permission
            + ", requestCode= " + ans);
        if (ans == ProfileUserDetailsFragment.RequestCode.CAMERA.getValue()) {
            cameraPermissionRequested = false;
        }
    }

    /**
     * Opens this app's details page in system settings. The permission-denied popup uses it as its
     * listener.
     */
    public void openAppSettings() {
        if (getContext().getPackageName() != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            startActivity(intent);
        }
    }

    /**
     * State is restored before inflation, and the arguments are read before onViewCreated, which
     * needs transactionRow.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        rootView = inflater.inflate(R.layout.hiyuv_details_new, container, false);
        readArguments();
        return rootView;
    }

    /**
     * trackScreenView needs only the arguments. bindViews must run before setupView, because
     * setupView writes to every bound view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackScreenView();
        bindViews(view);
        setupView();

    }

    private void bindViews(View view) {
        addressView = view.findViewById(R.id.tv_address);
        mapImage = view.findViewById(R.id.iv_map);
        vendorNameView = view.findViewById(R.id.tv_vendor_name);
        locationButton = view.findViewById(R.id.btn_location);
        callButton = view.findViewById(R.id.btn_call);
        shareButton = view.findViewById(R.id.btn_share);
        dealDetailsLayout = view.findViewById(R.id.deal_details_layout);
        moreDealsButton = view.findViewById(R.id.btn_more_deals_of_same_vendor);
        documentImage = view.findViewById(R.id.document_img);
        documentText = view.findViewById(R.id.document_txt);
        splitPaymentsButton = view.findViewById(R.id.btn_split_payments);
        viewReceiptButton = view.findViewById(R.id.btn_view_receipt);
        viewReceiptText = view.findViewById(R.id.btn_view_receipt_txt);
        documentButton = view.findViewById(R.id.btn_document);
        repaymentButton = view.findViewById(R.id.btn_repayment);
        disputingButton = view.findViewById(R.id.btn_disputing);
        ezCountButton = view.findViewById(R.id.btn_EzCount);
        nameAndAddressContainer = view.findViewById(R.id.name_and_address_container);
        moreDealsContainer = view.findViewById(R.id.more_deals_container);
        actionContainer = view.findViewById(com.appsflyer.R.id.action_container);
        locationLayout = view.findViewById(R.id.location_layout);
        mapLayout = view.findViewById(R.id.map_layout);
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

   @Override
    public void onResult(BaseResponse data, InterfaceId interfaceId) {
        switch (interfaceId){
            case INTERFACE_450:


                break;
        }
   }

    /**
     * Dismisses the loading indicator for requests that passed this fragment as their listener.
     */
    @Override
    public void onPrepare() {
        LoadingIndicator.dismiss();
    }

    /**
     * After the base handling, only INTERFACE_442 gets extra work, the repayment-error analytics
     * event.
     */
    @Override
    public void onErrorResponse(BaseResponse.CR errorID, InterfaceId interfaceId) {
        super.onErrorResponse(errorID, interfaceId);
        Log.e(logTag, "onInterfaceFail: " + interfaceId.name());
        switch (interfaceId) {
            case INTERFACE_442:
                showRepaymentError();
        }
    }

    /**
     * Both the location button and the whole name-and-address container open maps through the same
     * listener.
     */
    private void showMapAndButtons() {
        locationButton.setVisibility(View.VISIBLE);
        locationButton.setOnClickListener(mapClickListener);
        nameAndAddressContainer.setOnClickListener(mapClickListener);
    }


    /**
     * Posts the dismissal to the main looper, because the OkHttp callbacks that call this run on a
     * background thread.
     */
    private void postHideLoading() {
        Handler handle = new Handler(Looper.getMainLooper());
        handle.post(() -> LoadingIndicator.dismiss());
    }

    /**
     * The keys written here must match the ones readArguments reads, and the row and SF objects
     * are stored as Serializable.
     */
    public static Bundle createArguments(Interface382Response.TransactionRow transactionRow, String categoryName, boolean singleCard, Interface382Response.SF sfDetails, boolean shareDelay) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("ROW", transactionRow);
        arguments.putString("CATEGORY_NAME", categoryName);
        arguments.putBoolean("SINGLE_CARD", singleCard);
        arguments.putSerializable("SF", sfDetails);
        arguments.putBoolean("SHARE_DELAY", shareDelay);

        return arguments;
    }
}
