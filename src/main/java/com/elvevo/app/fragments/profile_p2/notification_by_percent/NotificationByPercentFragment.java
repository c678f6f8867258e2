/*
 * Lets the user choose notification thresholds from six rows: "no notification" plus 25, 50, 75,
 * 85 and 95 percent. Every row toggles a boolean flag, and updateCheckmarks copies the flags onto
 * the matching check images. A confirm click shows a loading indicator and sends settings taken
 * from the DO375 argument through NotificationByPercentPresenter. A successful Interface376
 * response passes the returned settings to NotificationGeneralFragment2 and navigates back. A
 * failure or error shows a popup through the host activity captured in onAttach.
 */
package com.elvevo.app.fragments.profile_p2.notification_by_percent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralFragment2;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO375;
import com.elvevo.app.models.response.Interface376Response_new;

public class NotificationByPercentFragment extends com.raltevo.android.vhbuildertools.Qf.c implements NotificationByPercentPresenter.NotificationByPercentView, View.OnClickListener {

    /**
     * Rows are the click targets; each ImageView is the check mark for the row above it.
     */
    private LinearLayout noNotificationRow;
    private ImageView noNotificationCheck;
    private LinearLayout percent25Row;
    private ImageView percent25Check;
    private LinearLayout percent50Row;
    private ImageView percent50Check;
    private LinearLayout percent75Row;
    private ImageView percent75Check;
    private LinearLayout percent85Row;
    private ImageView percent85Check;
    private LinearLayout percent95Row;
    private ImageView percent95Check;

