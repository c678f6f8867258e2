/*
 * Shows a month-by-month list of card transactions, with a strip of 25 month tabs, a
 * card-selection drop-down, sorting, export and per-row actions such as tagging, sharing and
 * opening details. Data flows through the session cache. initView(View) reads the cached
 * Interface382 response and debit ranges from AppSession to build the tabs. Each month, sort or
 * card change then calls the presenter's requestInterface382WithFlag. onInterface382Success stores
 * the new response in AppSession and rebuilds the list through initView(boolean, boolean). Most
 * other actions show the loading indicator, call one presenter request and finish in the matching
 * onInterfaceNNN callback. Fields such as selectedRow, pendingDetailsBundle, customTagRow and
 * upsellCallback carry each action's context between the request and its callback. onAttach must
 * supply a FragmentHost, and onCreate must fill the card fields before onViewCreated builds the
 * views.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.actions.ActionCode;
import com.raltevo.android.vhbuildertools.agreement.AgreementFragment;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.animation.DropDownAnimator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.cardselect.CardSelectionAdapter;
import com.raltevo.android.vhbuildertools.clientpopup.ClientPopUpFragment;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment;
import com.raltevo.android.vhbuildertools.tagging.CustomTagEvents;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.exitflow.ExitFlowDialog;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.newversion.NewVersionPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.SortListener;
import com.raltevo.android.vhbuildertools.popups.SortType;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.dialogs.SortFilterDialog;
import com.raltevo.android.vhbuildertools.stickyheaders.ItemVisibilityChecker;
import com.raltevo.android.vhbuildertools.stickyheaders.StickyHeaderDecoration;
import com.raltevo.android.vhbuildertools.stickyheaders.StickyHeaderTouchListener;
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.raltevo.android.vhbuildertools.util.ShowRate;
import com.raltevo.android.vhbuildertools.util.ShowRateChecker;
import androidx.core.view.ViewCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.main.MainActivityToolBar;
import com.elvevo.app.fragments.DrillDownFragment.ScreenType;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee.PerutHiyuvimCardChargeFee;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO388;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface432Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface562Response;
import com.elvevo.app.models.response.Interface656Response;
import com.elvevo.app.models.response.NVerPopUp;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.list_view.MaxHeightListView;
import com.elvevo.app.views.perut_tab_layout.PerutTabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment acts as the presenter's view and as the listener for adapter rows, the toolbar, the
 * sort dialog, the exit dialog, custom tags and the export sheet, so every user action arrives
 * here and is routed to a presenter request or a screen change.
 */
