/*
 * Models a JSON reply that Gson maps by the @SerializedName keys: a top-level DO object holds a
 * Gen status block, a Panels block with lists of typed panels, nullable single panels and an SSO
 * popup. Every constructor parameter has a default, so each class gets a no-argument constructor,
 * and keys missing from the JSON keep those defaults rather than staying null. The getter
 * functions expose the same fields under other names for the screens and data-binding code that
 * read them. All classes are Serializable, so the parsed tree can be passed on whole through Java
 * serialization.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply root; only the DO key is read here, and any other fields come from BaseResponse. With DO
 * missing from the JSON, dO stays an empty DO whose Gen status is -1 and whose three panels are
 * null, so isEmpty() returns true.
 */
data class Interface585Response(

    @SerializedName("DO")
    val dO: DO = DO()

) : BaseResponse() {

    /** The DO block under the name the money plus screens read. */
    fun getData() = dO

    /**
     * Payload holding two shapes of panel data: list items under Panels, and single panel objects
     * under SavingPanelDO, MoneyPlusPanelDO and UserAgreementPanelDO. The single panels and
     * ssoPopUp are var and nullable, so they are null when absent and callers can replace them
     * after parsing. The Panels lists and ssoPopUp play no part in isEmpty().
     */
    data class DO(

        @SerializedName("Gen")
        val gen: Gen = Gen(),

        @SerializedName("Panels")
        val panels: Panels = Panels(),

        @SerializedName("SavingPanelDO")
        var savingPanel: SavingPanelDO? = null,

        @SerializedName("MoneyPlusPanelDO")
        var moneyPlusPanel: MoneyPlusPanelDO? = null,

        @SerializedName("UserAgreementPanelDO")
        var userAgreementPanel: UserAgreementPanelDO? = null,

        @SerializedName("SSOPopUp")
        var ssoPopUp: Panels.ClientPopUp? = null


    ) : Serializable {
        // true when none of the saving, money plus or user agreement panels is present
        fun isEmpty() = savingPanel == null && moneyPlusPanel == null && userAgreementPanel == null

        /** Gen under the name the money plus screens read. */
        fun getStatus() = gen

        /** The panels block: the section content, with its title (Tt). */
        fun getContent() = panels

        /**
         * Result block of the reply. status defaults to -1, so a reply without Status reads as -1
         * through getCode(). rc is nullable and starts at 0, and the Msg key is held as errorMsg.
         */
        data class Gen(
            @SerializedName("Status")
            val status: Int = -1,
            @SerializedName("Url")
            val url: String = "",
            @SerializedName("Msg")
            val errorMsg: String = "",
            @SerializedName("Rc")
            val rc: Int? = 0,
            @SerializedName("DataChanged")
            val dataChanged: Boolean = false


        ) : Serializable
        {
            /** Status under the name the money plus screens read. */
            fun getCode() = status
        }

        /**
         * Section content. Each list starts empty, so a reply lacking, say, RecommendationPanels
         * gives an empty list instead of null and can be iterated directly. Its SSOPopUp is a
         * non-null ClientPopUp, separate from the nullable ssoPopUp on DO, though both read the
         * same JSON key at their own level.
         */
        data class Panels(
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("SavingPanels")
            val savingPanels: List<SavingPanel> = listOf(),
            @SerializedName("MoneyPlusPanels")
            val moneyPlusPanels: List<MoneyPlusPanel> = listOf(),
            @SerializedName("RecommendationPanels")
            val recommendationPanels: List<RecommendationPanel> = listOf(),

            @SerializedName("UserAgreementPanels")
            val userAgreementPanels: List<UserAgreementPanels> = listOf(),

            @SerializedName("SSOPopUp")
            val sSOPopUp: ClientPopUp = ClientPopUp(),


            ) : Serializable {

            /** The SSO popup, as the money plus section reads it. */
            fun getSsoLink() = sSOPopUp

            /** The section title (Tt). */
            fun getTitle() = tt


            data class SavingPanel(
                val pnlType: Int = 1,
                @SerializedName("SavingTitle")
                val savingTitle: String = "",
                @SerializedName("MonthlyDepositText")
                val monthlyDepositText: String = "",
                @SerializedName("BalanceText")
                val balanceText: String = "",
                @SerializedName("ToolTip")
                val toolTip: String = "",
                @SerializedName("Balance")
                val balance: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()
            ) : Serializable

            /**
             * Money plus entry in MoneyPlusPanels, with the saving fields plus withdrawal text and
             * sum and a policy number. Balance and WithdrawSum are strings taken as sent, with no
             * numeric parsing here; pnlType defaults to 2.
             */
            data class MoneyPlusPanel(
                val pnlType: Int = 2,
                @SerializedName("SavingTitle")
                val savingTitle: String = "",

                @SerializedName("MonthlyDepositText")
                val monthlyDepositText: String = "",
                @SerializedName("BalanceText")
                val balanceText: String = "",
                @SerializedName("Balance")
                val balance: String = "",
                @SerializedName("WithdrawText")
                val withdrawText: String = "",
                @SerializedName("WithdrawSum")
                val withdrawSum: String = "",
                @SerializedName("PolicyNumber")
                val policyNumber: String = "",
                @SerializedName("ToolTip")
                val toolTip: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()
            ) : Serializable

            /**
             * Popup content with a message and up to two buttons. Each button defaults to an empty
             * ClientButton, so getFirstButton() and getSecondButton() return objects even when the
             * JSON omits Btn or Btn2.
             */
            data class ClientPopUp(
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton(),
                @SerializedName("Btn2")
                val btn2: ClientButton = ClientButton()
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getMessage() = txt

                /** Read by the data-binding classes under this name. */
                fun getFirstButton() = btn

                /** Read by the data-binding classes under this name. */
                fun getSecondButton() = btn2
            }

            data class UserAgreementPanels(
                val pnlType: Int = 4,
                @SerializedName("AgreementTitile")
                val agreementTitle: String = "",
                @SerializedName("AgreementText")
                val agreementText: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()
            ) : Serializable

            /**
             * Recommendations / Events data classes
             * */

            data class RecommendationPanel(
                val pnlType: Int = 3,
                @SerializedName("TopText")
                val topText: String = "",
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("BackgroundColor")
                val backgroundColor: String = "",
                @SerializedName("PatternColor")
                val patternColor: String = "",
                @SerializedName("TextColor")
                val textColor: String = "",
                @SerializedName("Type")
                val type: Int = -1,
                @SerializedName("Event")
                val event: EventPanelData = EventPanelData(),
                @SerializedName("Btn")
                val button: ClientButton = ClientButton(),
                @SerializedName("Tags")
                val tags: List<Tag> = listOf()
            ) : Serializable
            {
                /** The panel's event, as the money plus section reads it. */
                fun getEventData() = event
            }

            /**
             * Action attached to a recommendation. type defaults to -1 when absent. The external
             * URL and the internal action code and extra data are plain strings, empty by default,
             * so readers can compare them without null checks.
             */
            data class EventPanelData(
                @SerializedName("Type")
                val type: Int = -1,
                @SerializedName("ExternalUrl")
                val externalUrl: String = "",
                @SerializedName("InternalActionType")
                val internalActionType: String = "",
                @SerializedName("InternalExtraData")
                val internalExtraData: String = ""
            ) : Serializable
            {
                /** The in-app action code and its extra data, as the money plus section reads them. */
                fun getActionCode() = internalActionType
                fun getExtraData() = internalExtraData
                /** The event's type and its external link, as the money plus section reads them. */
                fun getActionType() = type
                fun getLink() = externalUrl
            }
        }


        /**
         * Single saving panel read from SavingPanelDO. Unlike Panels.SavingPanel, its title comes
         * from PanelTitle instead of SavingTitle, it has no pnlType, and its fields are var so
         * they can be changed after parsing.
         */
        data class SavingPanelDO(

            @SerializedName("PanelTitle")
            var panelTitle: String = "",
            @SerializedName("Balance")
            var balance: String = "",
            @SerializedName("BalanceText")
            var balanceText: String = "",
            @SerializedName("MonthlyDepositText")
            var monthlyDepositText: String = "",
            @SerializedName("Btn")
            var button: ClientButton = ClientButton(),
            @SerializedName("ToolTip")
            var toolTip: String = ""

        ) : Serializable

        /**
         * Single money plus panel read from MoneyPlusPanelDO. It carries the same withdrawal and
         * policy fields as Panels.MoneyPlusPanel, but its title comes from PanelTitle and its
         * fields are mutable.
         */
        data class MoneyPlusPanelDO(
            @SerializedName("PanelTitle")
            var panelTitle: String = "",
            @SerializedName("Balance")
            var balance: String = "",

            @SerializedName("BalanceText")
            var balanceText: String = "",
            @SerializedName("MonthlyDepositText")
            var monthlyDepositText: String = "",
            @SerializedName("WithdrawText")
            var withdrawText: String = "",
            @SerializedName("WithdrawSum")
            var withdrawSum: String = "",
            @SerializedName("PolicyNumber")
            var policyNumber: String = "",
            @SerializedName("Btn")
            var button: ClientButton = ClientButton(),

            @SerializedName("ToolTip")
            var toolTip: String = ""


        ) : Serializable

        /**
         * Single agreement panel from UserAgreementPanelDO. Here the title key is PanelTitle, not
         * the key used by Panels.UserAgreementPanels, so the two shapes cannot be filled from the
         * same JSON object.
         */
        data class UserAgreementPanelDO(
            @SerializedName("PanelTitle")
            var panelTitle: String = "",
            @SerializedName("AgreementText")
            var agreementText: String = "",
            @SerializedName("Btn")
            var button: ClientButton = ClientButton()

        ) : Serializable


        /**
         * Popup shape with a Type and an Img code, both -1 when absent, plus text and two buttons.
         * Unlike ClientPopUp, its buttons are nullable, so an explicit null in the JSON leaves
         * them null and readers must check before use.
         */
        data class SSOPopUp(
            @SerializedName("Type")
            var type: Int = -1,
            @SerializedName("Img")
            var img: Int = -1,
            @SerializedName("Txt")
            var txt: String = "",
            @SerializedName("Btn")
            var button: ClientButton? = ClientButton(),
            @SerializedName("Btn2")
            var linkButton: ClientButton? = ClientButton()
        ) : Serializable


    }


}
