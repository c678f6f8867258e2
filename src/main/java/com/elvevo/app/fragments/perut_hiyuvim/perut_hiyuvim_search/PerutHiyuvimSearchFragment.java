/*
 * Shows a searchable list of card transactions for one billing month, with a strip of 25 month
 * tabs that step back from the debit date held in the shared session. The data comes from the
 * session's stored 382 response. loadRows flattens its row groups into searchRows and builds
 * pieRows from the pie slices, and the adapter then filters both by the lowercased search text.
 * Picking another tab asks the presenter for that month, and showTransactions stores the new
 * response in the session, reloads the rows and reapplies the current search. The tag and details
 * requests each show LoadingIndicator first, and the matching presenter callback dismisses it
 * before it updates the adapter or navigates. Fields such as selectedRow, customTagRow,
 * pendingTagId and pendingDetailsBundle carry state from a request to its callback.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.CategoryRegistry;
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.google.android.material.snackbar.Snackbar;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee.PerutHiyuvimCardChargeFee;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimSingleTransactionPopup;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO388;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface382Response.TransactionRow;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface656Response;
import com.elvevo.app.views.perut_tab_layout.PerutTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment serves as the presenter's view, as the listener for row actions from the result
 * adapter, and as a host for transaction details, so the popups and the adapter call back into the
 * methods below.
 */
public class PerutHiyuvimSearchFragment extends com.raltevo.android.vhbuildertools.Qf.c implements SearchPresenter.SearchView, SearchResultsAdapter.SearchActionListener, com.raltevo.android.vhbuildertools.details.TransactionDetailsHost {

    /**
     * Compared with the tag name in a successful 516 response to pick the business or the other
     * analytics label.
     */
    private static final String BUSINESS_TAG_NAME = "הוצאה עסקית";
    /**
     * Number of month tabs built in setupViews, and so the size of monthIndexes and yearValues.
     * Any selectedMonthIndex used below must lie in 0..24.
     */
    private static final int MONTHS_IN_SCALE = 25;

    @SuppressWarnings("FieldCanBeLocal")
    private PerutTabLayout tabLayout;
    private EditText                  searchEdit;
    private ListView                  resultList;
    /**
     * Zero-based month index and year of the month whose rows are loaded now. They change only
     * after a successful showTransactions, and the tab listener compares them to skip reloading
     * the same month.
     */
    private int                       currentMonth;
    private int                       currentYear;
    private TextView notFoundText;


    private String cardNumber = "";
    /**
     * Card indexes read from the session in onCreate and sent with every month request.
     */
    private String dealId;

    /**
     * Parallel lists in tab order: entry i holds the zero-based month and the year shown on tab i.
     */
    private List<Integer> monthIndexes;
    private List<Integer> yearValues;

    /**
     * Last text typed into the search box. It stays null until the first change, and both
     * refreshList and setHasResults treat null as no search.
     */
    private String searchText;
    /**
     * Row whose details were last requested. The 656 and 470 callbacks read it after the response
     * arrives.
     */
    private TransactionRow     selectedRow;
    /**
     * Rows built from pie slices, kept apart from searchRows and handed to the adapter alongside
     * them.
     */
    private List<TransactionRow> pieRows ;
    private List<TransactionRow> searchRows;
    private SearchResultsAdapter resultAdapter;
    private String cardFilter = "-1";
    /**
     * Read from the arguments and passed to the adapter and to each details screen or popup.
     */
    private boolean singleCard = false;
    /**
     * Tab to show and load. It starts from the arguments and is updated as soon as a tab is
     * tapped, before the month's data arrives.
     */
    private int selectedMonthIndex ;
    /**
     * Transaction id of a tag removal that waits for its snackbar. A successful 517 response or an
     * undo sets it back to null.
     */
    private String pendingTagId;
    /**
     * Row being tagged with a custom tag. It is set before request 515 because showCards515 puts
     * it into the dialog bundle.
     */
    private TransactionRow customTagRow;
    private String[] monthTitles;
    /**
     * Tab whose data was loaded last, passed to the main fragment so it can open on the same
     * month.
     */
    private int lastSelectedMonth = 0;
    /**
     * True only when the session's card debit list holds more than one card.
     */
    private boolean hasMultipleCards = true;
    /**
     * Card details keyed by card index. They are built only when the account has more than one
     * card, and the field is set to null when the account info or its card list is absent.
     */
    private Map<Integer, DO305.DLCards> cardsByNumber;
    /**
     * View handed over by onSharePermissionMissing and captured as a picture once the permission
     * is granted.
     */
    private View rootView;
    /**
     * Details arguments stored while a 470 request runs, so that a FAIL answer can still open the
     * standard details screen.
     */
    private Bundle pendingDetailsBundle = null;

