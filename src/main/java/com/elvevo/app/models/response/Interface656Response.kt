/*
 * Models the JSON reply for a transaction-details screen, with nested classes that mirror the
 * object layout in the sample above and every field given a default value. Data flows from the
 * root DO wrapper into a status block and a Screen, and the Screen splits into action, header, tag
 * and info panels. Raw integer codes from the server are turned into enum constants by lookups on
 * Panel and TagPanel, and these return null when no constant matches. Every nested class
 * implements Serializable.
 */
package com.elvevo.app.models.response

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupData
import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R
import java.io.Serializable

/**
 *```
 * {
 *  "DO": {
 *      "Gen": {
 *          "c_Res": 0,
 *          "c_Desc": "OK"
 *      },
 *      "Screen":
 *      {
 *       "trId": "1",
 *       "cIndex": 2,
 *       "ActionPanel": {
 *          "IsDocRemoved": true,
 *          "Title": "string",
 *          "CardPanels": [
 *            {
 *              "Icon": 1,
 *              "Title": "string",
 *              "Action": int,
 *              "IsNew": true,
 *              "GenericPopup": {
 *                "Title": "string",
 *                "Description": "string"
 *                  }
 *          }
 *         ]
 *        },
 *       "Header": {
 *          "Sum": "230 ₪",
 *          "MerchantName": "מזדמן",
 *          "Buttons": [],
 *          "ServiceFriend": {},
 *          "Category": { "Id": 2, "Name": "group name" }
 *      },
 *
 *       "TagPanel": {
 *          "Tag": { "Name": "Tag Name", "Action": int },
 *          "AddTagBtn": { "Text": "add tag", "Action": int }
 *      },
 *
 *      "InfoPanel": {
 *          "OInfoRows": 1,
 *          "Title": "פרטים נוספים",
 *          "InfoList": [
 *              { "Title": "title", "Value": "value" },
 *              { "Title": "title", "Value": "value" }
 *          ],
 *          "CollapseTextOpen": "פחות",
 *          "CollapseTextClose": "עוד"
 *        }
 *      }
 *    }
 *    }
 * ```
 */
