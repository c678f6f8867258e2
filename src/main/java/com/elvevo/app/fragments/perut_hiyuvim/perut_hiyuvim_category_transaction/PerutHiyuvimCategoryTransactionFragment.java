/*
 * Lists the transactions of one spending category, grouped into sections, and routes taps on a row
 * to a details screen. onCreate reads its state from the arguments, and onViewCreated turns the
 * stored Interface382Response into a flat list of section headers and rows for
 * TransactionCategoryAdapter. A tap opens a quick popup or goes through openTransactionDetails.
 * Two of that method's three routes first wait on a presenter request answered in showSummary or
 * showDetails. pendingRow and pendingBundle carry the tapped row across that wait, and rootView
 * holds the view to share across a permission request.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.details.TransactionDetailsHost;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.TransactionsDividerDecoration;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee.PerutHiyuvimCardChargeFee;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimSingleTransactionPopup;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface656Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerutHiyuvimCategoryTransactionFragment extends com.raltevo.android.vhbuildertools.Qf.c implements TransactionDetailsHost, TransactionCategoryAdapter.TransactionActionListener, CategoryTransactionPresenter.CategoryTransactionView {

    /**
     * Argument keys shared by createArguments and onCreate. Note that EXTRA_TITLE_SUM ends up in
     * the field named title.
     */
    public static String EXTRA_TITLE_NAME = "TITLE_NAME";
    public static String EXTRA_CATEGORY_TRANSACTIONS = "CATEGORY_TRANSACTIONS";
    public static String EXTRA_TITLE_SUM = "TITLE_SUM";

    /**
     * Fields filled in onCreate from the arguments. They stay null, or false for singleCard, when
     * no arguments are present.
     */
    private String categoryName;
    private Interface382Response response;
    private TransactionCategoryAdapter adapter;
    private String title;
    /**
     * The view handed over by onSharePermissionMissing, kept so onPermissionGranted can capture it
     * after the permission dialog.
     */
    private View rootView;

    private boolean singleCard = false;
    /**
     * Details arguments saved only on the charge-fee route of openTransactionDetails. showDetails
     * reads them as the fee screen's extra arguments and as a fallback target.
     */
    private Bundle pendingBundle = null;
    /**
     * Row tapped before an asynchronous request. showSummary passes it to the new details screen,
     * and showDetails reuses it to retry as a summary request.
     */
    private Interface382Response.TransactionRow pendingRow;

    public PerutHiyuvimCategoryTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are empty, so onCreate leaves every field at its default.
     */
    public static PerutHiyuvimCategoryTransactionFragment newInstance() {

        PerutHiyuvimCategoryTransactionFragment fragment = new PerutHiyuvimCategoryTransactionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle becomes an empty one. A non-null bundle is used as is, not copied, so the
     * caller and the fragment share the same instance.
     */
    public static PerutHiyuvimCategoryTransactionFragment newInstance(Bundle bundle) {
        PerutHiyuvimCategoryTransactionFragment fragment = new PerutHiyuvimCategoryTransactionFragment();
        Bundle bundleArguments = bundle;
        if (bundleArguments == null) {
            bundleArguments = new Bundle();
        }
        fragment.setArguments(bundleArguments);
        return fragment;
    }

    /**
     * Builds the bundle onCreate expects. Pass a serializable Interface382Response as
     * transactions, because onCreate casts it to that type.
     */
    public static Bundle createArguments(String name, String sum, boolean singleCard, Serializable transactions) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE_SUM, sum);
        args.putString(EXTRA_TITLE_NAME, name);
        // The "mSingleCard" literal is read back in onCreate. Both must match, or singleCard falls back
        // to false.
        args.putBoolean("mSingleCard", singleCard);
        args.putSerializable(EXTRA_CATEGORY_TRANSACTIONS, transactions);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The sum becomes the first half of the toolbar text built in setupRecyclerView.
            title = args.getString(EXTRA_TITLE_SUM);
            categoryName = args.getString(EXTRA_TITLE_NAME);
            singleCard = args.getBoolean("mSingleCard");
            // getSerializable returns null for a missing key. Any other type fails the cast with a
            // ClassCastException.
            response = (Interface382Response) args.getSerializable(EXTRA_CATEGORY_TRANSACTIONS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.perut_hiyuvim_category_transaction_fragment, container, false);
    }

    @Override
    public CategoryTransactionPresenter.CategoryTransactionView getPresenterView() {
        return this;
    }

    @Override
    public CategoryTransactionPresenter getPresenter() {
        // The base class owns the presenter; this cast assumes it was created as a
        // CategoryTransactionPresenter.
        return (CategoryTransactionPresenter) super.getBasePresenter();
    }
    /**
     * Shows the loader before the summary request. showSummary or showError dismisses it when the
     * answer arrives.
     */
    private void requestCardTransaction(String cardNumber, String iugId) {
        LoadingIndicator.show(getActivity());
        getPresenter().loadSummary(cardNumber, iugId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView(view);
    }

    private void setupRecyclerView(View view) {
        setToolbarTitleRes(4);
        // Prefixes the Unicode left-to-right mark so the mixed sum and name keep this order in a
        // right-to-left layout. For example, title "120.00" and categoryName "Food" give "120.00
        // :Food" after the mark.
        setTitleText("\u200E" + String.format("%s :%s", title, categoryName));
        EventTracker.getInstance().trackScreen(String.format(getString(R.string.analytics_label_perut_hiyuvim_category_transaction), categoryName));
        adapter = new TransactionCategoryAdapter(this);
        RecyclerView transactionsRv = view.findViewById(R.id.perut_hiyuvim_category_transaction_recycler_view);
        transactionsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        transactionsRv.addItemDecoration(new TransactionsDividerDecoration(getContext()));
        transactionsRv.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the RecyclerView skip relayout of itself when the adapter's contents
        // change.
        transactionsRv.setHasFixedSize(true);
        transactionsRv.setAdapter(adapter);
        populateSections();
    }

    /**
     * Walks six section lists in a fixed order: approvals, money pockets, foreign, immediate,
     * cycle date, informative. Each non-null, non-empty list adds one header row followed by its
     * rows whose type is not 1. If getSections() is null, the adapter receives an empty list.
     */
    private void populateSections() {
        List<Interface382Response.TransactionRow> sectionList = new ArrayList<>();
        if (response.getData().getSections() != null) {
            // Category titles are set on the list before rows of type 1 are filtered out, so
            // applySectionTitle still sees every row.
            List<Interface382Response.TransactionRow> approvalsList = applySectionTitle(
                    response.getData().getSections().getApprovals(),
                    getString(R.string.perut_hiyuvim_section_name_approvals));
            if (approvalsList != null && !approvalsList.isEmpty()) {
                // The approvals header is built with type 1012, while the other five headers use
                // 4. For example, approvals rows of types 2, 1 and 3 yield the header plus the
                // type 2 and type 3 rows, three items in all.
                sectionList.add(new Interface382Response.TransactionRow(1012, getString(R.string.perut_hiyuvim_section_name_approvals)));
                for (Interface382Response.TransactionRow transaction : approvalsList) {
                    if (transaction.getRowType() != 1) {
                        // Only approval rows are marked. This changes the row objects held inside
                        // response, not copies of them.
                        transaction.markApproved();
                        sectionList.add(transaction);
                    }
                }
            }
            List<Interface382Response.TransactionRow> pocketsList = applySectionTitle(response.getData().getSections().getMoneyPockets(), getString(R.string.perut_hiyuvim_section_name_money_pockets));
            if (pocketsList != null && !pocketsList.isEmpty()) {
                sectionList.add(new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_money_pockets)));
                for (Interface382Response.TransactionRow transaction : pocketsList) {
                    if (transaction.getRowType() != 1) {
                        sectionList.add(transaction);
                    }
                }
            }
            List<Interface382Response.TransactionRow> foreignCurrencyList = applySectionTitle(response.getData().getSections().getForeign(), getString(R.string.perut_hiyuvim_section_name_foreign));
            if (foreignCurrencyList != null && !foreignCurrencyList.isEmpty()) {
                sectionList.add(new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_foreign)));
                for (Interface382Response.TransactionRow transaction : foreignCurrencyList) {
                    if (transaction.getRowType() != 1) {
                        sectionList.add(transaction);
                    }
                }
            }
            List<Interface382Response.TransactionRow> immediateChargeList = applySectionTitle(response.getData().getSections().getImmediate(), getString(R.string.perut_hiyuvim_section_name_immediate));
            if (immediateChargeList != null && !immediateChargeList.isEmpty()) {
                sectionList.add(new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_immediate)));
                for (Interface382Response.TransactionRow transaction : immediateChargeList) {
                    if (transaction.getRowType() != 1) {
                        sectionList.add(transaction);
                    }
                }
            }
            List<Interface382Response.TransactionRow> cycleChargeList = applySectionTitle(response.getData().getSections().getCycleDate(), getString(R.string.perut_hiyuvim_section_name_cycle_date));
            if (cycleChargeList != null && !cycleChargeList.isEmpty()) {
                sectionList.add(new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_cycle_date)));
                for (Interface382Response.TransactionRow transaction : cycleChargeList) {
                    if (transaction.getRowType() != 1) {
                        sectionList.add(transaction);
                    }
                }
            }
            List<Interface382Response.TransactionRow> informativeList = applySectionTitle(response.getData().getSections().getInformative(), getString(R.string.perut_hiyuvim_section_name_informative));
            if (informativeList != null && !informativeList.isEmpty()) {
                sectionList.add(new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_informative)));
                for (Interface382Response.TransactionRow transaction : informativeList) {
                    if (transaction.getRowType() != 1) {
                        sectionList.add(transaction);
                    }
                }
            }
        }
        // The adapter gets the single-card flag with the list, so rows can be drawn for one card
        // or for several.
        adapter.setItems(sectionList, singleCard);

    }

    /**
     * Returns the same list instance, or null for a null input. Only rows of type 2 get a category
     * title, built by formatting R.string.perut_category_title with the section title. The change
     * is made in place on the response's rows.
     */
    public List<Interface382Response.TransactionRow> applySectionTitle(List<Interface382Response.TransactionRow> categoryList, String sectionTitle) {
        if (categoryList == null) {
            return null;
        }
        for (Interface382Response.TransactionRow transaction : categoryList) {
            if (transaction.getRowType() == 2) {
                transaction.setCategoryTitle(String.format(getString(R.string.perut_category_title), sectionTitle));
            }
        }
        return categoryList;
    }

    public void reloadTransactions() {
        // The presenter's answer arrives in showTransactions.
        getPresenter().loadTransactions();
    }

    /** A redirect answer (details or summary): the loader goes and the login navigation it asks for runs. */
    @Override
    public void showError(com.elvevo.app.models.response.BaseResponse.CR result) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRowClicked(Interface382Response.TransactionRow transaction, boolean singleCard) {
        // The app-wide flag chooses between the quick popup and full details navigation for every
        // row tap.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.SHOW_QUICK_DETAILS_POPUP) {
            PerutHiyuvimSingleTransactionPopup detailsPopup = PerutHiyuvimSingleTransactionPopup.newInstance();
            detailsPopup.setListener(this);
            // Looks up the row's category in this fragment's own response. When no slice matches,
            // the popup receives a null category name.
            Interface382Response.PieDL category = response.getData().getMonthTotals().getPieSliceById(transaction.getCategoryId());
            if (category != null) {
                detailsPopup.setTransaction(transaction, category.getCategoryName(), singleCard, response.getData().getContactSettings());
            } else {
                detailsPopup.setTransaction(transaction, null, singleCard, response.getData().getContactSettings());
            }
            detailsPopup.show(getParentFragmentManager(), null);
        } else {

            openTransactionDetails(transaction, singleCard,false);
        }
    }

    /**
     * Same routing as onRowClicked, but the popup is asked to start its share before it is shown.
     * The details route gets openShareDialog set to true.
     */
    @Override
    public void onRowShareClicked(Interface382Response.TransactionRow transaction, boolean singleCard) {
        if (com.raltevo.android.vhbuildertools.config.AppConfig.SHOW_QUICK_DETAILS_POPUP) {
            PerutHiyuvimSingleTransactionPopup detailsPopup = PerutHiyuvimSingleTransactionPopup.newInstance();
            detailsPopup.setListener(this);
            Interface382Response.PieDL category = response.getData().getMonthTotals().getPieSliceById(transaction.getCategoryId());
            if (category != null) {
                detailsPopup.setTransaction(transaction, category.getCategoryName(), singleCard, response.getData().getContactSettings());
            } else {
                detailsPopup.setTransaction(transaction, null, singleCard, response.getData().getContactSettings());
            }
            detailsPopup.requestShareClick();
            detailsPopup.show(getParentFragmentManager(), null);
        } else {
            openTransactionDetails(transaction, singleCard, true);
        }
    }

    @Override
    public void showTransactions(Interface406Response resp) {
        LoadingIndicator.dismiss();
        // Only a non-success return code is acted on, with a failure popup. On success, nothing
        // beyond dismissing the loader happens here.
        if (resp.getData().getStatus().getReturnCode() != ResponseStatus.SUCCESS.getValue()) {
            FailPopup.showPopupWithAnalytics(getActivity(), null, resp.getData().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void showSummary(Interface656Response response) {

        LoadingIndicator.dismiss();
        // On success, the summary data is stored in AppSession before navigating, then the new
        // details screen opens with the pending row. On any other code, a failure popup shows the
        // server message.
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface656Do(response.getData());
            Bundle args = new Bundle();
            args.putSerializable("hiyuv_details_transaction_row", pendingRow);
            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS_NEW, args);
        } else {

            FailPopup.showPopupWithAnalytics(getActivity(), null, response.getData().getStatus().getMessage(), null, 0);
        }
    }

    /**
     * Picks one of three routes. Rows that are not charge fees go to the new details screen
     * through a summary request when the splash settings enable it, and otherwise straight to the
     * old details screen. Charge-fee rows save the details arguments and row, then load details
     * for the card, continuing in showDetails.
     */
    private void openTransactionDetails(Interface382Response.TransactionRow transaction, boolean singleCard, boolean openShareDialog) {
        // Cleared first so that only the charge-fee route leaves a bundle behind. That keeps
        // showDetails from reusing arguments from an earlier tap.
        pendingBundle = null;
        // The category is taken from the Interface382Response held in AppSession, not from this
        // fragment's response. The contact settings below still come from the fragment's response.
        Interface382Response.PieDL category = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSliceById(transaction.getCategoryId());

        Bundle args = PerutHiyuvDetailsFragment.createArguments(transaction, (category != null ? category.getCategoryName() : null), singleCard, response.getData().getContactSettings(),openShareDialog);
        if (!transaction.isChargeFee()) {
            // All four conditions must hold: splash response, its data and detail settings
            // non-null, and new details enabled. Any null link sends the row to the old details
            // screen.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                    && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getDetailsSettings() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isNewDetailsEnabled()) {
                pendingRow = transaction;
                requestCardTransaction(transaction.getCardNumber(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getIugId());

            } else {
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, args);
            }
        } else {
            pendingBundle = args;
            pendingRow = transaction;
            LoadingIndicator.show(getActivity());
            getPresenter().loadDetails(transaction.getCardNumber());
        }
    }

    @Override
    public void onSharePermissionMissing(View rootView) {
        this.rootView = rootView;
        requestPermissionsTracked(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    @Override
    public void onPermissionGranted(boolean isGranted, int i, String str, int i2) {
        // Shares only when the callback reports a grant, using the view saved in
        // onSharePermissionMissing.
        if (isGranted) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim),
                    getString(R.string.analytics_action_perut_single),
                    getString(R.string.analytics_action_sharing));
            ScreenshotSharer.shareViewAsPicture(rootView);
        }
    }

    @Override
    public void onPermissionDenied(boolean denied, int permissionId, String str, int requestCode) {
        if (denied) {
            App.showDevToast("READ_EXTERNAL_STORAGE denied, finishing");
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        // Identifies this screen to the base class as the category transaction screen.
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PERUT_HIYUVIM_CATEGORY_TRANSACTION;
    }

    @Override
    public void showDetails(Interface470Response.DO response) {
        // A null response only dismisses the loader. Status codes other than success and fail also
        // end there.
        LoadingIndicator.dismiss();
        if (response != null) {
            if (response.getStatus() != null && response.getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                Bundle args = new Bundle();
                args.putSerializable(PerutHiyuvimCardChargeFee.EXTRA_CHARGE_FEE_DATA, response);
                // The pending details arguments are merged after the charge data, so the fee
                // screen also receives entries such as SHARE_DELAY when they are present.
                args.putAll(pendingBundle);
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUVIM_CARD_CHARGE_FEE, args);
            } else if (response.getStatus() != null && response.getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                // On failure with new details enabled, the flow falls through to the summary
                // request, ending in showSummary. Otherwise it opens the old details screen with
                // the saved arguments, or shows a service error toast when none were saved.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                        && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getDetailsSettings() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isNewDetailsEnabled()) {
                    // pendingRow is set on the new-details and charge fee routes of openTransactionDetails.
                    // When it is null, no request is made.
                    if (pendingRow != null) {
                        requestCardTransaction(pendingRow.getCardNumber(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getIugId());
                    }
                } else {
                    if (pendingBundle != null) {
                        openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, pendingBundle);
                    } else {
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    }
                }
            }
        }
    }
}
