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
    // The default lets the system make the dialog anew (after a turn or the process's end); its
    // caller then gives it the callback again (reattach), or closes it when the caller goes (dismissShown).
    private var onRemove: (tdmarnID: String, merchantName: String) -> Unit = { _, _ -> }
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

        /** Gives a remove dialog showing in [fragmentManager], made anew by the system, its callback again. */
        @JvmStatic
        fun reattach(fragmentManager: FragmentManager, onRemove: (tdmarnID: String, merchantName: String) -> Unit) {
            (fragmentManager.findFragmentByTag(TAG) as? RemoveExpenseDialog)?.onRemove = onRemove
        }

        /** Closes a remove dialog showing in [fragmentManager]: its caller is going, and the callback with it. */
        @JvmStatic
        fun dismissShown(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? RemoveExpenseDialog)?.dismissAllowingStateLoss()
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
