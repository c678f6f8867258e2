package com.raltevo.android.vhbuildertools.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.RemoveChecklistPopupBinding
import com.elvevo.app.models.response.Interface621Response

/**
 * Asks before a trip expense is removed, with the lobby's remove popup (title, message and two
 * buttons). The first button removes the expense through the callback, the second only closes.
 */
class RemoveExpenseDialog(
    private val onRemove: (tdmarnID: String, merchantName: String) -> Unit
) : DialogFragment() {

    companion object {
        private val TAG = RemoveExpenseDialog::class.java.simpleName

        /** A null popup shows an empty one, whose first button still removes the expense. */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            popup: Interface621Response.TravelLobbyCheckListItems.ClientPopUp?,
            tdmarnID: String,
            merchantName: String,
            onRemove: (tdmarnID: String, merchantName: String) -> Unit
        ) {
            val args = Bundle()
            args.putSerializable("RemoveExpensePopup", popup ?: Interface621Response.TravelLobbyCheckListItems.ClientPopUp())
            args.putString("TDMARN_ID", tdmarnID)
            args.putString("MERCHANT_NAME", merchantName)
            val dialog = RemoveExpenseDialog(onRemove)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }

    private var binding: RemoveChecklistPopupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val popupBinding = RemoveChecklistPopupBinding.inflate(inflater)
        binding = popupBinding
        return popupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popup = arguments?.getSerializable("RemoveExpensePopup") as Interface621Response.TravelLobbyCheckListItems.ClientPopUp?
            ?: Interface621Response.TravelLobbyCheckListItems.ClientPopUp()
        val tdmarnID = arguments?.getString("TDMARN_ID") ?: ""
        val merchantName = arguments?.getString("MERCHANT_NAME") ?: ""
        binding?.apply {
            // the binding writes the texts itself (title, message, then the buttons: the first in titleText)
            bindClientPopUp(popup)
            executePendingBindings()
            titleText.setOnClickListener {
                onRemove(tdmarnID, merchantName)
                dismiss()
            }
            secondaryText.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
