/*
 * Shows a cancellable, full-width popup for one GeneralPopupObj and logs its analytics tags by
 * position. The companion show sets the callback and popup, then adds the fragment with a
 * loss-tolerant commit. onCreateView inflates the binding, and onViewCreated binds the popup and
 * logs tag 0. The binding gets the fragment itself as its popup action. The two click methods log
 * tags 1 and 2 and then dismiss; only the second notifies the callback.
 */
package com.raltevo.android.vhbuildertools.insurance3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.FragmentAigCustomPopUpBinding
import com.elvevo.app.models.response.GeneralPopupObj

class GeneralPopupDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentAigCustomPopUpBinding
    /**
     * Set only by the companion show; onViewCreated checks isInitialized before anything reads it.
     */
    private lateinit var generalPopupObj: GeneralPopupObj
    /**
     * When null, button clicks still log and dismiss but notify nobody.
     */
    private var callback: OnPopupActionCallback? = null

    interface OnPopupActionCallback {
        fun onPopupAction(popup: GeneralPopupObj)
    }

    /**
     * Pending bindings are flushed at once so the views show the popup immediately. Tag 0 is
     * logged only when the list is non-empty, and a null entry passes null category, action and
     * label.
     */
    private fun bindPopup() {
        binding.setPopupAction(this)
        binding.popup = generalPopupObj
        binding.executePendingBindings()
        val tagList = generalPopupObj.tags
        if (!tagList.isNullOrEmpty()) {
            EventTracker.getInstance()
                .logEvent(tagList[0]?.category, tagList[0]?.action, tagList[0]?.label)
        }
    }

    /**
     * Runs on every start, once the dialog window exists: the dialog closes on back press or an
     * outside touch, spans the screen width, wraps its content height, and gets a transparent
     * background and DialogAnimation.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        if (window != null) {
            window.setLayout((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT))
            window.setBackgroundDrawableResource(com.renletix.leumicard.R.color.transparent)
            window.setWindowAnimations(com.renletix.leumicard.R.style.DialogAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made anew by the system without show(): there is no popup to show.
        if (!::generalPopupObj.isInitialized) return dismissAllowingStateLoss()
        bindPopup()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so it is done right after the
        // dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Commits allowing state loss, so a popup shown after the host saved its state is still added;
     * an IllegalStateException from the transaction is swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // the popup is not shown when the transaction fails
        }
    }

    /**
     * The callback runs before logging. With tags [a, b], b is logged; with [a], nothing is
     * logged.
     */
    fun onSecondButtonClick() {
        callback?.onPopupAction(generalPopupObj)
        val tagList = generalPopupObj.tags
        // The callback still runs and dismiss() is still called when there are fewer than two tags;
        // only the logging is skipped.
        if (!tagList.isNullOrEmpty() && tagList.size > 1) {
            EventTracker.getInstance().logEvent(tagList[1]?.category, tagList[1]?.action, tagList[1]?.label)
        }
        dismiss()
    }

    /**
     * No callback runs here. Tag 2 is logged only when at least three tags exist.
     */
    fun onThirdButtonClick() {
        val tagList = generalPopupObj.tags
        if (!tagList.isNullOrEmpty() && tagList.size > 2) {
            EventTracker.getInstance()
                .logEvent(tagList[2]?.category, tagList[2]?.action, tagList[2]?.label)
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before onViewCreated reaches bindPopup.
        binding = FragmentAigCustomPopUpBinding.inflate(inflater, container,  false)
        return binding.root
    }

    companion object {
        /**
         * This is the only path that sets callback and generalPopupObj. A bare show() on a new
         * instance leaves the popup unset, and onViewCreated then dismisses it.
         */
        fun show(
            fragmentManager: FragmentManager,
            popup: GeneralPopupObj,
            aigPopUpCallBack: OnPopupActionCallback
        ) {
            val fragment = GeneralPopupDialogFragment()
            fragment.callback = aigPopUpCallBack
            // Both fields must be set before show(): bindPopup reads generalPopupObj once the view
            // exists, and an unset lateinit throws.
            fragment.generalPopupObj = popup
            fragment.show(fragmentManager, "AigCustomPopUp")
        }
    }
}