    /**
     * These flags hold the actual choice; the images only mirror them once updateCheckmarks runs.
     * "No notification" and the percent rows exclude each other, but several percent rows can be
     * on at once.
     */
    private boolean noNotificationSelected = false;
    private boolean percent25Selected = false;
    private boolean percent50Selected = false;
    private boolean percent75Selected = false;
    private boolean percent85Selected = false;
    private boolean percent95Selected = false;
    /**
     * Read from the arguments in bindViews. Its getData() supplies the email, mobile and SMS flags
     * and percentInsurance sent on confirm.
     */
    private DO375 bundleData;
    /**
     * Set in onAttach and cleared in onDetach. Every use checks it for null, so messages are dropped while it
     * is cleared.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;

    public static NotificationByPercentFragment newInstance(Bundle bundle) {
        // bindViews reads getArguments(), so the fragment needs the bundle set here before its
        // view is created.
        NotificationByPercentFragment notificationPercent = new NotificationByPercentFragment();
        notificationPercent.setArguments(bundle);
        return notificationPercent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container; the fragment manager attaches it.
        return inflater.inflate(R.layout.fragment_notification_by_percent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews runs after super.onViewCreated and works only on the freshly inflated view.
        bindViews(view);
    }

    private void bindViews(View view) {

        // None of these lookups is checked for null, so every id must exist in the layout or the
        // setOnClickListener calls below throw.
        noNotificationRow = (LinearLayout) view.findViewById(R.id.notification_percent_no_notification);
        noNotificationCheck = (ImageView) view.findViewById(R.id.notification_percent_no_notification_image);
        percent25Row = (LinearLayout) view.findViewById(R.id.notification_percent_25_percent);
        percent25Check = (ImageView) view.findViewById(R.id.notification_percent_25_percent_image);
        percent50Row = (LinearLayout) view.findViewById(R.id.notification_percent_50_percent);
        percent50Check = (ImageView) view.findViewById(R.id.notification_percent_50_percent_image);
        percent75Row = (LinearLayout) view.findViewById(R.id.notification_percent_75_percent);
        percent75Check = (ImageView) view.findViewById(R.id.notification_percent_75_percent_image);
        percent85Row = (LinearLayout) view.findViewById(R.id.notification_percent_85_percent);
        percent85Check = (ImageView) view.findViewById(R.id.notification_percent_85_percent_image);
        percent95Row = (LinearLayout) view.findViewById(R.id.notification_percent_95_percent);
        percent95Check = (ImageView) view.findViewById(R.id.notification_percent_95_percent_image);

        // All six rows and the confirm button share this fragment as their listener; onClick tells
        // them apart by view id.
        noNotificationRow.setOnClickListener(this);
        percent25Row.setOnClickListener(this);
        percent50Row.setOnClickListener(this);
        percent75Row.setOnClickListener(this);
        percent85Row.setOnClickListener(this);
        percent95Row.setOnClickListener(this);

        // The bundle from getArguments() must hold a DO375 under "BundlePush". If it is missing, bundleData
        // stays null and confirm throws NullPointerException.
        bundleData = (DO375) getArguments().getSerializable("BundlePush");
        // Runs after bundleData is read. On a new instance every flag is false, so all check
        // images start hidden; on a view recreated for the same instance the flags keep their
        // values and the marks come back.
        initSelection();

        view.findViewById(R.id.confirm_todo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.notification_percent_no_notification:
                // clearSelections sets every flag to false first, so the toggle below always
                // yields true and this row can be selected but not deselected. Example: with none
                // and 25 on, a click clears both, then sets none to true.
                clearSelections();
                noNotificationSelected = !noNotificationSelected;
                updateCheckmarks();
                break;

            case R.id.notification_percent_25_percent:
                // A percent click turns "no notification" off but leaves the other percent flags
                // alone. Example: with 25 on, a click on 50 leaves both 25 and 50 on.
                noNotificationSelected = false;
                percent25Selected = !percent25Selected;
                // updateCheckmarks overwrites this VISIBLE right after. If the click turned the
                // flag off, the image ends INVISIBLE.
                percent25Check.setVisibility(View.VISIBLE);
                updateCheckmarks();
                break;

            case R.id.notification_percent_50_percent:
                noNotificationSelected = false;
                percent50Selected = !percent50Selected;
                percent50Check.setVisibility(View.VISIBLE);
                updateCheckmarks();
                break;

            case R.id.notification_percent_75_percent:
                noNotificationSelected = false;
                percent75Selected = !percent75Selected;
                percent75Check.setVisibility(View.VISIBLE);
                updateCheckmarks();
                break;

            case R.id.notification_percent_85_percent:
                noNotificationSelected = false;
                percent85Selected = !percent85Selected;
                percent85Check.setVisibility(View.VISIBLE);
                updateCheckmarks();
                break;

            case R.id.notification_percent_95_percent:
                noNotificationSelected = false;
                percent95Selected = !percent95Selected;
                percent95Check.setVisibility(View.VISIBLE);
                updateCheckmarks();
                break;

            case R.id.confirm_todo:
                App.delayUiReadyShort();
                // showError and showInterface376 dismiss this indicator.
                LoadingIndicator.show(getActivity());
                String allPercentsString = buildSelectedPercentsText();
                // An empty text means no percent flag is set, and then noNotificationSelected
                // becomes true; the check images are not refreshed here.
                if (allPercentsString.equals(""))
                    noNotificationSelected = true;

                // The request carries the email, mobile and SMS flags and percentInsurance from
                // bundleData, with 0 passed for ownAccount, postpone and postponeChildless.
                getPresenter().updateNotificationSettings(bundleData.getData().isEmailENG(),bundleData.getData().isMovileENG(),
                        bundleData.getData().isSmsENG(),0,0,0,bundleData.getData().getPercentInsurance());
                break;
        }
    }

    private void initSelection() {
        // Only refreshes the images from the current flags; it reads nothing from bundleData.
        updateCheckmarks();
    }

    private void updateCheckmarks() {

        // Each image is VISIBLE when its flag is true and INVISIBLE otherwise; INVISIBLE keeps the
        // image's space, so the rows do not shift.
        if (!noNotificationSelected) {
            noNotificationCheck.setVisibility(View.INVISIBLE);
        } else {
            noNotificationCheck.setVisibility(View.VISIBLE);
        }

        if (!percent25Selected) {
            percent25Check.setVisibility(View.INVISIBLE);
        } else {
            percent25Check.setVisibility(View.VISIBLE);
        }

        if (!percent50Selected) {
            percent50Check.setVisibility(View.INVISIBLE);
        } else {
            percent50Check.setVisibility(View.VISIBLE);
        }

        if (!percent75Selected) {
            percent75Check.setVisibility(View.INVISIBLE);
        } else {
            percent75Check.setVisibility(View.VISIBLE);
        }

        if (!percent85Selected) {
            percent85Check.setVisibility(View.INVISIBLE);
        } else {
            percent85Check.setVisibility(View.VISIBLE);
        }

        if (!percent95Selected) {
            percent95Check.setVisibility(View.INVISIBLE);
        } else {
            percent95Check.setVisibility(View.VISIBLE);
        }
    }

    private void clearSelections() {
        // Resets the images and the flags directly. A caller that then sets a flag must call
        // updateCheckmarks, as the no-notification case does.
        noNotificationCheck.setVisibility(View.INVISIBLE);
        percent25Check.setVisibility(View.INVISIBLE);
        percent50Check.setVisibility(View.INVISIBLE);
        percent75Check.setVisibility(View.INVISIBLE);
        percent85Check.setVisibility(View.INVISIBLE);
        percent95Check.setVisibility(View.INVISIBLE);
        noNotificationSelected = false;
        percent25Selected = false;
        percent50Selected = false;
        percent75Selected = false;
        percent85Selected = false;
        percent95Selected = false;
    }

    private String buildSelectedPercentsText() {
        StringBuilder buffer = new StringBuilder();
        // Appending the empty string adds nothing, so the buffer still starts empty.
        buffer.append("");

        if (percent25Selected) {
            // Items are appended in ascending order, 25 through 95, each formatted from the same
            // string resource with its number.
            buffer.append(String.format(getString(R.string.notification_general_percent_item_no_percent_sign), 25));
        }
        if (percent50Selected) {
            buffer.append(String.format(getString(R.string.notification_general_percent_item_no_percent_sign), 50));
        }
        if (percent75Selected) {
            buffer.append(String.format(getString(R.string.notification_general_percent_item_no_percent_sign), 75));
        }
        if (percent85Selected) {
            buffer.append(String.format(getString(R.string.notification_general_percent_item_no_percent_sign), 85));
        }
        if (percent95Selected) {
            buffer.append(String.format(getString(R.string.notification_general_percent_item_no_percent_sign), 95));
        }

        // Only the final character of the whole text is removed, and earlier items keep their last
        // character. With nothing selected the length is 0, so "" is returned, which is what
        // confirm tests for.
        if (buffer.length() > 0)
            buffer.deleteCharAt(buffer.length() - 1);

        return buffer.toString();
    }

    @Override
    public NotificationByPercentPresenter getPresenter() {
        // Both getPresenterScreen here and NotificationByPercentPresenter.getScreen name
        // NOTIFICATION_BY_PERCENT.
        return (NotificationByPercentPresenter) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.NOTIFICATION_BY_PERCENT;
    }

    @Override
    public NotificationByPercentPresenter.NotificationByPercentView getPresenterView() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(BaseResponse.CR errorResponse) {
        LoadingIndicator.dismiss();
        // The popup shows the generic serviceError string, not text from errorResponse.
        if (listener != null)
            listener.showAnalyticsPopup(null, getString(R.string.serviceError), null, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The context the fragment attaches to must be a FragmentHost. Any other type fails
            // the attach with a ClassCastException whose message starts with the context's
            // toString().
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void showInterface376(Interface376Response_new response) {
        LoadingIndicator.dismiss();
        // Success means a status code equal to ResponseStatus.SUCCESS.getValue(). Any other code shows the
        // status message through listener.
        if (response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            // The fragment is found by the NOTIFICATION_GENERAL tag name. Settings are passed only
            // when both that fragment and the returned settings exist, while back navigation
            // happens on every success.
            final NotificationGeneralFragment2 fragment = (NotificationGeneralFragment2) getFragmentManager().findFragmentByTag(DrillDownFragment.ScreenType.NOTIFICATION_GENERAL.name());
            if (fragment != null && response.getDO().getSettings() != null) {
                fragment.getPresenter().setSettings(response.getDO().getSettings());
            }
            getActivity().onBackPressed();

        } else {
            if (listener != null)
                listener.showAnalyticsPopup(null, response.getDO().getStatus().getMessage(), null, 0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the view references are released here; bindViews assigns them again whenever a view
        // is created.
        noNotificationRow = null;
        noNotificationCheck = null;
        percent25Row = null;
        percent25Check = null;
        percent50Row = null;
        percent50Check = null;
        percent75Row = null;
        percent75Check = null;
        percent85Row = null;
        percent85Check = null;
        percent95Row = null;
        percent95Check = null;
    }
}
