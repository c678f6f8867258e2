package com.raltevo.android.vhbuildertools.productmodel

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface585Response.DO.MoneyPlusPanelDO
import com.elvevo.app.models.response.Interface585Response.DO.SavingPanelDO
import com.elvevo.app.models.response.Interface585Response.DO.UserAgreementPanelDO
import com.renletix.leumicard.R

/**
 * One savings panel (saving, money plus or user agreement) as the savings product row
 * (HomePageProductBindingImpl) shows it. productId is the section's product: 5 is savings plus,
 * anything else savings, which picks the icon.
 */
class ProductModel private constructor(
    val title: String,
    val subtitle: String,
    val value: String,
    val rate: String,
    val date: String,
    /** The panel's button: its name is the action text, and a click on the row opens it. */
    val linkTarget: ClientButton,
    /** The tooltip shown when the value is tapped. */
    val infoItem: String,
    productId: Int,
    /** A user agreement panel shows only its action text in place of the amounts. */
    val isActionShown: Boolean
) {

    constructor(panel: SavingPanelDO, productId: Int) : this(
        panel.panelTitle, panel.balanceText, panel.balance, panel.monthlyDepositText, "",
        panel.button, panel.toolTip, productId, false
    )

    constructor(panel: MoneyPlusPanelDO, productId: Int) : this(
        panel.panelTitle, panel.balanceText, panel.balance, panel.monthlyDepositText,
        if (panel.withdrawSum.isEmpty()) panel.withdrawText else "${panel.withdrawText} ${panel.withdrawSum}",
        panel.button, panel.toolTip, productId, false
    )

    constructor(panel: UserAgreementPanelDO, productId: Int) : this(
        panel.panelTitle, panel.agreementText, "", "", "",
        panel.button, "", productId, true
    )

    val iconRes: Int = if (productId == 5) R.drawable.money_plus_icon else R.drawable.savings

    val actionText: String
        get() = linkTarget.name

    /** The value is shown only when the panel has an amount. */
    val isValueShown: Boolean
        get() = value.isNotEmpty()

    /** The arrow leads to the button's action, so it shows only for a named button. */
    val isArrowShown: Boolean
        get() = linkTarget.name.isNotEmpty()
}
