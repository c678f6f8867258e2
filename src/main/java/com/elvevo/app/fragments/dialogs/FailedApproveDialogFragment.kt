/*
 * Shows a dialog built from the pop-up part of an Interface507Response.DO passed under
 * "FAILED_DATA": one text and two clickable views labelled by its main and sub buttons. onCreate
 * must run first, since it sets gen and failedData, which populateViews and onClick read. A click
 * sends that button's action code and a card type taken from gen.returnCode to the parent fragment
 * through FailedApproveDialogEvents, then dismisses the dialog.
 */
package com.elvevo.app.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.raltevo.android.vhbuildertools.bindings.FailedApproveDialogBinding
import com.elvevo.app.models.response.Gen
import com.elvevo.app.models.response.Interface507Response
import com.elvevo.app.models.response.Interface507Response.DO.FPopUp
import java.io.Serializable

class FailedApproveDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var binding: FailedApproveDialogBinding
    private lateinit var gen: Gen
    private lateinit var failedData: FPopUp

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): FailedApproveDialogFragment {
            val fragment = FailedApproveDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each constant holds the return code it matches, and resolveCardType compares gen.returnCode
     * with these numbers.
     */
    enum class PrePaidCardType(val value: Int) {
        USER_PRE_PAID_WITH_MAX_CARD(18),
        USER_PRE_PAID_WITHOUT_MAX_CARD(16)
    }

    interface FailedApproveDialogEvents : Serializable {
        fun onApprove(action: Int, failedApprove: PrePaidCardType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable("FAILED_DATA") as Interface507Response.DO).apply {
                // The qualified this is needed because inside apply a bare gen means the DO's own
                // property.
                this@FailedApproveDialogFragment.gen = gen
                failedData = this.fPopUp
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FailedApproveDialogBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    private fun populateViews() {
        binding.actionView.text = failedData.txt
        // titleView carries the main button's label and messageView the sub button's, which is why
        // onClick maps them to mainBtn and subBtn.
        binding.titleView.text = failedData.mainBtn.text
        binding.messageView.text = failedData.subBtn.text
        binding.titleView.setOnClickListener(this)
        binding.messageView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The listener is the fragment that showed this dialog as its child, read on each click,
        // so that it is the current one after a recreation; without one, the cast throws.
        val approvalListener = parentFragment as FailedApproveDialogEvents
        when {
            v === binding.titleView -> {
                approvalListener.onApprove(failedData.mainBtn.action, resolveCardType())
                dismiss()
            }
            v === binding.messageView -> {
                approvalListener.onApprove(failedData.subBtn.action, resolveCardType())
                dismiss()
            }
        }
    }

    /**
     * Only a return code of 16 gives USER_PRE_PAID_WITHOUT_MAX_CARD; any other code, such as 18 or
     * 0, gives USER_PRE_PAID_WITH_MAX_CARD.
     */
    private fun resolveCardType(): PrePaidCardType {
        return when (gen.returnCode) {
            PrePaidCardType.USER_PRE_PAID_WITHOUT_MAX_CARD.value -> PrePaidCardType.USER_PRE_PAID_WITHOUT_MAX_CARD
            else -> PrePaidCardType.USER_PRE_PAID_WITH_MAX_CARD
        }
    }
}
