/*
 * Builds the profile about page: a list of entries taken from the fragment arguments, plus the
 * installed app version. onCreateView inflates the page. onViewCreated then runs initViews, which
 * sets the title, reports the screen to analytics, finds the container and version views, and only
 * then fills them. Each entry becomes a row whose tag holds the entry, and the fragment is the
 * click listener of every row. On a click it logs an event and opens the PROFILE_TAKANON
 * drill-down screen with that entry. The presenter is a ProfileAboutScreen, reached by casting the
 * base presenter.
 */
package com.elvevo.app.fragments.profile.profile_about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Oe.InfoPage;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.DLAgr;

import java.util.List;

public class ProfileAboutFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ProfileAboutScreen.ProfileAboutHost, View.OnClickListener {

    /**
     * The cast throws ClassCastException if the base presenter is not a ProfileAboutScreen;
     * getPresenterScreen reports PROFILE_ABOUT, the same type that ProfileAboutScreen.getScreen
     * returns.
     */
    @Override
    public ProfileAboutScreen getPresenter() {
        return ((ProfileAboutScreen) getBasePresenter());
    }

    private ViewGroup itemsContainer;
    private TextView appVersionText;

    /**
     * The arguments should carry a serializable List of DLAgr under "BundleProfileAbout";
     * initViews reads it once the view exists.
     */
    public static ProfileAboutFragment newInstance(Bundle args) {
        ProfileAboutFragment fragment = new ProfileAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The row is inflated without a parent, so layout_ attributes on the root of
     * profile_about_item are not applied; addView gives it the container's default layout params.
     */
    private void addItemView(DLAgr entry) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.profile_about_item, null);
        TextView descriptionText = (TextView) itemView.findViewById(R.id.profile_about_item_text);
        ImageView image = (ImageView) itemView.findViewById(R.id.profile_about_item_image);
        descriptionText.setText(entry.getDescription());
        setAboutIcon(image, entry.getId());
        // The tag is how onClick gets the entry back, since one listener serves every row.
        itemView.setTag(entry);
        itemView.setOnClickListener(this);
        itemsContainer.addView(itemView);
    }

    /**
     * Picks the row icon from the entry id through InfoPage.fromInt. Both ABOUT_DIGITAL_SERVICES
     * and ABOUT_APP get the phone icon. An id with no InfoPage (null) and any type not listed both
     * fall back to profile_case.
     */
    private void setAboutIcon(ImageView image, int id) {
        InfoPage typeOfItem = InfoPage.fromInt(id);

        if (typeOfItem == null) {
            image.setImageResource(R.drawable.profile_case);
            return;
        }

        switch (typeOfItem) {
            case ABOUT_DIGITAL_SERVICES:
            case ABOUT_APP:
                image.setImageResource(R.drawable.profile_phone);
                break;
            case ABOUT_FINGERPRINT:
                image.setImageResource(R.drawable.profile_touch);
                break;
            case ABOUT_HCE:
                image.setImageResource(R.drawable.profile_wireless);
                break;
            case DATA_SECURITY:
                image.setImageResource(R.drawable.lock);
                break;
            default:
                image.setImageResource(R.drawable.profile_case);
                break;
        }

    }

    private void addItems(List<DLAgr> profileItems) {
        if (profileItems == null)
            return;
        for (DLAgr entry : profileItems) {
            // Entries with id 3 are never shown. Entries with id 2 are shown only when AppUtils.isSessionActive() is
            // true, and all others always.
            if (entry.getId() == 3)
                continue;
            if (entry.getId() == 2) {
                if (AppUtils.isSessionActive())
                    addItemView(entry);
            } else
                addItemView(entry);
        }
    }

    /**
     * The shown text is versionName, followed by wsVersion in parentheses with no space when
     * wsVersion is not empty. If the package lookup fails, the trace is printed and the text view
     * keeps its layout text.
     */
    private void showAppVersion() {
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = packageInfo.versionName;
            if (!com.raltevo.android.vhbuildertools.config.AppConfig.wsVersion.isEmpty())
                version += "(" + com.raltevo.android.vhbuildertools.config.AppConfig.wsVersion + ")";
            appVersionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: itemsContainer and appVersionText must be assigned before addItems and
     * showAppVersion, because both write into those views.
     */
    private void initViews(View view) {
        setToolbarTitleRes(4);
        setTitleText(getString(R.string.profile_about_app));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_about));
        itemsContainer = (ViewGroup) view.findViewById(R.id.profile_about_items_container);
        appVersionText = (TextView) view.findViewById(R.id.profile_about_app_version_number);
        // The cast is unchecked. A missing key yields null, and addItems returns without adding
        // rows.
        if (getArguments() != null)
            addItems((List<DLAgr>) getArguments().getSerializable("BundleProfileAbout"));
        showAppVersion();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_ABOUT;
    }

    @Override
    public ProfileAboutScreen.ProfileAboutHost getPresenterView() {
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onClick(View v) {
        // Only rows built in addItemView use this listener, so the tag is always a DLAgr here.
        DLAgr entry = (DLAgr) v.getTag();
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_about_app), getString(R.string.analytics_action_takanon_entrance), entry.getDescription());
        Bundle args = new Bundle();
        args.putSerializable("BundleProfileTakanon", entry);
        // The clicked entry travels on under "BundleProfileTakanon" for the drill-down screen.
        openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_about, container, false);
    }

    /**
     * Drops the view references so the fragment no longer holds the destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        itemsContainer = null;
        appVersionText = null;
    }

}