public class PerutHiyuvimMainFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        com.raltevo.android.vhbuildertools.details.TransactionDetailsHost,
        MainPresenter.MainView,
        MainActivityToolBar.NavigationCallback,
        SortListener,
        PerutHiyuvimAdapter.TransactionActionListener,
        ExitFlowDialog.Listener,
        CustomTagEvents,
        PerutExportBottomSheet.ExportListener {
    /**
     * Indexed by the 0-based month (0 to 11) to label each tab, together with its year.
     */
    private String[] shortMonthNames;
    /**
     * Indexed by selectedMonth to give the adapter the full name of the month on display.
     */
    private String[] fullMonthNames;
    private View emptyCell;
    private TextView emptyCellText;
    private PerutTabLayout tabLayout;
    private RecyclerView recyclerView;
    private View spareViewA;
    private View spareViewB;
    private View tapTarget;
    /**
     * Set when a tab change starts a reload; onInterface382Success passes it to initView as
     * openWithShare, which picks the section title, and then clears it.
     */
    private boolean refreshing;
    private PerutHiyuvimAdapter adapter;
    private String title = "";
    /**
     * Carries the SHARE_KEY flag from openTransactionDetails to onInterface656Success, because the
     * new details screen opens only after that request answers.
     */
    private Bundle shareBundle;
    /**
     * Snapshot of the session response taken in initView; its status code decides between the list
     * and the empty cell.
     */
    private Interface382Response.DO dashboardData;
    private boolean singleCard = false;
    /**
     * True only until the first initView(View) passes it to setTabs; it lives on the fragment, so
     * later view recreations get false.
     */
    private Boolean firstLoad = Boolean.TRUE;

    private FragmentHost listener;
    public static final String TAG = "PerutHiyuvimMainFragment";
    /**
     * selectedYear and selectedMonth describe the month whose data is loaded; they change only in
     * initView(View) and onInterface382Success, so during a pending tab request they still hold
     * the previous month.
     */
    private int selectedYear;
    private int selectedMonth;
    private View cardsDropDown;
    private boolean tutorialSkipped = false;
    /**
     * monthsList and yearsList run in parallel and are indexed by tab position; entry i gives the
     * 0-based month and the year of tab i.
     */
    private List<Integer> monthsList;
    private List<Integer> yearsList;
    /**
     * Tab position the user last chose; onInterface382Success turns it into selectedMonth and
     * selectedYear.
     */
    private int selectedTabIndex;
    /**
     * Defaults to DATE and is reset to DATE on every tab change; its value is sent with each 382
     * request.
     */
    SortType sortOrder = SortType.DATE;
    private TextView dropDownTitle;
    private TextView openStateTitle;
    private View chevron;
    private ImageView dropDownIcon;
    private View expandView;
    private View errorArea;
    private MaxHeightListView cardsRecycler;
    private TextView applyButton;
    private View overlayLayout;
    /**
     * Titles and formats for the card drop-down, read from the cached response in onCreate;
     * setupCardsDropDown and updateDropDownTitle read it without a null check.
     */
    private Interface382Response.DropdownSettings dropdownSettings;
    /**
     * Compared with card numbers in the debit response and the account card list; the value "-1"
     * skips the per-card debit lookup in initView.
     */
    private String cardNumber = "";
    /**
     * Tab index to reselect when the view is built again; -1 means none. Tab selection, search and
     * category navigation set it.
     */
    private int pendingSearchMonth = -1;
    /**
     * Row holder that started an upsell request; the 354 callback and showUpsellFailure report the
     * outcome to it.
     */
    private PerutHiyuvimAdapter.TransactionViewHolder upsellCallback;
    /**
     * Transaction whose tag may still be deleted from the snackbar flow; cleared when a 517 reset
     * succeeds.
     */
    private String pendingTransactionId;
    /**
     * Row whose custom-tag screen is being loaded; onInterface515Success puts it into the dialog
     * arguments.
     */
    Interface382Response.TransactionRow customTagRow;
    /**
     * View captured when share permission is missing, and shared as an image once the permission
     * is granted.
     */
    private View shareView;
    /**
     * identificationMessage and identificationPending hold the success text from a 432 response
     * until the following 382 success shows it in a popup.
     */
    private String identificationMessage = null;
    private boolean identificationPending = false;
    /**
     * Adapter position to scroll to after the next list rebuild; -1 means none.
     */
    private int scrollTarget = -1;
    /**
     * Last row opened for details; the 656 and 470 callbacks use it.
     */
    private Interface382Response.TransactionRow selectedRow;
    private String unfilteredCardNumber = "-1";
    private boolean pendingRefresh = true;
    private int pendingScrollIndex = -1;
    /**
     * Tab matching the loaded month; search and category navigation store it so the same tab comes
     * back.
     */
    private int initialMonthIndex = 0;
    /**
     * Section title chosen by initView from the share flag or the current sort type.
     */
    private String sectionTitle = "";

    /**
     * Sets only the bottom gap of each list item, based on its own view type and the type of the
     * item after it; the top gap is always zero.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 16dp converted to pixels for the current screen; at a density of 2.0 this gives 32px,
         * and the 2dp item gap below gives 4px.
         */
        private int sectionSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, App.getInstance().getResources().getDisplayMetrics());
        private int itemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, App.getInstance().getResources().getDisplayMetrics());

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);

            outRect.top = 0;

            // View type 6 rows, type 14 rows and a type 0 row directly followed by a type 14 row
            // all get no bottom gap, so they sit flush against the next item.
            if (parent.getAdapter().getItemViewType(position) == 6
                    || (parent.getAdapter().getItemViewType(position) == 0
                    && parent.getAdapter().getItemViewType(position + 1) == 14)
                    || parent.getAdapter().getItemViewType(position) == 14
            ) {
                outRect.bottom = 0;
            } else if (parent.getAdapter().getItemViewType(position) == 7
                    && (parent.getAdapter().getItemViewType(position + 1) == 4)) {
                outRect.bottom = sectionSpacing;
            } else {
                // Any other item gets the small gap, unless the next item is type 6; the bound
                // check keeps position + 1 inside the adapter's count.
                if ((parent.getChildLayoutPosition(view) + 1) < adapter.getItemCount()
                        && parent.getAdapter().getItemViewType(parent.getChildLayoutPosition(view) + 1) == 6) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = itemSpacing;
                }
            }
        }
    }

    /**
     * A public no-argument constructor is required for the framework to recreate the fragment.
     */
    public PerutHiyuvimMainFragment() {
    }

    /**
     * Even with no extras an empty arguments bundle is set, because initView reads getArguments()
     * without a null check.
     */
    public static PerutHiyuvimMainFragment newInstance() {
        PerutHiyuvimMainFragment fragment = new PerutHiyuvimMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the caller's extras into a new bundle; for example, ACTION_PERUT_CARD_SUM_SORT set to
     * true makes initView start with sum sorting.
     */
    public static PerutHiyuvimMainFragment newInstance(Bundle extras) {
        PerutHiyuvimMainFragment fragment = new PerutHiyuvimMainFragment();
        Bundle args = new Bundle();
        args.putAll(extras);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.appendToLogStacktrace("PerutHiyuvimMainFragment -> onCreate");

        // Card mode, card number, drop-down settings and the selected card indexes come from the
        // cached response; with no cached response the field defaults stay, for example an empty
        // cardsIndexes.
        if (AppSession.getInstance().getInterface382Do() != null) {
            singleCard = AppSession.getInstance().getInterface382Do().isSingleCard();
            cardNumber = AppSession.getInstance().getInterface382Do().getCardNumber();
            dropdownSettings = AppSession.getInstance().getInterface382Do().getDropdownSettings();
            cardsIndexes = AppSession.getInstance().getInterface382Do().getCardsIndexes();
            AppUtils.appendToLogStacktrace("PerutHiyuvimMainFragment -> onCreate -> cardsIndexes -> " + cardsIndexes);
        }

    }

    /**
     * Declared below onCreate, but field initializers run at construction, before any lifecycle call, so
     * pa's assignment is not overwritten.
     */
    private String cardsIndexes = "";
    private final String separator = "X";
    private int cardFilterIndex = -1;

    /**
     * Returns Unit so it fits as a method reference for the card adapter's Kotlin callback; the
     * returned value is null.
     */
    private Unit setDropDownText(String title) {
        applyButton.setText(title);
        return null;
    }

    /**
     * Also a Unit-returning callback for the card adapter. While errorArea is visible,
     * applyCardFilter does nothing, so an invalid selection cannot be applied.
     */
    private Unit setErrorVisibility(Boolean visibility) {
        errorArea.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) {
            EventTracker.getInstance().logEvent(getString(R.string.detail_dropdown_category), getString(R.string.detail_dropdown_action), getString(R.string.detail_dropdown_error_label_close));
        }
        return null;
    }

    /**
     * Target of tapTarget clicks. It only collapses, and does nothing when the panel is already
     * closed, so tab changes and overlay taps can call it safely at any time.
     */
    private void collapseDropDown(View v) {
        if (expandView.getVisibility() == View.VISIBLE) {
            openStateTitle.setVisibility(View.GONE);
            dropDownIcon.setVisibility(View.VISIBLE);
            dropDownTitle.setVisibility(View.VISIBLE);
            DropDownAnimator.Companion.hideOverlay(overlayLayout);
            DropDownAnimator.Companion.animateExpand(chevron, expandView, false, null);
        }
    }

    /**
     * Consumes only ACTION_DOWN, collapsing the panel through tapTarget, so a touch on the dim
     * overlay does not reach the list behind it; other actions return false.
     */
    private boolean onOverlayTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapTarget.performClick();

            EventTracker.getInstance().logEvent(getString(R.string.detail_dropdown_category), getString(R.string.detail_dropdown_action), getString(R.string.detail_dropdown_label_close));
            return true;
        }
        return false;
    }

    /**
     * When opening, the adapter is first given the current selection from cardsIndexes, so the
     * check marks match the active filter rather than earlier unapplied taps.
     */
    private void toggleDropDown(CardSelectionAdapter cardSelectionAdapter, View v) {
        if (expandView.getVisibility() == View.VISIBLE) {
            openStateTitle.setVisibility(View.GONE);
            dropDownIcon.setVisibility(View.VISIBLE);
            dropDownTitle.setVisibility(View.VISIBLE);
            DropDownAnimator.Companion.hideOverlay(overlayLayout);
            DropDownAnimator.Companion.animateExpand(chevron, expandView, false, null);

            EventTracker.getInstance().logEvent(getString(R.string.detail_dropdown_category), getString(R.string.detail_dropdown_action), getString(R.string.detail_dropdown_label_close));
        } else {
            cardSelectionAdapter.setSelectedIndexes(getSelectedCardsList());
            dropDownIcon.setVisibility(View.GONE);
            dropDownTitle.setVisibility(View.GONE);
            openStateTitle.setVisibility(View.VISIBLE);
            DropDownAnimator.Companion.showOverlay(overlayLayout);
            DropDownAnimator.Companion.animateExpand(chevron, expandView, true, null);

            EventTracker.getInstance().logEvent(getString(R.string.detail_dropdown_category), getString(R.string.detail_dropdown_action), getString(R.string.detail_dropdown_label_open));
        }
    }

    /**
     * cardsDropDown.performClick toggles the open panel closed before the new card set is read and
     * sent with the current month and sort.
     */
    private void applyCardFilter(CardSelectionAdapter cardSelectionAdapter, View v) {
        if (errorArea.getVisibility() == View.GONE) {
            cardsDropDown.performClick();

            cardsIndexes = cardSelectionAdapter.getSelectedCardIndexes();

            //start loader
            LoadingIndicator.show(getActivity());

            // The same month and sort are requested with the new comma-separated card indexes;
            // onInterface382Success then stores the indexes returned by the server.
            getPresenter().requestInterface382WithFlag(AppUtils.formatExpiry(selectedMonth, selectedYear), sortOrder.getValue(), cardsIndexes, true);
            EventTracker.getInstance().logEvent(getString(R.string.detail_dropdown_category), getString(R.string.detail_dropdown_action), cardSelectionAdapter.getAnalyticsLabel());
        }
    }

    /**
     * Builds one flat list for the card adapter, marking each entry with a view type. For example,
     * 2 regular cards and 1 MyMax card give types [0, 1, 1, 4, 3]: the all-cards entry, the two
     * cards, the MyMax title, and the MyMax card. The all-MyMax entry of type 2 appears only with
     * more than one MyMax card.
     */
    private void setupCardsDropDown(Interface382Response.DO responseData) {
        // With the drop-down disabled only the chevron is hidden, and no click listeners are
        // attached.
        if (!responseData.isCardsDropDownEnabled()) {
            chevron.setVisibility(View.GONE);
            return;
        }
        List<Interface382Response.Card> cards = new ArrayList<>();
        if (responseData.getCards().size() > 1) {
            cards.add(new Interface382Response.Card(0, dropdownSettings.getAllCardsTitle()));
        }
        for (Interface382Response.Card card : responseData.getCards()) {
            // The view type is written onto the response's own card objects.
            card.setViewType(1);
            cards.add(card);
        }
        if (responseData.getMyMaxCards() != null && !responseData.getMyMaxCards().isEmpty()) {
            cards.add(new Interface382Response.Card(4, dropdownSettings.getMyMaxTitle()));
            if (responseData.getMyMaxCards().size() > 1) {
                cards.add(new Interface382Response.Card(2, dropdownSettings.getAllMyMaxTitle()));
            }
            for (Interface382Response.Card card : responseData.getMyMaxCards()) {
                card.setViewType(3);
                cards.add(card);
            }
        }
        CardSelectionAdapter cardSelectionAdapter = new CardSelectionAdapter(cards,
                this::setDropDownText,
                this::setErrorVisibility);
        cardsRecycler.setAdapter(cardSelectionAdapter);
        DropDownAnimator.Companion.initCollapsed(expandView);
        cardsDropDown.setOnClickListener(v -> {
            toggleDropDown(cardSelectionAdapter, v);
        });
        overlayLayout.setOnTouchListener((v, event) -> {
            return onOverlayTouch(v, event);
        });
        // A detached view used only as a click target, so code elsewhere can collapse the panel
        // with performClick; it is created again on every setup.
        tapTarget = new View(getContext());
        tapTarget.setOnClickListener(v -> {
            collapseDropDown(v);
        });
        applyButton.setOnClickListener(v -> {
            applyCardFilter(cardSelectionAdapter, v);
        });
    }

    /**
     * Splits the comma-separated indexes, for example "1,3" into ["1", "3"]; null or empty gives a
     * new empty list. The split result is a fixed-size list.
     */
    public List<String> getSelectedCardsList() {
        if (!TextUtils.isEmpty(cardsIndexes)) {
            return Arrays.asList(cardsIndexes.split(","));
        } else {
            return new ArrayList<>();
        }
    }

    private static boolean matchesCardId(String id, Interface382Response.Card card) {
        // The id is parsed as an int, so a non-numeric id makes parseInt throw
        // NumberFormatException.
        return card.getIndex() == Integer.parseInt(id);
    }

    /**
     * Returns the first card whose index equals the id, or null when none matches.
     */
    private Interface382Response.Card findCard(List<Interface382Response.Card> list, String id) {
        return list.stream()
                .filter(card -> matchesCardId(id, card))
                .findFirst().orElse(null);
    }

    private static boolean cardInList(List<String> list, Interface382Response.Card card) {
        // Compares by string, so a selected "3" matches index 3, but "03" would not.
        return list.contains(String.valueOf(card.getIndex()));
    }

    /**
     * True when at least one card of the list is selected; the list must not be null for the
     * stream call.
     */
    public boolean hasSelectedCards(List<Interface382Response.Card> list, List<String> selected) {
        return list.stream()
                .anyMatch(card -> cardInList(selected, card));
    }

    /**
     * Sets the collapsed drop-down icon and title from the selection in the cached response,
     * falling back to the field when that split fails.
     */
    private void updateDropDownTitle() {
        Interface382Response.DO responseData = AppSession.getInstance().getInterface382Do();
        AppUtils.appendToLogStacktrace("PerutHiyuvimMainFragment -> updateDropDownTitle -> cardsIndexes -> " + cardsIndexes);
        List<String> selectedCardsList;
        try {
            // The response's own indexes are preferred; any exception here, such as null indexes,
            // falls back to the field and is reported to Crashlytics.
            selectedCardsList = Arrays.asList(responseData.getCardsIndexes().split(","));
        } catch (Exception e) {
            selectedCardsList = getSelectedCardsList();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        dropDownIcon.setVisibility(View.VISIBLE);
        dropDownTitle.setVisibility(View.VISIBLE);
        openStateTitle.setVisibility(View.GONE);
        // If any selected index is a MyMax card, the MyMax list, icon and titles are used, and
        // counts are compared against that list.
        boolean isMyMaxSelected = hasSelectedCards(responseData.getMyMaxCards(), selectedCardsList);
        List<Interface382Response.Card> cards;
        if (isMyMaxSelected) {
            cards = responseData.getMyMaxCards();
        } else {
            cards = responseData.getCards();
        }
        int resId = isMyMaxSelected ? R.drawable.my_max_icon : R.drawable.card_icon;
        // One selection shows that card's image, falling back to the generic icon, and its name;
        // an index missing from the list leaves the previous title.
        if (selectedCardsList.size() == 1) {
            Interface382Response.Card card = findCard(cards, selectedCardsList.get(0));
            if (card != null) {
                Picasso.get().load(card.getImageUrl()).error(resId).into(dropDownIcon);
                dropDownTitle.setText(card.getName());
            }
        }
        // Several cards but fewer than the whole list: "X" in the count format is replaced by the
        // number, so 3 of 5 cards puts "3" in the title.
        if (selectedCardsList.size() > 1 && selectedCardsList.size() < cards.size()) {
            dropDownIcon.setImageDrawable(
                    ContextCompat.getDrawable(dropDownIcon.getContext(), resId)
            );
            dropDownTitle.setText(dropdownSettings.getSelectedCountFormat().replace("X", String.valueOf(selectedCardsList.size())));
        }
        // When as many cards are selected as the list holds, the all-selected title is used
        // instead of a count.
        if (selectedCardsList.size() > 1 && selectedCardsList.size() == cards.size()) {
            dropDownIcon.setImageDrawable(
                    ContextCompat.getDrawable(dropDownIcon.getContext(), resId)
            );
            dropDownTitle.setText(dropdownSettings.getAllSelectedTitle(isMyMaxSelected));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the view; all setup happens in onViewCreated through setupView.
        return inflater.inflate(R.layout.perut_hiyuvim_main, container, false);
    }

    /**
     * Opens details by one of three routes. A row without a charge fee opens the new screen after
     * a 656 request when the config enables it, or opens the old screen at once. A row with a
     * charge fee first requests 470, whose callback merges these arguments.
     */
    private void openTransactionDetails(Interface382Response.TransactionRow row,
                                        boolean shouldShowAddSuccessToast,
                                        boolean openWithShare) {
        selectedRow = row;
        if (null != row.getDetailsText() && !row.getDetailsText().isEmpty()) {
            EventTracker.getInstance().logEventFromResources(getContext(),
                    R.string.analytics_category_perut_hiyuvim,
                    R.string.analytics_action_perut_single,
                    R.string.analytics_label_view_transaction);
        }
        if (row.getDocument() != null && row.getDocument().getDocumentType() != -1) {
            EventTracker.getInstance().logEventFromResources(getContext(),
                    R.string.analytics_category_document_row_clicked,
                    R.string.analytics_action_document_row_clicked,
                    R.string.analytics_label_document_row_clicked);
        }
        // Cleared first so that a bundle left from an earlier row is never merged into this row's
        // 470 result.
        pendingDetailsBundle = null;
        Interface382Response.DO appSessResponse = AppSession.getInstance().getInterface382Do();
        // Without a cached response nothing opens, though the analytics events above have been
        // logged.
        if (null == appSessResponse) return;
        Interface382Response.PieDL card = null;
        // Lookup failures are swallowed, so a missing pie slice just leaves the category name
        // null.
        try {
            card = appSessResponse.getMonthTotals() != null ? appSessResponse.getMonthTotals().getPieSliceById(row.getCategoryId()) : null;
        } catch (Exception e) {
            // the category name is optional for the details screen
        }
        Bundle arguments = PerutHiyuvDetailsFragment.createArguments(
                row,
                card != null ? card.getCategoryName() : null,
                shouldShowAddSuccessToast,
                appSessResponse.getDisplaySettings(),
                openWithShare);
        if (!row.hasChargeFee()) {
            if (
                    AppSession.getInstance().getGeneralConfig() != null
                            && AppSession.getInstance().getGeneralConfig().getData() != null
                            && AppSession.getInstance().getGeneralConfig().getData().getDetailsScreen() != null
                            && AppSession.getInstance().getGeneralConfig().getData().isNewDetailsScreenEnabled()
            ) {
                Bundle extra = new Bundle();
                extra.putBoolean("SHARE_KEY", openWithShare);
                shareBundle = extra;
                openDetailsWithShare(row.getTransactionId(), appSessResponse.getDebitDate());
            } else {
                openFragment(ScreenType.PERUT_HIYUV_DETAILS, arguments);
            }
        } else {
            // The arguments wait here until onInterface470Success adds the charge-fee data or
            // falls back to the plain details screen.
            pendingDetailsBundle = arguments;
            LoadingIndicator.show(getActivity());
            getPresenter().requestInterface470(row.getTransactionId());
        }
    }

    /**
     * Details arguments held across the 470 request; null when no charge-fee request is pending.
     */
    private Bundle pendingDetailsBundle = null;

    /**
     * Builds the whole screen from session data: visit counter, analytics, tab range, list with
     * decorations, drop-down views, and then the first render from the cached response.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView(View v) {
        setToolbarTitleRes(1044);

        setTitleText(getString(R.string.perut_hiyuvim_main));
        title = getString(R.string.perut_hiyuvim_main);

        // Counts visits to the screen in DataSecure under PERUT_COUNTER.
        int counter = DataSecure.getInstance().getInt("PERUT_COUNTER") + 1;
        DataSecure.getInstance().putInt("PERUT_COUNTER", counter);

        AppUtils.logInvestConnection(InterfaceId.INVEST_CONNECTION, "PerutHiyuvimMainFragment");

        if (singleCard) {
            EventTracker.getInstance().trackScreen(App.getInstance().getString(R.string.analytics_screen_perut_one_card));
        } else {
            EventTracker.getInstance().trackScreen(App.getInstance().getString(R.string.analytics_screen_perut_all_card));
        }

        emptyCellText = v.findViewById(R.id.perut_empty_cell_text);
        emptyCell = v.findViewById(R.id.perut_hiyuvim_empty_cell);

        shortMonthNames = getResources().getStringArray(R.array.months_titles_short);
        fullMonthNames = getResources().getStringArray(R.array.months_titles_full);

        // earliestMonth/earliestYear give the first tab, taken from a debit from-date.
        // latestMonth/latestYear give the tab to preselect. When no data is found all four are 0.
        int earliestMonth;
        int earliestYear;
        int latestMonth;
        int latestYear;
        if (singleCard) {
            DO388.DLCardsTotal.Debit cardsDebit = null;
            // Single card: that card's debit is searched in the cards-debit response by number,
            // unless the card number is "-1" or that response is missing; then the cached 382
            // debit is used.
            if (AppSession.getInstance().getCardsDebitResponse() != null && !"-1".equals(cardNumber)) {
                if (AppSession.getInstance().getCardsDebitResponse() != null && AppSession.getInstance().getCardsDebitResponse().getDO() != null) {
                    List<DO388.DLCardsTotal> debitResponse = AppSession.getInstance().getCardsDebitResponse().getDO().getCardsTotals();
                    if (debitResponse != null) {
                        for (DO388.DLCardsTotal t : debitResponse) {
                            if (t != null && t.getCard() != null && t.getCard().getCardNumber().equals(cardNumber)) {
                                cardsDebit = t.getDebit();
                                break;
                            }
                        }
                    }
                }
            } else {
                if (AppSession.getInstance().getInterface382Do() != null) {
                    cardsDebit = AppSession.getInstance().getInterface382Do().getDebit();
                }
            }
            if (cardsDebit != null) {
                earliestMonth = AppUtils.parseExpiryMonth(cardsDebit.getFromDate()) - 1;
                earliestYear = AppUtils.parseYear(cardsDebit.getFromDate());
                String toDateSetByUser = null;
                // The to-date prefers a non-empty user date range, then the debit's own to-date;
                // with neither, the preselected month is 0 of year 0.
                if (AppSession.getInstance().getDateRange() != null && !AppSession.getInstance().getDateRange().getToDate().isEmpty()) {
                    toDateSetByUser = AppSession.getInstance().getDateRange().getToDate();
                } else if (cardsDebit.getToDate() != null) {
                    toDateSetByUser = cardsDebit.getToDate();
                }
                if (toDateSetByUser != null) {
                    latestMonth = AppUtils.parseExpiryMonth(toDateSetByUser) - 1;
                    latestYear = AppUtils.parseYear(toDateSetByUser);
                } else {
                    latestMonth = 0;
                    latestYear = 0;
                }
            } else {
                earliestMonth = 0;
                earliestYear = 0;
                latestMonth = 0;
                latestYear = 0;
            }
        } else {
            // Several cards without a cards-debit response: the same range logic as the
            // single-card fallback, based on the cached 382 debit.
            if (AppSession.getInstance().getCardsDebitResponse() == null) {
                DO388.DLCardsTotal.Debit cardsDebit = null;
                if (AppSession.getInstance().getInterface382Do() != null) {
                    cardsDebit = AppSession.getInstance().getInterface382Do().getDebit();
                }
                if (cardsDebit != null) {
                    earliestMonth = AppUtils.parseExpiryMonth(cardsDebit.getFromDate()) - 1;
                    earliestYear = AppUtils.parseYear(cardsDebit.getFromDate());
                    String toDateSetByUser = null;
                    if (AppSession.getInstance().getDateRange() != null && !AppSession.getInstance().getDateRange().getToDate().isEmpty()) {
                        toDateSetByUser = AppSession.getInstance().getDateRange().getToDate();
                    } else if (cardsDebit.getToDate() != null) {
                        toDateSetByUser = cardsDebit.getToDate();
                    }
                    if (toDateSetByUser != null) {
                        latestMonth = AppUtils.parseExpiryMonth(toDateSetByUser) - 1;
                        latestYear = AppUtils.parseYear(toDateSetByUser);
                    } else {
                        latestMonth = 0;
                        latestYear = 0;
                    }
                } else {
                    earliestMonth = 0;
                    earliestYear = 0;
                    latestMonth = 0;
                    latestYear = 0;
                }
            } else {
                // Several cards with a cards-debit response: the aggregate debit's from-date is
                // used, and the to-date comes only from the user date range.
                if (AppSession.getInstance().getCardsDebitResponse() != null && AppSession.getInstance().getCardsDebitResponse().getDO() != null) {
                    DO388.CardsDebit cardsDebit = AppSession.getInstance().getCardsDebitResponse().getDO().getCardsDebit();
                    if (cardsDebit != null) {
                        earliestMonth = AppUtils.parseExpiryMonth(cardsDebit.getFromDate()) - 1;
                        earliestYear = AppUtils.parseYear(cardsDebit.getFromDate());
                        if (AppSession.getInstance().getDateRange() != null) {
                            latestMonth = AppUtils.parseExpiryMonth(AppSession.getInstance().getDateRange().getToDate()) - 1;
                            latestYear = AppUtils.parseYear(AppSession.getInstance().getDateRange().getToDate());
                        } else {
                            latestMonth = 0;
                            latestYear = 0;
                        }
                    } else {
                        earliestMonth = 0;
                        earliestYear = 0;
                        latestMonth = 0;
                        latestYear = 0;
                    }
                } else {
                    earliestMonth = 0;
                    earliestYear = 0;
                    latestMonth = 0;
                    latestYear = 0;
                }
            }
        }
        // A non-empty debit date in the cached response overrides the preselected month in every
        // branch above, so the default tab matches the data already loaded.
        if (AppSession.getInstance().getInterface382Do() != null) {
            String cachedDate = AppSession.getInstance().getInterface382Do().getDebitDate();
            if (cachedDate != null && !cachedDate.isEmpty()) {
                latestMonth = AppUtils.parseExpiryMonth(cachedDate) - 1;
                latestYear = AppUtils.parseYear(cachedDate);
            }
        }
        tabLayout = v.findViewById(R.id.perut_hiyuvim_main_tab_strip);
        tabLayout.setTabSelectListener(tabSelectListener);

        // one tab per month, going back 25 months
        List<String> monthsYears = new ArrayList<>();
        // Starting from month index 1 of year Y the tabs run (1,Y), (0,Y), (11,Y-1), (10,Y-1) and
        // so on, so the list goes back in time from the from-date.
        monthsList = new ArrayList<>();
        yearsList = new ArrayList<>();
        int currentPage = 0;
        for (int i = 0; i < 25; i++) {
            monthsYears.add(shortMonthNames[earliestMonth] + " " + earliestYear);
            monthsList.add(earliestMonth);
            yearsList.add(earliestYear);
            // The tab equal to the latest month becomes the default; if none of the 25 match, tab
            // 0 stays selected.
            if (earliestYear == latestYear && earliestMonth == latestMonth) {
                initialMonthIndex = i;
                currentPage = i;
            }
            // Wraps month 0 to 12 and lowers the year, so the decrement below yields month 11 of
            // the previous year.
            if (earliestMonth == 0) {
                earliestYear--;
                earliestMonth = 12;
            }
            earliestMonth--;
        }

        // A pending tab from an earlier visit or tab change wins over the computed default.
        int index = pendingSearchMonth;
        if (index != -1) {
            initialMonthIndex = index;
            selectedTabIndex = index;
            currentPage = index;
        }
        selectedTabIndex = currentPage;
        // Tab statuses default to an empty list when the response has none.
        List<String> statuses = new ArrayList<>();
        if (AppSession.getInstance().getInterface382Do() != null &&
                AppSession.getInstance().getInterface382Do().getTabsData() != null &&
                AppSession.getInstance().getInterface382Do().getTabsData().getStatuses() != null) {
            statuses = AppSession.getInstance().getInterface382Do().getTabsData().getStatuses();
        }
        tabLayout.setTabs(monthsYears, statuses, currentPage, firstLoad);
        firstLoad = Boolean.FALSE;

        recyclerView = v.findViewById(R.id.perut_hiyuvim_main_recycler_view);
        // The adapter starts with no rows; initView(boolean, boolean) fills it.
        adapter = new PerutHiyuvimAdapter(null, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Sticky headers treat an item as visible only when it lies fully between the first and
        // last completely visible positions.
        StickyHeaderDecoration headersDecor = new StickyHeaderDecoration(adapter, new ItemVisibilityChecker() {

            @Override
            public boolean isItemVisible(int itemPosition) {
                return layoutManager.findFirstCompletelyVisibleItemPosition() <= itemPosition && layoutManager.findLastCompletelyVisibleItemPosition() >= itemPosition;
            }

        });
        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new SpacingItemDecoration());

        StickyHeaderTouchListener touchListener = new StickyHeaderTouchListener(recyclerView, headersDecor);
        // Tapping a sticky header toggles its section open or closed through the adapter, using
        // the header id and position.
        touchListener.setOnHeaderClickListener(new StickyHeaderTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View view, int position, long id) {
                adapter.toggleExpanded(id, position);
            }
        });
        recyclerView.addOnItemTouchListener(touchListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        // The cached headers are dropped on every full data change, so sticky headers never show
        // sections that no longer exist.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });

        // Must be set before initView(boolean, boolean), which indexes fullMonthNames with
        // selectedMonth.
        selectedMonth = monthsList.get(currentPage);
        selectedYear = yearsList.get(currentPage);

        chevron = v.findViewById(R.id.chevron);
        dropDownIcon = v.findViewById(R.id.cardsDropDownIcon);
        dropDownTitle = v.findViewById(R.id.cardsDropDownTitle);
        openStateTitle = v.findViewById(R.id.cardsOpenStateTitle);
        cardsDropDown = v.findViewById(R.id.cardsDropDown);
        overlayLayout = v.findViewById(R.id.overlayLayout);
        expandView = v.findViewById(R.id.expand_view);
        applyButton = v.findViewById(R.id.applyButton);
        errorArea = v.findViewById(R.id.errorAria);

        if (dropdownSettings != null && dropdownSettings.getOpenStateTitle() != null) {
            openStateTitle.setText(dropdownSettings.getOpenStateTitle());
        }
        // The card list views are configured only when a cached response exists and the
        // drop-down is enabled.
        if (AppSession.getInstance().getInterface382Do() != null && AppSession.getInstance().getInterface382Do().isCardsDropDownEnabled()) {
            TextView errorText = v.findViewById(R.id.errorText);
            // The error text is written only when the open-state title check passes.
            if (dropdownSettings != null && dropdownSettings.getOpenStateTitle() != null) {
                errorText.setText(dropdownSettings.getErrorText());
            }

            cardsRecycler = v.findViewById(R.id.cardsRecycler);
            Drawable dividerDrawable = ContextCompat.getDrawable(v.getContext(), R.drawable.line_divider);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(v.getContext(), DividerItemDecoration.VERTICAL);
            if (dividerDrawable != null) {
                dividerItemDecoration.setDrawable(dividerDrawable);
            }
            // The card list is limited to 370dp high, and its item animator is removed so
            // selection changes redraw without animation.
            cardsRecycler.setMaxHeight(AppUtils.dpToPx(370));
            cardsRecycler.setItemAnimator(null);
            cardsRecycler.addItemDecoration(dividerItemDecoration);
        }

        scrollTarget = -1;
        // First render of the cached data with both flags true; the share flag picks the
        // filter-format section title.
        initView(true, true);
        // A caller can ask for sum sorting: the sort and scroll target are set and the same month
        // is fetched again with that sort.
        if (getArguments().getBoolean("ACTION_PERUT_CARD_SUM_SORT", false)) {
            sortOrder = SortType.SUM;
            scrollTarget = 1;
            //start loader
            LoadingIndicator.show(getActivity());
            getPresenter().requestInterface382WithFlag(AppUtils.formatExpiry(selectedMonth, selectedYear), sortOrder.getValue(), cardsIndexes, true);
        }
    }

    /**
     * Reacts to tab taps. A tab whose formatted month equals the loaded month sends no request, so
     * tapping the current tab does nothing.
     */
    private final PerutTabLayout.OnTabSelectListener tabSelectListener = new PerutTabLayout.OnTabSelectListener() {
        @Override
        public void onTabSelected(int position) {
            pendingSearchMonth = position;
            selectedTabIndex = position;
            if (!AppUtils.formatExpiry(monthsList.get(selectedTabIndex), yearsList.get(selectedTabIndex)).equalsIgnoreCase(
                    AppUtils.formatExpiry(selectedMonth, selectedYear)
            )) {
                // tapTarget exists only after the drop-down was set up; clicking it closes an open
                // card panel before the reload.
                if (tapTarget != null) {
                    tapTarget.performClick();
                }
                refreshing = true;
                pendingRefresh = true;
                sortOrder = SortType.DATE;
                //start loader
                LoadingIndicator.show(getActivity());
                // The month comes from the tab lists because selectedMonth and selectedYear still
                // hold the old month until onInterface382Success.
                getPresenter().requestInterface382WithFlag(AppUtils.formatExpiry(monthsList.get(selectedTabIndex), yearsList.get(selectedTabIndex)), sortOrder.getValue(), cardsIndexes, true);
            }
        }
    };

    /**
     * Fetches the new details data for a transaction and debit date; onInterface656Success opens
     * the screen.
     */
    private void openDetailsWithShare(String transactionId, String date) {
        //start loader
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface656(transactionId, date);
    }

    /**
     * Requests a tag reset for a transaction; onInterface517Success resets the matching rows in
     * the adapter.
     */
    public void resetTag(String tId) {
        //start loader
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface517(tId);
    }

    /**
     * Requests the custom-tag screen data; onInterface515Success needs customTagRow to have been
     * set before this call.
     */
    public void loadCustomTags(String tId) {
        //start loader
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface515(tId);
    }

    /**
     * Changes row type 4 to 13 inside a section's own rows, in place. The section header rows of
     * type 4 are created after this, so they keep type 4.
     */
    private void markSpecialRows(List<Interface382Response.TransactionRow> rows) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getRowType() == 4) {
                rows.get(i).setRowType(13);
            }
        }
    }

    /**
     * Rebuilds the list from the response cached in AppSession and decides between the list and
     * the empty cell. It reattaches the drop-down each time and applies any pending scroll.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initView(boolean shouldShowAddSuccessToast, boolean openWithShare) {
        if (openWithShare) {
            sectionTitle = getString(R.string.cards_section_filter_item_format);
        } else {
            sectionTitle = getString(sortOrder.getStringId());
        }
        Interface382Response.DO appSessResponse = AppSession.getInstance().getInterface382Do();
        // Nothing renders until a response with a gen block is cached.
        if (appSessResponse == null || appSessResponse.getGen() == null) {
            return;
        }
        AppUtils.appendToLogStacktrace("PerutHiyuvimMainFragment -> initView -> cardsIndexes -> " + cardsIndexes);
        updateDropDownTitle();
        // Runs on every rebuild, so the card panel gets a new adapter and new listeners each time.
        setupCardsDropDown(appSessResponse);
        int status = AppSession.getInstance().getInterface382Do().getGen().getStatusCode();
        dashboardData = AppSession.getInstance().getInterface382Do();

        // statuses 10 and 11 have no transaction list
        if (status == 10 || status == 11) {
            if (adapter != null) {
                // The adapter gets no rows, only the summary title and text and the month name; an
                // absent summary gives empty strings.
                adapter.updateData(null, false,
                        AppSession.getInstance().getAccountInfo().getCards(),
                        null != appSessResponse.getSummary() ? appSessResponse.getSummary().getTitle() : "",
                        null != appSessResponse.getSummary() ? appSessResponse.getSummary().getText() : "",
                        fullMonthNames[selectedMonth]);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Sections are added in a fixed order: approvals, money pockets, foreign, immediate,
            // cycle date, informative. Each non-empty section gets a header row followed by its
            // rows. For example, 2 approvals and 3 foreign rows give [1012 header, A1, A2, 4
            // header, F1, F2, F3].
            List<Interface382Response.TransactionRow> rowDataList = new LinkedList<>();

            if (null != appSessResponse.getSections()) {
                List<Interface382Response.TransactionRow> approvals = applyCategoryTitles(appSessResponse.getSections().getApprovals(), getString(R.string.perut_hiyuvim_section_name_approvals));
                if (approvals != null && approvals.size() > 0) {
                    markSpecialRows(approvals);
                    // The approvals header uses row type 1012, unlike the type 4 headers of the
                    // other sections, and each approval row is also marked approved.
                    Interface382Response.TransactionRow approvalsRow = new Interface382Response.TransactionRow(1012, getString(R.string.perut_hiyuvim_section_name_approvals));
                    rowDataList.add(approvalsRow);
                    for (Interface382Response.TransactionRow row : approvals) {
                        row.markApproved();
                        rowDataList.add(row);
                    }
                }
                List<Interface382Response.TransactionRow> moneyPockets = applyCategoryTitles(appSessResponse.getSections().getMoneyPockets(), getString(R.string.perut_hiyuvim_section_name_money_pockets));
                if (moneyPockets != null && moneyPockets.size() > 0) {
                    markSpecialRows(moneyPockets);
                    Interface382Response.TransactionRow moneyPocketsRow = new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_money_pockets));
                    rowDataList.add(moneyPocketsRow);
                    rowDataList.addAll(moneyPockets);
                }

                List<Interface382Response.TransactionRow> foreign = applyCategoryTitles(appSessResponse.getSections().getForeign(), getString(R.string.perut_hiyuvim_section_name_foreign));
                if (foreign != null && foreign.size() > 0) {
                    markSpecialRows(foreign);
                    Interface382Response.TransactionRow foreignRow = new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_foreign));
                    rowDataList.add(foreignRow);
                    rowDataList.addAll(foreign);
                }
                List<Interface382Response.TransactionRow> current = applyCategoryTitles(appSessResponse.getSections().getImmediate(), getString(R.string.perut_hiyuvim_section_name_immediate));
                if (current != null && current.size() > 0) {
                    markSpecialRows(current);
                    Interface382Response.TransactionRow currentRow = new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_immediate));
                    rowDataList.add(currentRow);
                    rowDataList.addAll(current);
                }
                List<Interface382Response.TransactionRow> cycleDate = applyCategoryTitles(appSessResponse.getSections().getCycleDate(), getString(R.string.perut_hiyuvim_section_name_cycle_date));
                if (cycleDate != null && cycleDate.size() > 0) {
                    markSpecialRows(cycleDate);
                    Interface382Response.TransactionRow cycleDateRow = new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_cycle_date));
                    rowDataList.add(cycleDateRow);
                    rowDataList.addAll(cycleDate);
                }
                List<Interface382Response.TransactionRow> informative = applyCategoryTitles(appSessResponse.getSections().getInformative(), getString(R.string.perut_hiyuvim_section_name_informative));
                if (informative != null && informative.size() > 0) {
                    markSpecialRows(informative);
                    Interface382Response.TransactionRow informativeRow = new Interface382Response.TransactionRow(4, getString(R.string.perut_hiyuvim_section_name_informative));
                    rowDataList.add(informativeRow);
                    rowDataList.addAll(informative);
                }

                // the tagging promo goes on the first untagged regular row only
                for (Interface382Response.TransactionRow row : rowDataList) {
                    // Picks the first row that is untagged and of type 0. Once such a row is found
                    // the loop stops, even when the tagging data has no promo to show.
                    if (!(row.isTagged() || row.getRowType() != 0) && appSessResponse.getTagging() != null) {
                        if (null != appSessResponse.getTagging().getPromo()) {
                            row.setShowPromo(true);
                            row.setPromoTitle(appSessResponse.getTagging().getPromo().getTitle());
                            row.setPromoSubtitle(appSessResponse.getTagging().getPromo().getSubtitle());
                        }
                        break;
                    }
                }
            }

            boolean isSingle = this.singleCard;
            // With the toast flag set, pendingScrollIndex becomes 0 when the account has a single
            // card and -1 otherwise.
            boolean isCardListEmpty = AppSession.getInstance().getAccountInfo().hasSingleCard();

            if (shouldShowAddSuccessToast) {
                pendingScrollIndex = isCardListEmpty ? 0 : -1;
            }
            if (null != adapter) {
                adapter.updateData(rowDataList, isSingle,
                        AppSession.getInstance().getAccountInfo().getCards(),
                        null != appSessResponse.getSummary() ? appSessResponse.getSummary().getTitle() : "",
                        null != appSessResponse.getSummary() ? appSessResponse.getSummary().getText() : "",
                        fullMonthNames[selectedMonth]);
                adapter.notifyDataSetChanged();
                // Both branches scroll to scrollTarget, but only a real target is cleared, so the
                // next rebuild does not scroll there again.
                if (scrollTarget != -1) {
                    scrollToTab(scrollTarget, 0);
                    scrollTarget = -1;
                } else {
                    scrollToTab(scrollTarget, 0);
                }
                if (recyclerView.getVisibility() != View.VISIBLE) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The hint flag is set once, unless the tutorial was skipped in this fragment.
        if (!DataSecure.getInstance().getBoolean(AppConfig.KEY_PERUT_HINT_SHOWN) && !this.tutorialSkipped) {
            DataSecure.getInstance().putBoolean(AppConfig.KEY_PERUT_HINT_SHOWN, true);
        }
        // The budget tutorial is marked shown once the first tutorial has been shown.
        if (DataSecure.getInstance().getBoolean(AppConfig.KEY_FIRST_TUTORIAL_SHOWN)
                && !DataSecure.getInstance().getBoolean(AppConfig.KEY_BUDGET_TUTORIAL_SHOWN)) {
            DataSecure.getInstance().putBoolean(AppConfig.KEY_BUDGET_TUTORIAL_SHOWN, true);
        }

        // Any status other than 10 or 11 shows the list and hides the empty cell; those two
        // statuses show the empty state.
        if (!(null != dashboardData && null != dashboardData.getGen()
                && (dashboardData.getGen().getStatusCode() == 10 || dashboardData.getGen().getStatusCode() == 11))) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyCell.setVisibility(View.GONE);
        } else {
            showEmptyState();
        }
    }

    /**
     * Uses the server message when present and otherwise keeps the previous text. INVISIBLE keeps
     * the list's layout space while the empty cell covers it.
     */
    private void showEmptyState() {
        if (null != dashboardData && null != dashboardData.getGen() && null != dashboardData.getGen().getMsg()) {
            emptyCellText.setText(dashboardData.getGen().getMsg());
        }
        recyclerView.setVisibility(View.INVISIBLE);
        emptyCell.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the formatted category title on every type 2 row in place and returns the same list;
     * the list must not be null.
     */
    public List<Interface382Response.TransactionRow> applyCategoryTitles(List<Interface382Response.TransactionRow> list, String title) {
        for (Interface382Response.TransactionRow row : list) {
            if (row.getRowType() == 2) {
                row.setCategoryTitle(String.format(getString(R.string.perut_category_title), title));
            }
        }
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are set up before the base class handles the created view.
        setupView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public MainPresenter.MainView getPresenterView() {
        return this;
    }

    @Override
    public MainPresenter getPresenter() {
        // The base presenter is cast to MainPresenter, whose request and callback pairs this
        // fragment uses throughout.
        return (MainPresenter) getBasePresenter();
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.PERUT_HIYUVIM_MAIN;
    }

    @Override
    public void hideLoading() {
        showUpsellFailure();
    }

    /**
     * In the exit flow the exit dialog is shown and back is consumed. Otherwise, arriving from
     * push or SSO retitles to the home title, and the card status and user level are reset before
     * default back handling.
     */
    @Override
    public boolean shouldInterceptBack() {
        if (AppSession.getInstance().isInExitFlow()) {
            ExitFlowDialog.show(getActivity(), this);
            return true;
        } else if (AppSession.getInstance().getUserLevel() != null
                && AppSession.getInstance().getUserLevel().equals(ProfileEventType.fromPushOrSso)) {
            setTitleText(getString(R.string.home_page_fragment_title));
            title = getString(R.string.home_page_fragment_title);
        }
        AppSession.getInstance().setCardStatus(AnalyticsEvent.Non);
        AppSession.getInstance().setUserLevel(ProfileEventType.Non);
        return super.shouldInterceptBack();
    }

    /**
     * Tab index to select the next time the view is built.
     */
    public void setPendingSearchMonth(int month) {
        pendingSearchMonth = month;
    }

    @Override
    public void onActiveChanged(boolean active) {
        // Restores the title and toolbar each time the fragment becomes active again, since other
        // screens change them.
        super.onActiveChanged(active);
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        setToolbarTitleRes(1044);
    }

    @Override
    public void onDataRefreshed() {
        // A data refresh only requests 406; onInterface406Success shows a popup on failure.
        getPresenter().requestInterface406();
    }

    @Override
    public void onPermissionDenied(boolean denied, int code, String message, int showSystemSettingsTextId) {
        // Only logs a warning; no further action follows a denial.
        if (denied) {
            App.logWarning("READ_EXTERNAL_STORAGE denied, finishing");
        }
    }

    @Override
    public void onPermissionGranted(boolean animationEnded, int requestCode, String resultJson, int responseCode) {
        // Shares the view captured by onSharePermissionMissing once the grant's animation has
        // ended.
        if (animationEnded) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim),
                    getString(R.string.analytics_action_perut_single),
                    getString(R.string.analytics_action_sharing));
            ScreenshotSharer.shareViewAsImage(shareView);
        }
    }

    @Override
    public void onSharePermissionMissing(View view) {
        // The view is kept so onPermissionGranted can share it after the asynchronous permission
        // result; request code 0 is used.
        shareView = view;
        String[] permissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        requestAppPermissions(permissions, 0);
    }

    @Override
    public void onSplitPaymentClicked(Interface382Response.TransactionRow transactionRow) {
        // Split status 3 asks for a web URL with action 51 and the selected card's index; other
        // statuses open the billing flow through SSO or through the 401 request.
        if (transactionRow.getSplitStatus() == 3) {
            getPresenter().requestInterface434Detailed(51, findSelectedCardIndex(),
                    transactionRow.getTransactionId());
            EventTracker.getInstance().logEventFromResources(getContext(),
                    R.string.perut_split_payments_category_transaction_details,
                    R.string.perut_split_payments_action_retro_deployment_approval,
                    R.string.perut_split_payments_click_label);
        } else {
            if (transactionRow.isSsoAction()) {
                SsoObject.launch(String.valueOf(ActionCode.Billing.getValue()), transactionRow.getTransactionId(), getMainActivity());
            } else {
                openRetroDeployment(transactionRow.getTransactionId());
            }
            EventTracker.getInstance().logEventFromResources(getContext(),
                    R.string.perut_split_payments_category_transaction_details,
                    R.string.perut_split_payments_action_retro_deployment,
                    R.string.perut_split_payments_click_label);
        }
    }

    public void openRetroDeployment(String transactionId) {
        LoadingIndicator.show(getActivity());
        // onInterface401Success opens the split-payment screen or shows an error.
        getPresenter().requestInterface401(transactionId);
    }

    /**
     * Returns the index of the account card whose number equals cardNumber, or 0 when there is no
     * match or no card list.
     */
    private int findSelectedCardIndex() {
        List<DO305.DLCards> dlCards = AppSession.getInstance().getAccountInfo().getCards();
        if (dlCards != null) {
            for (DO305.DLCards dlCard : dlCards) {
                if (dlCard != null && dlCard.getCardNumber().equals(cardNumber)) {
                    return dlCard.getCardIndex();
                }
            }
        }
        return 0;
    }

    @Override
    public void onServiceFailure(BaseResponse.CR resultCode) {
        // Generic failure path: the loader is dismissed and the server's error message is shown.
        LoadingIndicator.dismiss();
        FailPopup.showPopupWithAnalytics(getActivity(), null, resultCode.getErrorMessage(), null, 0);
    }

    @Override
    public void onInterface434Success(Interface434Response.DO response) {
        Log.d(TAG, "onInterface434Success: " + response.toString());
        LoadingIndicator.dismiss();

        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_pass_to_web),
                getString(R.string.analytics_action_service_details),
                getString(R.string.analytics_label_settings));
        // The URL from the response opens in the browser.
        AppUtils.openBrowserUrl(this.getContext(), response.getGen().getUrl());
    }

    @Override
    public void onInterface354Success(Interface354Response response) {
        LoadingIndicator.dismiss();
        // A code of 0 counts as success and is reported to the waiting row; any other code reports
        // failure. upsellCallback is kept afterwards.
        if (response.getData().getGen().getCode() == 0) {
            if (upsellCallback != null) {
                if (getContext() != null) {
                    EventTracker.getInstance().logEventFromResources(App.getInstance(),
                            R.string.analytics_category_upsell,
                            R.string.analytics_action_upsell,
                            R.string.analytics_label_upsell_success);
                }
                upsellCallback.onUpsellSucceeded();
            }
        } else {
            showUpsellFailure();
        }
    }

    @Override
    public void onInterface656Success(Interface656Response response) {
        LoadingIndicator.dismiss();
        if (response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            // The details data is stored in AppSession for the new details screen, which receives
            // only the row and the share flag.
            AppSession.getInstance().setInterface656Do(response.getDO());
            Bundle bundle = new Bundle();
            bundle.putSerializable("hiyuv_details_transaction_row", selectedRow);
            bundle.putBoolean("SHARE_KEY", shareBundle != null && shareBundle.getBoolean("SHARE_KEY", false));
            openFragment(ScreenType.PERUT_HIYUV_DETAILS_NEW, bundle);
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, response.getDO().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void onInterface369Success(Interface369Response response) {
        LoadingIndicator.dismiss();
        // A popup is shown only for a non-success code while a host is attached.
        if (response.getDO().getGen().getCode() != ResponseStatus.SUCCESS.getValue() && listener != null) {
            listener.showAnalyticsPopup(null, response.getDO().getGen().getMsg(), null, 0);
        }
    }

    @Override
    public void onInterface369Failure(BaseResponse.CR resultCode) {
        LoadingIndicator.dismiss();
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getStatus());
    }

    @Override
    public void onInterface406Success(Interface406Response response) {
        LoadingIndicator.dismiss();
        if (response.getPayload().getStatus().getCode() != ResponseStatus.SUCCESS.getValue() && listener != null) {
            listener.showAnalyticsPopup(null, response.getPayload().getStatus().getMessage(), null, 0);
        }
    }

    /**
     * On success the identification token is saved and its message kept. The follow-up 382 request
     * reloads data with the given id, 0 and "-1", and the loader stays up until that answer.
     */
    @Override
    public void onInterface432Success(Interface432Response.DO data) {
        if (data.getStatus() != null && data.getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            identificationPending = true;
            identificationMessage = data.getStatus().getMessage();
            AppSession.getInstance().setIdentificationToken(data.getToken());
            getPresenter().requestInterface382(data.getNextRequest().getParams().getId(), 0, "-1");
        } else if (data.getStatus() != null && data.getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
            LoadingIndicator.dismiss();
            FailPopup.showRetryPopup(getActivity(), data.getStatus().getMessage(), null, this);
        }
    }

    @Override
    public void onInterface515Success(Interface515Response.DO response) {
        LoadingIndicator.dismiss();
        if (response.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("perut_hiyuvim_custom_tag_tagging_row", customTagRow);
            bundle.putSerializable("perut_hiyuvim_custom_tag_screen_data", response.getScreen());
            // customTagRow must have been set by onCustomTagClicked; the fragment is also the
            // dialog's event listener.
            CustomTagDialogFragment.newInstance(bundle, this).show(getParentFragmentManager(), null);
        } else if (response.getGen().getCode() == ResponseStatus.FAIL.getValue()) {
            DialogManager.getInstance().showToast(response.getGen().getMessage());
        }
    }

    @Override
    public void onInterface515Failure(BaseResponse.CR resultCode) {
        // Status 1 goes to login handling; any other status shows the error popup.
        if (resultCode.getStatus().intValue() != 1) {
            FailPopup.showPopupWithAnalytics(getActivity(), null, resultCode.getErrorMessage(), null, 0);
        } else {
            ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getStatus());
        }
        LoadingIndicator.dismiss();
    }

    @Override
    public void onInterface516Success(Interface516Response.DO response) {
        LoadingIndicator.dismiss();
        if (response.getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            adapter.updateApprovals(response);
            // The analytics label depends on whether the tag name equals one fixed literal.
            int tagRes = response.getTagName().equals("הוצאה עסקית") ?
                    R.string.analytics_label_tagging_business_tagged :
                    R.string.analytics_label_tagging_other_tagged;
            EventTracker.getInstance().logEventFromResources(App.getInstance(),
                    R.string.analytics_category_tagging,
                    R.string.analytics_action_tagging_main_tagged,
                    tagRes);
        } else if (response.getGen().getCode() == ResponseStatus.FAIL.getValue()) {
            DialogManager.getInstance().showToast(response.getGen().getMessage());
        }
    }

    @Override
    public void onInterface517Success(Interface517Response.DO response) {
        LoadingIndicator.dismiss();
        if (response.getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            // The pending tag is cleared and every adapter row of the returned transaction id is
            // reset.
            pendingTransactionId = null;
            adapter.resetRowsFor(response.getTId());
        } else if (response.getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
            DialogManager.getInstance().showToast(response.getStatus().getMessage());
        }
    }

    @Override
    public void onInterface470Success(Interface470Response.DO data) {
        LoadingIndicator.dismiss();
        // A null response or a code other than success or FAIL only dismisses the loader.
        if (data != null) {
            if (data.getStatus() != null && data.getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(PerutHiyuvimCardChargeFee.EXTRA_CHARGE_FEE_DATA, data);
                // The details arguments saved by openTransactionDetails are merged with the
                // charge-fee data for the fee screen.
                bundle.putAll(pendingDetailsBundle);
                openFragment(ScreenType.PERUT_HIYUVIM_CARD_CHARGE_FEE, bundle);
            } else if (data.getStatus() != null && data.getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                // On FAIL the plain details flow is used instead: the new screen via 656 for
                // selectedRow, or the old screen with the saved arguments, or a service-error
                // toast when none are saved.
                if (
                        AppSession.getInstance().getGeneralConfig() != null
                                && AppSession.getInstance().getGeneralConfig().getData() != null
                                && AppSession.getInstance().getGeneralConfig().getData().getDetailsScreen() != null
                                && AppSession.getInstance().getGeneralConfig().getData().isNewDetailsScreenEnabled()
                ) {
                    if (selectedRow != null) {
                        String date = AppSession.getInstance().getInterface382Do().getDebitDate();
                        openDetailsWithShare(selectedRow.getTransactionId(), date);
                    }
                } else {
                    if (pendingDetailsBundle != null) {
                        openFragment(ScreenType.PERUT_HIYUV_DETAILS, pendingDetailsBundle);
                    } else {
                        DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    }
                }
            }
        }
    }

    /**
     * Restores the screen title and toolbar when returning from another screen.
     */
    public void setTitleRestore() {
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
        setToolbarTitleRes(1044);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity is cast to MainActivity to remove this fragment as toolbar listener, and
        // the view references are dropped so no stale views are kept.
        MainActivity activity = (MainActivity) getActivity();
        activity.setToolBarListener2(null);
        tabLayout = null;
        recyclerView = null;
        refreshing = false;
        spareViewA = null;
        spareViewB = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped, so host popups in the callbacks are skipped after detach.
        listener = null;
    }

    @Override
    public void onNavigate() {
        // The search screen gets the current tab index, the card mode and the card number.
        Bundle bundle = new Bundle();
        bundle.putInt("perut_hiyuvim_search_initial_month", initialMonthIndex);
        bundle.putBoolean("mSingleCard", singleCard);
        bundle.putString("mCardNumber", cardNumber);
        openFragment(ScreenType.PERUT_HIYUVIM_SEARCH, bundle);
        // The current tab is saved so the same month is selected on return.
        pendingSearchMonth = initialMonthIndex;
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut),
                getString(R.string.analytics_action_perut_action),
                getString(R.string.analytics_label_perut_search));
    }

    public void onCategoryClicked() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut),
                getString(R.string.analytics_action_perut_action),
                getString(R.string.analytics_label_perut_pai_press));
        pendingSearchMonth = initialMonthIndex;
        Bundle bundle = new Bundle();
        bundle.putBoolean("budget_is_single_card", singleCard);
        // The month is passed as the 0-based index, next to the year, card mode and card number.
        bundle.putInt("budget_main_sub_year", selectedYear);
        bundle.putInt("budget_main_sub_month_index", selectedMonth);
        bundle.putString("budget_main_sub_card_number", cardNumber);
        openFragment(ScreenType.PERUT_HIYUVIM_CATEGORY, bundle);
    }

    @Override
    public void onRowTagged(Interface382Response.TransactionRow transactionRow) {
        // Only one pending tag is tracked. If one already exists, its delete is requested and the
        // new id is not stored; otherwise this row becomes pending. The snackbar shows either way.
        if (pendingTransactionId != null) {
            deleteTransactionTag(pendingTransactionId);
        } else {
            pendingTransactionId = transactionRow.getTransactionId();
        }
        showTaggingSnackbar(transactionRow);
    }

    /**
     * Same request as resetTag; the 517 callback clears pendingTransactionId.
     */
    public void deleteTransactionTag(String transactionId) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface517(transactionId);
    }

    /**
     * Shows a two-second snackbar with the panel text and action from the cached tagging data.
     * Nothing shows when the panel or its action is missing.
     */
    private synchronized void showTaggingSnackbar(Interface382Response.TransactionRow transactionRow) {
        Interface382Response.Tagging tagging = AppSession.getInstance().getInterface382Do().getTagging();
        if (tagging != null && tagging.getRPanel() != null && tagging.getRPanel().getAction() != null) {
            Snackbar snackbar = Snackbar
                    .make(getMainActivity().findViewById(android.R.id.content),
                            tagging.getRPanel().getText(),
                            2000)
                    .setAction(tagging.getRPanel().getAction().getTitle(),
                            this::onTaggingDeleteCancel)
                    .setActionTextColor(ContextCompat.getColor(getMainActivity(), R.color.white))
                    .setTextColor(ContextCompat.getColor(getMainActivity(), R.color.aqua_marine))
                    .addCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            // Only a timeout dismissal deletes this row's tag; tapping the action
                            // dismisses with a different event, so the tag is kept.
                            if (event == DISMISS_EVENT_TIMEOUT) {
                                App.logInfo("Snackbar closed on its own");
                                deleteTransactionTag(transactionRow.getTransactionId());
                            }
                        }
                    });
            // The snackbar layout is forced left-to-right.
            ViewCompat.setLayoutDirection(snackbar.getView(), View.LAYOUT_DIRECTION_LTR);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_tagging),
                    getString(R.string.analytics_action_tagging_main_tagged_delete),
                    getString(R.string.analytics_label_tagging_delete_tag_present));
            snackbar.show();
        }
    }

    /**
     * Tapping the snackbar action only logs; keeping the tag comes from the dismiss event not
     * being a timeout.
     */
    private void onTaggingDeleteCancel(View view) {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_tagging),
                getString(R.string.analytics_action_tagging_main_tagged_delete),
                getString(R.string.analytics_label_tagging_delete_tag_cancel));
    }

    @Override
    public void onRowClicked(Interface382Response.TransactionRow row, boolean shouldShowAddSuccessToast) {
        // With the quick popup enabled, the popup gets the row, the category name when the pie
        // slice exists, and the display settings; otherwise the details flow opens without
        // sharing.
        if (AppConfig.SHOW_QUICK_DETAILS_POPUP) {
            PerutHiyuvimSingleTransactionPopup quickDetailsPopup = PerutHiyuvimSingleTransactionPopup.newInstance();
            quickDetailsPopup.setListener(this);
            Interface382Response.PieDL item = AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSliceById(row.getCategoryId());
            if (item != null) {
                quickDetailsPopup.setTransaction(row, item.getCategoryName(), shouldShowAddSuccessToast,
                        AppSession.getInstance().getInterface382Do().getDisplaySettings());
            } else {
                quickDetailsPopup.setTransaction(row, null, shouldShowAddSuccessToast,
                        AppSession.getInstance().getInterface382Do().getDisplaySettings());
            }
            quickDetailsPopup.show(getParentFragmentManager(), null);
        } else {
            openTransactionDetails(row, shouldShowAddSuccessToast, false);
        }
    }

    @Override
    public void onShareClicked(Interface382Response.TransactionRow row, boolean shouldShowAddSuccessToast) {
        if (AppConfig.SHOW_QUICK_DETAILS_POPUP) {
            PerutHiyuvimSingleTransactionPopup quickDetailsPopup = PerutHiyuvimSingleTransactionPopup.newInstance();
            quickDetailsPopup.setListener(this);
            Interface382Response.PieDL item = AppSession.getInstance().getInterface382Do().getMonthTotals().getPieSliceById(row.getCategoryId());
            if (item != null) {
                quickDetailsPopup.setTransaction(row, item.getCategoryName(), shouldShowAddSuccessToast,
                        AppSession.getInstance().getInterface382Do().getDisplaySettings());
            } else {
                quickDetailsPopup.setTransaction(row, null, shouldShowAddSuccessToast,
                        AppSession.getInstance().getInterface382Do().getDisplaySettings());
            }
            // Same as onRowClicked, except the popup is told to start sharing and the details
            // route opens with share set.
            quickDetailsPopup.requestShareClick();
            quickDetailsPopup.show(getParentFragmentManager(), null);
        } else {
            openTransactionDetails(row, shouldShowAddSuccessToast, true);
        }
    }

    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        // Opens the URL in any app that handles ACTION_VIEW; with none installed, startActivity
        // throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onBannerAction(int actionType, String actionJson) {
        // Type 2 opens the URL in actionJson, type 1 parses it as an action with the loader shown,
        // and other types are ignored.
        if (actionType != 1) {
            if (actionType == 2) {
                openUrl(actionJson);
            }
        } else {
            LoadingIndicator.show(getActivity());
            handleActionJson(actionJson);
        }
    }

    /**
     * Expects JSON such as {"action": 12, "data": "x"}; with empty or absent data the plain action
     * runs. Malformed JSON or a missing action is printed, the loader is dismissed, and -1 is
     * returned.
     */
    private int handleActionJson(String actionJson) {
        int action = -1;
        if (actionJson != null && !actionJson.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(actionJson);
                action = jsonObject.getInt("action");
                String data = jsonObject.optString("data", "");
                if (!data.isEmpty()) {
                    getPresenter().requestInterface434ByText(action, data);
                } else {
                    getPresenter().requestInterface434(action);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LoadingIndicator.dismiss();
            }
        }
        return action;
    }

    /**
     * Action 36 also sends the card indexes and the selected month; every other action sends only
     * its code.
     */
    public void handleAction(int action) {
        LoadingIndicator.show(getActivity());
        if (action == 36) {
            // month is sent as MMYYYY
            int month = selectedMonth + 1;
            // selectedMonth 8 gives month 9, padded to "09" before the year; month 11 gives "12"
            // with no padding.
            String date = (month >= 10 ? "" : "0") + String.valueOf(month) + selectedYear;
            getPresenter().requestInterface434Full(action, cardsIndexes, date);
        } else {
            getPresenter().requestInterface434(action);
        }
    }

    @Override
    public void onActionSelected(int action) {
        handleAction(action);
    }

    @Override
    public void onCustomTagClicked(Interface382Response.TransactionRow transactionRow) {
        // The row is saved before the request because onInterface515Success reads it for the
        // dialog arguments.
        customTagRow = transactionRow;
        loadCustomTags(transactionRow.getTransactionId());
    }

    @Override
    public void onCustomTagEntered(String tagName) {
        // The whole list is redrawn so the new custom tag shows.
        adapter.notifyDataSetChanged();
        EventTracker.getInstance().logEventFromResources(App.getInstance(),
                R.string.analytics_category_tagging,
                R.string.analytics_action_tagging_main_tagged,
                R.string.analytics_label_tagging_other_tagged);
    }

    public void onCustomTagDismissed() {
    }

    @Override
    public void onResetTagClicked(Interface382Response.TransactionRow transactionRow) {
        resetTag(transactionRow.getTransactionId());
    }

    @Override
    public void showTooltip(View view, String text) {
        TooltipHelper.show(view, text);
    }

    public void showUpsellFailure() {
        if (upsellCallback != null) {
            if (getContext() != null) {
                EventTracker.getInstance().logEventFromResources(App.getInstance(),
                        R.string.analytics_category_upsell,
                        R.string.analytics_action_upsell,
                        R.string.analytics_label_upsell_fail);
            }
            // Only acts when an upsell is pending; the row shows its failure state.
            upsellCallback.onUpsellFailed();
        }
    }

    @Override
    public void onExitConfirmed() {
        // The exit flag and identification token are cleared first, so the back press that follows
        // passes shouldInterceptBack without showing the dialog again.
        AppSession.getInstance().setExitFlow(false);
        AppSession.getInstance().setIdentificationToken(null);
        getMainActivity().onBackPressed();
    }

    @Override
    public void onExitCanceled() {
    }

    @Override
    public void onInterface401Success(Interface401Response response) {
        LoadingIndicator.dismiss();
        if (response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            // On success the split-payment pending flag is cleared and the screen opens with
            // arguments built from the response.
            AppSession.getInstance().setSplitPaymentPending(false);
            Bundle bundle = PerutHiyuvimSplitPaymentFragment.createArguments(response);
            openFragment(ScreenType.PERUT_HIYUV_SPLIT_PAYMENT, bundle);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_hiyuvim),
                    getString(R.string.analytics_action_perut_single),
                    getString(R.string.analytics_screen_split_payment_btn_category));
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(
                    response.getPayload().getStatus().getMessage(), false);
        }

    }

    @Override
    public void onPanelClicked(Interface562Response.DO.Pnl.PanelData eventDo) {
        String appClass = eventDo.getEvent().getUrl();
        int type = eventDo.getEvent().getType();
        // A URL containing "sso=true" is sent as action 42 whatever the type. Otherwise, type 1
        // with a non-empty URL opens the browser and type 2 broadcasts a push click. The URL must
        // not be null.
        if (appClass.contains("sso=true")) {
            getPresenter().requestInterface434ByText(42, appClass);
        } else if (type == 1 && !appClass.equals("")) {
            AppUtils.openBrowserUrl(this.getContext(), appClass);
        } else if (type == 2) {
            sendPushClick(eventDo.getEvent().getPushType(), eventDo.getEvent().getPushData());
        }
    }

    private boolean showClientPopUp() {
        Interface382Response.DO responseData = AppSession.getInstance().getInterface382Do();
        if (responseData != null) {
            Interface382Response.ClientPopUp clientPopUp = responseData.getMyMaxPopup();
            // getRate must be non-null when a popup is present. ShowRateChecker decides from
            // the times and interval under CLIENT_POPUP_RATE_KEY.
            if (clientPopUp != null && ShowRateChecker.shouldShow(AppConfig.CLIENT_POPUP_RATE_KEY,
                    new ShowRate(clientPopUp.getRate().getRateInSpan(),
                            clientPopUp.getRate().getSpanInDays()))) {
                ClientPopUpFragment.show(getParentFragmentManager(), clientPopUp);
                // Returns true when a popup was shown, so showPopups skips the rest.
                return true;
            }
        }
        return false;
    }

    private boolean showNVerPopUp() {
        if (AppSession.getInstance().getInterface382Do() != null) {
            NVerPopUp newVersionPopUp = AppSession.getInstance().getInterface382Do().getUpdatesPopup();
            // The new-version popup shows only when the cached response has one and its count and
            // day rate allow it.
            if (newVersionPopUp != null && ShowRateChecker.shouldShow(AppConfig.NEW_VERSION_POPUP_RATE_KEY,
                    new ShowRate(newVersionPopUp.showRate.getCount(),
                            newVersionPopUp.showRate.getDays()))) {
                NewVersionPopup.show(getParentFragmentManager(), newVersionPopUp, NewVersionPopup.PopupScreenType.PERUT);
                return true;
            }
        }
        return false;
    }

    private boolean showPendingDialog() {
        if (AppSession.getInstance().getAccountInfo() == null
                || AppSession.getInstance().getAccountInfo().getSettings() == null
                || !AppSession.getInstance().getAccountInfo().getSettings().hasPendingAgreement()) {
            return false;
        } else {
            // The agreement shows once: the session flag is cleared right after, so later calls
            // return false.
            AgreementFragment.newPerutInstance(true).show(getParentFragmentManager(), null);
            AppSession.getInstance().getAccountInfo().getSettings().setPendingAgreement(false);
            return true;
        }
    }

    private void showPopups() {
        // Just one popup at a time
        if (showNVerPopUp()) {
            return;
        }
        if (showClientPopUp()) {
            return;
        }
        showPendingDialog();
    }

    private void setupView(@NonNull View v) {
        // Without account info no views are built, but the toolbar listener and popups are still
        // set. When a return home is pending, the flag is cleared and the activity goes home
        // instead of building this screen.
        if (null != AppSession.getInstance().getAccountInfo()) {
            if (!AppSession.getInstance().shouldReturnHome()) {
                initView(v);
            } else {
                AppSession.getInstance().setReturnHome(false);
                getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, null);
            }
        }
        ((MainActivity) getActivity()).setToolBarListener2(this);
        showPopups();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must implement FragmentHost, or attaching fails with ClassCastException. The
        // return-home flag is cleared on each attach, so setupView goes home only if the flag is
        // set again after attach.
        try {
            listener = (FragmentHost) context;
            AppSession.getInstance().setReturnHome(false);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    @Override
    public void sendPushClick(String type, String url) {
        // The type must be numeric or parseInt throws. The push object and intent action are
        // fixed, and the broadcast is addressed to PushClickReceiver.
        int actionCode = Integer.parseInt(type);
        PushObject pushObject = new PushObject(url, actionCode, "999", "broadcast_action_click_push_main_new");
        Intent intent = new Intent(App.getInstance(), PushClickReceiver.class);
        intent.setAction("broadcast_action_click_push_main_new");
        intent.putExtra("args_key_push_object", pushObject);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onLoginRequired(BaseResponse.CR resultCode) {
        LoadingIndicator.dismiss();
        // The loader is closed before login handling so it does not stay over the login flow.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getStatus());
    }

    public void showSortDialog() {
        // The current sort is passed so the dialog can mark it; the choice returns through
        // onSortSelected.
        SortFilterDialog.show(getParentFragmentManager(), sortOrder, this);
    }

    public void showExportOptions() {
        // The export sheet opens only when the cached response has both the Excel and the PDF
        // section.
        if (AppSession.getInstance().getInterface382Do() != null
                && AppSession.getInstance().getInterface382Do().getExcelSection() != null
                && AppSession.getInstance().getInterface382Do().getPdfDapapSection() != null) {
            Interface382Response.ExcelSection excelSection = AppSession.getInstance().getInterface382Do().getExcelSection();
            Interface382Response.PDFDapapSection pdfSection = AppSession.getInstance().getInterface382Do().getPdfDapapSection();
            PerutExportBottomSheet.show(getParentFragmentManager(), this, excelSection, pdfSection);
        }
    }

    @Override
    public void onSortClicked() {
        // Posting with zero delay runs the dialog after the current main-thread message, such as
        // the toolbar click, has finished.
        new Handler(Looper.getMainLooper()).postDelayed(this::showSortDialog, 0L);
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut),
                getString(R.string.analytics_action_perut_action),
                getString(R.string.analytics_label_perut_sort));
    }

    @Override
    public void onExportClicked() {
        new Handler(Looper.getMainLooper()).postDelayed(this::showExportOptions, 0L);
    }

    @Override
    public void onSortSelected(SortType sortType) {
        // Choosing the current sort again sends nothing. A new sort reloads the same month and
        // scrolls to position 1 after the rebuild.
        if (sortOrder != sortType) {
            sortOrder = sortType;
            scrollTarget = 1;
            //start loader
            LoadingIndicator.show(getActivity());
            getPresenter().requestInterface382WithFlag(AppUtils.formatExpiry(selectedMonth, selectedYear), sortOrder.getValue(), cardsIndexes, true);
        }
    }

    /**
     * Only the first argument is used, as the adapter position to scroll to.
     */
    private void scrollToTab(int tabIndex, int commonIndex) {
        recyclerView.scrollToPosition(tabIndex);
    }

    @Override
    public void onUpsellClicked(PerutHiyuvimAdapter.TransactionViewHolder upsellCallback, Interface382Response.TransactionRow row) {
        LoadingIndicator.show(getActivity());
        // The row holder is kept for the 354 callback; the card type comes from the row.
        this.upsellCallback = upsellCallback;
        getPresenter().requestInterface354(row.getCardTypeData().getCardType());
    }

    @Override
    public void onInterface382Success(Interface382Response response) {
        LoadingIndicator.dismiss();
        // A result code of -1, unless the status is 10 or 11, shows only a toast and keeps the old
        // data, tab and month.
        if (response.getData().getGen().getResultCode() == -1 && response.getData().getGen().getStatusCode() != 10 && response.getData().getGen().getStatusCode() != 11) {
            DialogManager.getInstance().showToast(response.getData().getGen().getMsg());
        } else {
            this.singleCard = response.DO.isSingleCard();
            this.cardsIndexes = response.DO.getCardsIndexes();
            AppUtils.appendToLogStacktrace("PerutHiyuvimMainFragment -> 382Success -> cardsIndexes -> " + response.DO.getCardsIndexes());
            updateDropDownTitle();
            // A message saved by onInterface432Success is shown once here and then cleared.
            if (identificationPending && identificationMessage != null) {
                GenericSuccessPopup.show(getParentFragmentManager(), identificationMessage, getString(R.string.Identification_Success), null);
                identificationPending = false;
                identificationMessage = null;
            }
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_action),
                    String.format(getString(R.string.analytics_label_perut_month_delta), selectedTabIndex));
            // The response is cached in AppSession before initView, which reads only the session
            // copy.
            AppSession.getInstance().setInterface382Response(response);
            Log.d(TAG, "onInterface382Success: scroll to tab. tabIndex= " + selectedTabIndex + ", offset= " + (selectedTabIndex - initialMonthIndex));
            tabLayout.selectTab(selectedTabIndex);
            // Moving to another month sets scrollTarget to 0, so the rebuilt list starts at the
            // top.
            if (initialMonthIndex != selectedTabIndex) {
                scrollTarget = 0;
            }
            // initialMonthIndex takes the selected tab before the month lookup, so the month and
            // year both come from that tab; for example, going from tab 0 to tab 3 reads entry 3
            // of both lists.
            initialMonthIndex = selectedTabIndex;
            selectedYear = yearsList.get(selectedTabIndex);
            selectedMonth = monthsList.get(initialMonthIndex);
            // refreshing, set by a tab change, is passed as the share flag and picks the
            // filter-format section title; it is then cleared for later reloads.
            initView(false, refreshing);
            refreshing = false;
        }
    }
}
