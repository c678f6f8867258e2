/*
 * Holds what a panel row displays: an icon, its text, the patterns to highlight and a click
 * action. The secondary constructor maps a server panel schema into this form. It picks the icon
 * from the panel type and the click handler from the action type. A null or unknown type falls
 * back to the edit icon or a no-op click.
 */
package com.raltevo.android.vhbuildertools.panels2

import android.view.View
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface398Resposne

data class UiPanelData(
    val iconRes: Int,
    val text: String,
    val highlightPatterns: List<String>,
    val action: (view: View) -> Unit
){
    constructor(
        panelSchema: Interface398Resposne.DO.Screen.Panel,
        notificationClick: (view: View) -> Unit,
        optOutClick: (view: View) -> Unit,
    ): this(
        iconRes = panelSchema.type.getPanelIconRes(),
        text = panelSchema.txt,
        highlightPatterns = listOf(panelSchema.textEvent.highlight),
        action = panelSchema.textEvent.action.resolveClickAction(notificationClick, optOutClick)
    )

    companion object {
        private fun ignoreClick(view: View) {}

        // Never yields null. NOTIFICATIONS maps to notificationClick and OPT_OUT to optOutClick; a
        // null or any other value maps to ignoreClick.
        fun Interface398Resposne.ActionType?.resolveClickAction(
            notificationClick: ((view: View) -> Unit),
            optOutClick: ((view: View) -> Unit)
        ): (view: View) -> Unit = when(this) {
            Interface398Resposne.ActionType.NOTIFICATIONS ->
                notificationClick
            Interface398Resposne.ActionType.OPT_OUT -> optOutClick
            else -> ::ignoreClick
        }

        // A null or unlisted type gets ic_budget_edit, the same icon as EDIT.
        fun Interface398Resposne.PanelType?.getPanelIconRes(): Int = when(this) {
            Interface398Resposne.PanelType.DESCRIBE -> R.drawable.ic_panel_describe
            Interface398Resposne.PanelType.EDIT -> R.drawable.ic_budget_edit
            Interface398Resposne.PanelType.NOTIFICATION -> R.drawable.ic_budget_reminders
            Interface398Resposne.PanelType.OPT_OUT -> R.drawable.ic_budget_opt_out
            else -> R.drawable.ic_budget_edit
        }
    }
}