data class Interface656Response(
    @SerializedName("DO") val dO: DO = DO(),
) : BaseResponse() {

    /** The same object as dO. */
    val data: DO
        get() = dO

    /**
     * Both parameters have defaults, so a DO can be built with no arguments and then holds an
     * empty Gen and an empty Screen.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {
        /** The same block as gen. */
        fun getStatus() = gen
    }

    /**
     * The action panel is the only nullable panel here, so callers must handle its absence; the
     * other panels fall back to empty instances. A missing card index stays at -1.
     */
    data class Screen(
        @SerializedName("trId") val transactionId: String = "",
        @SerializedName("cIndex") val cardIndex: Int = -1,
        @SerializedName("ActionPanel") val actionsPanel: ActionsPanel? = null,
        @SerializedName("Header") val header: Header = Header(),
        @SerializedName("TagPanel") val tagPanel: TagPanel = TagPanel(),
        @SerializedName("InfoPanel") val infoPanel: InfoPanel = InfoPanel(),
    ) : Serializable

    /**
     * When panels is empty, the action panel has no cards to show, though its title and flag are
     * still set.
     */
    data class ActionsPanel(
        @SerializedName("Title") val title: String = "",
        @SerializedName("CardPanels") val panels: List<Panel> = listOf(),
        @SerializedName("IsDocRemoved") val isDocRemoved: Boolean = false,
    ) : Serializable


    /**
     * A null tag means the transaction carries no tag, while the add-tag button always has a
     * value.
     */
    data class TagPanel(
        @SerializedName("Tag") val tag: Tag? = null,
        @SerializedName("AddTagBtn") val button: ClientButton = ClientButton(),
    ) : Serializable {

        data class Tag(
            @SerializedName("Name") val name: String = "",
            @SerializedName("Action") val action: Int = -1,
        ) : Serializable
        {
            /** The tag's action code under the name the details screen reads. */
            val action2: Int get() = action
        }

        /**
         * Looks up the button's action code, not the tag's, by scanning the TagAction constants in
         * declaration order and returning the first match. For example, 517 gives REMOVE_TAG,
         * while the default of -1 or any unlisted code gives null.
         */
        val tagAction: TagAction?
            get() {
                TagAction.values().forEach {
                    if (it.action == button.action) {
                        return it
                    }
                }
                return null
            }

        /**
         * These codes are compared against the button action by tagAction, so each code should
         * appear only once.
         */
        enum class TagAction(val action: Int) {
            ADD_TAG(515),
            REMOVE_TAG(517)
        }

    }

    /**
     * The raw icon and action codes are private, so the only way to read them is through the
     * panelAction and panelIcon lookups below.
     */
    data class Panel(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Icon") private val _icon: Int = -1,
        @SerializedName("Action") private val _action: Int = -1,
        @SerializedName("Data") val data: String = "",
        @SerializedName("IsNew") val isNew: Boolean = false,
        @SerializedName("GenericPopup") val popup: GlobalPopupData? = null,
        @SerializedName("IsSpreadingWithBenefit") val isSpreadingWithBenefit: Boolean = false,
    ) : Serializable
    {


        // Returns the first PanelAction whose code equals the raw action. For example, 578 gives
        // ADD_DOCUMENT, and the default of -1 gives null.
        val panelAction: PanelAction?
            get() {
                PanelAction.values().forEach {
                    if (it.action == _action) {
                        return it
                    }
                }
                return null
            }

        // Matches the raw icon code against PanelIcon ids. For example, 5 gives EZCOUNT, whose
        // drawable is the house image, and -1 or 6 gives null.
        val panelIcon: PanelIcon?
            get() {
                PanelIcon.values().forEach {
                    if (it.id == _icon) {
                        return it
                    }
                }
                return null
            }
    }

    /**
     * The ids run from 0 to 5, and each one pairs a server icon code with a drawable resource.
     */
    enum class PanelIcon(val id: Int, @DrawableRes val drawable: Int) {
        CALENDAR(0, R.drawable.hiyuv_details_calendar),
        CHAT(1, R.drawable.hiyuv_details_chat),
        EYE(2, R.drawable.hiyuv_details_eye),
        COPY(3, R.drawable.hiyuv_details_copy),
        TIMER(4, R.drawable.hiyuv_details_timer),
        EZCOUNT(5, R.drawable.hiyuv_details_house)
    }

    /**
     * The string resources are not unique: 546, 550 and 1500 share one string, as do 434 and 602.
     * Always map from action to eventRes, never the other way.
     */
    enum class PanelAction(val action: Int, @StringRes val eventRes: Int) {
        SPLIT_PAYMENT(434, R.string.perut_split_payments_action_retro_deployment),
        PREPAYMENT(442, R.string.hiyuv_details_action_repayment_transaction),
        MORE_DETAILS(448, R.string.hiyuv_details_action_more_details_transaction),
        EZCOUNT_PRODUCT_PAGE(546, R.string.hiyuv_details_action_view_receipt),
        EZCOUNT_SSO(550, R.string.hiyuv_details_action_view_receipt),
        ADD_DOCUMENT(578, R.string.hiyuv_details_action_add_a_photo),
        VIEW_DOCUMENT(579, R.string.hiyuv_details_action_view_photo),
        SPLIT_PAYMENT_WV(602, R.string.perut_split_payments_action_retro_deployment),
        VIEW_INVOICE(1500, R.string.hiyuv_details_action_view_receipt),
    }

    /**
     * Sum arrives as display text, such as "230 ₪", and is not parsed into a number. Buttons
     * defaults to an empty list.
     */
    data class Header(
        @SerializedName("Sum") val sum: String = "",
        @SerializedName("MerchantName") val merchantName: String = "",
        @SerializedName("Category") val category: Category = Category(),
        @SerializedName("Buttons") val buttons: List<ClientButton> = listOf(),
        @SerializedName("ServiceFriend") val serviceFriend: Interface382Response.SF? = null,
    ) : Serializable
    {
        /** The service-friend contact settings under the name the details screen reads. */
        val contactSettings: Interface382Response.SF? get() = serviceFriend
    }

    /**
     * An id of -1 means the server sent no category.
     */
    data class Category(
        @SerializedName("Id") val id: Int = -1,
        @SerializedName("Name") val name: String = "",
    ) : Serializable

    /**
     * The open and close texts come straight from the server, so the client holds no fallback
     * labels. The open row count defaults to -1 when the server omits it.
     */
    data class InfoPanel(
        @SerializedName("Title") val title: String = "",
        @SerializedName("OInfoRows") val openInfoRow: Int = -1,
        @SerializedName("InfoList") val infoList: List<InfoRow> = listOf(),
        @SerializedName("CollapseTextOpen") val openText: String = "",
        @SerializedName("CollapseTextClose") val closeText: String = "",
    ) : Serializable

    /**
     * ShowIcon defaults to false when the server omits it.
     */
    data class InfoRow(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Value") val value: String = "",
        @SerializedName("ShowIcon") val showIcon: Boolean = false,
    ) : Serializable

}
