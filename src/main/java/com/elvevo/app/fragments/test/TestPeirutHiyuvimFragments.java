/*
 * Test menu whose three buttons each open one drill-down screen type through the inherited
 * openFragment, with no arguments. onCreateView inflates the layout. onViewCreated sets the
 * toolbar title and then binds the buttons to the shared onClick.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;

public class TestPeirutHiyuvimFragments extends PermissionFragment implements View.OnClickListener {


    public TestPeirutHiyuvimFragments() {
        // Required empty public constructor
    }


    /**
     * Setting an empty Bundle leaves getArguments non-null on the new fragment.
     */
    public static TestPeirutHiyuvimFragments newInstance() {
        TestPeirutHiyuvimFragments fragment = new TestPeirutHiyuvimFragments();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each id bound here needs a matching case in onClick, or its clicks are ignored.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.peirut_hiyuvim_pie_chart_test).setOnClickListener(this);
        view.findViewById(R.id.budget_main).setOnClickListener(this);
        view.findViewById(R.id.budget_search).setOnClickListener(this);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitleRes(4);
        setTitleText("Peirut Hiyuvim Screen List");

        bindClickListeners(view);
    }

    @Override
    public void onClick(View v) {
        // There is no default branch, so a click from an unmatched id has no effect.
        switch (v.getId()) {

            case R.id.peirut_hiyuvim_pie_chart_test:
                openFragment(DrillDownFragment.ScreenType.PIE_TEST, null);
                break;

            case R.id.budget_main:
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN, null);
                break;

            case R.id.budget_search:
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SEARCH, null);
                break;
        }

    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_peirut_hiyuvim_test, container, false);
    }
}
