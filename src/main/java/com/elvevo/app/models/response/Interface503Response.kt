/*
 * Holds the Gson model of one server response whose DO block carries loan panels, proposal panels,
 * aggregated loan groups and the contact-us screen texts. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor and keys missing from the JSON keep
 * those defaults. The panel classes keep the server's type codes as plain Int.
 * LoanType.findByValue maps those codes to entries, and from the entry each panel picks its fixed
 * Hebrew label. Every data class nested here implements Serializable, so a parsed block can go
 * through Java serialization as one object graph.
 */
package com.elvevo.app.models.response

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A response without a DO key gets DO(), whose blocks are in turn built from their own defaults,
 * so dO is never left unset by a missing key.
 */
data class Interface503Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The DO block under the name the loans screens read. */
    fun getPayload() = dO
    /**
     * Groups the three blocks of the payload. Each block defaults to an empty instance rather than
     * null, so readers can walk into pnl or contactUsScreenData without a null check when a key is
     * absent.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Pnl") val pnl: Pnl = Pnl(),
        @SerializedName("ConUsScreen") val contactUsScreenData: ContactUsScreenData = ContactUsScreenData()
    ) : Serializable {

        /** Gen and the panels block under the names the loans screens read. */
        fun getGeneral() = gen
        fun getPanel() = pnl
        /**
         * Both texts default to the empty string when the server leaves them out.
         */
        data class ContactUsScreenData(@SerializedName("Tt") val tt: String = "",
                                       @SerializedName("BTxt") val bTxt: String = ""): Serializable

        /**
         * The -1 default for Type matches neither code in EventType. An event parsed without a
         * Type can therefore be told apart from both None (0) and Controller (1).
         */
        data class Event(@SerializedName("Type") val eventType: Int = -1, // 1 = Controller
                         @SerializedName("Value") val eventValue: String = "",
                         @SerializedName("Parameters") val eventParams: String = ""): Serializable
        {
            /** The event's action code as sent: the same text as eventValue. */
            val action: String
                get() = eventValue

            /** The same text as eventParams. */
            val actionParams: String
                get() = eventParams
        }

        /**
         * Type and Action default to -1, a value outside any code listed in this file, so a button
         * with no Btn key can be recognised by those fields.
         */
        data class Btn(@SerializedName("Type") val btnType: Int = -1,
                       @SerializedName("Name") val btnName: String = "",
                       @SerializedName("Action") val btnAction: Int = -1,
                       @SerializedName("ActionParams") val btnActionParams: String = ""): Serializable
        {
            /** The same label as btnName. */
            val name: String
                get() = btnName

            /** The same code as btnAction. */
            val action: Int
                get() = btnAction

            /** The same text as btnActionParams. */
            val actionParams: String
                get() = btnActionParams
        }

        /**
         * The -1 default marks a bar whose Value was not sent. Callers that treat value as an
         * amount or percentage need to check for it.
         */
        data class Bar(@SerializedName("Value") val value: Int = -1,
                       @SerializedName("Txt") val txt: String = ""): Serializable
        {
            /** The same text as txt. */
            val text: String
                get() = txt
        }

        /**
         * The -1 default for Type is neither of the codes in AdditionalTextType, so an absent
         * AddTxt block yields an empty text with no valid type.
         */
        data class AdditionalText(@SerializedName("Txt") val text: String = "",
                                  @SerializedName("Type") val textType: Int = -1): Serializable // 0 = Normal, 1 = Fixed debit bonus text
        {
            /** The same value as textType. */
            val type: Int
                get() = textType
        }

        /**
         * Each side panel carries two lines of text. Both default to the empty string when sent
         * without them.
         */
        data class PanelTexts(@SerializedName("Txt1") val text: String = "",
                              @SerializedName("Txt2") val text2: String = ""): Serializable

        /**
         * The list fields default to empty lists, so iterating them is harmless when keys are
         * absent. proposalLoanPanel and aggregatedLoanData are var and can be replaced after
         * parsing.
         */
        data class Pnl(@SerializedName("Tt") val title: String = "",
                       @SerializedName("LPnls") val loanPanels: List<LoanPanelData> = emptyList(),
                       @SerializedName("PrLPnls") val proposalLoanPanels: List<ProposalLoanPanels> = emptyList(),
                       @SerializedName("ProposalLoanPanel") var proposalLoanPanel: ProposalLoanPanels? = null,
                       @SerializedName("AggregatedLoanDatas") var aggregatedLoanData:List<AggregatedLoanData> = emptyList()
        ): Serializable {
            /**
             * pnlType has no SerializedName, so Gson matches it by the field name itself. It stays
             * 1 unless the JSON has that exact key. heartText and both side-panel texts stay null
             * when absent.
             */
            data class LoanPanelData(val pnlType: Int = 1,
                                     @SerializedName("Type") val type: Int = -1,
                                     @SerializedName("Index") val index: Int = -1,
                                     @SerializedName("Tt") val title: String = "",
                                     @SerializedName("Txt") val text: String = "",
                                     @SerializedName("HeartAsterix") val heartText: String? = null,
                                     @SerializedName("AddTxt") val additionalText: AdditionalText = AdditionalText(),
                                     @SerializedName("RTxtsPnl") val rightPanelTexts: PanelTexts? = null,
                                     @SerializedName("LTxtsPnl") val leftPanelTexts: PanelTexts? = null,
                                     @SerializedName("Bar") val bar: Bar = Bar(),
                                     @SerializedName("Btn") val button: Btn = Btn(),
                                     @SerializedName("Event") val event: Event = Event()): Serializable {
                /**
                 * Derived on each read from type via LoanType.findByValue. For example, type 2
                 * gives FixedDebit and its label, while the -1 default or 0 gives None and an
                 * empty string.
                 */
                val typeLabel: String
                    get() {
                        return when (LoanType.findByValue(type)) {
                            LoanType.Loan -> {
                                "הלוואה"
                            }
                            LoanType.FixedDebit -> {
                                "חיוב קבוע"
                            }
                            LoanType.BillingLayout -> {
                                "חלוקת החיוב"
                            }
                            else -> {
                                ""
                            }
                        }
                    }
            }

            /**
             * Type defaults to -1, and Background defaults to -1, which backgroundType maps to 2.
             * TextColor and Asterisks stay null when absent.
             */
            data class ProposalLoanPanels(
                    @SerializedName("Type") val loanType: Int = -1,
                    @SerializedName("Tt") val title: String = "",
                    @SerializedName("Txt") val text: String = "",
                    @SerializedName("BTxt") val bottomText: String = "",
                    @SerializedName("Event") val event: Event = Event(),
                    @SerializedName("Tags") val tags: List<Tag> = emptyList(),
                    @SerializedName("LotiIcon") val lottieIcon: String = "",
                    @SerializedName("Background") val background: Int = -1,
                    @SerializedName("TextColor") val textColor: String? = null,
                    @SerializedName("Asterisks") val asterisks: String? = null
                 ): Serializable {
                /** Read by the data-binding classes under this name. */
                fun getTitleText() = title

                /** Read by the data-binding classes under this name. */
                fun getSubTitleText() = text

                /** Read by the data-binding classes under this name. */
                fun getSubTitleTextColor() = textColorValue

                /** Read by the data-binding classes under this name. */
                fun getDeepLinkActiveText() = bottomText

                /** 1 when the proposal is to be shown apart from the loans list; absent means 0. */
                @SerializedName("Highlighted")
                val highlighted: Int = 0


                /**
                 * Uses the same code-to-label mapping as LoanPanelData.typeLabel. A change to the
                 * labels or to LoanType needs both getters updated to stay in step.
                 */
                val loanTypeLabel: String
                    get() {
                        return when (LoanType.findByValue(loanType)) {
                            LoanType.Loan -> {
                                "הלוואה"
                            }
                            LoanType.FixedDebit -> {
                                "חיוב קבוע"
                            }
                            LoanType.BillingLayout -> {
                                "חלוקת החיוב"
                            }
                            else -> {
                                ""
                            }
                        }
                    }

                /**
                 * parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color and throws
                 * IllegalArgumentException for anything else.
                 * A panel without TextColor gets black.
                 */
                val textColorValue: Int
                    get() = Color.parseColor(textColor ?: "#000000")

                // 1 when the background value is 0, otherwise 2
                val backgroundType: Int
                    get() = if (background == 0) 1 else 2
            }

            /**
             * Unlike the other type fields in this file, Type here defaults to 0, not -1.
             */
            data class Tag(@SerializedName("Action") val action: String = "",
                           @SerializedName("Category") val category: String = "",
                           @SerializedName("Label") val label: String = "",
                           @SerializedName("Value") val value: String = "",
                           @SerializedName("Type") val type: Int = 0): Serializable

            /**
             * Both texts are nullable and mutable. An absent key leaves null, not an empty string.
             */
            data class AggregatedData(
                    @SerializedName("Text") var text: String? = null,
                    @SerializedName("SubText") var subText: String? = null
            ): Serializable

            /**
             * One titled group of text and sub-text pairs. The list defaults to empty, so a panel
             * sent without AggregatedDataList still iterates cleanly.
             */
            data class AggregatedPanel(
                    @SerializedName("Title") var title: String? = null,
                    @SerializedName("AggregatedDataList") var aggregatedDataList: List<AggregatedData> = emptyList()
            ): Serializable


            /**
             * loanType is a nullable Int, unlike the Int type codes elsewhere, so it is null when
             * absent. findByValue takes a non-null Int, so the null case must be handled before a
             * lookup.
             */
            data class AggregatedLoanData(
                    @SerializedName("Title") val title: String? = null,
                    @SerializedName("LoanType") val loanType: Int? = null,
                    @SerializedName("Button") val button: ClientButton = ClientButton(),
                    @SerializedName("PanelsSections") val panelsSections: List<PanelsSection> = emptyList(),
                    @SerializedName("AggregatedPanelSections") val aggregatedSections: List<AggregatedPanel> = emptyList()
            ): Serializable


            /**
             * Groups LoanPanelData entries under one section title. Both fields are var, and the
             * panel list defaults to an empty ArrayList.
             */
            data class PanelsSection(
                    @SerializedName("Title") var title: String = "",
                    @SerializedName("Panels") var panels: List<LoanPanelData> = ArrayList()
            ): Serializable
        }
    }

    /**
     * Each entry carries the Int code the server sends in the loan type fields. findByValue is the
     * only mapping from code to entry given here.
     */
    enum class LoanType(val value: Int) {
        None(0),
        Loan(1),
        FixedDebit(2),
        BillingLayout(3);

        companion object {
            /**
             * Scans values() in declaration order and returns the first entry whose value equals
             * the code. For example, 3 gives BillingLayout.
             */
            fun findByValue(value: Int): LoanType {
                // Only 0 to 3 match an entry; any other value, including the -1 default of the
                // type fields, maps to None.
                return LoanType.values().firstOrNull { it.value == value } ?: None
            }
        }
    }

    /**
     * Names the codes carried in Event.eventType.
     */
    enum class EventType(val value: Int) {
        None(0),
        Controller(1)
    }

    /**
     * Names the codes carried in AdditionalText.textType.
     */
    enum class AdditionalTextType(val value: Int) {
        Normal(0),
        FixedDebitBonusText(1)
    }
}
