/*
 * Lists the spending categories held in the session's Interface382 data and, when one is picked,
 * requests that category's transactions and opens the transaction screen with the result.
 * onViewCreated runs readArguments before setupView, which fills the list and hands this fragment
 * to the adapter as its SpendingCategoryListener. onCategoryPicked stores the picked title and
 * name, shows the LoadingIndicator and asks the presenter for data for the month, year and card
 * read earlier. The presenter answers through handleCategoryResponse or showError, and both
 * dismiss the indicator. The stored title and name then go into the next screen's arguments.
 */
package com.elvevo.app.fragments.perut_hiyuvim.PerutHiyuvimCategoryFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Zb.SpendingCategoryListener;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction.PerutHiyuvimCategoryTransactionFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface382Response;

public class PerutHiyuvimCategoryFragment extends com.raltevo.android.vhbuildertools.Qf.c implements PerutHiyuvimCategoryPresenter.PerutHiyuvimCategoryView, SpendingCategoryListener {

    public static final String TAG = PerutHiyuvimCategoryFragment.class.getSimpleName();
    private ListView listView;
    private String title;
    private String categoryName;

    private boolean singleCard = false;
    private int year;
    private int monthIndex;
    private String cardNumber;
    private String cardId;
    private String selectedCategoryId = "-1";

    /**
     * A null args is replaced by an empty Bundle, so getArguments is never null in readArguments.
     * A bundle without the budget keys then yields false, 0 and null.
     */
    public static PerutHiyuvimCategoryFragment newInstance(Bundle args) {

        PerutHiyuvimCategoryFragment perutCategoryFragment = new PerutHiyuvimCategoryFragment();

        if (args == null) {
            args = new Bundle();
        }

        perutCategoryFragment.setArguments(args);
        return perutCategoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.perut_heyuvim_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first, so year, monthIndex and cardId are already set by the time any
        // pick builds a request from them.
        readArguments(getArguments());
        setupView(view);
    }

    private void setupView(View view) {
        // The screen is tracked each time the view is created.
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_perut_hiyuvim_category));

        listView = view.findViewById(R.id.perut_hiyuvim_category_list);

        // With no Interface382 data in the session the list gets no adapter and the title is not
        // set, but the toolbar call below still runs.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() != null) {
                Interface382Response.DO interface382ResponseData = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do();
                // Left-to-right mark keeps the value's direction inside the right-to-left title
                setTitleText(String.format(getString(R.string.perut_heyuvim_category_title), "\u200e" + interface382ResponseData.getDetails().getTitleValue()));
                // The same adapter also serves as the item click listener, and this fragment is
                // passed in as the listener for category picks.
                com.raltevo.android.vhbuildertools.Zb.SpendingCategoriesAdapter adapter = new com.raltevo.android.vhbuildertools.Zb.SpendingCategoriesAdapter(interface382ResponseData.getDetails().getCategories(),
                        PerutHiyuvimCategoryFragment.this);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(adapter);
            }
        }
        setToolbarTitleRes(4);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PERUT_HIYUVIM_CATEGORY;
    }

    @Override
    public PerutHiyuvimCategoryPresenter getPresenter() {
        // The cast throws ClassCastException if the base presenter is of another type.
        return (PerutHiyuvimCategoryPresenter) getBasePresenter();
    }

    @Override
    public PerutHiyuvimCategoryPresenter.PerutHiyuvimCategoryView getPresenterView() {
        return this;
    }

    /**
     * Values come from the bundle given to newInstance, and missing keys read as false, 0 or null.
     */
    public void readArguments(Bundle arguments) {
        singleCard = arguments.getBoolean("budget_is_single_card");
        year = arguments.getInt("budget_main_sub_year");
        monthIndex = arguments.getInt("budget_main_sub_month_index");
        cardNumber = arguments.getString("budget_main_sub_card_number");
        // cardId is taken from T(), not from the bundle. It stays null when T() holds no data,
        // in which case the list has no adapter and d2 cannot run.
        Interface382Response.DO interface382Do = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do();
        cardId = interface382Do != null ? interface382Do.getCardId() : null;
    }

    @Override
    public void handleCategoryResponse(Interface382Response response) {
        // Paired with the LoadingIndicator.show call made in d2 before the request.
        LoadingIndicator.dismiss();
        // A null response, or one without a gen block, is dropped silently once the indicator is
        // gone. A status code that matches neither SUCCESS nor FAIL also shows nothing.
        if (response != null && response.getData() != null && response.getData().getGen() != null) {
            if (response.getData().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                // title and categoryName hold the most recent pick. If two picks happen before a
                // response arrives, the screen opens with the second pick's names.
                final Bundle bundle = PerutHiyuvimCategoryTransactionFragment.createArguments(categoryName, title, singleCard, response);
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUVIM_CATEGORY_TRANSACTION, bundle);
            } else if (response.getData().getGen().getStatusCode() == ResponseStatus.FAIL.getValue()) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getData().getGen().getMsg());
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(BaseResponse.CR result) {
        // Dismissed first so the indicator shown by onCategoryPicked does not stay over the error
        // handling.
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void onCategoryPicked(String categoryId, String title, String categoryName) {
        this.title = title;
        this.categoryName = categoryName;
        LoadingIndicator.show(getActivity());
        // The expiry string is built by AppUtils.formatExpiry from the monthIndex and year read in
        // readArguments.
        getPresenter().requestCategories(AppUtils.formatExpiry(monthIndex, year), cardId, categoryId);

    }
}
