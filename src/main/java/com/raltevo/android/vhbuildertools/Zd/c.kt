package com.raltevo.android.vhbuildertools.Zd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.RemoveChecklistPopupBinding
import com.elvevo.app.models.response.Interface621Response

/**
 * Asks before a listed (not personal) checklist item is removed: the item's remove popup (title,
 * message and two buttons). The first button removes the item through the callback, the second only closes.
 */
class c(
    // The default lets the system make the dialog anew (after a turn or the process's end); its
    // caller then gives it the callback again (reattach), or closes it when the caller goes (dismissShown).
    private var onRemove: (itemId: Int) -> Unit = {}
) : DialogFragment() {

    companion object c0 {
        private val TAG = c::class.java.simpleName

        @JvmStatic
        fun b(
            fragmentManager: FragmentManager,
            popup: Interface621Response.TravelLobbyCheckListItems.ClientPopUp,
            itemId: Int,
            onRemove: (itemId: Int) -> Unit
        ) {
            val args = Bundle()
            args.putSerializable("RemoveChecklistPopup", popup)
            args.putInt("ITEM_ID", itemId)
            val dialog = c(onRemove)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }

        /** Gives a remove popup showing in [fragmentManager], made anew by the system, its callback again. */
        @JvmStatic
        fun reattach(fragmentManager: FragmentManager, onRemove: (itemId: Int) -> Unit) {
            (fragmentManager.findFragmentByTag(TAG) as? c)?.onRemove = onRemove
        }

        /** Closes a remove popup showing in [fragmentManager]: its caller is going, and the callback with it. */
        @JvmStatic
        fun dismissShown(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? c)?.dismissAllowingStateLoss()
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
        val popup = arguments?.getSerializable("RemoveChecklistPopup") as Interface621Response.TravelLobbyCheckListItems.ClientPopUp?
            ?: Interface621Response.TravelLobbyCheckListItems.ClientPopUp()
        val itemId = arguments?.getInt("ITEM_ID") ?: -1
        binding?.apply {
            // the binding writes the texts itself (title, message, then the buttons: the first in titleText)
            bindClientPopUp(popup)
            executePendingBindings()
            titleText.setOnClickListener {
                onRemove(itemId)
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
