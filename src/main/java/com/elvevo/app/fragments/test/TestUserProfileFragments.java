/*
 * Test menu for the user-profile area with ten buttons, each mapped in onClick to exactly one
 * drill-down screen type opened with null arguments. Buttons are bound in onViewCreated after the
 * super call, against the layout returned by onCreateView. Nothing is kept between clicks. Each
 * click goes straight from the view id to its screen type.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;

public class TestUserProfileFragments extends PermissionFragment implements View.OnClickListener {


    /**
     * The fragment framework recreates fragments through this public no-argument constructor on
     * restore, so it must stay parameterless. Use newInstance to create one.
     */
    public TestUserProfileFragments() {
        // Required empty public constructor
    }


    /**
     * The empty Bundle makes getArguments return a non-null, empty bundle on the new fragment.
     */
    public static TestUserProfileFragments newInstance() {
        TestUserProfileFragments fragment = new TestUserProfileFragments();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Two ids lead to similar card-info types. profile_card_info opens PROFILE_CARD_INFO, while
     * test_card_info_profile opens PROFILE_CARD_INFO_CONTROLLER, so swapping them changes which
     * screen each button shows.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.test_user_profile_main).setOnClickListener(this);
        view.findViewById(R.id.profile_user_details).setOnClickListener(this);
        view.findViewById(R.id.profile_cards).setOnClickListener(this);
        view.findViewById(R.id.profile_card_info).setOnClickListener(this);
        view.findViewById(R.id.profile_about).setOnClickListener(this);

        view.findViewById(R.id.Notification_general).setOnClickListener(this);

        view.findViewById(R.id.test_user_profile_takanon).setOnClickListener(this);
        view.findViewById(R.id.test_user_profile_question_update).setOnClickListener(this);

        view.findViewById(R.id.test_card_info_profile).setOnClickListener(this);


        view.findViewById(R.id.test_profile_webview).setOnClickListener(this);

    }


    /**
     * setToolbarTitleRes(4) and the title come first, then binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
         super.onViewCreated(view, savedInstanceState);

         setToolbarTitleRes(4);
        setTitleText("User Profile Screen List");
        bindClickListeners(view);

    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so an id without a case here is ignored.
        switch (v.getId()) {
            case R.id.test_user_profile_main:
                openFragment(DrillDownFragment.ScreenType.PROFILE_MAIN, null);
                break;

            case R.id.profile_user_details:
                openFragment(DrillDownFragment.ScreenType.PROFILE_USER_DETAILS, null);
                break;

            case R.id.profile_cards:
                openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS, null);
                break;

            case R.id.profile_card_info:
                openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_INFO, null);
                break;


            case R.id.profile_about:
                openFragment(DrillDownFragment.ScreenType.PROFILE_ABOUT, null);
                break;
            // This button sits in the profile list, but it opens the NOTIFICATION_GENERAL type
            // rather than a PROFILE_ type.
            case R.id.Notification_general:
                openFragment(DrillDownFragment.ScreenType.NOTIFICATION_GENERAL, null);
                break;


            case R.id.test_user_profile_takanon:
                openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON,null);
                break;

            case R.id.test_user_profile_question_update:
                openFragment(DrillDownFragment.ScreenType.PROFILE_QUESTION_UPDATE, null);
                break;

            case R.id.test_card_info_profile:
                openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER, null);
                break;

            case R.id.test_profile_webview:
                openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER_WEBVIEW, null);

                break;
        }

    }


    /**
     * attachToRoot is false because the fragment framework attaches the returned view; passing
     * true would add it twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user_profile_test, container, false);
    }
}
