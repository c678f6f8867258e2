/*
 * Models the card menu response that Gson builds from JSON. The root object holds tabs, and each
 * tab holds popular, promoted and new actions plus categories of actions, alongside per-card
 * blocking data and asterisk texts. Enum tables map the numeric icon codes in the JSON to drawable
 * resources, and unknown codes fall back to a default drawable. Helpers on the root look up texts
 * by card index, and several getters return the same fields under other names. A few var fields
 * without serialized names hold view state such as collapse flags and positions next to the parsed
 * data.
 */
package com.elvevo.app.models.response

import androidx.annotation.DrawableRes
import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData
import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson leaves fields absent from the JSON at these defaults. Java serialization of this object
 * also needs the held DO369 and popup types to be Serializable.
 */
data class CardMenuResponse(
    @SerializedName("Gen") val gen: Gen = Gen(),
    @SerializedName("Tabs") val tabs: List<Tab>? = null,
    @SerializedName("IndexedLeumiCardBlockingDataList") val leumiCardBlockingDataList: List<IndexedLeumiCardBlockingDataList> = emptyList(),
    @SerializedName("IndexedCardsBlockedAsteriskTextsList") val indexedCardsBlockedAsteriskTextsList: List<IndexedCardsBlockedAsteriskTexts>? = null,
    @SerializedName("NotLeumiCardBlockingAsterisk") val notLeumiCardBlockingAsterisk: String = "",
    @SerializedName("CardBlockedDeliveryPersonDoNotBankCard") val cardBlockedDeliveryPersonDoNotBankCard: DO369.ClientPopUp = DO369.ClientPopUp(),
    @SerializedName("CardBlockedDeliveryPersonBankCard") val cardBlockedDeliveryPersonBankCard: DO369.ClientPopUp = DO369.ClientPopUp(),
    @SerializedName("CancelCardCheckBox") val cancelCardCheckBox: CancelCardCheckBox = CancelCardCheckBox(),
    @SerializedName("IsSchema") val isScheme: Boolean = false,
    @SerializedName("LoadTag") val loadTag: Tag? = null,
    @SerializedName("SwitchAnimationTag") val switchAnimationTag: Tag? = null
) : Serializable {
    /**
     * Delegates to getAsteriskTextsForCard, so it returns an empty list, never null, when no group
     * lists the card.
     */
    fun getTexts(cIndex: Int) = getAsteriskTextsForCard(cIndex)
    /** The Gen status block under the name the Java callers use. */
    fun getStatus() = gen

    /** The asterisk text for cards not blocked by Leumi card: the same text as notLeumiCardBlockingAsterisk. */
    fun getBlockingText() = notLeumiCardBlockingAsterisk

    /** The same list as leumiCardBlockingDataList. */
    fun getIndexedBlockingDataList() = leumiCardBlockingDataList

    /** The same list as leumiCardBlockingDataList, under the name the card action flow reads. */
    val cardBlockingDataList: List<IndexedLeumiCardBlockingDataList>
        get() = leumiCardBlockingDataList

    /** The same list as indexedCardsBlockedAsteriskTextsList. */
    fun getIndexedAsteriskTexts() = indexedCardsBlockedAsteriskTextsList

    /** The same block as gen. */
    fun getStatusInfo() = gen
    /**
     * type, isCollapsed and isUpdateData carry no serialized name, so Gson matches them only by
     * these field names. As vars in a data class they take part in equals and hashCode, so
     * changing them changes whether two tabs are equal.
     */
    data class Tab(
        var type: Int = -1,
        var isCollapsed: Boolean = false,
        var isUpdateData: Boolean = false,
        @SerializedName("Header") val header: Header = Header(),
        @SerializedName("PopularActions") val popularActions: List<CardAction>? = null,
        @SerializedName("PromotedAction") val promotedAction: PromotedAction? = null,
        @SerializedName("NewAction") val newAction: CardAction? = null,
        @SerializedName("Categories") val categories: List<Category>? = null,
        @SerializedName("AddToWalletAction") val addToWalletAction: PromotedAction? = null,
        @SerializedName("SwitchTabTag") val switchTabTag: Tag? = null,
        @SerializedName("OpenTabTag") val openTabTag: Tag? = null,
        @SerializedName("ScrollToEndTag") val scrollToEndTag: Tag? = null,
        @SerializedName("NumOfPopularTag") val numOfPopularTag: Tag? = null
    ) : Serializable

    data class Header(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Color") val color: String = "",
        @SerializedName("Icon") val icon: Int = -1,
    ) : Serializable {
        /**
         * Only icon code 3 selects the open envelope; any other code, including the default -1,
         * gives the closed envelope.
         */
        @DrawableRes
        fun getIconResId(): Int {
            return if (icon == 3) {
                R.drawable.envelope_open
            } else {
                R.drawable.envelope
            }
        }
    }

    /**
     * position and prevPosition start at -1 and, like the collapse flags, are mutable state that
     * counts in equals and hashCode.
     */
    data class Category(
        var position: Int = -1,
        var prevPosition: Int = -1,
        var isCollapsed: Boolean = false,
        var isUpdateData: Boolean = false,
        @SerializedName("Title") val title: String = "",
        @SerializedName("Icon") val icon: Int = -1,
        @SerializedName("CardsActionPanels") val cardsActionPanels: List<CardAction>? = null
    ) : Serializable {
        @DrawableRes
        fun getIconResId(): Int {
            // A linear search over CategoryIcon by id. A code with no entry, such as 26, falls
            // back to popular_default, and -1 matches None, which uses the same drawable.
            return CategoryIcon.values().find { it.id == icon }?.icon ?: R.drawable.popular_default
        }
    }

    /**
     * actionPopup, isShowNew and isNeedToTagShow are mutable, so the same action object can change
     * after parsing; the two flags start true.
     */
    data class CardAction(
        @SerializedName("PanelId") val panelId: String = "",
        @SerializedName("Title") val title: String = "",
        @SerializedName("Action") val action: Int = -1,
        @SerializedName("Icon") val icon: Int = -1,
        @SerializedName("IsNew") val isNew: Boolean = false,
        @SerializedName("PanelName") val panelName: Int = -1,
        @SerializedName("PanelType") val panelType: Int = -1,
        @SerializedName("Tags") val tags: List<Tag>? = null,
        @SerializedName("Data") val data: Data? = null,
        @SerializedName("ActionPopup") var actionPopup: DrawerGenericPopupData? = null,
        var isShowNew: Boolean = true,
        var isNeedToTagShow: Boolean = true,
        // The link a login-gated action returns to after the login screen.
        @SerializedName("ActionLink") val actionLink: String? = null
    ) : Serializable {
        @DrawableRes
        fun getIconResId(): Int {
            // Same lookup as for categories, but against PopularIcon; for example code 8 gives
            // block_card, and code 12, absent from the table, gives popular_default.
            return PopularIcon.values().find { it.id == icon }?.icon ?: R.drawable.popular_default
        }

        /**
         * True only when the server marks the action new and isShowNew has not been cleared; with
         * isNew false it is false whatever the flag.
         */
        val isNewAndShown: Boolean
            get() = isNew && isShowNew

        /** The title under the name the promoted action button reads it as its label. */
        val label: String
            get() = title
    }

    /**
     * All fields are nullable with null defaults, so a missing key reads as null rather than zero;
     * cIndex is a single Int while cIndexes is a String.
     */
    data class Data(
        @SerializedName("CIndex") val cIndex: Int? = null,
        @SerializedName("CIndexes") val cIndexes: String? = null,
        @SerializedName("Action") val action: Int? = null,
        @SerializedName("Data") val data: String? = null,
        @SerializedName("Value") val value: Int? = null,
        // The gift card type the gift card screen is opened with.
        @SerializedName("TypeId") val typeId: Int? = null
    ) : Serializable

    /**
     * cardAction defaults to an empty CardAction, so a promoted action without that key still
     * holds an action with action -1 and an empty title.
     */
    data class PromotedAction(
        @SerializedName("Title") val title: String = "",
        @SerializedName("CardAction") val cardAction: CardAction = CardAction(),
        @SerializedName("Tags") val tags: List<Tag>? = null
    ) : Serializable

    /**
     * Pairs one card index, -1 by default, with its blocking data, which may be null.
     */
    data class IndexedLeumiCardBlockingDataList(
        @SerializedName("CardIndex") val cardIndex: Int = -1,
        @SerializedName("LeumiCardBlockingData") val leumiCardBlockingData: DO369.LeumiCardBlockingData? = null
    ) : Serializable
    {
        /** The same object as leumiCardBlockingData. */
        fun getBlockingData() = leumiCardBlockingData
    }

    /**
     * One group of card indexes sharing the same asterisk texts. Nothing here stops an index from
     * appearing in several groups, and getAsteriskTextsForCard then uses the first.
     */
    data class IndexedCardsBlockedAsteriskTexts(
        @SerializedName("CardsIndexes") val cardsIndexes: List<Int> = emptyList(),
        @SerializedName("AsteriskTexts") val asteriskTexts: List<DO369.DLAsTxt>? = null,
    ) : Serializable
    {
        /** The same list as cardsIndexes. */
        fun getCardIndexes() = cardsIndexes
    }

    /**
     * Takes the first group whose cardsIndexes contains cIndex and returns its texts. Example:
     * groups [1,2]→A and [2,3]→B give A for card 2 and B for card 3. Card 5, a null group list, or
     * a matching group with null texts all give an empty list.
     */
    fun getAsteriskTextsForCard(cIndex: Int): List<DO369.DLAsTxt> {
        return indexedCardsBlockedAsteriskTextsList?.find { it.cardsIndexes.contains(cIndex) }?.asteriskTexts
            ?: emptyList()
    }

    /**
     * Codes are sparse, 4 to 11 and then 33; declaration order does not matter because lookups
     * match on id.
     */
    enum class PopularIcon(val id: Int, @DrawableRes val icon: Int) {
        None(-1, R.drawable.popular_default),
        UnpaidDebt(4, R.drawable.unpaid_debt),
        CardDetails(5, R.drawable.card_details),
        SecretCode(6, R.drawable.secret_code),
        EnlargeCredit(7, R.drawable.enlarge_credit),
        BlockCard(8, R.drawable.block_card),
        AdvancePayment(9, R.drawable.advance_payment),
        ChangeBillingDate(10, R.drawable.change_billing_date),
        BlockAbroadTransactions(11, R.drawable.block_abroad_transactions),
        Welcome(33, R.drawable.welcome)
    }

    /**
     * Codes run 13 to 25 and 27 to 34, not in declaration order, and 26 has no entry. Duplicate
     * ids would make find return the first one declared.
     */
    enum class CategoryIcon(val id: Int, @DrawableRes val icon: Int) {
        None(-1, R.drawable.popular_default),
        MyCards(13, R.drawable.my_cards_icon),
        BlockAndActivateCards(14, R.drawable.block_and_activate_cards),
        FlyingAbroad(15, R.drawable.flying_abroad),
        ActionsTransactions(16, R.drawable.actions_transactions),
        Freelancers(17, R.drawable.freelancers),
        Benefits(18, R.drawable.benefits),
        MobilePayment(19, R.drawable.mobile_payment),
        FoldersAndApprovals(20, R.drawable.folders_and_approvals),
        CreditProducts(21, R.drawable.credit_products),
        MyMax(22, R.drawable.my_max),
        Insurances(23, R.drawable.insurances),
        Savings(24, R.drawable.savings),
        Transfers(25, R.drawable.transfers),
        CardSettings(34, R.drawable.card_settings),
        CreditProductsYellow(27, R.drawable.credit_products_yellow),
        CurrencyPocketsYellow(28, R.drawable.currency_pockets_yellow),
        FreelancersYellow(29, R.drawable.freelancers_yellow),
        InsuranceYellow(30, R.drawable.insurance_yellow),
        MyMaxYellow(31, R.drawable.my_max_yellow),
        SavingsYellow(32, R.drawable.savings_yellow),
    }

    /**
     * Builds a new reversed copy on each access, so tabs itself keeps its order; the result is
     * null when tabs is null.
     */
    val tabsReversed: List<Tab>?
        get() {
            return tabs?.reversed()
        }


    /**
     * Both strings default to empty, so a missing checkbox block yields blank text rather than
     * null.
     */
    data class CancelCardCheckBox(
        @SerializedName("Text") val text: String = "",
        @SerializedName("Asterisk") val asterisk: String = ""
    ) : Serializable
    {
        /** The same text as asterisk. */
        fun getAsteriskText() = asterisk
    }
}