    @Override
    public SearchPresenter getPresenter() {
        // Casts the base presenter, so the base class must create a SearchPresenter for this
        // screen.
        return (SearchPresenter) getBasePresenter();
    }

    /**
     * Factory that sets the arguments before onCreate reads them.
     */
    public static PerutHiyuvimSearchFragment newInstance(Bundle arguments) {
        PerutHiyuvimSearchFragment searchFragment = new PerutHiyuvimSearchFragment();
        // A null argument becomes an empty Bundle, so onCreate reads defaults: singleCard false, initial
        // month 0 (the newest tab), and a null card number.
        searchFragment.setArguments(arguments != null ? arguments : new Bundle());
        return searchFragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PERUT_HIYUVIM_SEARCH;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the shouldReturnHome() flag is set, it is cleared and the screen goes home instead of building
        // its views. super.onViewCreated runs in both cases.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().shouldReturnHome()) {
            setupViews(view);
        } else {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setReturnHome(false);
            getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, null);
        }
    }

    @Override
    public SearchPresenter.SearchView getPresenterView() {
        return this;
    }

    /**
     * Each request is preceded by LoadingIndicator.show(getActivity()), and each presenter callback starts with LoadingIndicator.dismiss().
     */
    @SuppressWarnings("SameParameterValue")
    private void requestDetails(String transactionId, String split) {
        LoadingIndicator.show(getActivity());
        // Both callers pass the month string of the session's 382 data as the split argument.
        getPresenter().requestDocument656(transactionId, split);
    }

    /**
     * Turns each pie slice into a TransactionRow built from 200, the slice's name and its id. An
     * empty list comes back when the session data, its month totals or the slice list is missing.
     */
    private ArrayList<TransactionRow> buildPieRows() {
        ArrayList<TransactionRow> rows = new ArrayList<>();
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonthTotals() != null) {
            List<Interface382Response.PieDL> slices = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSlices();
            if (slices != null) {
                for (int i = 0; i < slices.size(); i++) {
                    // These rows never pass through the type filter in loadRows, which keeps only
                    // type 0 rows, so they reach the adapter only through pieRows.
                    rows.add(new TransactionRow(200, slices.get(i).getName(), slices.get(i).getId()));
                }
            }
        }
        return rows;
    }

    // ============= Interface ==============

    @Override
    public void openDetails(TransactionRow row) {
        if (com.raltevo.android.vhbuildertools.config.AppConfig.SHOW_QUICK_DETAILS_POPUP) {
            PerutHiyuvimSingleTransactionPopup peutSingleTransactionPopup = PerutHiyuvimSingleTransactionPopup.newInstance();
            peutSingleTransactionPopup.setListener(this);
            Interface382Response.PieDL slice = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSliceById(row.getCategoryId());
            if (slice != null) {
                peutSingleTransactionPopup.setTransaction(row, slice.getName(), singleCard, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getContactSettings());
            } else {
                peutSingleTransactionPopup.setTransaction(row, null, singleCard, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getContactSettings());
            }
            peutSingleTransactionPopup.show(getParentFragmentManager(), null);
        } else {
            openRowDetails(row, false);
        }
    }

    /**
     * Picks one of three paths. A standard row goes to request 656 when the splash settings enable
     * transaction details, and straight to the details screen otherwise. A charge-fee row goes to
     * request 470, and its arguments are kept for a fallback.
     */
    private void openRowDetails(TransactionRow row, boolean withSharing) {
        selectedRow = row;
        // Cleared first so that a bundle left by an earlier charge-fee row can't be used as this
        // row's fallback.
        pendingDetailsBundle = null;
        Interface382Response.DO monthData = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do();
        Interface382Response.PieDL pieSlice = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSliceById(row.getCategoryId());
        String categoryName = pieSlice != null ? pieSlice.getName() : null;
        // withSharing is true when the details are opened from the share action
        Bundle args = PerutHiyuvDetailsFragment.createArguments(row, categoryName, singleCard, monthData.getContactSettings(), withSharing);

        if (!row.isCFeesEx()) { // standard flow
            // Each link of the splash response chain is checked for null before isTransDetails is
            // read. A missing link counts as details being disabled.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isTransDetails()) {
                requestDetails(row.getTransactionId(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonth());
            } else {
                openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, args);
            }
        } else {
            // Stored before the request so that showDetails470 can open these arguments if the fee
            // lookup returns FAIL.
            pendingDetailsBundle = args;
            LoadingIndicator.show(getActivity());
            getPresenter().requestDetails470(row.getTransactionId());
        }
    }

    /**
     * Runs once per created view. It builds the month scale, binds the tabs and the search box,
     * shows the keyboard and fills the adapter from the session.
     */
    private void setupViews(View view) {
        setToolbarTitleRes(View.INVISIBLE);
        setTitleText(getString(R.string.perut_hiyuvim_search));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_perut_search_deal));
        // bind views
        notFoundText = (TextView) view.findViewById(R.id.not_found_text);
        tabLayout = (PerutTabLayout) view.findViewById(R.id.perut_hiyuvim_search_tab_strip);
        // setup scale
        List<String> scale = new ArrayList<>();
        monthIndexes = new ArrayList<>();
        yearValues = new ArrayList<>();
        monthTitles = getResources().getStringArray(R.array.months_titles_short);
        int monthIdx = 0;
        int year = 0;
        // The debit date gives the newest tab. Its month is parsed as 1..12 and lowered to a
        // 0-based index. With no debit both month index and year stay 0.
        DO388.DLCardsTotal.Debit debit = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getDebit();
        if (debit != null) {
            monthIdx = AppUtils.parseExpiryMonth(debit.getDate()) - 1;
            year = AppUtils.parseYear(debit.getDate());
        }
        // Walks back one month per tab. For example, starting at index 2 of year Y the tabs read 2
        // Y, 1 Y, 0 Y, 11 Y-1, 10 Y-1, and so on, 25 entries in all.
        for (int i = 0; i < MONTHS_IN_SCALE; i++) {
            scale.add(monthTitles[monthIdx] + " " + year);
            monthIndexes.add(monthIdx);
            yearValues.add(year);
            // On reaching January, the index is set to 12 and the year lowered, so the decrement
            // below lands on 11, December of the year before.
            if (monthIdx == 0) {
                monthIdx = 12;
                year = year - 1;
            }
            monthIdx = monthIdx - 1;
        }
        List hiyuvimVoices;
        // Falls back to an empty list when the 382 data, its voices or their items are missing, so
        // the tab layout gets a non-null list.
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do() == null) || (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getVoices() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getVoices().getItems() == null)) {
            hiyuvimVoices = new ArrayList<>();
        } else {
            hiyuvimVoices = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getVoices().getItems();
        }
        tabLayout.setTabs(scale, hiyuvimVoices, selectedMonthIndex, false);
        tabLayout.setTabSelectListener(tabSelectListener);

        // Marks the initial tab's month as the one already loaded, so tapping that tab later sends
        // no request.
        currentMonth = monthIndexes.get(selectedMonthIndex);
        currentYear = yearValues.get(selectedMonthIndex);

        // bind search
        searchEdit = (EditText) view.findViewById(R.id.perut_hiyuvim_search_edit);
        searchEdit.addTextChangedListener(searchTextWatcher);

        // Focuses the search box and asks for the soft keyboard implicitly, so typing can start at
        // once.
        searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);


        resultList = (ListView) view.findViewById(R.id.perut_hiyuvim_search_sub_list);
        resultAdapter = new SearchResultsAdapter(this, singleCard);
        resultList.setAdapter(resultAdapter);
        // loadRows must run before setData, because it creates searchRows, pieRows,
        // hasMultipleCards and cardsByNumber.
        loadRows();
        resultAdapter.setData(searchRows, pieRows, hasMultipleCards, cardsByNumber);
        // An empty query is applied first, before the user has typed anything.
        resultAdapter.search("");
    }

    /**
     * Keeps the new index at once, but requests data only when the formatted month of the tapped
     * tab differs from the loaded month. The strings are compared ignoring case.
     */
    private final PerutTabLayout.OnTabSelectListener tabSelectListener = new PerutTabLayout.OnTabSelectListener() {
        @Override
        public void onTabSelected(int index) {
            selectedMonthIndex = index;
            if (!AppUtils.formatExpiry(monthIndexes.get(selectedMonthIndex), yearValues.get(selectedMonthIndex)).equalsIgnoreCase(AppUtils.formatExpiry(currentMonth, currentYear))) {
                LoadingIndicator.show(getActivity());
                getPresenter().requestTransactions(AppUtils.formatExpiry(monthIndexes.get(selectedMonthIndex), yearValues.get(selectedMonthIndex)), dealId);
            }
        }
    };

    private final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stored so that refreshList can reapply the query after new rows load, and so that
            // setHasResults can judge its length.
            searchText = s.toString();
            // The adapter is searched with the lowercased text (refreshList lowercases it too).
            resultAdapter.search(s.toString().toLowerCase());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Sends request 516 for the transaction. Its answer arrives in onCredit516Response or
     * showError516.
     */
    public void untagRow(String transactionId) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestCredit516(transactionId);
    }

    /**
     * Sends request 517 for the id, answered in onCredit517Response.
     */
    public void deleteTag(String id) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestCredit517(id);
    }

    /**
     * Sends request 515 for the transaction. On success showCards515 opens the custom tag dialog.
     */
    public void requestTagOptions(String transactionId) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestCards515(transactionId);
    }

    /**
     * Rebuilds pieRows and searchRows from the session's current 382 data, so it must run again
     * after the session response changes. It also works out hasMultipleCards and cardsByNumber.
     */
    private void loadRows(){
        pieRows = buildPieRows();
        this.searchRows = new ArrayList<>();
        List<TransactionRow> rows = new ArrayList<>();
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions() != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getCurrentRows() != null) {
                for (Interface382Response.TransactionRow currentRow : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getCurrentRows()) {
                    // Marks each current row as approved on the session's own row objects before
                    // they are merged.
                    currentRow.markApproved();
                }
                // The groups are merged in a fixed order: current, pending, approved, deferred,
                // other, then recurring. Any group that is null is skipped.
                rows.addAll(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getCurrentRows());
            }
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getPendingRows() != null) {
                rows.addAll(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getPendingRows());
            }
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getApprovedRows() != null) {
                rows.addAll(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getApprovedRows());
            }
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getDeferredRows() != null) {
                rows.addAll(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getDeferredRows());
            }
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getOtherRows() != null) {
                rows.addAll(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getOtherRows());
            }
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getRecurringRows() != null) {
                rows.addAll(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTransactions().getRecurringRows());
            }
        }
        // Removes every row whose type is not 0, walking backwards so that a removal doesn't shift
        // rows not yet checked. For example, types [0, 3, 0] become [0, 0].
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getType() != 0) {
                rows.remove(i);
            }
        }

        searchRows.addAll(rows);
        // False when any link of the card debit response chain is null, or when the list has one
        // card or none.
        hasMultipleCards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCardsDebitResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCardsDebitResponse().getDO() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCardsDebitResponse().getDO().getCardsList() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCardsDebitResponse().getDO().getCardsList().size() > 1;
        DO305 accountInfo = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo();
        // A duplicate card index keeps the last card put into the map.
        if (accountInfo != null && accountInfo.getCards() != null) {
            List<DO305.DLCards> cards = accountInfo.getCards();
            if (cards != null && cards.size() > 1) {
                cardsByNumber = new HashMap<>();
                for (DO305.DLCards card : cards ) {
                    cardsByNumber.put(card.getIndex(), card);
                }
            }
        } else {
            cardsByNumber = null;
        }
    }

    /**
     * Redraws the adapter after the custom tag dialog reports a save, then logs the other-tagged
     * analytics event.
     */
    private void onCustomTagSaved(String savedMessage) {
        resultAdapter.notifyDataSetChanged();
        EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main_tagged, R.string.analytics_label_tagging_other_tagged);
    }

    /**
     * Shows a two-second snackbar with the session's tagging panel message and action label. It
     * does nothing when the panel or its action is missing. The snackbar's dismissal decides
     * whether the removal is sent.
     */
    @SuppressLint("ShowToast")
    private synchronized void showTaggingSnackbar(final TransactionRow row) {
        Interface382Response.Tagging tags = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getTagging();
        if (tags != null && tags.getRPanel() != null && tags.getRPanel().getAction() != null) {
            final Snackbar bar = Snackbar.make(getMainActivity().findViewById(android.R.id.content),
                    tags.getRPanel().getMessage(),
                    2000)
                    .setAction(tags.getRPanel().getAction().getLabel(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onUndoTagClick(v);
                        }
                    })
                    .setActionTextColor(androidx.core.content.ContextCompat.getColor(getMainActivity(), R.color.white))
                    .setTextColor(androidx.core.content.ContextCompat.getColor(getMainActivity(), R.color.aqua_marine))
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar transientBottomBar, int event) {
                            // Only a timeout removes the tag. Dismissing through the action (undo)
                            // or by any other event leaves it, because onUndoTagClick only records
                            // analytics and clears pendingTagId.
                            if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                                App.logDebug("Snackbar closed on its own");
                                deleteTag(row.getTransactionId());
                            }
                        }
                    });
            View snackbarView = bar.getView();
            // Layout direction 0 is left-to-right, so the snackbar's contents are laid out left to
            // right.
            androidx.core.view.ViewCompat.setLayoutDirection(snackbarView, 0);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_tagging), getString(R.string.analytics_action_tagging_main_tagged_delete), getString(R.string.analytics_label_tagging_delete_tag_present));
            bar.show();
        }
    }

    /**
     * Undo only clears the waiting id and records analytics. The snackbar callback sends nothing
     * after an action dismissal, so the tag stays.
     */
    private void onUndoTagClick(View v) {
        pendingTagId = null;
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_tagging), getString(R.string.analytics_action_tagging_main_tagged_delete), getString(R.string.analytics_label_tagging_delete_tag_cancel));
    }

    /**
     * Puts the reloaded rows into the adapter, scrolls to the top and reapplies the last search,
     * so the filter survives a change of month.
     */
    private void refreshList() {
        resultAdapter.setData(searchRows, pieRows, hasMultipleCards, cardsByNumber);
        resultAdapter.notifyDataSetChanged();
        resultList.smoothScrollToPosition(0);
        if (searchText != null) {
            resultAdapter.search(searchText.toLowerCase());
        }
    }



    // ============= Presenter Callback ==============

    @Override
    public void showTransactionsError(BaseResponse.CR cr) {
        // The error's flag goes to the login error handler, which decides the navigation.
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }

    @Override
    public void showTransactions(Interface382Response data) {
        LoadingIndicator.dismiss();
        // Code -1 with a sub code other than 10 or 11 only shows the message as a toast, and the
        // old month stays loaded. Code -1 with sub code 10 or 11, and any other code, is stored
        // and shown as data.
        if (data.getData().getGen().getCode() == -1 && (data.getData().getGen().getSubCode() != 10 && data.getData().getGen().getSubCode() != 11)) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(data.getData().getGen().getMsg());
        } else {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface382Response(data);
            // update tabs data
            tabLayout.selectTab(selectedMonthIndex);
            lastSelectedMonth = selectedMonthIndex;
            PerutHiyuvimMainFragment perutHiyuvimMainFragment = (PerutHiyuvimMainFragment) getParentFragmentManager().findFragmentByTag(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN.name());
            if (perutHiyuvimMainFragment != null) {
                perutHiyuvimMainFragment.setPendingSearchMonth(lastSelectedMonth);
            }
            // The loaded month now matches the tab, so the tab listener skips repeat requests for
            // it.
            currentYear = yearValues.get(lastSelectedMonth);
            currentMonth = monthIndexes.get(lastSelectedMonth);

            loadRows();
            refreshList();
        }
    }

    @Override
    public void showDocument656(Interface656Response data) {
        LoadingIndicator.dismiss();
        // On success the 656 data goes into the session before the new details screen opens with
        // selectedRow. Any other code shows a fail popup with the response message.
        if (data.getData().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface656Do(data.getData());
            Bundle args = new Bundle();
            args.putSerializable("hiyuv_details_transaction_row", selectedRow);
            openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS_NEW, args);
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, data.getData().getGen().getMessage(), null, 0);
        }
    }

    @Override
    public void setHasResults(boolean hasResults) {
        String s = searchText;
        boolean notFound = hasResults == false && s != null && s.length() >= 2;
        notFoundText.setVisibility(notFound ? View.VISIBLE : View.GONE);
        // The color lookup needs a context, so it is skipped when the fragment is detached.
        if (getContext() != null) {
            searchEdit.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), notFound ? R.color.perut_hiyuvim_search_text_color : R.color.black));
        }
    }

    @Override
    public void showCards515(Interface515Response.DO data) {
        LoadingIndicator.dismiss();

        if (data.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bbb = new Bundle();
            bbb.putSerializable("perut_hiyuvim_custom_tag_tagging_row", customTagRow);
            bbb.putSerializable("perut_hiyuvim_custom_tag_screen_data", data.getScreen());
            com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment.newInstance(bbb, message -> PerutHiyuvimSearchFragment.this.onCustomTagSaved(message)).show(getParentFragmentManager(), null);
        } else if (data.getGen().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(data.getGen().getMessage());
        }
    }

    @Override
    public void showError515(BaseResponse.CR cr) {
        LoadingIndicator.dismiss();
        FailPopup.showPopupWithAnalytics(getActivity(), null, cr.getErrorMessage(), null, 0);
    }

    @Override
    public void tagAsOther(TransactionRow row) {
        customTagRow = row;
        requestTagOptions(row.getTransactionId());
        AppUtils.hideKeyboard(getView());
    }

    @Override
    public void tagAsBusiness(TransactionRow row) {
        untagRow(row.getTransactionId());
        AppUtils.hideKeyboard(getView());
    }

    @Override
    public void removeTag(TransactionRow row) {
        // A removal still waiting for its snackbar is sent at once. The new row's id is not stored
        // in that case. pendingTagId is cleared by a successful 517 response or by undo.
        if (pendingTagId != null) {
            deleteTag(pendingTagId);
        } else {
            pendingTagId = row.getTransactionId();
        }
        // A snackbar is shown on every call, and its timeout deletes this row's transaction.
        showTaggingSnackbar(row);
        AppUtils.hideKeyboard(getView());
    }

    @Override
    public void showError516(BaseResponse.CR cr) {
        LoadingIndicator.dismiss();
        FailPopup.showPopupWithAnalytics(getActivity(), null, cr.getErrorMessage(), null, 0);
    }

    @Override
    public void onCredit516Response(Interface516Response.DO data) {
        LoadingIndicator.dismiss();
        if (data.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            resultAdapter.applyTag(data);
            int label = data.getTagName().equals(BUSINESS_TAG_NAME) ? R.string.analytics_label_tagging_business_tagged : R.string.analytics_label_tagging_other_tagged;
            EventTracker.getInstance().logEventFromResources(App.getAppContext(), R.string.analytics_category_tagging, R.string.analytics_action_tagging_main_tagged, label);
        } else if (data.getGen().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(data.getGen().getMessage());
        }
    }

    @Override
    public void onCredit517Response(Interface517Response.DO data) {
        LoadingIndicator.dismiss();
        if (data.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            pendingTagId = null;
            resultAdapter.clearRowTags(data.getTId());
        } else if (data.getGen().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(data.getGen().getMessage());
        }
    }

    @Override
    public void onPermissionGranted(boolean isSuccessful, int requestCode, String permission, int result) {
        if (isSuccessful) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim), getString(R.string.analytics_action_perut_single),getString(R.string.analytics_action_sharing));
            ScreenshotSharer.shareViewAsPicture(rootView);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Clears the same flag that onViewCreated checks, each time the fragment attaches.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setReturnHome(false);
    }

    @Override
    public void onTagsCleared() {

    }

    @Override
    public void onCategorySelected(CategoryRegistry category) {
        resultAdapter.filterByCategory(category);
    }

    @Override
    public void onSearchDismissed() {

    }

    @Override
    public void showDetails470(Interface470Response.DO data) {
        LoadingIndicator.dismiss();
        if (data != null) {
            if (data.getGen() != null && data.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
                Bundle args = new Bundle();
                args.putSerializable(PerutHiyuvimCardChargeFee.EXTRA_CHARGE_FEE_DATA, data);
                getMainActivity().navigateTo(MainActivity.Screen.PERUT_HIYUVIM_CARD_CHARGE_FEE, args);
            } else if (data.getGen() != null && data.getGen().getCode() == ResponseStatus.FAIL.getValue()) {
                // Same condition as in openRowDetails. On FAIL the flow retries through request
                // 656, or falls back to the stored bundle. A null response, a missing gen or any
                // other code only runs LoadingIndicator.dismiss().
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isTransDetails()) {
                    if (selectedRow != null) {
                        String date = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonth();
                        requestDetails(selectedRow.getTransactionId(), date);
                    }
                } else {
                    // Fall back to the bundle built in openRowDetails
                    Bundle args = pendingDetailsBundle;
                    if (args != null) {
                        openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, args);
                    } else {
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    }
                }
            }
        }
    }

    @Override
    public void onPermissionDenied(boolean granted, int requestCode, String permission, int result) {
        if (granted) {
            App.logWarning("READ_EXTERNAL_STORAGE denied, finishing");
        }
    }

    @Override
    public void onSharePermissionMissing(View rootView) {
        this.rootView = rootView;
        requestPermissionsTracked(
                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.perut_hiyuvim_search, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            singleCard = bundle.getBoolean("mSingleCard");
            cardNumber = bundle.getString("mCardNumber");
            selectedMonthIndex = bundle.getInt("perut_hiyuvim_search_initial_month",0);
        }
        dealId = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getCardIndexes();
    }

    @Override
    public void onShareClick(TransactionRow row) {
        if ( com.raltevo.android.vhbuildertools.config.AppConfig.SHOW_QUICK_DETAILS_POPUP ) {
            PerutHiyuvimSingleTransactionPopup peutSingleTransactionPopup = PerutHiyuvimSingleTransactionPopup.newInstance();
            peutSingleTransactionPopup.setListener(this);
            Interface382Response.PieDL slice = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSliceById(row.getCategoryId());
            if (slice != null) {
                peutSingleTransactionPopup.setTransaction(row, slice.getName(), singleCard, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getContactSettings());
            }
            else {
                peutSingleTransactionPopup.setTransaction(row, null, singleCard, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface382Do().getContactSettings());
            }
             // The share request is placed on the popup before it is shown.
             peutSingleTransactionPopup.requestShareClick();
             peutSingleTransactionPopup.show(getParentFragmentManager(), null);
        } else {
            openRowDetails(row, true);
        }
    }
}
