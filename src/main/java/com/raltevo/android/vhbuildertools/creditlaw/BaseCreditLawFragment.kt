package com.raltevo.android.vhbuildertools.creditlaw

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import com.raltevo.android.vhbuildertools.bindings.CreditLawLayoutBinding

/**
 * The credit-law agreement dialog. It shows a [CreditLawDataModel] (the binding puts the approve
 * label on titleText, the decline label on valueText and the loans title on footerText, which
 * opens and closes the loans details) and reports the user's answer through
 * [ApproveConditionsListener.approveConditions] with the charge date the server proposed.
 *
 * Approving with a date before the suggested minimum first shows the short-period popup;
 * declining first shows the refuse-signing popup. Subclasses read their arguments, hand the model
 * to [bindDataModel] and record the steps (load, back, fix-and-continue, refuse).
 */
abstract class BaseCreditLawFragment : DialogFragment(), ApproveConditionsListener {

    /** The answer given to the listener. */
    enum class ApproveChoice {
        APPROVE,
        APPROVE_SHORT_TERM,
        DISAPPROVE
    }

    companion object {
        /** Runs once, when the next credit-law dialog closes. */
        private var dismissListener: (() -> Unit)? = null

        @JvmStatic
        fun setDismissListener(listener: (() -> Unit)?) {
            dismissListener = listener
        }
    }

    private var binding: CreditLawLayoutBinding? = null
    private var dataModel: CreditLawDataModel? = null
    private val loansExpanded = ObservableBoolean(false)

    /** Reads the screen model from the arguments and passes it to [bindDataModel]. */
    abstract fun readArguments()

    /** The user continues with the short period from the short-period popup. */
    abstract fun onFixAndContinue()

    /** The user goes back from the short-period popup to the agreement. */
    abstract fun onBack()

    /** The refuse-signing popup is shown. */
    abstract fun onRefuse()

    /** The agreement is shown. */
    abstract fun onLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = CreditLawLayoutBinding.inflate(inflater, container, false)
        binding = layout
        layout.setIncludedLoading(loansExpanded)
        layout.footerText.setOnClickListener { loansExpanded.set(!loansExpanded.get()) }
        layout.titleText.setOnClickListener { onApproveClick() }
        layout.valueText.setOnClickListener { onDeclineClick() }
        readArguments()
        onLoad()
        return layout.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
        dismissListener = null
    }

    fun bindDataModel(model: CreditLawDataModel) {
        dataModel = model
        binding?.setCreditLaw(model)
    }

    private fun onApproveClick() {
        val model = dataModel ?: return
        val date = model.controlDates.defaultDate
        if (date.before(model.controlDates.minimumSuggestedDate)) {
            CreditLawPopup(context, CreditLawPopup.PopupLayout.REGULAR, model.shortPeriodPopup,
                returnAction = { onBack() },
                continueAction = {
                    onFixAndContinue()
                    approveConditions(ApproveChoice.APPROVE_SHORT_TERM, CreditLawDataModel.formatDate(date))
                })
        } else {
            approveConditions(ApproveChoice.APPROVE, CreditLawDataModel.formatDate(date))
        }
    }

    private fun onDeclineClick() {
        val model = dataModel ?: return
        onRefuse()
        // Going back only closes the popup and leaves the agreement open.
        CreditLawPopup(context, CreditLawPopup.PopupLayout.LOANS, model.refuseSigningPopup,
            returnAction = { },
            continueAction = { approveConditions(ApproveChoice.DISAPPROVE, "") })
    }
}
