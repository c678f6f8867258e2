/*
 * A developer menu screen. After onCreateView inflates the layout, onViewCreated wires every
 * button to this fragment's single onClick, which dispatches on the view id. Most buttons open a
 * test screen through openFragment with a DrillDownFragment.ScreenType and no extra data. The four
 * mode buttons store an Environment2 name under AppConfig.ENVIRONMENT_KEY through DataSecure and
 * then end the process. The push button reads three numeric fields from the current view, fills a
 * PushObject parsed from a raw resource, and shows it through MockPushNotifier, numbering
 * notifications with the pushCounter field that lives as long as this fragment instance.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.util.RawResourceParser;
import com.raltevo.android.vhbuildertools.util.MockPushNotifier;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.utils.DataSecure;

public class DeveloperFlowFragment extends PermissionFragment implements View.OnClickListener {

    /**
     * Id given to the next fake notification. It starts at 1, rises by one after each shown push,
     * and restarts at 1 in a new instance of the fragment.
     */
    private int pushCounter = 1;

    /**
     * Creates the fragment with an empty argument Bundle, so getArguments() returns a non-null,
     * empty bundle.
     */
    public static DeveloperFlowFragment newInstance() {
        DeveloperFlowFragment fragment = new DeveloperFlowFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    // Kills the process so the app starts again from scratch
    private void killApp() {
        // When App.getRegisteredActivity() is null nothing happens here, so a mode button has
        // saved its preference but the process keeps running.
        if (App.getRegisteredActivity() != null)
            android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Each id must exist in the inflated fragment_developer_flow layout, because findViewById
     * returns null for a missing id and the chained setOnClickListener would then throw
     * NullPointerException. All buttons share this fragment as listener, so onClick tells them
     * apart by getId().
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.hezi_frag_dev).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_LogInStub).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_CostomerService).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_P2P).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_user_profile).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_Dialogs).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_Tests).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_push_tests).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_flow_hce).setOnClickListener(this);
        view.findViewById(R.id.frament_peirut_hiyuvim).setOnClickListener(this);
        view.findViewById(R.id.fragment_migration).setOnClickListener(this);
        view.findViewById(R.id.fragment_developer_ui_tests).setOnClickListener(this);
        view.findViewById(R.id.mode_dev).setOnClickListener(this);
        view.findViewById(R.id.mode_dev102).setOnClickListener(this);
        view.findViewById(R.id.mode_dev103).setOnClickListener(this);
        view.findViewById(R.id.mode_test).setOnClickListener(this);
        view.findViewById(R.id.barak_frag_dev).setOnClickListener(this);
        view.findViewById(R.id.barak_frag_dev2).setOnClickListener(this);
        view.findViewById(R.id.barak_frag_dev3).setOnClickListener(this);
        view.findViewById(R.id.barak_frag_dev4).setOnClickListener(this);
        view.findViewById(R.id.barak_frag_dev5).setOnClickListener(this);
        view.findViewById(R.id.barak_frag_dev6).setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        // Listeners and the title are set before delegating to PermissionFragment.onViewCreated.
        bindClickListeners(view);
        setToolbarTitleRes(4);
        setTitleText("Developer Flow");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here reach default and do nothing.
        switch (v.getId()) {
            case R.id.fragment_developer_flow_LogInStub:
                openFragment(DrillDownFragment.ScreenType.TEST_LOGIN, null);
                break;
            case R.id.fragment_developer_flow_P2P:
                openFragment(DrillDownFragment.ScreenType.TEST_P2P, null);
                break;
            case R.id.fragment_developer_flow_user_profile:
                openFragment(DrillDownFragment.ScreenType.TEST_USER_PROFILE, null);
                break;
            case R.id.fragment_developer_flow_Dialogs:
                openFragment(DrillDownFragment.ScreenType.DIALOGS_TEST, null);
                break;
            case R.id.fragment_developer_flow_CostomerService:
                openFragment(DrillDownFragment.ScreenType.TEST_CUSTOMER_SERVICES, null);
                break;
            case R.id.hezi_frag_dev:
                openFragment(DrillDownFragment.ScreenType.COMMUNICATION_TEST, null);
                break;
            case R.id.mode_dev:
                // The environment name is written before killApp is called, and the same order
                // holds for DEV102, DEV103 and TEST below.
                DataSecure.getInstance().putStringPref(AppConfig.ENVIRONMENT_KEY, Environment2.DEV.toString());
                killApp();
                break;
            case R.id.mode_dev102:
                DataSecure.getInstance().putStringPref(AppConfig.ENVIRONMENT_KEY, Environment2.DEV102.toString());
                killApp();
                break;
            case R.id.mode_dev103:
                DataSecure.getInstance().putStringPref(AppConfig.ENVIRONMENT_KEY, Environment2.DEV103.toString());
                killApp();
                break;
            case R.id.mode_test:
                DataSecure.getInstance().putStringPref(AppConfig.ENVIRONMENT_KEY, Environment2.TEST.toString());
                killApp();
                break;
            case R.id.frament_peirut_hiyuvim:
                openFragment(DrillDownFragment.ScreenType.PEIRUT_HIYUVIM, null);
                break;
            case R.id.barak_frag_dev:
                openFragment(DrillDownFragment.ScreenType.LOANS_MAIN, null);
                break;
            case R.id.barak_frag_dev2:
                openFragment(DrillDownFragment.ScreenType.LOANS_PAYMENTS_BOARD, null);
                break;
            case R.id.barak_frag_dev3:
                openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_01, null);
                break;
            case R.id.barak_frag_dev4:
                openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_02, null);
                break;
            case R.id.barak_frag_dev5:
                openFragment(DrillDownFragment.ScreenType.LOANS_CONTACT_ME, null);
                break;
            case R.id.barak_frag_dev6:
                openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_03, null);
                break;
            case R.id.fragment_developer_push_tests:
                App.showDevToast("Fake Push Notification");
                // Template push loaded from the push_object raw resource; the steps below override
                // its action type, extra data, category and notification id.
                PushObject pushObject = RawResourceParser.parse(R.raw.push_object, PushObject.class);

                // The action type, page and row fields must each hold an integer string, since
                // Integer.parseInt throws NumberFormatException on empty or non-numeric text,
                // before any notification is shown. getView() is non-null here because the click
                // comes from a view inside this fragment's layout.
                int actionType = Integer.parseInt(((EditText) getView().findViewById(R.id.fragment_developer_push_tests_actiontype)).getText().toString());

                // 0 falls back to action type 23
                pushObject.setActionType(actionType != 0 ? actionType : 23);

                int pageIndex = Integer.parseInt(((EditText) getView().findViewById(R.id.fragment_developer_push_tests_actiontype_p)).getText().toString());

                int rowIndex = Integer.parseInt(((EditText) getView().findViewById(R.id.fragment_developer_push_tests_actiontype_r)).getText().toString());

                // Page and row are set only when non-zero, so 0 leaves the ExtraData default in
                // place; for example, page 2 and row 0 set only pageIndex to 2.
                SsoObject.ExtraData extraData = new SsoObject.ExtraData();

                if (pageIndex != 0) {
                    extraData.setPageIndex(pageIndex);
                }

                if (rowIndex != 0) {
                    extraData.setRowIndex(rowIndex);
                }

                pushObject.setExtraData(extraData);

                pushObject.setCategory(PushObject.PushCategory.NONE);
                pushObject.setNotificationId(pushCounter);

                // The counter rises only after the notification call returns, so the first push
                // shown uses id 1 and the second uses id 2.
                MockPushNotifier.showNotification(getContext(), pushObject);
                pushCounter++;
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup fragContainer, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to fragContainer itself.
        View view = inflater.inflate(R.layout.fragment_developer_flow, fragContainer, false);

        return view;
    }

}
