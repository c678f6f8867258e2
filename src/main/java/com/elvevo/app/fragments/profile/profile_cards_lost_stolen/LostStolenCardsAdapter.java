/*
 * Runs the multi-row form for reporting a card as stolen or lost, or for the flow flagged by
 * IS_DIFF_REASON_KEY, as a RecyclerView adapter. The constructor picks the row list once, from the
 * bundle flags, the blocking data in the session and the number of cards. Each bind method redraws
 * a row from adapter fields and installs click handlers. Those handlers change the fields and then
 * notify the rows that depend on them, chiefly the delivery row at positionOffset-1 and the footer
 * as the last row. The adapter is also its own listener for the days picker, the period radio
 * group and the range dialog. The footer button runs validateSelection, whose first failing check
 * raises an error flag and posts a refresh; on success, submitAction hands the card indexes and
 * choices to the ActionListener given through setListener.
 */
package com.elvevo.app.fragments.profile.profile_cards_lost_stolen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.listeners.LoanSumListener;
import com.raltevo.android.vhbuildertools.lostandstolen.ResultListener;
import com.raltevo.android.vhbuildertools.popups.LoanSumDialog;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.renletix.leumicard.R;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.CardMenuResponse;
import com.elvevo.app.views.card_multi_selector.MultiCreditCardSelector;
import com.elvevo.app.views.seekbar_floater_light.SeekBarFloater2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LostStolenCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ResultListener,
        LoanSumListener,
        LostStolenRadioControler.RadioSelectionListener
{
    /**
     * Row type codes; each array below is an ordered list of these, and getItemViewType hands the
     * stored code back unchanged as the RecyclerView view type.
     */
    private static final int SPACER_ITEM = 4;
    private static final int HEADER_ITEM = 0;
    private static final int MULTI_CARD_ITEM = 1;
    private static final int LOCALLY_ITEM = 2;
    private static final int TEMP_ITEM = 3;
    private static final int FOOTER_ITEM = 5;
    private static final int DELIVER_ITEM = 6;
    private static final int BANK_DETAILS_ITEM = 7;
    private static final int BLOCK_ASTERISK_ITEM = 8;

    /**
     * Created in onAttachedToRecyclerView and used with recyclerView by postRefresh, so a refresh
     * can only be posted after the adapter has been attached.
     */
    private Handler handler;
    private RecyclerView recyclerView;

    /**
     * Read from the bundle: stolen selects the stolen row lists, texts and action type, and
     * otherDelivery selects the other-delivery lists and presets the locality choice.
     */
    private boolean stolen;
    private boolean otherDelivery;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * The card being reported; submitAction always puts it first in the submitted cards, and its
     * issuer ID decides whether the bank-details rules apply.
     */
    private DO305.DLCards card;
    /**
     * True while the multi-card switch is on; it makes the asterisk row visible and turns an empty
     * selectedCards into a validation failure.
     */
    private boolean multiSelected;

    /**
     * Blocking texts and the details-validation options for a blocked-issuer card; it stays null
     * when neither session response supplies it, which also keeps bankBlocked false.
     */
    private DO369.LeumiCardBlockingData bankBlockingData;

    private String blockingText;

    private List<DO369.DLAsTxt> asteriskTexts;

    /**
     * Selection state shared by all rows. Within each group (locality, temporary option, delivery
     * option), the click handlers keep the choices mutually exclusive by clearing the sibling
     * flags themselves.
     */
    private boolean israelSelected;
    private boolean abroadSelected;
    private boolean temp24Selected;
    private boolean temp48Selected;
    private boolean temp72Selected;
    private boolean blockSelected;
    private boolean customTempSelected;
    /**
     * Value of the chosen period radio option, or -1 when none is chosen; the 24, 48, 72-hour and
     * custom handlers reset it to -1 so a fresh choice is required.
     */
    private int selectedPeriod = -1;
    private boolean israelPostSelected;
    private boolean deliveryPersonSelected;
    /**
     * Set by the cancel checkbox in the delivery row; it switches the footer to the delivery texts
     * and is passed as needsDelivery on submit.
     */
    private boolean deliveryChecked;
    /**
     * True when the chosen temporary option needs a period radio choice; validateSelection then
     * fails while selectedPeriod is still -1.
     */
    private boolean periodSelected;
    private boolean termsAccepted;

    /**
     * Hours value sent on submit. The temporary buttons set it, setHoursPeriod sets it for 4 to 14
     * days, and updateHoursBlock can force BLOCK; submitAction turns a null into BLOCK.
     */
    private Interface426Request.HoursType hoursType;

    private List<DO305.DLCards> allCards;
    private List<DO305.DLCards> multiCards;
    private List<DO305.DLCards> selectedCards = new ArrayList<>();
    /**
     * The row list in use; getItemCount, getItemViewType and every indexOf lookup read it, and
     * updateHoursBlock can replace it after construction.
     */
    private List<Integer> itemTypes;

    /**
     * Each array is one screen layout. All start with the header and end with the footer, so
     * getItemCount()-1 is always the footer row. Lost lists hold LOCALLY then TEMP, stolen lists
     * drop TEMP and other-delivery lists drop LOCALLY. Multi lists add a spacer after the header,
     * or the asterisk row when no bank row is present. Bank lists add the bank-details row between
     * spacers.
     */
    private Integer[] otherMultiBankItems = new Integer[]{
            HEADER_ITEM,
            SPACER_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            BANK_DETAILS_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] otherMultiItems = new Integer[]{
            HEADER_ITEM,
            BLOCK_ASTERISK_ITEM,
            SPACER_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] otherBankItems = new Integer[]{
            HEADER_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            BANK_DETAILS_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] otherItems = new Integer[]{
            HEADER_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] multiStolenBankItems = new Integer[]{
            HEADER_ITEM,
            SPACER_ITEM,
            LOCALLY_ITEM,
            SPACER_ITEM,
            BANK_DETAILS_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] multiStolenItems = new Integer[]{
            HEADER_ITEM,
            BLOCK_ASTERISK_ITEM,
            SPACER_ITEM,
            LOCALLY_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] stolenBankItems = new Integer[]{
            HEADER_ITEM,
            LOCALLY_ITEM,
            SPACER_ITEM,
            BANK_DETAILS_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] stolenItems = new Integer[]{
            HEADER_ITEM,
            LOCALLY_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] multiLostBankItems = new Integer[]{
            HEADER_ITEM,
            SPACER_ITEM,
            LOCALLY_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            BANK_DETAILS_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] multiLostItems = new Integer[]{
            HEADER_ITEM,
            BLOCK_ASTERISK_ITEM,
            SPACER_ITEM,
            LOCALLY_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] lostBankItems = new Integer[]{
            HEADER_ITEM,
            LOCALLY_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            BANK_DETAILS_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private Integer[] lostItems = new Integer[]{
            HEADER_ITEM,
            LOCALLY_ITEM,
            TEMP_ITEM,
            SPACER_ITEM,
            DELIVER_ITEM,
            FOOTER_ITEM
    };

    private boolean bankBlocked;
    /**
     * Set in the constructor to one past the index of the delivery row in the chosen list, so
     * positionOffset-1 addresses that row; for example lostItems has DELIVER_ITEM at index 4 and
     * the offset is 5.
     */
    private int positionOffset = -1;

    /**
     * Sent as showAddress on submit; the Israel button sets it true and the abroad button sets it
     * false.
     */
    private boolean addressOnly;
    /**
     * Answers to the yes/no question in the bank-details row: yes sets invalidPhone and no sets
     * invalidAddress. Both false means unanswered, which validateSelection rejects when a
     * blocked-issuer card is set to order a new card.
     */
    private boolean invalidPhone;
    private boolean invalidAddress;

    /**
     * These drive the two error texts in the bank-details row; validateSelection raises them, and
     * the yes/no and option handlers clear them.
     */
    private boolean phoneError;
    private boolean detailsError;

    /**
     * One-based index of the chosen invalid-details option (1 to 3), or -1 for none; every read
     * subtracts one before indexing getInvalidOptions() or the text patterns.
     */
    private Integer invalidOptionIndex = -1;

    /**
     * Days picker of the most recently created temporary holder; onLoanSumSelected writes the
     * dialog's value into it.
     */
    private SeekBarFloater2 seekBarFloater;

    /**
     * Raised by validateSelection and read by the bind methods when rows redraw; each row's click
     * handlers clear their own flag.
     */
    private boolean localError;
    private boolean periodError;
    private boolean temporaryError;
    private boolean deliveryError;

    private ActionListener listener;
    /**
     * Receives the outcome of the footer button. It gets one of the two submit calls once
     * validation passes, showNoSelection when the terms are not accepted, and showNoCards when
     * multi-select is on with no card picked.
     */
    public interface ActionListener
    {
        void submitRequest(String selectedIndexes, boolean showAddress, Interface426Request.ActionType actionType, Interface426Request.HoursType hoursType, int hoursPeriod, boolean needsDelivery);
        void submitWithBlocking(String selectedIndexes, boolean showAddress, Interface426Request.ActionType actionType, Interface426Request.HoursType hoursType, int hoursPeriod, boolean addDeliveryType, boolean isMoatza, boolean isBankCard, boolean needsDelivery);

        void showNoSelection();
        void showNoCards();
    }

    /**
     * Both hold this adapter: the radio group in the temporary row reports through
     * stolenRadioListener, and the days picker reports through radioListener.
     */
    private LostStolenRadioControler.RadioSelectionListener stolenRadioListener;
    private ResultListener radioListener;

    /**
     * Last terms text shown in the footer. When bindFooter finds a different text, radioChanged
     * makes it uncheck the terms switch, so the new text must be accepted again.
     */
    private String selectedText = "";
    private boolean radioChanged;

    /**
     * Issuer ID that every card is compared with to choose the blocked-issuer behaviour: the
     * bank-details row, the multi-card filter and the blocking submit path.
     */
    private final int blockedStatusCode = 131;

    /**
     * Reads the flags, the reported card and the full card list from args, and loads blocking data
     * from the session. It then fixes the row list and positionOffset; after this, only
     * updateHoursBlock changes the list.
     */
    public LostStolenCardsAdapter(Context context, Bundle args, FragmentManager manager)
    {
        this.context = context;
        this.fragmentManager = manager;
        this.radioListener = this;
        this.stolenRadioListener = this;
        this.stolen = args.getBoolean(ProfileCardsLostStolenFragment.IS_STOLEN_KEY, false);
        this.otherDelivery = args.getBoolean(ProfileCardsLostStolenFragment.IS_DIFF_REASON_KEY, false);
        this.card = (DO305.DLCards) args.getSerializable("CARD305");

        // populate the card blocking details from Interface369.
        if (AppSession.getInstance() != null && AppSession.getInstance().getInterface369Response() != null &&
                AppSession.getInstance().getInterface369Response().getDO() != null)
        {
            // The first session response supplies the default blocking data, blocking text and
            // asterisk texts.
            DO369 resp = AppSession.getInstance().getInterface369Response().getDO();
            this.bankBlockingData = resp.getLeumiCardBlockingData();
            this.blockingText = resp.getBlockingText();
            this.asteriskTexts = resp.getAsteriskTexts();
        }
        // take the data from Interface682 when it is available.
        if (AppSession.getInstance() != null && AppSession.getInstance().getInterface682Do() != null &&
                AppSession.getInstance().getInterface682Do().getValue() != null)
        {
            // The second response, when present, overrides blockingText, and overrides the
            // blocking data from the first entry whose card index matches. With no match,
            // bankBlockingData keeps the value from the first response.
            CardMenuResponse resp = AppSession.getInstance().getInterface682Do().getValue();
            this.blockingText = resp.getBlockingText();
            // find the blocking data for this card.
            if (!resp.getIndexedBlockingDataList().isEmpty())
            {
                for (CardMenuResponse.IndexedLeumiCardBlockingDataList indexedBlockingData :
                        resp.getIndexedBlockingDataList())
                {
                    if (indexedBlockingData.getCardIndex() == this.card.getIndex())
                    {
                        this.bankBlockingData = indexedBlockingData.getBlockingData();
                        break;
                    }
                }
            }
            // using the card index, find the texts for this card.
            if (resp.getIndexedAsteriskTexts() != null)
            {
                for (CardMenuResponse.IndexedCardsBlockedAsteriskTexts indexedCardBlockedAsteriskText :
                    resp.getIndexedAsteriskTexts())
                {
                    // Each entry covers a set of card indexes, so the first entry whose set
                    // contains this card's index supplies the asterisk texts.
                    if (indexedCardBlockedAsteriskText.getCardIndexes().contains(this.card.getIndex()))
                    {
                        this.asteriskTexts = indexedCardBlockedAsteriskText.getAsteriskTexts();
                        break;
                    }
                }
            }
        }

        // allCards includes the reported card itself, so the multi lists need at least two cards;
        // with one card or a null list the single-card lists are used.
        allCards = (List<DO305.DLCards>) args.getSerializable("DLCARDS");
        if (otherDelivery)
        {
            // The other-delivery lists have no locality row, so the Israel choice is preset to let
            // validateSelection's locality check pass.
            this.addressOnly = true;
            this.israelSelected = true;
        }
        // Needs both blocking data and the matching issuer ID; a card with that issuer but no
        // blocking data follows the ordinary layouts.
        this.bankBlocked = bankBlockingData != null && card.getIssuerID() == blockedStatusCode;
        if (bankBlocked)
        {
            // Logs, once per adapter, which of address and phone the blocking data lacks.
            checkMissingDetails(context);
        }

        if (allCards != null && allCards.size() > 1) // check for other cards.
        {
            multiCards = new ArrayList<>(allCards);
            // remove drops the reported card by equals, so it cannot be picked again as an extra
            // card.
            multiCards.remove(card);
            // if this is not a blocked-issuer card, remove the blocked-issuer cards from the list.
            if (!bankBlocked)
            {
                // A blocked-issuer card keeps blocked-issuer cards as extras; an ordinary card's
                // extras exclude them.
                multiCards.removeIf(c -> isBankCard(c));
            }
            // set the item list and the position offset.
            if (otherDelivery && bankBlocked)
            {
                // Each offset matches its list's delivery row; otherMultiBankItems has
                // DELIVER_ITEM at index 6, giving 7, and multiLostBankItems has it at 7, giving 8.
                itemTypes = Arrays.asList(otherMultiBankItems); positionOffset = 7;
            }
            else if (otherDelivery)
            {
                itemTypes = Arrays.asList(otherMultiItems); positionOffset = 6;
            }
            else if (bankBlocked)
            {
                itemTypes = Arrays.asList(stolen ? multiStolenBankItems : multiLostBankItems); positionOffset = stolen ? 7 : 8;
            }
            else {
                itemTypes = Arrays.asList(stolen ? multiStolenItems : multiLostItems); positionOffset = stolen ? 6 : 7;
            }
        }
        else
        {
            if (otherDelivery && bankBlocked)
            {
                itemTypes = Arrays.asList(otherBankItems); positionOffset = 6;
            }
            else if (otherDelivery)
            {
                itemTypes = Arrays.asList(otherItems); positionOffset = 4;
            }
            else if (bankBlocked)
            {
                itemTypes = Arrays.asList(stolen ? stolenBankItems : lostBankItems); positionOffset = stolen ? 6 : 7;
            }
            else {
                itemTypes = Arrays.asList(stolen ? stolenItems : lostItems); positionOffset = stolen ? 4 : 5;
            }
        }
    }

    private int getLayoutType(int position)
    {
        return itemTypes.get(position);
    }

    /**
     * Inflates one layout per row type; an unknown type yields a null holder, which the fixed row
     * lists never produce because they contain only the declared codes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        View view;

        switch (viewType)
        {
            case SPACER_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_spacer, parent, false);
                viewHolder = new SpacerViewHolder(view);
                break;

            case HEADER_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;

            case MULTI_CARD_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_multi, parent, false);
                viewHolder = new MultiCardViewHolder(view);
                break;

            case LOCALLY_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_locally, parent, false);
                viewHolder = new LocallyViewHolder(view);
                break;

            case TEMP_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_temporary, parent, false);
                viewHolder = new TemporaryViewHolder(view);
                break;

            case FOOTER_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;

            case DELIVER_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_deliver, parent, false);
                viewHolder = new DeliveryViewHolder(view);
                break;

            case BANK_DETAILS_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_leumi_details, parent, false);
                viewHolder = new LostStolenCardsAdapter.BankDetailsViewHolder(view);
                break;

            case BLOCK_ASTERISK_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.profile_cards_lost_stolen_not_leumi_blocking_asterisk, parent, false);
                viewHolder = new LostStolenCardsAdapter.OtherIssuerAsteriskViewHolder(view);
                break;

            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    /**
     * Sends each row to its bind method. Every bind reapplies state from adapter fields, so a full
     * refresh redraws the whole form from those fields.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int type = getItemViewType(position);
        switch (type)
        {
            case SPACER_ITEM:
                bindSpacer((SpacerViewHolder)holder, position);
                break;

            case HEADER_ITEM:
                bindHeader((HeaderViewHolder)holder, position);
                break;

            case MULTI_CARD_ITEM:
                bindMultiCard((MultiCardViewHolder)holder, position);
                break;

            case LOCALLY_ITEM:
                bindLocally((LocallyViewHolder)holder, position);
                break;

            case TEMP_ITEM:
                bindTemporary((TemporaryViewHolder)holder, position);
                break;

            case FOOTER_ITEM:
                bindFooter((FooterViewHolder)holder, position);
                break;

            case DELIVER_ITEM:
                bindDelivery((DeliveryViewHolder)holder, position);
                break;

            case BANK_DETAILS_ITEM:
                bindBankDetails((LostStolenCardsAdapter.BankDetailsViewHolder) holder);
                break;

            case BLOCK_ASTERISK_ITEM:
                bindAsterisk((LostStolenCardsAdapter.OtherIssuerAsteriskViewHolder) holder);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // The no-argument Handler binds to the Looper of the thread that attaches the adapter, and
        // postRefresh posts its runnables there.
        handler = new Handler();
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount()
    {
        // The count follows the current list, so a swap in updateHoursBlock changes it at the next
        // refresh.
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int i)
    {
        // Known codes come back unchanged and anything else gives -1.
        switch (getLayoutType(i))
        {
            case SPACER_ITEM:
                return SPACER_ITEM;

            case HEADER_ITEM:
                return HEADER_ITEM;

            case MULTI_CARD_ITEM:
                return MULTI_CARD_ITEM;

            case LOCALLY_ITEM:
                return LOCALLY_ITEM;

            case TEMP_ITEM:
                return TEMP_ITEM;

            case FOOTER_ITEM:
                return FOOTER_ITEM;

            case DELIVER_ITEM:
                return DELIVER_ITEM;

            case BANK_DETAILS_ITEM:
                return BANK_DETAILS_ITEM;

            case BLOCK_ASTERISK_ITEM:
                return BLOCK_ASTERISK_ITEM;

            default:
                return -1;
        }
    }

    public class SpacerViewHolder extends RecyclerView.ViewHolder
    {
        public SpacerViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        private MultiCreditCardSelector multiCardSelector;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);

            multiCardSelector = itemView.findViewById(R.id.multi_card_selector);
        }
    }

    public class MultiCardViewHolder extends RecyclerView.ViewHolder
    {
        private SwitchCompat multiSwitch;
        private MultiCreditCardSelector multiCardSelector;

        public MultiCardViewHolder(View itemView)
        {
            super(itemView);

            multiSwitch = itemView.findViewById(R.id.lost_stolen_multi_switch);
            multiCardSelector = itemView.findViewById(R.id.lost_stolen_multi_card_selector);
        }
    }

    public class LocallyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleText;
        private TextView errorText;
        private ImageButton israelButton;
        private ImageButton abroadButton;

        public LocallyViewHolder(View itemView)
        {
            super(itemView);

            titleText = itemView.findViewById(R.id.profile_cards_lost_locally_selector_title);
            errorText = itemView.findViewById(R.id.profile_lost_stolen_card_selector_error);
            israelButton = itemView.findViewById(R.id.profile_lost_stolen_israel);
            abroadButton = itemView.findViewById(R.id.profile_lost_stolen_abroad);
        }
    }

    public class TemporaryViewHolder extends RecyclerView.ViewHolder
    {
        private ImageButton button24;
        private ImageButton button48;
        private ImageButton button72;
        private ImageButton buttonCustom;
        private ImageButton orderNewButton;
        private SeekBarFloater2 daysPicker;
        private LostStolenRadioControler radioGroup;
        private TextView errorText;

        public TemporaryViewHolder(View itemView)
        {
            super(itemView);

            button24 = itemView.findViewById(R.id.profile_cards_lost_stolen_temporary_24);
            button48 = itemView.findViewById(R.id.profile_cards_lost_stolen_temporary_48);
            button72 = itemView.findViewById(R.id.profile_cards_lost_stolen_temporary_72);
            buttonCustom = itemView.findViewById(R.id.profile_cards_lost_stolen_temporary_custom);
            orderNewButton = itemView.findViewById(R.id.profile_cards_lost_stolen_order_new);
            daysPicker = itemView.findViewById(R.id.profile_cards_lost_stolen_days_picker);
            radioGroup = itemView.findViewById(R.id.profile_cards_lost_stolen_temporary_radio_grop);
            // Registered once per holder, so this holder's radio group reports option choices to
            // the adapter for as long as the holder lives.
            radioGroup.setListener(stolenRadioListener);
            errorText = itemView.findViewById(R.id.profile_cards_lost_stolen_temporary_selector_error);
            // Shared field: each newly created temporary holder replaces the picker that
            // onLoanSumSelected updates.
            seekBarFloater = daysPicker;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder
    {
        private TextView termsTitle;
        private TextView termsText;
        private SwitchCompat termsSwitch;
        private TextView blockButton;

        public FooterViewHolder(View itemView)
        {
            super(itemView);

            termsTitle = itemView.findViewById(R.id.profile_lost_stolen_card_terms_title);
            termsText = itemView.findViewById(R.id.profile_lost_stolen_card_terms_text);
            termsSwitch = itemView.findViewById(R.id.profile_lost_stolen_card_terms_switch);
            blockButton = itemView.findViewById(R.id.profile_lost_stolen_card_block_button);
        }
    }

    /**
     * checkBoxAsteriskLayout holds the note under the cancel checkbox and is shown only while
     * deliveryChecked is true.
     */
    public class DeliveryViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleText;
        private TextView errorText;
        private TextView addressText;
        private ImageView israelPostIcon;
        private ImageView personIcon;
        private CheckBox checkBox;
        private View checkBoxLayout;
        private View checkBoxAsteriskLayout;
        private TextView asteriskText;

        public DeliveryViewHolder(View itemView)
        {
            super(itemView);

            titleText = itemView.findViewById(R.id.profile_delivery_selector_title);
            errorText = itemView.findViewById(R.id.profile_ldelivery_selector_error);
            addressText = itemView.findViewById(R.id.block_card_text);
            israelPostIcon = itemView.findViewById(R.id.profile_israel_post);
            personIcon = itemView.findViewById(R.id.profile_delivery_person);
            checkBox = itemView.findViewById(R.id.block_card_checkbox);
            checkBoxLayout = itemView.findViewById(R.id.block_card_checkbox_layout);
            checkBoxAsteriskLayout = itemView.findViewById(R.id.block_card_checkbox_asterisk_layout);
            asteriskText = itemView.findViewById(R.id.block_card_checkbox_asterisk_text);
        }
    }

    /**
     * Static because it needs no adapter state; bindAsterisk fills its text and visibility.
     */
    public static class OtherIssuerAsteriskViewHolder extends RecyclerView.ViewHolder {
        private final TextView asteriskText;

        public OtherIssuerAsteriskViewHolder(View itemView){
            super(itemView);
            asteriskText = itemView.findViewById(R.id.profile_card_not_leumi_asterisk_text);
        }
    }

    /**
     * Setup the card details section.
     */
    public class BankDetailsViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView titleText;
        private final TextView subtitleText;
        private final TextView addressLabel;
        private final TextView addressValue;
        private final TextView phoneLabel;
        private final TextView phoneValue;
        private final TextView validationError;
        private final TextView validationLabel;
        private final TextView yesLabel;
        private final TextView noLabel;
        private final LinearLayout invalidOptionsLayout;
        private final TextView invalidLabel;
        private final TextView radioError;
        private final TextView radio1Text;
        private final LinearLayout radio1Layout;
        private final ImageView radio1;
        private final TextView radio2Text;
        private final ImageView radio2;
        private final LinearLayout radio2Layout;
        private final TextView radio3Text;
        private final ImageView radio3;
        private final LinearLayout radio3Layout;
        private final CardView asteriskLayout;
        private final TextView asteriskText;
        /**
         * Colours and drawables for the selected and unselected looks of the yes/no labels; the
         * green circle marks the selected one.
         */
        private final Integer whiteColor;
        private final Integer greyColor;
        private final Integer greenCircleBackground = R.drawable.profile_card_green_circle_background;
        private final Integer greyCircleBorder = R.drawable.profile_card_grey_circle_border;

        /**
         * Constructor
         * Instantiate the card details views.
         * @param itemView The view for the card details.
         */
        public BankDetailsViewHolder(@NonNull View itemView)
        {
            super(itemView);
            titleText = itemView.findViewById(R.id.profile_card_leumi_details_title);
            subtitleText = itemView.findViewById(R.id.profile_card_leumi_details_subtitle);
            addressLabel = itemView.findViewById(R.id.profile_card_leumi_details_address_label);
            addressValue = itemView.findViewById(R.id.profile_card_leumi_details_address);
            phoneLabel = itemView.findViewById(R.id.profile_card_leumi_details_phone_label);
            phoneValue = itemView.findViewById(R.id.profile_card_leumi_details_phone);
            validationError = itemView.findViewById(R.id.profile_card_leumi_details_details_validation_error);
            validationLabel = itemView.findViewById(R.id.profile_card_leumi_details_details_validation_label);
            yesLabel = itemView.findViewById(R.id.profile_card_leumi_details_yes_label);
            noLabel = itemView.findViewById(R.id.profile_card_leumi_details_no_label);
            invalidOptionsLayout = itemView.findViewById(R.id.profile_card_leumi_details_invalid_options_layout);
            invalidLabel = itemView.findViewById(R.id.profile_card_leumi_details_invalid_label);
            radioError = itemView.findViewById(R.id.profile_card_leumi_details_radio_error);
            radio1Text = itemView.findViewById(R.id.profile_card_leumi_details_radio1_text);
            radio1Layout = itemView.findViewById(R.id.profile_card_leumi_details_radio1_layout);
            radio1 = itemView.findViewById(R.id.profile_card_leumi_details_radio1);
            radio2Text = itemView.findViewById(R.id.profile_card_leumi_details_radio2_text);
            radio2 = itemView.findViewById(R.id.profile_card_leumi_details_radio2);
            radio2Layout = itemView.findViewById(R.id.profile_card_leumi_details_radio2_layout);
            radio3Text = itemView.findViewById(R.id.profile_card_leumi_details_radio3_text);
            radio3 = itemView.findViewById(R.id.profile_card_leumi_details_radio3);
            radio3Layout = itemView.findViewById(R.id.profile_card_leumi_details_radio3_layout);
            asteriskLayout = itemView.findViewById(R.id.profile_card_leumi_details_asterisk_layout);
            asteriskText = itemView.findViewById(R.id.profile_card_leumi_details_asterisk_text);
            whiteColor = ContextCompat.getColor(itemView.getContext(), R.color.white);
            greyColor = Color.parseColor("#979797");
        }

        /**
         * Report the selected invalid option.
         */
        private void reportInvalidOption()
        {
            // Maps the chosen option's type to an analytics label. The index is one-based, so
            // option 2 reads element 1; a type outside the three cases logs nothing.
            Integer labelResource = null;
            switch (bankBlockingData.getDetailsValidation().getInvalidOptions().get(invalidOptionIndex-1).getInvalidOptionType())
            {
                case INVALID_PHONE:
                    labelResource = R.string.analytics_label_block_leumi_card_details_not_correct_phone_click;
                    break;

                case INVALID_ADDRESS:
                    labelResource = R.string.analytics_label_block_leumi_card_details_not_correct_address_click;
                    break;

                case INVALID:
                    labelResource = R.string.analytics_label_block_leumi_card_details_not_correct_both_click;
                    break;
            }

            if (labelResource != null)
            {
                reportDetailsError(labelResource);
            }
        }

        /**
         * Report a details confirmation event.
         * @param labelResource The analytics label resource.
         */
        private void reportDetailsError(int labelResource)
        {
            // The category comes from getAnalyticsCategory, so the same event is filed under
            // other-delivery, stolen or lost.
            EventTracker.getInstance().logEvent(itemView.getContext().getString(getAnalyticsCategory()),
                    itemView.getContext().getString(R.string.analytics_action_block_leumi_card_details_confirm),
                    itemView.getContext().getString(labelResource));
        }

        /**
         * Bind the invalid text when radio option is selected.
         * @param optionIndex The index of the invalid option selected, or no option selected.
         */
        public void bindInvalidText(Integer optionIndex)
        {
            try {
                // Formats the text pattern at the same one-based position as the chosen option;
                // any exception in the lookup or formatting is caught, and the previous text stays
                // in place.
                asteriskText.setText(BudgetTextFormatter.format(bankBlockingData.getTextPatterns().get(optionIndex-1).getPattern(), Collections.singletonList(bankBlockingData.getTextPatterns().get(optionIndex-1).getParameter())));
            } catch (Exception e){}
        }

        /**
         * Bind radio option label.
         * @param textView The text view displaying the option.
         * @param text The option text.
         * @param selected True, if selected, or false for not selected.
         */
        public void bindRadioOption(TextView textView, String text, Boolean selected)
        {
            textView.setText(text);
            textView.setTextColor(selected ? whiteColor : greyColor);
            textView.setBackgroundResource(selected ? greenCircleBackground : greyCircleBorder);
        }

        /**
         * Set the yes/no selection when yes or no was pressed.
         * @param selected Yes as true, no as false.
         */
        public void setYesNoSelection(Boolean selected)
        {
            yesLabel.setBackgroundResource(selected ? greenCircleBackground : greyCircleBorder);
            yesLabel.setTextColor(selected ? whiteColor : greyColor);

            noLabel.setBackgroundResource(!selected ? greenCircleBackground : greyCircleBorder);
            noLabel.setTextColor(!selected ? whiteColor : greyColor);

            // Yes marks invalidPhone and no marks invalidAddress. Only a no answer reveals the
            // option list, and either answer clears an earlier phone error.
            invalidPhone = selected;
            invalidAddress = !selected;
            invalidOptionsLayout.setVisibility(invalidAddress ? View.VISIBLE : View.GONE);
            validationError.setVisibility(View.GONE);
            phoneError = false;

            if (selected)
            {
                // A yes answer discards any invalid option picked under an earlier no and hides
                // its explanatory card.
                setRadioSelection(-1);
                reportDetailsError(R.string.analytics_label_block_leumi_card_details_correct_click);
            }

            // The delivery row depends on invalidPhone through needsDeliveryConfirmation, so it is
            // redrawn after every answer.
            notifyItemChanged(positionOffset-1);
        }

        /**
         * Set the radio selection when option 1-3 were pressed.
         * @param selected The selected option 1-3, or -1 if nothing is selected.
         */
        public void setRadioSelection(Integer selected)
        {
            // One radio image is checked for 1, 2 or 3, and none for -1.
            radio1.setImageResource(selected == 1 ? R.drawable.radio_button_checked : R.drawable.radio_button_not_checked);
            radio2.setImageResource(selected == 2 ? R.drawable.radio_button_checked : R.drawable.radio_button_not_checked);
            radio3.setImageResource(selected == 3 ? R.drawable.radio_button_checked : R.drawable.radio_button_not_checked);

            invalidOptionIndex = selected;
            // The explanatory card shows only after a no answer with an option chosen.
            asteriskLayout.setVisibility(invalidAddress &&  invalidOptionIndex != -1? View.VISIBLE : View.GONE);
            radioError.setVisibility(View.GONE);

            // report event when option selected.
            if (selected != -1)
            {
                // Choosing an option clears the details error and logs the option's analytics
                // event. bindBankDetails also calls this method with the stored index, so each
                // rebind with a chosen option logs the event again.
                detailsError = false;
                reportInvalidOption();
            }
            bindInvalidText(selected);
        }
    } // BankDetailsViewHolder class.

    private void bindSpacer(SpacerViewHolder holder, int position)
    {
        // nothing to do.
    }

    private void bindHeader(HeaderViewHolder holder, int position)
    {
        // The header shows only the reported card, even when extra cards are selected.
        holder.multiCardSelector.setSingleCardData(card);
    }

    private void bindMultiCard(MultiCardViewHolder holder, int position)
    {
        // The switch is offered only when the card list exists and the reported card is not a
        // blocked-issuer card; otherwise its parent layout is hidden.
        if (allCards != null && card.getIssuerID() != blockedStatusCode)
        {
            ((LinearLayout)holder.multiSwitch.getParent()).setVisibility(View.VISIBLE);

            holder.multiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b)
                {
                    if (b)
                    {
                        multiSelected = true;
                        holder.multiCardSelector.setVisibility(View.VISIBLE);
                        holder.multiCardSelector.setListData(multiCards);
                        holder.multiCardSelector.setListener(new MultiCreditCardSelector.OnCardsSelectedListener()
                        {
                            @Override
                            public void onCardsSelected(List<DO305.DLCards> selected)
                            {
                                // For a lost card a new selection may force or undo block hours
                                // through updateSelectedCards; stolen layouts have no temporary
                                // row to change.
                                selectedCards = selected;
                                multiSelected = true;
                                if (!stolen)
                                    updateSelectedCards(selectedCards);
                                notifyItemChanged(positionOffset-1);
                            }
                        });
                    }
                    else
                    {
                        multiSelected = false;
                        holder.multiCardSelector.setVisibility(View.GONE);
                        // Turning the switch off drops the selection, so submitAction then sends
                        // only the reported card.
                        holder.multiCardSelector.clearSelection();
                        selectedCards = new ArrayList<>();
                        if (!stolen) // Update the hours set with the updated card selection.
                            updateSelectedCards(selectedCards);
                    }

                    // Redraws the delivery row, which depends on selectedCards, and the asterisk
                    // row, which depends on multiSelected.
                    notifyItemChanged(positionOffset-1);
                    notifyItemChanged(itemTypes.indexOf(BLOCK_ASTERISK_ITEM)); // Update the blocking asterisk after cards selection.
                }
            });
        }
        else
        {
            ((LinearLayout)holder.multiSwitch.getParent()).setVisibility(View.GONE);
        }
    }

    private void bindLocally(LocallyViewHolder holder, int position)
    {
        // Set all needed data and even event listener in the bind method.
        Context context = holder.titleText.getContext();
        // The title and the error text vary with stolen; the error string is formatted with the
        // action word, the same text validateSelection logs.
        String titleText = context.getString(stolen ? R.string.profile_cards_stolen_locally_selector_title : R.string.profile_cards_lost_locally_selector_title);
        holder.titleText.setText(titleText);

        String actionType = context.getString(stolen ? R.string.profile_card_action_stolen : R.string.profile_card_action_lost);
        String errorText = context.getString(R.string.profile_cards_lost_stolen_locally_selector_error);
        holder.errorText.setText(String.format(errorText, actionType));

        holder.israelButton.setImageResource(israelSelected ? R.drawable.israel_button_selected : R.drawable.israel_button);
        holder.abroadButton.setImageResource(abroadSelected ? R.drawable.abroad_button_selected : R.drawable.abroad_button);

        holder.israelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // addressOnly follows the locality, true for Israel and false for abroad, and
                // reaches the listener as showAddress.
                israelSelected = true;
                abroadSelected = false;
                addressOnly = true;

                holder.israelButton.setImageResource(R.drawable.israel_button_selected);
                holder.abroadButton.setImageResource(R.drawable.abroad_button);

                localError = false; setTextVisible(holder.errorText, false);
            }
        });

        holder.abroadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                israelSelected = false;
                abroadSelected = true;
                addressOnly = false;

                holder.israelButton.setImageResource(R.drawable.israel_button);
                holder.abroadButton.setImageResource(R.drawable.abroad_button_selected);

                localError = false; setTextVisible(holder.errorText, false);
            }
        });

        // The error shows only after validateSelection has flagged a missing locality; a tap on
        // either button hides it again.
        holder.errorText.setVisibility(localError ? View.VISIBLE : View.GONE);
    }

    private void bindTemporary(TemporaryViewHolder holder, int position)
    {
        // Set all needed data and even event listener in the bind method.
        holder.button24.setImageResource(temp24Selected ? R.drawable.temp_24_selected : R.drawable.temp_24);
        // Images are redrawn from the flags on each bind, and the days picker is visible only for
        // the custom option.
        holder.button48.setImageResource(temp48Selected ? R.drawable.temp_48_selected : R.drawable.temp_48);
        holder.button72.setImageResource(temp72Selected ? R.drawable.temp_72_selected : R.drawable.temp_72);
        holder.buttonCustom.setImageResource(customTempSelected ? R.drawable.days_custom_selected : R.drawable.days_custom);
        holder.orderNewButton.setImageResource(blockSelected ? R.drawable.order_new_card_selected : R.drawable.order_new_card);
        holder.daysPicker.setVisibility(customTempSelected ? View.VISIBLE : View.GONE);

        holder.button24.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The five options (24, 48, 72 hours, order new card, custom days) are exclusive;
                // each handler clears the other four flags and resets their images itself.
                temp24Selected = true;
                temp48Selected = false;
                temp72Selected = false;
                blockSelected = false;
                customTempSelected = false;

                holder.button24.setImageResource(R.drawable.temp_24_selected);
                holder.button48.setImageResource(R.drawable.temp_48);
                holder.button72.setImageResource(R.drawable.temp_72);
                holder.buttonCustom.setImageResource(R.drawable.days_custom);
                holder.orderNewButton.setImageResource(R.drawable.order_new_card);
                holder.daysPicker.setVisibility(View.GONE);
                hoursType = Interface426Request.HoursType.TEMP_24;
                temporaryError = false;
                setTextVisible(holder.errorText, false);
                periodError = false;
                // A timed option needs a period radio choice, so the previous choice is discarded
                // and periodSelected arms the period check in validateSelection.
                selectedPeriod = -1;
                periodSelected = true;
                holder.radioGroup.reset();
                holder.radioGroup.setVisibility(View.VISIBLE);
                // Update view elements after hours change.
                notifyItemChanged(getItemCount() - 1);
                // Together with the footer refresh above: the footer picks its text from hoursType
                // and selectedPeriod, and the delivery row depends on blockSelected. The
                // bank-details row shows only when a new card is ordered, so all three rows are
                // redrawn.
                notifyItemChanged(positionOffset-1);
                notifyItemChanged(itemTypes.indexOf(BANK_DETAILS_ITEM));
            }
        });

        holder.button48.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                temp24Selected = false;
                temp48Selected = true;
                temp72Selected = false;
                blockSelected = false;
                customTempSelected = false;

                holder.button24.setImageResource(R.drawable.temp_24);
                holder.button48.setImageResource(R.drawable.temp_48_selected);
                holder.button72.setImageResource(R.drawable.temp_72);
                holder.buttonCustom.setImageResource(R.drawable.days_custom);
                holder.orderNewButton.setImageResource(R.drawable.order_new_card);
                holder.daysPicker.setVisibility(View.GONE);
                hoursType = Interface426Request.HoursType.TEMP_48;
                temporaryError = false;
                setTextVisible(holder.errorText, false);
                periodError = false;
                selectedPeriod = -1;
                periodSelected = true;
                holder.radioGroup.reset();
                holder.radioGroup.setVisibility(View.VISIBLE);
                // Update view elements after hours change.
                notifyItemChanged(getItemCount() - 1);
                notifyItemChanged(positionOffset-1);
                notifyItemChanged(itemTypes.indexOf(BANK_DETAILS_ITEM));
            }
        });

        holder.button72.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                temp24Selected = false;
                temp48Selected = false;
                temp72Selected = true;
                blockSelected = false;
                customTempSelected = false;

                holder.button24.setImageResource(R.drawable.temp_24);
                holder.button48.setImageResource(R.drawable.temp_48);
                holder.button72.setImageResource(R.drawable.temp_72_selected);
                holder.buttonCustom.setImageResource(R.drawable.days_custom);
                holder.orderNewButton.setImageResource(R.drawable.order_new_card);
                holder.daysPicker.setVisibility(View.GONE);
                hoursType = Interface426Request.HoursType.TEMP_72;
                temporaryError = false;
                setTextVisible(holder.errorText, false);
                periodError = false;
                selectedPeriod = -1;
                periodSelected = true;
                holder.radioGroup.reset();
                holder.radioGroup.setVisibility(View.VISIBLE);
                // Update view elements after hours change.
                notifyItemChanged(getItemCount() - 1);
                notifyItemChanged(positionOffset-1);
                notifyItemChanged(itemTypes.indexOf(BANK_DETAILS_ITEM));
            }
        });

        holder.orderNewButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                temp24Selected = false;
                temp48Selected = false;
                temp72Selected = false;
                blockSelected = true;
                customTempSelected = false;

                holder.button24.setImageResource(R.drawable.temp_24);
                holder.button48.setImageResource(R.drawable.temp_48);
                holder.button72.setImageResource(R.drawable.temp_72);
                holder.buttonCustom.setImageResource(R.drawable.days_custom);
                holder.orderNewButton.setImageResource(R.drawable.order_new_card_selected);
                holder.daysPicker.setVisibility(View.GONE);
                // Ordering a new card sets BLOCK and clears periodSelected, so no period choice is
                // required and the radio group is hidden.
                hoursType = Interface426Request.HoursType.BLOCK;
                temporaryError = false;
                periodError = false;
                periodSelected = false;
                holder.radioGroup.reset();
                holder.radioGroup.setVisibility(View.GONE);
                setTextVisible(holder.errorText, false);
                // Update view elements after hours change.
                notifyItemChanged(getItemCount() - 1);
                notifyItemChanged(positionOffset-1);
                notifyItemChanged(itemTypes.indexOf(BANK_DETAILS_ITEM));
            }
        });

        holder.buttonCustom.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                temp24Selected = false;
                temp48Selected = false;
                temp72Selected = false;
                blockSelected = false;
                customTempSelected = true;

                holder.button24.setImageResource(R.drawable.temp_24);
                holder.button48.setImageResource(R.drawable.temp_48);
                holder.button72.setImageResource(R.drawable.temp_72);
                holder.orderNewButton.setImageResource(R.drawable.order_new_card);
                holder.buttonCustom.setImageResource(R.drawable.days_custom_selected);
                holder.daysPicker.setVisibility(View.VISIBLE);
                periodError = false;
                selectedPeriod = -1;
                periodSelected = true;
                holder.radioGroup.reset();
                holder.radioGroup.setVisibility(View.VISIBLE);
                temporaryError = false;
                setTextVisible(holder.errorText, false);
                // configure the seek bar floater settings.
                holder.daysPicker.setValueFormat(context.getString(R.string.days));
                // The picker runs from 4 to 14 days in steps of 1, the same values setHoursPeriod
                // maps; its changes come back through this adapter's ResultListener methods.
                holder.daysPicker.setRange(4, 14);
                holder.daysPicker.setJump(1);
                holder.daysPicker.setEditable(true);
                holder.daysPicker.setListener(radioListener);
                // hoursType takes the picker's current value at once, so a submit without moving
                // the picker still sends a period; a value outside 4 to 14 leaves hoursType as it
                // was.
                setHoursPeriod(holder.daysPicker.getCurrentValue());
                // Update view elements after hours change.
                notifyItemChanged(getItemCount() - 1);
                notifyItemChanged(positionOffset-1);
                notifyItemChanged(itemTypes.indexOf(BANK_DETAILS_ITEM));
            }
        });

        // Error visibility is reapplied on every bind: the temporary error comes from
        // temporaryError and the radio group's own error from periodError.
        holder.errorText.setVisibility(temporaryError ? View.VISIBLE : View.GONE);
        holder.radioGroup.setErrorVisible(periodError);
    }

    private void bindFooter(FooterViewHolder holder, int position)
    {
        // Set all needed data and even event listener in the bind method.
        holder.termsSwitch.setChecked(termsAccepted);
        // The listener is installed before the text logic below, so the setChecked(false) calls
        // there also reset termsAccepted.
        holder.termsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                termsAccepted = b;
            }
        });

        // For a stolen card, the first entry whose type list contains 0 supplies the title and
        // either the delivery or the cancel text, depending on deliveryChecked.
        if(stolen){
            if (asteriskTexts != null) {
                for (DO369.DLAsTxt text : asteriskTexts) {
                    if (text != null && text.getSType().contains(0)) {
                        holder.termsTitle.setText(text.getTt());
                        if (deliveryChecked ? text.getDeliveryText() != null : text.getCancelText() != null) {
                            String newString = (deliveryChecked? text.getDeliveryText().getText() : text.getCancelText().getTxt());
                            // For example, ticking the cancel checkbox swaps the cancel text for
                            // the delivery text; the strings differ, so the terms switch below is
                            // unchecked.
                            radioChanged = !selectedText.equals(newString);
                            selectedText = newString;

                            bindAsteriskText(holder.termsText, deliveryChecked? text.getDeliveryText() : text.getCancelText());
                        }

                        if(radioChanged) {
                            holder.termsSwitch.setChecked(false);
                        }
                        // Reset so the next bind compares afresh against selectedText.
                        radioChanged = false;

                        break;
                    }
                }
            }
        }

        else if(hoursType != null) {
            if (asteriskTexts != null) {
                for (DO369.DLAsTxt text : asteriskTexts) {
                    // Lost-card texts come from the first entry whose type list contains 2.
                    if (text != null && (text.getSType().contains(2))) {
                        holder.termsTitle.setText(text.getTt());
                        // BLOCK uses the delivery or block text. A timed option uses the continue
                        // or cancel text, depending on the radio option chosen, and with no radio
                        // choice yet both title and text are cleared.
                        if(hoursType == Interface426Request.HoursType.BLOCK) {
                            if (deliveryChecked ? text.getDeliveryText() != null : text.getBlockText() != null) {
                                String newString = (deliveryChecked? text.getDeliveryText().getText() : text.getBlockText().getText());
                                radioChanged = !selectedText.equals(newString);
                                selectedText = newString;

                                bindAsteriskText(holder.termsText, deliveryChecked? text.getDeliveryText() : text.getBlockText());
                            }
                        }
                        else if(selectedPeriod == LostStolenRadioControler.RadioOption.CONTINUE_CARD.getValue()){
                            if(text.getContinueText()!= null){
                                String newString = text.getContinueText().getTxt();
                                radioChanged = !selectedText.equals(newString);
                                selectedText = text.getContinueText().getTxt();

                                bindAsteriskText(holder.termsText, text.getContinueText());
                            }
                        }
                        else if(selectedPeriod == LostStolenRadioControler.RadioOption.CANCEL_CARD.getValue()){
                            if(text.getCancelText() != null){
                                String newString = text.getCancelText().getTxt();
                                radioChanged = !selectedText.equals(newString);
                                selectedText = text.getCancelText().getTxt();

                                bindAsteriskText(holder.termsText, text.getCancelText());
                            }

                        }
                        else {
                            holder.termsText.setText("");
                            holder.termsTitle.setText("");
                        }
                        if(radioChanged)
                            holder.termsSwitch.setChecked(false);
                        radioChanged = false;

                        break;
                    }
                }
            }
        }
        else {
            // With no hours chosen, the footer is blanked and acceptance is reset; clearing
            // selectedText makes the first text shown later count as new.
            radioChanged = true;
            selectedText = "";
            holder.termsTitle.setText("");
            holder.termsText.setText("");
            holder.termsSwitch.setChecked(false);
        }

        // The button only submits; all checks run in validateSelection inside submitAction.
        holder.blockButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitAction();
            }
        });
    }

    private boolean needsDeliveryConfirmation()
    {
        // Looks for an extra selected card of issuer type 1 that lacks the bank change status;
        // cards with that status are skipped.
        boolean hasNonBankChangeStatus = false;
        for (DO305.DLCards c : selectedCards)
        {
            if (c.isBankChangeStatus())
                continue;
            if (c.getIssuerType() == 1 &&
                    !c.isBankChangeStatus())
            {
                hasNonBankChangeStatus = true;
                break;
            }
        }

        // The reported card qualifies when it lacks the bank change status and is either of issuer
        // type 1 or a blocked-issuer card answered yes. Either way, the row is needed only for a
        // stolen card or an order-new-card choice. A lost type-1 card set to 24 hours gives false.
        return ((!card.isBankChangeStatus() && (card.getIssuerType() == 1 ||
                (card.getIssuerID() == blockedStatusCode && invalidPhone))) ||
                hasNonBankChangeStatus) && (stolen || blockSelected);
    }

    private void bindDelivery(DeliveryViewHolder holder, int position)
    {
        // Set all needed data and even event listener in the bind method.

        if(needsDeliveryConfirmation()) {
            // A hidden row also gets zero-size layout params so it takes no space. While the row
            // is visible, the shown-row analytics event is logged on every bind.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            EventTracker.getInstance().logEventFromResources(holder.itemView.getContext(),
                    getAnalyticsCategory(),
                    R.string.analytics_action_delivery_person,
                    R.string.analytics_label_delivery_show);
        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }

        // The cancel checkbox is offered only outside the other-delivery flow, when the card
        // allows cancelling and the second session response exists; empty checkbox text also hides
        // it.
        if (otherDelivery || !card.isAllowedToCancelCard() || AppSession.getInstance().getInterface682Do() == null){
            holder.checkBoxLayout.setVisibility(View.GONE);
        } else{
            CardMenuResponse.CancelCardCheckBox cardCheckBox = AppSession.getInstance().getInterface682Do().getValue().getCancelCardCheckBox();
            holder.checkBoxLayout.setVisibility(cardCheckBox.getText().isEmpty() ? View.GONE : View.VISIBLE);
            holder.addressText.setText(cardCheckBox.getText());
            holder.asteriskText.setText(cardCheckBox.getAsteriskText());
            // Remembered so that submitAction logs that the checkbox was shown.
            cancelCheckShown = true;
        }

        holder.checkBoxAsteriskLayout.setVisibility(deliveryChecked ? View.VISIBLE : View.GONE);
        holder.errorText.setText(holder.itemView.getContext().getString(R.string.profile_cards_delivery_error));
        holder.israelPostIcon.setImageResource(israelPostSelected ? R.drawable.ic_israel_post_green : R.drawable.ic_israel_post);
        holder.personIcon.setImageResource(deliveryPersonSelected ? R.drawable.ic_delivery_person_green : R.drawable.ic_delivery_person);
        holder.checkBox.setChecked(deliveryChecked);

        // The post icon, the delivery-person icon and the checkbox are exclusive. Each handler
        // clears the other two and redraws the footer, whose text follows deliveryChecked.
        holder.checkBox.setOnClickListener(view -> onDeliveryCheckClick(holder, view));

        holder.israelPostIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                israelPostSelected = true;
                deliveryPersonSelected = false;
                // Picking a carrier unticks the cancel checkbox and hides its note.
                deliveryChecked = false;
                holder.israelPostIcon.setImageResource(R.drawable.ic_israel_post_green);
                holder.personIcon.setImageResource(R.drawable.ic_delivery_person);
                holder.checkBox.setChecked(deliveryChecked);
                holder.checkBoxAsteriskLayout.setVisibility(deliveryChecked ? View.VISIBLE : View.GONE);

                deliveryError = false;
                setTextVisible(holder.errorText, false);
                trackAnalytics(holder.errorText.getContext(), R.string.analytics_label_israel_post_click);
                notifyItemChanged(getItemCount() - 1);
            }
        });

        holder.personIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                israelPostSelected = false;
                deliveryPersonSelected = true;
                deliveryChecked = false;
                holder.israelPostIcon.setImageResource(R.drawable.ic_israel_post);
                holder.personIcon.setImageResource(R.drawable.ic_delivery_person_green);
                holder.checkBox.setChecked(deliveryChecked);
                holder.checkBoxAsteriskLayout.setVisibility(deliveryChecked ? View.VISIBLE : View.GONE);

                deliveryError = false;
                setTextVisible(holder.errorText, false);
                trackAnalytics(holder.errorText.getContext(), R.string.analytics_label_israel_post_click);
                notifyItemChanged(getItemCount() - 1);
            }
        });

        holder.errorText.setVisibility(deliveryError ? View.VISIBLE : View.GONE);
    }

    private void onDeliveryCheckClick(DeliveryViewHolder holder, View view){
        israelPostSelected = false;
        deliveryPersonSelected = false;
        // Toggles rather than sets, so a second tap unticks the checkbox, while both carrier
        // choices stay cleared.
        deliveryChecked = !deliveryChecked;
        holder.checkBoxAsteriskLayout.setVisibility(deliveryChecked ? View.VISIBLE : View.GONE);
        holder.israelPostIcon.setImageResource(R.drawable.ic_israel_post);
        holder.personIcon.setImageResource(R.drawable.ic_delivery_person);
        holder.checkBox.setChecked(deliveryChecked);

        deliveryError = false;
        setTextVisible(holder.errorText, false);
        trackAnalytics(holder.errorText.getContext(), R.string.analytics_label_israel_post_click);
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Called by submitAction when the cancel checkbox is ticked.
     */
    void showCheckboxAnalytics() {
        EventTracker.getInstance().logEventFromResources(context,
                getAnalyticsCategory(),
                R.string.blocked_card_checkbox_without_trans_action,
                R.string.blocked_card_checkbox_marking_label);
    }

    /**
     * Called by submitAction when the cancel checkbox row was shown during this adapter's life.
     */
    void showBlockedShowAnalytics() {
        EventTracker.getInstance().logEventFromResources(context,
                getAnalyticsCategory(),
                R.string.blocked_card_checkbox_without_trans_action,
                R.string.blocked_card_show_label);
    }

    private void bindBankDetails(BankDetailsViewHolder holder)
    {
        // && binds before ||, so the row is hidden unless the card has the blocked issuer ID and
        // is either stolen or set to order a new card.
        if (!blockSelected && !stolen || card.getIssuerID() != blockedStatusCode)
        {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        else
        {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Set all needed data and even event listener in the bind method.
        holder.titleText.setText(bankBlockingData.getTitle());
        holder.subtitleText.setText(bankBlockingData.getSubtitle());
        holder.addressLabel.setText(bankBlockingData.getAddressLabel());
        holder.addressValue.setText(bankBlockingData.getAddress());
        holder.phoneLabel.setText(bankBlockingData.getPhoneLabel());
        holder.phoneValue.setText(bankBlockingData.getPhone());
        // This row exists only in the Bank lists, which are chosen only when bankBlocked is true,
        // so bankBlockingData is non-null here; the three radio texts need at least three invalid
        // options.
        DO369.DetailsValidationData ddv = bankBlockingData.getDetailsValidation(); // details validation data
        holder.validationLabel.setText(ddv.getLabel());
        // The yes/no labels reflect invalidPhone and invalidAddress, and both start unselected.
        holder.bindRadioOption(holder.yesLabel, ddv.getYesText(), invalidPhone);
        holder.yesLabel.setOnClickListener(v -> holder.setYesNoSelection(true));
        holder.bindRadioOption(holder.noLabel, ddv.getNoText(), invalidAddress);
        holder.noLabel.setOnClickListener(v -> holder.setYesNoSelection(false));
        holder.invalidOptionsLayout.setVisibility(invalidAddress ? View.VISIBLE : View.GONE);
        holder.asteriskLayout.setVisibility(invalidAddress && invalidOptionIndex != -1 ? View.VISIBLE : View.GONE);
        holder.invalidLabel.setText(ddv.getInvalidLabel());
        holder.radio1Text.setText(ddv.getInvalidOptions().get(0).getText());
        holder.radio2Text.setText(ddv.getInvalidOptions().get(1).getText());
        holder.radio3Text.setText(ddv.getInvalidOptions().get(2).getText());
        // Reapplies the stored option after recycling: the text first, then the radio images and
        // the visibility of the asterisk card.
        holder.bindInvalidText(invalidOptionIndex);
        holder.setRadioSelection(invalidOptionIndex);
        holder.radio1Layout.setOnClickListener(v -> {
            holder.setRadioSelection(1);
        });
        holder.radio2Layout.setOnClickListener(v -> {
            holder.setRadioSelection(2);
        });
        holder.radio3Layout.setOnClickListener(v -> {
            holder.setRadioSelection(3);
        });
        holder.validationError.setText(bankBlockingData.getErrorText());
        holder.radioError.setText(bankBlockingData.getErrorText());

        holder.validationError.setVisibility(phoneError ? View.VISIBLE : View.GONE);
        holder.radioError.setVisibility(detailsError ? View.VISIBLE : View.GONE);
    }

    private void bindAsterisk(LostStolenCardsAdapter.OtherIssuerAsteriskViewHolder holder){
        // This row exists only in multi lists, so allCards is non-null. The row shows only while
        // multi-select is on and some card, the reported one included, has the blocked issuer ID,
        // and it then carries blockingText.
        if (!multiSelected || allCards.stream().noneMatch(c -> isBankCardNumber(c)))
        {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }
        else
        {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.asteriskText.setText(blockingText);
        }
    }

    @Override
    public void onCodeReceived(int code)
    {
        // Called by the days picker with its value; hoursType follows the days, and a posted
        // refresh drops the temporary error from the row.
        temporaryError = false;
        setHoursPeriod(code);
        // Update view elements after hours change.
        postRefresh();
    }

    @Override
    public void onFinished()
    {
        // Opens the range dialog and passes this adapter, which receives the chosen value in
        // onLoanSumSelected.
        LoanSumDialog.newInstance(fragmentManager, LostStolenCardsAdapter.this, 14, 4,
                context.getString(R.string.cancel_popup_title),
                context.getString(R.string.cancel_popup_period_error), false, context.getString(R.string.cancel_popup_period), 1);
    }

    @Override
    public void onLoanSumSelected(int code, boolean byUserTouch)
    {
        temporaryError = false;
        // The posted refresh runs later, after setHoursPeriod. The value is also written back into
        // the latest days picker, and the footer is redrawn.
        postRefresh();
        setHoursPeriod(code);
        seekBarFloater.setValue(code);
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onOptionSelected(LostStolenRadioControler.RadioOption option)
    {
        periodError = false;
        // Stores the radio option's value, which bindFooter reads to choose the continue or the
        // cancel text, and clears the period error.
        selectedPeriod = option.getValue();
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onNothingSelected()
    {

    }

    /************************************************************************************************
     * Adapter state manager.                                                                       *
     ***********************************************************************************************/

    private boolean validateSelection()
    {
        // Validate the locally selection.
        if (!israelSelected && !abroadSelected)
        {
            // Checks run in a fixed order and stop at the first failure, each raising one error
            // flag and posting a refresh so the row shows it. For example, a lost card with
            // nothing chosen reports only the locality; the temporary error appears on the next
            // attempt.
            localError = true;
            postRefresh();
            String actionType = context.getString(stolen ? R.string.profile_card_action_stolen : R.string.profile_card_action_lost);
            String errorText = context.getString(R.string.profile_cards_lost_stolen_locally_selector_error);
            EventTracker.getInstance().logEvent(context.getString(R.string.analytics_screen_my_card),
                    context.getString(R.string.analytics_action_validation_er),
                    String.format(errorText, actionType));
            return false;
        }

        // Validate the days picker selection.
        if (hoursType != Interface426Request.HoursType.BLOCK && !stolen && !temp24Selected && !temp48Selected && !temp72Selected && !blockSelected && !customTempSelected)
        {
            // Skipped for stolen cards, which have no temporary row, and when updateHoursBlock has
            // forced BLOCK.
            temporaryError = true;
            postRefresh();
            EventTracker.getInstance().logEvent(context.getString(R.string.analytics_screen_my_card),
                    context.getString(R.string.analytics_action_validation_er),
                    context.getString(R.string.profile_cards_lost_temporary_error));
            return false;
        }

        // Validate the period picker selection.
        if (periodSelected && selectedPeriod == -1)
        {
            // A timed option without a period radio choice fails here; unlike the two checks
            // above, it logs no analytics event.
            periodError = true;
            postRefresh();
            return false;
        }

        // Validate the phone selection.
        if (card.getIssuerID() == blockedStatusCode && blockSelected && !invalidPhone && ! invalidAddress)
        {
            // A blocked-issuer card that orders a new card must answer the yes/no details
            // question.
            phoneError = true;
            postRefresh();
            return false;
        }

        // Validate the details selection.
        if (card.getIssuerID() == blockedStatusCode && (blockSelected || stolen) && invalidAddress && invalidOptionIndex == -1)
        {
            // After a no answer one of the three options must be picked; stolen blocked-issuer
            // cards are checked here too.
            detailsError = true;
            postRefresh();
            return false;
        }

        // Delivery must be chosen only where the delivery row is needed and no carrier, ticked
        // checkbox or other-delivery flow covers it.
        if(needsDeliveryConfirmation() && !israelPostSelected && !deliveryPersonSelected && !otherDelivery && card.isAllowedToCancelCard() && !deliveryChecked)
        {
            deliveryError = true;
            postRefresh();
            return false;
        }

        // The terms and card checks report through the listener instead of an error flag, and post
        // no refresh.
        if (!termsAccepted)
        {
            if (listener != null)
                listener.showNoSelection();
            return false;
        }

        // onStolenSubmit clears multiSelected first, so this check cannot fail for that path.
        if (selectedCards.isEmpty() && multiSelected)
        {
            if (listener != null)
                listener.showNoCards();
            return false;
        }

        return true;
    }

    /**
     * Remembers whether updateHoursBlock forced block hours, so a later undo restores the lost
     * layout only after a force.
     */
    private boolean hoursBlockSelected;

    private void updateHoursBlock(boolean showBlockHours){
        if (showBlockHours)
        {
            hoursBlockSelected = true;
            // Clear the other hour picker selections and select block hours.
            hoursType = Interface426Request.HoursType.BLOCK;
            temp24Selected = false;
            temp48Selected = false;
            temp72Selected = false;
            blockSelected = false;
            // Swapping to the stolen multi list removes the temporary row, so no timed option can
            // be picked while block hours are forced.
            itemTypes = Arrays.asList(multiStolenItems); // replace list with updated selection.
            postRefresh();
        }
        else if (!showBlockHours && hoursBlockSelected)
        {
            // Restores the lost multi list and clears hoursType, so a timed option must be picked
            // again.
            hoursBlockSelected = false;
            // Clear the hour picker selection and restore the default items.
            hoursType = null;
            temp24Selected = false;
            temp48Selected = false;
            temp72Selected = false;
            blockSelected = false;
            itemTypes = Arrays.asList(multiLostItems);
            postRefresh();
        }
    }

    private void updateSelectedCards(List<DO305.DLCards> selectedCards)
    {
        // Find if selected cards have high priority (Y or G) blocking.
        boolean needsBlockHour = false;
        // Stops at the first card with a high-priority block code; an empty selection gives false
        // and undoes any earlier force.
        for (DO305.DLCards card : selectedCards)
        {
            if (hasHighPriorityStatus(card))
            {
                needsBlockHour = true;
                break;
            }
        }

        updateHoursBlock(needsBlockHour);
    }

    private boolean hasHighPriorityStatus(DO305.DLCards card){
        // Expects a non-null block code, because equals is called on it.
        return card.getBlockCode().equals("Y")|| card.getBlockCode().equals("G");
    }

    private boolean isBankCard(DO305.DLCards card){
        return card.getIssuerID() == blockedStatusCode;
    }

    private boolean isBankCardNumber(DO305.DLCards card){
        return card.getIssuerID() == blockedStatusCode;
    }

    private void setTextVisible(TextView text, boolean visible){
        text.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    private boolean cancelCheckShown;

    void setHoursPeriod(int period){
        // Maps a day count to the matching PERIOD value: 7 gives PERIOD_7, while 3 or 15 match no
        // branch and leave hoursType unchanged.
        if(period == 4){
            hoursType = Interface426Request.HoursType.PERIOD_4;
        }
        else if(period == 5){
            hoursType = Interface426Request.HoursType.PERIOD_5;
        }
        else if(period == 6){
            hoursType = Interface426Request.HoursType.PERIOD_6;
        }
        else if(period == 7){
            hoursType = Interface426Request.HoursType.PERIOD_7;
        }
        else if(period == 8){
            hoursType = Interface426Request.HoursType.PERIOD_8;
        }
        else if(period == 9){
            hoursType = Interface426Request.HoursType.PERIOD_9;
        }
        else if(period == 10){
            hoursType = Interface426Request.HoursType.PERIOD_10;
        }
        else if(period == 11){
            hoursType = Interface426Request.HoursType.PERIOD_11;
        }
        else if(period == 12){
            hoursType = Interface426Request.HoursType.PERIOD_12;
        }
        else if(period == 13){
            hoursType = Interface426Request.HoursType.PERIOD_13;
        }
        else if(period == 14){
            hoursType = Interface426Request.HoursType.PERIOD_14;
        }
    }

    private void checkMissingDetails(Context context) {
        Integer labelResource = null;

        // Reached only from the constructor when bankBlocked is true, so bankBlockingData is
        // non-null. Missing both wins over missing either one, and nothing is logged when both are
        // present.
        if(!bankBlockingData.hasAddress() && !bankBlockingData.hasPhone()){
            labelResource = R.string.analytics_label_block_leumi_card_details_missing_both;
        }
        else if(!bankBlockingData.hasAddress()){
            labelResource = R.string.analytics_label_block_leumi_card_details_missing_address;
        }
        else if(!bankBlockingData.hasPhone()){
            labelResource = R.string.analytics_label_block_leumi_card_details_missing_phone;
        }

        if (labelResource != null)
        {
            EventTracker.getInstance().logEvent(context.getString(getAnalyticsCategory()),
                    context.getString(R.string.analytics_action_block_leumi_card_details_missing_details),
                    context.getString(labelResource));
        }
    }

    public void onStolenSubmit(){
        this.multiSelected = false; // clear the multi card selection flag.
        // With multiSelected off, the no-cards check is skipped, and any cards already in
        // selectedCards are still sent.
        submitAction();
    }

    public int getAnalyticsCategory(){
        // Other-delivery takes precedence over stolen, so a stolen card in that flow is filed
        // under the other-delivery category.
        if(otherDelivery){
            return R.string.analytics_category_delivery_other;
        }else if(stolen){
            return R.string.analytics_category_delivery_stolen;
        }else{
            return R.string.analytics_category_delivery_lost;
        }
    }

    public void trackAnalytics(Context context, int labelResource){
        // For blocked-issuer cards the action switches to the bank-details shipping action.
        EventTracker.getInstance().logEvent(context.getString(getAnalyticsCategory()),
                context.getString(bankBlocked ? R.string.analytics_action_block_leumi_card_details_shipping : R.string.analytics_action_delivery_person),
                context.getString(labelResource));
    }

    private void submitAction(){
        if (validateSelection())
        {
            // The reported card goes first and is added to selectedCards in place; a repeated
            // index collapses in the set below.
            selectedCards.add(0, card);

            // The set drops repeated indexes, but its join order follows hash iteration, so cards
            // 3 and 5 may be sent as 3,5 or 5,3.
            Set<Object> dlCardsIndex = new HashSet<>();
            boolean isTypeZero = false;
            for (DO305.DLCards card : selectedCards)
            {
                dlCardsIndex.add(card.getIndex());
                // Sent to submitWithBlocking as addDeliveryType when any sent card has issuer type
                // 0.
                if (card.getIssuerType() == 0)
                    isTypeZero = true;
            }

            Interface426Request.ActionType actionType = stolen ? Interface426Request.ActionType.STOLEN : Interface426Request.ActionType.LOST;

            // A null hoursType, as with a stolen card whose hours were never set, is sent as
            // BLOCK, and the field keeps that value afterwards.
            Interface426Request.HoursType block =  hoursType != null ? hoursType : Interface426Request.HoursType.BLOCK;
            hoursType = block;
            String indexes = TextUtils.join(",", dlCardsIndex);

            if (listener != null)
            {
                // Three-state: null when neither answer applies or the chosen option has the
                // both-invalid type, which routes the submit to submitRequest below.
                Boolean addressOption = null;
                // for a blocked-issuer card whose details were not confirmed, the option follows the chosen invalid option.
                if (card.getIssuerID() == blockedStatusCode && !invalidPhone)
                {
                    if (card.getIssuerID() == blockedStatusCode && invalidAddress)
                    {
                        Integer selected = invalidOptionIndex;
                        // For example, option 2 of type INVALID_ADDRESS reads element 1 and sets
                        // true, and INVALID_PHONE sets false; the INVALID type has no case and
                        // leaves null.
                        switch (bankBlockingData.getDetailsValidation().getInvalidOptions().get(selected-1).getInvalidOptionType())
                        {
                            case INVALID_PHONE:
                                addressOption = false;
                                break;

                            case INVALID_ADDRESS:
                                addressOption = true;
                                break;
                        }
                    }
                }
                else
                {
                    // For ordinary cards, and for a blocked-issuer card answered yes, the flag is
                    // whether the delivery person was picked.
                    addressOption = deliveryPersonSelected;
                }

                if (deliveryChecked) {
                    showCheckboxAnalytics();
                }
                if (cancelCheckShown) {
                    showBlockedShowAnalytics();
                }

                // submitWithBlocking runs only when addressOption is set and either delivery
                // confirmation is needed or the card has the blocked issuer ID. A lost ordinary
                // card set to 24 hours has addressOption false and takes submitRequest.
                if ((!needsDeliveryConfirmation() && card.getIssuerID() != blockedStatusCode) || addressOption == null)
                {
                    // selectedPeriod is sent as hoursPeriod, so -1 goes out when no period radio
                    // was chosen.
                    listener.submitRequest(indexes, addressOnly, actionType, hoursType, selectedPeriod, deliveryChecked);
                }
                else
                {
                    listener.submitWithBlocking(indexes, addressOnly, actionType, hoursType, selectedPeriod, isTypeZero, addressOption, bankBlocked, deliveryChecked);
                }
            }
        }
    }

    public void setListener(ActionListener listener)
    {
        // Without a listener, validation still runs but nothing is submitted, and the terms and
        // card failures show nothing.
        this.listener = listener;
    }

    private void postRefresh(){
        // notifyDataSetChanged throws while RecyclerView computes a layout, so the refresh waits
        // 50 ms and retries every 50 ms until layout is done. It needs the handler and
        // recyclerView set in onAttachedToRecyclerView.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // wait until the layout pass is over, only then refresh.
                if (!recyclerView.isComputingLayout())
                {
                    notifyDataSetChanged();
                }
                else
                {
                    handler.postDelayed(this, 50);
                }
            }
        }, 50);
    }

    /**
     * Bind the blocked card asterisk texts, and format them, by which they are followed by.
     *
     * @param textView The text view holding the text.
     * @param asterisk The asterisk data.
     */
    private void bindAsteriskText(TextView textView, DO369.DLAsTxt.AsteriksText asterisk)
    {
        // The link span and the bold spans index into this same string, so their offsets match the
        // displayed text.
        String text = asterisk.getTxt();
        SpannableString str = new SpannableString(text);

        // Create click listener for asterisk link.
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // 1 is phone, 2 is web.
                if (asterisk.getEvent().getType() == 1)
                {
                    AppUtils.dialNumber(textView.getContext(), asterisk.getEvent().getTarget());
                }

                if (asterisk.getEvent().getType() == 2)
                {
                    AppUtils.openBrowserUrl(textView.getContext(), asterisk.getEvent().getTarget());
                }
            }

            // Set the asterisk link style.
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#036cf0")); // blue color
                ds.setUnderlineText(false);
            }
        };

        // The link covers the first occurrence of the event pattern, and the ClickableSpan only
        // receives taps once the movement method below is set.
        if (asterisk.getEvent() != null)
        {
            str.setSpan(clickableSpan,
                    asterisk.getTxt().indexOf(asterisk.getEvent().getPattern()),
                    asterisk.getTxt().indexOf(asterisk.getEvent().getPattern()) + asterisk.getEvent().getPattern().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Make the listed phrases bold.
        if (asterisk.getBoldTexts() != null)
        {
            List<String> arr = asterisk.getBoldTexts();

            if (arr != null)
            {
                for (String bf : arr)
                {
                    if (text.contains(bf))
                    {
                        // Each occurrence is made bold, and the search resumes after each match;
                        // in "pay now, pay later" the word "pay" becomes bold at 0-3 and at 9-12.
                        int index = text.indexOf(bf);
                        while (index >= 0)
                        {
                            str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                                    index, index + bf.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index = text.indexOf(bf, index + bf.length());
                        }
                    }
                }
            }
        }

        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the link
        // would not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(str);
    }
}
