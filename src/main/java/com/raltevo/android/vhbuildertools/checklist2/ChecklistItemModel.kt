/*
 * Models the rows of a checklist as a sealed hierarchy: checkable items, section titles and an add
 * button. The Item factory turns a server checklist item into an Item. It replaces null strings
 * with empty ones and maps integer button and item type codes to enums. As a side effect it logs
 * an analytics event taken from the item's tags. Title and AddButton hold only display text plus a
 * background value or an action.
 */
package com.raltevo.android.vhbuildertools.checklist2

import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.elvevo.app.models.response.GeneralPopupObj
import com.elvevo.app.models.response.Interface621Response
import com.elvevo.app.models.response.Interface628Response
import com.elvevo.app.models.response.Tag

sealed class ChecklistItemModel {
    /**
     * Each checked-prefixed field holds the value for the checked state next to its unchecked
     * counterpart. The var properties are constructor properties of a data class, so changing
     * isChecked or a button text later also changes equals and hashCode. The create factory never
     * sets isShouldShowCheckbox, so items it builds keep the default of true.
     */
    data class Item(
        val id: Int,
        val title: String,
        val checkedTitle: String,
        val subtitle: String?,
        val checkedSubtitle: String?,

        val buttonUrl: String,
        val checkedButtonUrl: String,

        val buttonSchemaActionType: String,
        val checkedButtonSchemaActionType: String,

        val buttonSchemaExtraData: String,
        val checkedButtonSchemaExtraData: String,

        var buttonText: String,
        var checkedButtonText: String,

        var buttonType: ItemAction,
        var checkedButtonType: ItemAction,

        private var itemType: ItemCategory,

        var isChecked: Boolean = false,
        var isPersonal: Boolean = false,
        val isShouldShowCheckbox: Boolean = true,

        val parentList: String,
        val options: List<Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option>?,

        val removePopup: Interface621Response.TravelLobbyCheckListItems.ClientPopUp?,
        val buttonPopup: GeneralPopupObj?,
        val isDisableOnClick: Boolean,
        val isCtaOnCheck: Boolean,
        val isCtaAndCheckOnCheck: Boolean,
        val isLast: Boolean,
        val tags: List<Tag>?

    ) : ChecklistItemModel() {

        companion object CheckItemFactory {

            /**
             * Codes 1 to 6 map to actions; any other value, including 0 or a negative number,
             * falls back to NONE. For example, 5 gives OPEN_BUTTON_POPUP.
             */
            private fun toItemAction(buttonType: Int): ItemAction =
                when (buttonType) {
                    1 -> ItemAction.URL
                    2 -> ItemAction.SCHEMA
                    3 -> ItemAction.GOOGLE_PAY_REGISTER
                    4 -> ItemAction.GOOGLE_PAY_DEFAULT
                    5 -> ItemAction.OPEN_BUTTON_POPUP
                    6 -> ItemAction.ADD_ITEMS
                    else -> ItemAction.NONE
                }

            /**
             * The caller supplies parentList and isLast. When tags is null or holds no tag of type
             * 2, nothing is logged. When several type-2 tags exist, only the first is logged. The
             * event fires on every call, so rebuilding the same item logs it again.
             */
            fun create(item: Interface621Response.TravelLobbyCheckListItems, parentList: String, isLast: Boolean): Item {
                // Logs the first tag of type 2 when the item is built
                item.tags?.firstOrNull { it.type == 2 }?.let {
                    EventTracker.getInstance().logEventWithValue(
                        it.category,
                        it.action,
                        it.label,
                        it.value5
                    )
                }
                // Null strings become empty strings, except subtitle and checkedSubtitle, which
                // stay null. Options, popups and tags are passed through unchanged.
                return Item(
                    id = item.id,
                    title = item.title ?: "",
                    checkedTitle = item.checkedTitle ?: "",
                    subtitle = item.subtitle,
                    checkedSubtitle = item.checkedSubtitle,
                    buttonUrl = item.buttonUrl ?: "",
                    checkedButtonUrl = item.checkedButtonUrl ?: "",
                    buttonSchemaActionType = item.buttonSchemaActionType ?: "",
                    checkedButtonSchemaActionType = item.checkedButtonSchemaActionType ?: "",
                    buttonSchemaExtraData = item.buttonSchemaExtraData ?: "",
                    checkedButtonSchemaExtraData = item.checkedButtonSchemaExtraData ?: "",
                    buttonText = item.buttonText ?: "",
                    checkedButtonText = item.checkedButtonText ?: "",
                    buttonType = toItemAction(item.buttonType),
                    checkedButtonType = toItemAction(item.checkedButtonType),
                    itemType = when (item.itemType) {
                        // Unlike button codes, 0 is a real category here; only values outside 0 to
                        // 6 become OTHER.
                        0 -> ItemCategory.FOREIGN_ACCOUNT
                        1 -> ItemCategory.TRAVEL_INSURANCE
                        2 -> ItemCategory.APP_PAY_REGISTER
                        3 -> ItemCategory.APP_PAY_DEFAULT
                        4 -> ItemCategory.SAVING
                        5 -> ItemCategory.VACATION
                        6 -> ItemCategory.WHATSAPP
                        else -> ItemCategory.OTHER
                    },
                    isChecked = item.isChecked,
                    isPersonal = item.isPersonal,
                    parentList = parentList,
                    options = item.options,
                    removePopup = item.removePopup,
                    buttonPopup = item.buttonPopup,
                    isDisableOnClick = item.isDisableOnClick,
                    isCtaOnCheck = item.isCtaOnCheck,
                    isCtaAndCheckOnCheck = item.isCtaAndCheckOnCheck,
                    isLast = isLast,
                    tags = item.tags
                )
            }
        }
    }

    /**
     * Section header row; background is passed through as given.
     */
    data class Title(
        val text: String,
        val background: Int
    ) : ChecklistItemModel()

    /**
     * action is private, so code outside this class cannot read it.
     */
    data class AddButton(
        val title: String,
        private val action: ItemAction
    ) : ChecklistItemModel()

    /**
     * The ordinals match the server codes 0 to 6, but create maps them with an explicit when.
     * Reordering these constants therefore doesn't change parsing.
     */
    enum class ItemCategory {
        FOREIGN_ACCOUNT,
        TRAVEL_INSURANCE,
        APP_PAY_REGISTER,
        APP_PAY_DEFAULT,
        SAVING,
        VACATION,
        WHATSAPP,
        OTHER
    }

    /**
     * Each ordinal equals its server button code, with NONE at 0. Parsing still goes through
     * toItemAction, not the ordinal.
     */
    enum class ItemAction {
        NONE,
        URL,
        SCHEMA,
        GOOGLE_PAY_REGISTER,
        GOOGLE_PAY_DEFAULT,
        OPEN_BUTTON_POPUP,
        ADD_ITEMS
    }
}
