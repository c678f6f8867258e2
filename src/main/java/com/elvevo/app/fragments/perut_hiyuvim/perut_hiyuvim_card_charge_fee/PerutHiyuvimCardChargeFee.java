/*
 * Shows the fee details of one card charge and can share the screen as a picture. onCreateView
 * inflates the binding. onViewCreated reads an Interface470Response.DO from the arguments, wraps
 * it in ChargeFeeDetails and fills the title and value texts. When the SHARE_DELAY argument is
 * true, a Handler runs the share 800 ms later. The share checks both storage permissions and
 * captures the root view. If a permission is missing it requests them, and onPermissionGranted
 * then performs the share.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee;

import android.Manifest;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCardChargeFeeBinding;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.chargefee.ChargeFeeDetails;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.Interface470Response;

public class PerutHiyuvimCardChargeFee extends com.raltevo.android.vhbuildertools.Qf.c {

    private String logTag = getClass().getSimpleName();

    /**
     * Argument key for the serialized Interface470Response.DO.
     * PerutHiyuvimCategoryTransactionFragment.showDetails writes the response under this same key.
     */
    public static String EXTRA_CHARGE_FEE_DATA = "CARD_CHARGE_FEE_DATA_OBJECT";

    /**
     * Set from the SHARE_DELAY argument in onViewCreated. Bundle.getBoolean returns false when the
     * key is absent, so auto-share is off unless a caller asks for it.
     */
    private boolean shareDelayed;
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated, so every later
     * use in this class sees the inflated layout.
     */
    private PerutHiyuvimCardChargeFeeBinding binding;

    public PerutHiyuvimCardChargeFee() {
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper. Called from onViewCreated,
     * that is the main thread, so checkPermissionsAndShare runs there 800 ms later. Nothing is
     * scheduled when shareDelayed is false.
     */
    private void scheduleDelayedShare() {
        if (shareDelayed) {
            Handler handler = new Handler();
            handler.postDelayed(delayedShareTask, 800);

        }

    }

    Runnable delayedShareTask = new Runnable() {
        @Override
        public void run() {
            checkPermissionsAndShare();
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitleRes(4);
        Bundle bundle = getArguments();
        shareDelayed = bundle.getBoolean("SHARE_DELAY");
        // Null when the key is missing. The title, binding and HTML steps below are then skipped,
        // and only the analytics calls run.
        Interface470Response.DO mChargeFeeResponse = (Interface470Response.DO) bundle.getSerializable(EXTRA_CHARGE_FEE_DATA);

        ChargeFeeDetails activateCardPresenter = null;
        EventTracker.getInstance().trackScreen(getString(R.string.perut_hiyuvim_card_fee_event));
        if (mChargeFeeResponse != null) {

            setTitleText(mChargeFeeResponse.getData().getTitle());
            activateCardPresenter = new ChargeFeeDetails(mChargeFeeResponse);
            // ORs in the strike-through flag, so any paint flags titleText already has stay set.
            binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.setCharge(activateCardPresenter);

        }
        if (shareDelayed) {
            scheduleDelayedShare();
        }

        if (activateCardPresenter != null) {

            // Each HTML text is written only when its source value is non-null, so a missing value
            // leaves whatever the binding already set.
            if (activateCardPresenter.getFeeInfo() != null){
                setHtmlText(binding.valueText, activateCardPresenter.getFeeInfo());
            }

            if (activateCardPresenter.getAdditionalInfo() != null){
                setHtmlText( binding.titleText, activateCardPresenter.getDaysSum());
            }
        }
        // Logged on every view creation, whether or not charge data arrived.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_charge_fee),
                getString(R.string.analytics_action_charge_fee_free),
                getString(R.string.analytics_label_charge_fee_free));
    }

    @Override
    public b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PerutHiyuvimCardChargeFeeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Copies the caller's entries into a fresh Bundle, so later puts on the caller's bundle do not
     * reach this fragment's arguments.
     */
    public static PerutHiyuvimCardChargeFee newInstance(Bundle bundle) {
        PerutHiyuvimCardChargeFee perutHiyuvimCardChargeFee = new PerutHiyuvimCardChargeFee();
        Bundle bundleArguments = new Bundle();
        bundleArguments.putAll(bundle);
        perutHiyuvimCardChargeFee.setArguments(bundleArguments);
        return perutHiyuvimCardChargeFee;
    }

    private void setHtmlText(TextView tv, String text) {
        // Parses the string as HTML, so tags inside it render as styling rather than as literal
        // text.
        tv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    public void requestStoragePermissions() {
        // Asks for both storage permissions with request code 0. The result returns through
        // onPermissionGranted or onPermissionDenied.
        requestPermissionsTracked(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    private boolean hasStoragePermissions() {
        return App.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && App.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shares at once when both storage permissions are already held. Otherwise it requests them
     * and leaves the share to onPermissionGranted.
     */
    private void checkPermissionsAndShare() {
        if (hasStoragePermissions()) {
            trackAndShare();
        } else {
            requestStoragePermissions();
        }
    }

    @Override
    public void onPermissionGranted(boolean z, int i, String str, int i2) {
        Log.d(logTag, "onPermissionGranted: isRequester= "+z+", requestId= "+i+", permission= "+str+", requestCode= "+i2);
        // The share follows any grant callback; the callback's arguments are only logged.
        trackAndShare();
    }

    @Override
    public void onPermissionDenied(boolean z, int i, String str, int i2) {
        // Only logs, so a denial ends the flow with no share.
        Log.d(logTag, "onPermissionDenied: isRequester= "+z+", requestId= "+i+", permission= "+str+", requestCode= "+i2);
    }

    private void trackAndShare() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim),
                getString(R.string.analytics_action_perut_single),
                getString(R.string.analytics_action_sharing));
        // Captures the whole fragment root view, not just one text field.
        ScreenshotSharer.shareViewAsPicture(binding.getRoot());
    }

    /**
     * Static route into the same permission check and share that delayedShareTask runs.
     */
    static void runDelayedCheck(PerutHiyuvimCardChargeFee fragment) {
        fragment.checkPermissionsAndShare();
    }
}
