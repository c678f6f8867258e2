/*
 * Maps one Gson-parsed server response onto nested Kotlin data classes. Every constructor
 * parameter has a default, so a key missing from the JSON leaves "", -1, false, an empty list, a
 * fresh nested object or null. The DO payload holds a Gen block, the panel (Pnl) with its cards
 * and charge entries, and two CardsDebit blocks. Pnl and Card add derived getters that split the
 * cards on isMyMax and fold acStatus and blockCode into one status code. Every class is
 * Serializable, so nested types it holds must be Serializable too.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Inherits whatever BaseResponse declares; the DO payload sits under the "DO" key and defaults to
 * an empty DO().
 */
data class Interface495Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO, under the name the Java callers use. */
    val data: DO
        get() = dO

    /**
     * Both debit blocks share the CardsDebit type; they are told apart only by their JSON keys,
     * "CardsDebit" and "MyMaxCardsDebit".
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Pnl") val pnl: Pnl = Pnl(),
        @SerializedName("CardsDebit") val cardsDebit: CardsDebit = CardsDebit(),
        @SerializedName("MyMaxCardsDebit") val myMaxCardsDebit: CardsDebit = CardsDebit()
    ) : Serializable {

        /** The second card-debit block: the same object as myMaxCardsDebit. */
        val secondaryCardsDebit: CardsDebit
            get() = myMaxCardsDebit

        /**
         * aPnl, nAPnl and aPnlTt share the APnl type, and aPnlTt is read from "AnotherCardTt". The
         * two grouped charge panels are nullable vars defaulting to null, unlike the other blocks,
         * so callers must null-check them.
         */
        data class Pnl(
            @SerializedName("APnl") val aPnl: APnl = APnl(),
            @SerializedName("NAPnl") val nAPnl: APnl = APnl(),
            @SerializedName("Title") val header: Title = Title(),
            @SerializedName("AnotherCardTt") val aPnlTt: APnl = APnl(),
            @SerializedName("Cards") val cards: List<Card> = emptyList(),
            @SerializedName("ChargesCards") val chargesCards: List<ChargesCard> = emptyList(),
            @SerializedName("MyMaxChargesCards") var myMaxCharges: ChargesCardsPnl? = null,
            @SerializedName("RegularChargesCards") var regularCharges: ChargesCardsPnl? = null
        ) : Serializable {

            /**
             * Filters cards on each read and returns a new list in the original order; with
             * otherCards it splits cards so each card falls in exactly one of the two.
             */
            val myMaxCards: List<Card>
                get() = cards.filter { it.isMyMax }

            val otherCards: List<Card>
                get() = cards.filter { !it.isMyMax }

            data class APnl(
                @SerializedName("Tt") val tt: String = "",
                @SerializedName("Txt") val txt: String = ""
            ) : Serializable {

                /**
                 * Both tt and txt must be non-empty, so a panel left at its defaults reports
                 * false.
                 */
                val isFilled: Boolean
                    get() = tt.isNotEmpty() && txt.isNotEmpty()
            }

            /**
             * Numeric fields default to -1 and text to "", so a caller cannot tell an absent key
             * from a server-sent -1 or "".
             */
            data class Card(
                @SerializedName("BlockCode") val blockCode: String = "",
                @SerializedName("Index") val index: Int = -1,
                @SerializedName("Number") val number: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("HolderName") val holderName: String = "",
                @SerializedName("Type") val type: Int = -1,
                @SerializedName("ExpDate") val expDate: String = "",
                @SerializedName("LimitType") val limitType: Int = -1,
                @SerializedName("FCardId") val fCardId: String = "",
                @SerializedName("FCardId2") val fCardId2: String = "",
                @SerializedName("IsRegHolder") val isRegHolder: Boolean = false,
                @SerializedName("ImageUrl") val imageUrl: String = "",
                @SerializedName("Catalog") val catalog: Int = -1,
                @SerializedName("AcStatus") val acStatus: Int = -1,
                @SerializedName("Balance") val balance: String = "",
                @SerializedName("CatalogImage") val catalogImage: Int = -1,
                @SerializedName("IssuerType") val issuerType: Int = -1,
                @SerializedName("IssuerID") val issuerID: Int = -1,
                @SerializedName("AccountNumber") val accountNumber: Int = -1,
                @SerializedName("IsHCETapAllowed") val isHCETapAllowed: Boolean = false,
                @SerializedName("BinNumber") val binNumber: String = "",
                @SerializedName("IsBankLeumiPepper") val isBankLeumiPepper: Boolean = false,
                @SerializedName("IsMyMax") val isMyMax: Boolean = false
            ) : Serializable {

                /*
                 * The card's display texts and account details the card-details row
                 * (cards4.CardDetails) reads; missing keys keep -1 / "" / false like the others.
                 */
                @SerializedName("PnlId") val pnlId: Int = -1
                // These body properties are outside the constructor, so equals, hashCode, toString
                // and copy ignore them, and a copy() gets their default values back.
                @SerializedName("DisplayName") val displayName: String = ""
                @SerializedName("CardLabel") val cardLabel: String = ""
                @SerializedName("StatusText") val statusText: String = ""
                @SerializedName("SecondaryText") val secondaryText: String = ""
                @SerializedName("DescriptionText") val descriptionText: String = ""
                // Private, so hasDetails() is the only way to read it outside the class.
                @SerializedName("HasDetails") private val detailsShown: Boolean = false
                @SerializedName("IsHighlighted") val isHighlighted: Boolean = false
                @SerializedName("BankCode") val bankCode: String = ""
                @SerializedName("BranchNumber") val branchNumber: String = ""
                @SerializedName("Color") val color: String = ""
                @SerializedName("Brand") val brand: String = ""
                @SerializedName("Currency") val currency: String = ""
                @SerializedName("IssuerName") val issuerName: String = ""

                // Returns the HasDetails flag read from JSON, false when the key is absent.
                fun hasDetails() = detailsShown

                /** The card's place among the cards: its index. */
                fun getPosition() = index

                /** The card's status code: its account status (acStatus). */
                fun getStatusCode() = acStatus

                // This getter and the next three return constructor fields under other names.
                fun getCardType() = type

                fun getCardNumber() = number

                fun getExpiryDate() = expDate

                fun getOwnerName() = holderName


                // Examples: acStatus 0 gives 0, 2 gives 2, 1 with blockCode "Y" gives 3, 1 with
                // any other blockCode gives -1, and any other status gives -1.
                val normalizedStatus: Int
                    get() = when (acStatus) {
                        0, 2 -> acStatus
                        1 -> if (blockCode == "Y") 3 else -1
                        else -> -1
                    }

                // Depends only on isMyMax: 4 for a MyMax card, 3 for any other.
                val displayType: Int
                    get() = if (isMyMax) 4 else 3

                // True exactly when normalizedStatus is not -1; keep the two conditions in step
                // when either changes.
                val isUsable: Boolean
                    get() = acStatus == 0 || acStatus == 2 || (acStatus == 1 && blockCode == "Y")
            }

            /**
             * indication defaults to null while the other nested blocks default to empty objects.
             */
            data class ChargesCard(
                @SerializedName("CIndex") val cIndex: Int = -1,
                @SerializedName("IsMyMax") val isMyMax: Boolean = false,
                @SerializedName("BankAccount") val bankAccount: String = "",
                @SerializedName("Charges") val charges: Charges = Charges(),
                @SerializedName("Bar") val bar: Bar = Bar(),
                @SerializedName("Indication") val indication: Indication? = null
            ) : Serializable {
                /** The account details, icon and credit limit the card-details row (cards4.CardDetails) reads. */
                @SerializedName("Details") val details: Details = Details()
                /**
                 * Like details and limit, this is outside the constructor, so equals, copy and
                 * toString leave it out.
                 */
                @SerializedName("IconUrl") val iconUrl: String = ""
                @SerializedName("Limit") val limit: Limit = Limit()

                /**
                 * The two Int fields default to -1 when their keys are absent.
                 */
                data class Details(
                    @SerializedName("UserPhone") val userPhone: String = "",
                    @SerializedName("UserName") val userName: String = "",
                    @SerializedName("AccountId") val accountId: String = "",
                    @SerializedName("BranchCode") val branchCode: String = "",
                    @SerializedName("LayoutType") val layoutType: Int = -1,
                    @SerializedName("PrimaryFlag") val primaryFlag: Int = -1
                ) : Serializable

                /**
                 * The "Txt" key is read into text; value defaults to -1.
                 */
                data class Limit(
                    @SerializedName("Txt") val text: String = "",
                    @SerializedName("Value") val value: Int = -1,
                    @SerializedName("BalanceLabel") val balanceLabel: String = ""
                ) : Serializable

                /**
                 * narrowText is a var, so it can be changed after parsing; the other fields stay
                 * fixed.
                 */
                data class Bar(
                    @SerializedName("Value") val value: Int = -1,
                    @SerializedName("Txt") val txt: String = "",
                    @SerializedName("ITxt") val infoTxt: String = "",
                    @SerializedName("NarrowText") var narrowText: String = ""
                ) : Serializable

                /**
                 * The "NarrowPanelText" key is read into narrowText; both type codes default to
                 * -1.
                 */
                data class Charges(
                    @SerializedName("Tt") val tt: String = "",
                    @SerializedName("Txt") val txt: String = "",
                    @SerializedName("TtType") val ttType: Int = -1,
                    @SerializedName("TxtType") val txtType: Int = -1,
                    @SerializedName("NarrowPanelText") val narrowText: String = "",
                    @SerializedName("ToolTip") val tooltip: String = ""
                ) : Serializable

                /**
                 * Held as nullable in ChargesCard, so an absent "Indication" key leaves no object
                 * at all.
                 */
                data class Indication(
                    @SerializedName("Tt") val tt: String = "",
                    @SerializedName("Txt") val txt: String = ""
                ) : Serializable {
                    /** The same text as tt. */
                    fun getTitle() = tt

                    /** The same text as txt. */
                    fun getMessage() = txt
                }
            }

            /**
             * indexes keeps "CardIndexes" as a raw String and is a var, so it can be replaced
             * after parsing; header may be null.
             */
            data class ChargesCardsPnl(
                @SerializedName("Title") val header: Title? = null,
                @SerializedName("CardIndexes") var indexes: String = "",
                @SerializedName("ChargesCards") val chargesCards: List<ChargesCard> = emptyList()
            ) : Serializable

            /**
             * tooltip is nullable and defaults to null, unlike txt, which defaults to "".
             */
            data class Title(
                @SerializedName("Txt") val txt: String = "",
                @SerializedName("Link") val link: Link = Link(),
                @SerializedName("Tooltip") val tooltip: String? = null
            ) : Serializable {
                /** Read by the data-binding classes under this name. */
                fun getText() = txt


                /**
                 * type and action default to -1 when their keys are absent.
                 */
                data class Link(
                    @SerializedName("Type") val type: Int = -1,
                    @SerializedName("Name") val name: String = "",
                    @SerializedName("Action") val action: Int = -1
                ) : Serializable
                {
                    /** Read by the data-binding classes under this name. */
                    fun getText() = name
                }
            }
        }

        /**
         * Both debit amounts stay as the strings the server sent; nothing here parses them as
         * numbers.
         */
        data class CardsDebit(
            @SerializedName("MaxNextDebit") val maxNextDebit: String = "",
            @SerializedName("MinNextDebit") val minNextDebit: String = "",
            // The debit card's account id: DebitsViewModel and AppSession.getCardDebitValue send it
            // as the id of the 382 request.
            @SerializedName("AccountId") val accountId: String = ""
        ) : Serializable
    }
}
