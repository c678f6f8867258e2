/*
 * Describes, for Gson, the reply whose "DO" object carries a status block, a titled list of
 * balance panels, one optional single balance panel and a flag, plus two more fields read from the
 * same object. Gson fills each nested class from the keys named in its SerializedName annotations.
 * Every constructor parameter has a default, so Kotlin generates a no-arg constructor and a
 * missing key keeps its default. Callers reach the block through dO or getContent, and the status
 * block inside it through gen, result or getHeader, which all return the same instance. Each
 * nested class defines value equality over its constructor fields.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface589Response(@SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * Prints the nested DO, which in turn prints its four constructor fields.
     */
    override fun toString(): String {
        return "Interface589Response(dO=$dO)"
    }

    /**
     * Two replies are equal when their DO blocks are equal; nothing held by BaseResponse is
     * compared, and hashCode matches this by hashing dO alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface589Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    /** The DO block under the name the freelancers view model reads. */
    fun getContent() = dO

    /**
     * The content of the "DO" key. balancePanel and openFABInNativeScreen are var and can be
     * reassigned after parsing, while gen and panels stay fixed once built.
     */
    class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Panels") val panels: Panels = Panels(),
        @SerializedName("BalancePanelDO") var balancePanel: BalancePanelDO? = null,
        @SerializedName("OpenFABInNativeScreen") var openFABInNativeScreen: Boolean = false,
    ) : Serializable {

        /** The account's freelance details, kept in the session by the caller. */
        @SerializedName("FreelanceInfo")
        var freelanceInfo: Map<String, Any>? = null

        /** True when the screen must ask the user first instead of showing the balance panel. */
        @SerializedName("NeedsPrompt")
        var needsPrompt: Boolean = false

        /** The status block of the reply: the same object as gen. */
        val result: Gen
            get() = gen

        /** The status block again, under the name the freelancers view model reads. */
        fun getHeader() = gen

        /**
         * True both when the "BalancePanelDO" key is missing and when it holds JSON null, since
         * either case leaves the field null.
         */
        val isBalancePanelAbsent: Boolean
            get() = balancePanel == null

        /**
         * Compares the four constructor fields only; freelanceInfo and needsPrompt are left out,
         * so two blocks that differ just in those compare equal and, through hashCode, hash the
         * same.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false

            if (gen != other.gen) return false
            if (panels != other.panels) return false
            if (balancePanel != other.balancePanel) return false
            if (openFABInNativeScreen != other.openFABInNativeScreen) return false

            return true
        }

        /**
         * Folds the fields in declaration order with factor 31. A null balancePanel adds 0, and
         * the flag adds the Boolean hash, 1231 for true or 1237 for false.
         */
        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + panels.hashCode()
            result = 31 * result + (balancePanel?.hashCode() ?: 0)
            result = 31 * result + openFABInNativeScreen.hashCode()
            return result
        }

        override fun toString(): String {
            return "DO(gen=$gen, panels=$panels, balancePanel=$balancePanel, openFABInNativeScreen=$openFABInNativeScreen)"
        }
    }


    // region Panels
    class Panels(
        @SerializedName("Tt") val title: String = "",
        @SerializedName("BalancePanels") val balancePanel: List<BalancePanel> = emptyList(),
    ) : Serializable {

        override fun toString(): String {
            return "Panels(title=$title, balancePanel=$balancePanel)"
        }

        /**
         * The lists compare element by element in order, so the same panels in a different order
         * make two Panels unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Panels) return false

            if (title != other.title) return false
            if (balancePanel != other.balancePanel) return false

            return true
        }

        /**
         * Mixes the title with the list's hash, which depends on each BalancePanel's hashCode and
         * on their order.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + balancePanel.hashCode()
            return result
        }
    }

    /**
     * One entry of the "BalancePanels" array; unlike BalancePanelDO it reads its title from
     * "Title" and has no open-transaction amount.
     */
    class BalancePanel(
        @SerializedName("Title") var title: String = "",
        @SerializedName("Balance") var balance: String = "",
        @SerializedName("Note") var note: String = "",
        @SerializedName("OpenTransaction") var openTransaction: String = "",
        @SerializedName("Button") var button: ClientButton = ClientButton(),
    ) : Serializable {

        override fun toString(): String {
            return "BalancePanel(title=$title, balance=$balance, note=$note, openTransaction=$openTransaction, button=$button)"
        }

        /**
         * Compares all five fields, with the button judged by ClientButton's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BalancePanel) return false

            if (title != other.title) return false
            if (balance != other.balance) return false
            if (note != other.note) return false
            if (openTransaction != other.openTransaction) return false
            if (button != other.button) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + balance.hashCode()
            result = 31 * result + note.hashCode()
            result = 31 * result + openTransaction.hashCode()
            result = 31 * result + button.hashCode()
            return result
        }
    }
    // endregion

    // region BalancePanelDO
    class BalancePanelDO(
        @SerializedName("PanelTitle") var panelTitle: String = "",
        @SerializedName("Balance") var balance: String = "",
        @SerializedName("Note") var note: String = "",
        @SerializedName("OpenTransaction") var openTransaction: String = "",
        @SerializedName("OpenTransactionAmount") var openTransactionAmount: String = "",
        @SerializedName("Button") var button: ClientButton = ClientButton(),
    ) : Serializable {

        override fun toString(): String {
            return "BalancePanelDO(panelTitle=$panelTitle, balance=$balance, note=$note, openTransaction=$openTransaction, openTransactionAmount=$openTransactionAmount, button=$button)"
        }

        /**
         * Compares all six fields, including openTransactionAmount, which BalancePanel lacks.
         * Balance and amounts are plain strings, so "10" and "10.0" are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BalancePanelDO) return false

            if (panelTitle != other.panelTitle) return false
            if (balance != other.balance) return false
            if (note != other.note) return false
            if (openTransaction != other.openTransaction) return false
            if (openTransactionAmount != other.openTransactionAmount) return false
            if (button != other.button) return false

            return true
        }

        /**
         * Same 31-factor fold over the six fields, in the order equals checks them.
         */
        override fun hashCode(): Int {
            var result = panelTitle.hashCode()
            result = 31 * result + balance.hashCode()
            result = 31 * result + note.hashCode()
            result = 31 * result + openTransaction.hashCode()
            result = 31 * result + openTransactionAmount.hashCode()
            result = 31 * result + button.hashCode()
            return result
        }
    }
    // endregion
}
