/*
 * Shows a GeneralPopupObj in a data-bound dialog and passes tapped URLs to a callback supplied by
 * the caller. The companion show() creates the fragment, puts the popup object and callback into
 * fields, and hands the fragment to FragmentLauncher under a fixed tag. onViewCreated binds the
 * fragment and the popup object to the layout, and both click methods end by dismissing with state
 * loss allowed. onStart sizes the window to full width and content height, with a transparent
 * background and an animation style.
 */
package com.raltevo.android.vhbuildertools.benefittravel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.raltevo.android.vhbuildertools.bindings.BenefitTravelPopupBinding
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.renletix.leumicard.R
import com.elvevo.app.models.response.GeneralPopupObj

// Popup dialog that shows a GeneralPopupObj and hands clicked URLs to a listener
class BenefitTravelPopupFragment : DialogFragment() {

    /**
     * Set in onCreateView and read by bindPopup. Because it is lateinit, any read before
     * onCreateView throws.
     */
    private lateinit var binding: com.raltevo.android.vhbuildertools.bindings.BenefitTravelPopupBinding
    /**
     * Null until the companion show() assigns it. It goes to the layout as it is, null included.
     */
    private var popupObj: GeneralPopupObj? = null
    private var listener: ((String) -> Unit)? = null  // URL click listener

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            popup: GeneralPopupObj,
            listener: (String) -> Unit
        ) {
            val fragment = BenefitTravelPopupFragment()

            fragment.popupObj = popup
            fragment.listener = listener

            FragmentLauncher.showDialog(fragment, fragmentManager, "BenefitTravelPopup")
        }
    }

    override fun onStart() {
        super.onStart()

        // The safe calls mean nothing is applied when getDialog() returns null.
        getDialog()?.setCancelable(true)
        getDialog()?.setCanceledOnTouchOutside(true)

        getDialog()?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawableResource(R.color.transparent)
            it.setWindowAnimations(R.style.DialogAnimation)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        bindPopup()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs here because requestWindowFeature must be called before the dialog's content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * With commitAllowingStateLoss, a call made after the host has saved its state avoids the
     * exception that commit() throws in that case.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // Ignored: the popup is simply not shown
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BenefitTravelPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Gives the layout this fragment as popupData and also the popup object.
     * executePendingBindings applies both at once rather than on the next frame.
     */
    private fun bindPopup() {
        binding.setPopupData(this)
        binding.setPopupObj(popupObj)
        binding.executePendingBindings()
    }

    fun onUrlClicked(url: String) {
        // The listener runs before dismissAllowingStateLoss(). With no listener, a click only runs dismissAllowingStateLoss().
        listener?.invoke(url)
        dismissAllowingStateLoss()
    }

    fun onCloseClicked() {
        dismissAllowingStateLoss()
    }
}
