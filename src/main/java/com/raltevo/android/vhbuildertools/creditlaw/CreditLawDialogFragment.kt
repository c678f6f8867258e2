/*
 * Shows a credit-law dialog built on BaseCreditLawFragment, carries its data model in the fragment
 * arguments and forwards the user's approval to a listener. The static helpers pass the dismiss
 * listener to BaseCreditLawFragment, attach the approval listener, put the model in the arguments
 * and hand the fragment to FragmentLauncher. readArguments later takes the model back out and
 * binds it. The onLoad, onBack, onFixAndContinue and onRefuse hooks only send analytics events.
 * approveConditions forwards the choice when a listener is attached and dismisses the dialog in
 * both cases.
 */
package com.raltevo.android.vhbuildertools.creditlaw

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.renletix.leumicard.R

class CreditLawDialogFragment : BaseCreditLawFragment(), ApproveConditionsListener {

    companion object {
        /**
         * Delegates to showWithDismissListener with a null dismiss listener.
         */
        @JvmOverloads
        @JvmStatic
        fun show(fragmentManager: FragmentManager, dataModel: CreditLawDataModel, actionsInterface: ApproveConditionsListener) =
            showWithDismissListener(fragmentManager, null, dataModel, actionsInterface)

        @JvmOverloads
        @JvmStatic
        fun showWithDismissListener(
            fragmentManager: FragmentManager,
            dismissListener: (() -> Unit)? = null,
            dataModel: CreditLawDataModel,
            actionsInterface: ApproveConditionsListener
        ) {
            // This is called even when dismissListener is null, so null is what the base class
            // then receives.
            BaseCreditLawFragment.setDismissListener(dismissListener)
            CreditLawDialogFragment().withActionInterface(actionsInterface)
                .apply {
                    // The model is stored under DATA_MODEL, the key readArguments reads, and
                    // fragment arguments are kept when the framework recreates the fragment.
                    Bundle().apply {
                        putParcelable("DATA_MODEL", dataModel)
                    }.let {
                        setArguments(it)
                    }
                }.let {
                    FragmentLauncher.showDialog(it, fragmentManager, null)
                }
        }
    }

    /**
     * This is set through withActionInterface. If it was not set, as when the dialog is rebuilt by
     * the framework, approveConditions only dismisses the dialog.
     */
    private lateinit var actionInterface: ApproveConditionsListener

    /**
     * Returns the same fragment so the call can be chained before the arguments are set.
     */
    fun withActionInterface(actionInterface: ApproveConditionsListener): CreditLawDialogFragment {
        this.actionInterface = actionInterface
        return this
    }

    override fun readArguments() {
        // If the arguments or the model are missing, bindDataModel is not called.
        getArguments()?.getParcelable<CreditLawDataModel>("DATA_MODEL")?.let { creditLawDataModel ->
            bindDataModel(creditLawDataModel)
        }
    }

    override fun onFixAndContinue() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_credit_law),
            getString(R.string.analytics_action_short_period_credit_law),
            getString(R.string.analytics_label_fix_and_continue_credit_law)
        )
    }

    override fun onBack() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_credit_law),
            getString(R.string.analytics_action_short_period_credit_law),
            getString(R.string.analytics_label_back_credit_law)
        )
    }

    override fun onRefuse() {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_credit_law_refuse_popup_screen))
    }

    override fun onLoad() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_credit_law),
            getString(R.string.analytics_action_short_period_credit_law),
            getString(R.string.analytics_label_load_credit_law)
        )
    }

    /**
     * Both branches of the if give Unit, and dismissAllowingStateLoss runs after the listener
     * returns; it does not throw if the host has already saved its state.
     */
    override fun approveConditions(approve: ApproveChoice, selectedDate: String) =
        (if (::actionInterface.isInitialized) actionInterface.approveConditions(approve, selectedDate) else Unit)
            .also { dismissAllowingStateLoss() }
}
