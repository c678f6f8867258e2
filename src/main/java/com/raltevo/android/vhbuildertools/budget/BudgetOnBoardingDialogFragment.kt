/*
 * Shows a full-screen on-boarding dialog bound to a BudgetOnBoardingDataModel. show stores the
 * data and an optional dismiss listener in companion fields, then launches a new instance through
 * FragmentLauncher 700 ms later. That instance reads the shared data in onViewCreated and
 * dismisses itself if none was ever set. Tapping titleText logs an analytics event and dismisses,
 * the close icon only dismisses, and onDismiss calls the stored listener before the superclass
 * runs. Because the data and listener live in the companion, a second show call replaces them for
 * any instance already on screen.
 */
package com.raltevo.android.vhbuildertools.budget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.BudgetOnBoardingDialogBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.services.ServiceLocator
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.renletix.leumicard.R
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class BudgetOnBoardingDialogFragment : DialogFragment() {

    /**
     * The simple class name is used as the log tag and as the prefix of the owner tag.
     */
    private val tag: String = javaClass.simpleName
    companion object {
        /**
         * This is shared by every instance and never written to arguments. It must be set by show
         * before onViewCreated reads it, or the dialog dismisses itself.
         */
        lateinit var mData: BudgetOnBoardingDataModel

        /**
         * Checks the lateinit field through its property reference, since reading it before
         * assignment would throw.
         */
        private fun hasData(): Boolean = ::mData.isInitialized

        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, data: BudgetOnBoardingDataModel, dismissListener: (() -> Unit)? = null) {
            // The listener is replaced right away, before the delay; passing null clears any
            // earlier listener.
            setDismissListener(dismissListener)
            this.mData = data
            // The no-argument Handler binds to the calling thread's Looper, so show must run on a
            // thread that has one. The fragment is built only when the delayed post fires.
            Handler().postDelayed({ showFragment(fragmentManager) }, 700)
        }

        private fun showFragment(fragmentManager: FragmentManager) {
            // The new instance gets no arguments and depends entirely on the companion's mData.
            FragmentLauncher.showDialog(BudgetOnBoardingDialogFragment(), fragmentManager, null)
        }

        //region Dismiss listener.
        private var dismissListener: (() -> Unit)? = null

        fun setDismissListener(listener: (() -> Unit)?) {
            dismissListener = listener
        }
        //endregion
    }

    //region VAL

    private val onCloseClickListener = View.OnClickListener { this.dismiss() }
    /**
     * Logs the event from three string resources, then dismisses. context is passed as-is and may
     * be null once the fragment is detached.
     */
    private val onConfirmClickListener =  View.OnClickListener {
        EventTracker.getInstance().logEventFromResources(
            context,
            R.string.budget_on_boarding_dialog_category,
            R.string.budget_on_boarding_dialog_action,
            R.string.budget_on_boarding_dialog_label
        )
        dismiss()
    }

    //endregion
    //region VARS

    private val ownerTag: String? by lazy { buildOwnerTag() }

    //endregion

    //region Methods

    /**
     * When [isStateSaved] is true, returns null.
     * Otherwise, builds (if needed) and returns the owner tag kept in the arguments.
     */
    private fun buildOwnerTag(): String? =
        if (isStateSaved()) null
        else {
            if (getArguments() == null && !isStateSaved())
                setArguments(Bundle())

            // Reusing a stored tag keeps it stable across recreation, because the arguments bundle
            // is restored with the fragment.
            val ownerTag = if (getArguments()?.containsKey("args_key_owner_tag") == true)
                getArguments()?.getString("args_key_owner_tag").toString()
            else {
                // For example, an id of 5 gives "BudgetOnBoardingDialogFragment_5".
                val newTag = "${tag}_${ServiceLocator.getInstance().nextId()}"
                getArguments()?.putString("args_key_owner_tag", newTag) //set the arg value
                newTag
            }

            ownerTag
        }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d(tag, "onDismiss")
        // The listener runs before super.onDismiss, so it sees the fragment before the superclass
        // finishes the dismissal.
        dismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies AppTheme as the dialog's theme; this must happen in onCreate, before the dialog
        // is built.
        setStyle(2, R.style.AppTheme)
    }

    lateinit var binder: BudgetOnBoardingDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The screen is tracked each time the view is created, including after recreation.
        EventTracker.getInstance().trackScreen(getString(R.string.budget_on_boarding_dialog_screen))
        // getDialog can be null here; when present, its window gets a transparent background and
        // the DialogAnimation animations.
        getDialog()?.apply {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes?.windowAnimations = R.style.DialogAnimation
            }
        }
        // binder is assigned here and read in onViewCreated. The view is not attached to container
        // because the dialog hosts it.
        binder = BudgetOnBoardingDialogBinding.inflate(inflater, container, false)

        return binder.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guards against an instance created without show, for example after process recreation,
        // when mData was never set.
        if (!hasData()) {
            dismiss()
            return
        }
        binder.apply {
            viewModel = mData
            // titleText acts as the confirm button, so tapping it logs the event.
            titleText.setOnClickListener(onConfirmClickListener)
            closeIcon.setOnClickListener(onCloseClickListener)
        }
    }

    //endregion
}
