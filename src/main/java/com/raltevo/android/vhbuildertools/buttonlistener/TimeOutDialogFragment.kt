/*
 * Shows a timeout dialog that the user cannot cancel. Its binding's header is a TimeOutData, and
 * its footer is the fragment itself, whose confirm runs the caller's callback and dismisses.
 * showDialog creates the fragment, stores the data and callback, and hands it to the activity's
 * FragmentHost. A companion flag blocks a second dialog until onCancel or onDismiss clears it.
 * onCreateView inflates the binding, onViewCreated fills it, and onStart locks cancelation and
 * sizes the window.
 */
package com.raltevo.android.vhbuildertools.buttonlistener

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusTimeoutDialogBinding
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData
import com.raltevo.android.vhbuildertools.host.FragmentHost
import com.renletix.leumicard.R

class TimeOutDialogFragment : DialogFragment() {

    private var timeOutData: TimeOutData? = null
    private var confirmCallback: (() -> Unit)? = null

    private lateinit var binding: MoneyPlusTimeoutDialogBinding

    /**
     * executePendingBindings applies both models at once rather than on the next frame.
     */
    private fun bindViews() {
        binding.apply {
            footerModel = this@TimeOutDialogFragment
            headerModel = timeOutData
            executePendingBindings()
        }
    }

    override fun onStart() {
        super.onStart()

        // Back presses and outside touches cannot close the dialog, so it closes through confirm's
        // dismiss.
        getDialog()?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // Full width, height of the content, on a transparent background.
        getDialog()?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * The title feature is removed here, before the dialog's content is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MoneyPlusTimeoutDialogBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Clearing the flag lets showDialog open a new dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        isDialogShowing = false
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        isDialogShowing = false
        super.onDismiss(dialog)
    }

    /**
     * commitAllowingStateLoss lets the dialog be added after the activity's state is saved. An
     * IllegalStateException from the transaction is ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // noopt
        }
    }

    /**
     * The callback runs before dismiss, and the dismiss then reaches onDismiss, which clears the
     * flag.
     */
    fun confirm() {
        confirmCallback?.invoke()
        dismiss()
    }

    companion object {

        /**
         * Shared by every instance, so at most one dialog is shown through showDialog at a time.
         */
        private var isDialogShowing = false

        /**
         * Calls made while the flag is set are ignored. The activity must implement FragmentHost,
         * or the cast throws ClassCastException.
         */
        fun showDialog(activity: Activity, data: TimeOutData, callback: () -> Unit) {
            if (isDialogShowing.not()) {
                isDialogShowing = true

                val dialog = TimeOutDialogFragment().apply {
                    timeOutData = data
                    confirmCallback = callback
                }

                (activity as FragmentHost)
                    .showDialog(dialog, "TimeOutDialog")
            }
        }
    }
}
