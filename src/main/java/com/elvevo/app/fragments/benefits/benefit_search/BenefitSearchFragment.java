/*
 * Search screen over the benefits cached in AppSession's Interface111Response. When the view is
 * created it copies the DLBenefits list, hands it with the details value to BenefitSearchAdapter
 * and filters with an empty query. After that, each text change filters by the lowercased text.
 * Picking a result logs an analytics event and asks the main activity to request that benefit by
 * id with the session's limit and amount totals. The soft keyboard is shown on the first view
 * creation and hidden on list touch, on scroll either way, and when the view is destroyed.
 */
package com.elvevo.app.fragments.benefits.benefit_search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.PerutHiyuvimSearchFragment;
import com.elvevo.app.models.response.Interface111Response;

import java.util.ArrayList;
import java.util.List;

public class BenefitSearchFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitSearchPresenter.BenefitSearchView, BenefitSearchAdapter.OnBenefitClickListener, View.OnTouchListener {

    /**
     * Holds the simple name of PerutHiyuvimSearchFragment.
     */
    public final static String TAG = PerutHiyuvimSearchFragment.class.getSimpleName();
    private EditText searchEdit;
    private ListView_ subList;
    private BenefitSearchAdapter adapter;
    private List<Interface111Response.DLBenefits> benefits;
    /**
     * An instance field that onDestroyView does not reset, so the keyboard pops up only on this
     * fragment's first view creation and not when the view is recreated.
     */
    private boolean firstLaunch = true;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change, including clearing the field, filters by the lowercased text. A
            // string's length is never negative, so one of the two branches always runs.
            if (s.length() == 0) {
                adapter.filter(s.toString().toLowerCase());
                return;

            } else if (s.length() >= 0) {
                adapter.filter(s.toString().toLowerCase());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * A null bundle is replaced with an empty one, so getArguments returns non-null.
     */
    public static BenefitSearchFragment newInstance(Bundle bundle) {
        BenefitSearchFragment fragment = new BenefitSearchFragment();
        fragment.setArguments(null == bundle ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_SEARCH;
    }

    @Override
    public BenefitSearchPresenter.BenefitSearchView getPresenterView() {
        return this;
    }

    @Override
    public BenefitSearchPresenter getPresenter() {
        return (BenefitSearchPresenter) getBasePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        setToolbarTitleRes(View.INVISIBLE);
        setTitleText(getString(R.string.benefit_search_title));

        EventTracker ga = EventTracker.getInstance();
        ga.trackScreen(getString(R.string.analytics_screen_analytics_ben_search));

        searchEdit = view.findViewById(R.id.benefit_search_edit);
        searchEdit.addTextChangedListener(textWatcher);
        // Focus goes to the search field first, so showSoftInput below targets a focused view.
        searchEdit.requestFocus();

        subList = view.findViewById(R.id.benefit_search_sub_list);
        ListView_ listView_ = view.findViewById(R.id.benefit_search_sub_list);
        // onTouch returns false, so the list still receives the touch after the keyboard is
        // hidden.
        listView_.setOnTouchListener(this);
        adapter = new BenefitSearchAdapter(this);
        subList.setAdapter(adapter);

        // Must run before setBenefits below, since it fills the benefits field that the adapter
        // receives.
        loadBenefits();

        // With no cached response or DO, the adapter never receives benefits and the list stays
        // empty.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response().getDO() != null) {
            adapter.setBenefits(benefits, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response().getDO().getDetails().getValue());
            adapter.filter("");
        }

        // The soft input request targets searchEdit and uses an implicit show.
        if (firstLaunch) {
            InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imgr != null) {
                imgr.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
            }
            firstLaunch = false;
        }

        // Scrolling in either direction hides the keyboard.
        subList.setOnDetectScrollListener(new ListView_.OnDetectScrollListener() {
            @Override
            public void onScrollUp() {
                hideKeyboard();
            }

            @Override
            public void onScrollDown() {
                hideKeyboard();
            }
        });
    }

    /**
     * Needs subList for its window token, so it does nothing once onDestroyView has cleared the views. Falls
     * back to getMainActivity() when getContext() is null.
     */
    private void hideKeyboard() {

        if (subList != null) {
            if (getContext() != null) {
                InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imgr != null) {
                    imgr.hideSoftInputFromWindow(subList.getWindowToken(), 0);
                }
            } else if (getMainActivity() != null) {
                InputMethodManager imgr = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imgr != null) {
                    imgr.hideSoftInputFromWindow(subList.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void onBenefitSelected(Interface111Response.DLBenefits benefit) {

        EventTracker ga = EventTracker.getInstance();
        // The event label is the picked benefit's title.
        ga.logEvent(getString(R.string.analytics_category_notif_ben_to_single), getString(R.string.analytics_action_ben_category_search), benefit.getTt());

        // The benefit id comes from the picked item, and the limit and amount come from the
        // session. This fragment is passed along with them.
        getMainActivity().requestBenefits(benefit.getId(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(), 1, com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.ALL_BENEFITS.getValue(), null, this, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    /**
     * Always starts a fresh list, so benefits is non-null afterwards even with no cached response.
     * The DLBenefits list itself must be non-null, because addAll of null throws
     * NullPointerException.
     */
    private void loadBenefits() {
        benefits = new ArrayList<>();
        Interface111Response interface111Response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response();
        if (interface111Response != null && interface111Response.getDO() != null) {
            List<Interface111Response.DLBenefits> result = interface111Response.getDO().getDLBenefits();
            benefits.addAll(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_benefit, container, false);
    }

    @Override
    public void onDestroyView() {
        // hideKeyboard runs before the fields are nulled, because it needs subList's window token
        // and does nothing once subList is null.
        super.onDestroyView();
        hideKeyboard();
        searchEdit = null;
        subList = null;
        adapter = null;
        benefits = null;
    }
}
