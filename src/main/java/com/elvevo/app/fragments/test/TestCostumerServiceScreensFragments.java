/*
 * A test menu of customer-service screens. onCreateView inflates the
 * fragment_costumer_service_screens_test layout, onViewCreated binds its four buttons to this
 * fragment and sets the title, and onClick maps each button id to a DrillDownFragment.ScreenType
 * opened through openFragment with no extra data.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;

public class TestCostumerServiceScreensFragments extends PermissionFragment implements View.OnClickListener {

    /**
     * The arguments are an empty Bundle, so the fragment carries no input beyond its type.
     */
    public static TestCostumerServiceScreensFragments newInstance() {
        TestCostumerServiceScreensFragments fragment = new TestCostumerServiceScreensFragments();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Each of the four ids must be present in the layout. A missing one makes findViewById return
     * null and setOnClickListener throw NullPointerException.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.contact_service_form).setOnClickListener(this);
        view.findViewById(R.id.service_and_support_main).setOnClickListener(this);
        view.findViewById(R.id.contact_service_form_topics).setOnClickListener(this);
        view.findViewById(R.id.convert_points).setOnClickListener(this);

    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        // Binding and the title happen before PermissionFragment.onViewCreated runs.
        bindClickListeners(view);
        setToolbarTitleRes(4);
        setTitleText("Customer Services Screen List");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Any id outside the four cases matches nothing, and the click is ignored.
        switch (v.getId()) {
            case R.id.contact_service_form:
                openFragment(DrillDownFragment.ScreenType.CONTACT_SERVICE_FORM, null);
                break;
            case R.id.service_and_support_main:
                openFragment(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_MAIN, null);
                break;
            case R.id.contact_service_form_topics:
                openFragment(DrillDownFragment.ScreenType.CONTACT_SERVICE_FORM_TOPICS, null);
                break;
            case R.id.convert_points:
                openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, null);
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup fragContainer, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to
        // fragContainer.
        View view = inflater.inflate(R.layout.fragment_costumer_service_screens_test, fragContainer, false);

        return view;
    }


}
