/*
 * Shows a dialog popup filled from a GenericDialogData passed in its arguments. The static show
 * stores the data under "DATA_OBJ", which popupData reads lazily. The root view starts invisible,
 * and slideInAndShow reveals it with a slide-up animation. That happens at once for a blank image
 * URL, or after Picasso finishes with the icon. Both click targets go through openUrlOrDismiss,
 * which may open a browser and then closes the popup.
 */
package com.raltevo.android.vhbuildertools.popup2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.bindings.GenericPopupBinding3
import com.raltevo.android.vhbuildertools.dialogs.BaseDialogFragment
import com.squareup.picasso.Callback
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.squareup.picasso.Picasso

class GenericPopupFragment : BaseDialogFragment() {

    /**
     * Read on first access, so the arguments must be set first, as show does; null when there are
     * no arguments or no entry under the key.
     */
    private val popupData by lazy { arguments?.getParcelable<GenericDialogData>("DATA_OBJ") }
    lateinit var binder: GenericPopupBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // A transparent window background leaves only the inflated layout visible.
            decorView.background = ColorDrawable(
                ContextCompat.getColor(this.context, android.R.color.transparent)
            )
            // Only the exit uses a window animation; the entrance is the slide_up view animation
            // in slideInAndShow.
            setWindowAnimations(R.style.DialogAnimationOnlyExit)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binder is lateinit, so slideInAndShow and the click listeners depend on onCreateView
        // having run first.
        binder = GenericPopupBinding3.inflate(inflater, container, false)
        // Initially invisible, animation starts on ready (onSuccess, onError), or at once without an image
        binder.root.visibility = View.INVISIBLE
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.presenter = popupData

        // Picasso refuses a blank path, so a popup without an image shows at once
        if (popupData?.imageUrl?.isBlank() == true) slideInAndShow() else
        Picasso.get().load(popupData?.imageUrl).into(binder.icon, object : Callback {
            override fun onSuccess() {
                slideInAndShow()
            }

            override fun onError(e: Exception?) {
                // On a failed load the popup is revealed only if the dialog is still showing;
                // otherwise the view stays invisible.
                if (dialog?.isShowing == true) {
                    slideInAndShow()
                }
                e?.printStackTrace()
            }
        })

        // Listeners are set only when data exists, and the body uses the secondary button's action
        // rather than the main one.
        popupData?.let { data ->
            binder.button.setOnClickListener {
                openUrlOrDismiss(data.mainBtn.actionType, data.mainBtn.actionUrl)
            }
            binder.body.setOnClickListener {
                openUrlOrDismiss(data.secondaryBtn.actionType, data.secondaryBtn.actionUrl)
            }
        }
    }

    private fun openUrlOrDismiss(type: String?, destUrl: String) {
        context?.let {
            // Type "1" with a non-empty URL opens a browser; any other type, including null, just
            // dismisses.
            if (type == "1" && destUrl.isNotEmpty()) {
                AppUtils.openBrowserUrl(it, destUrl)
            } else {
                dismiss()
            }
        }
        // Runs after either branch, so the popup also closes once the browser has been opened.
        if (dialog?.isShowing == true) {
            dismiss()
        }
    }

    fun slideInAndShow() {
        context?.let {
            val animation = AnimationUtils.loadAnimation(it, R.anim.slide_up)
            binder.root.apply {
                this.animation = animation
                visibility = View.VISIBLE
                animation.start()
            }
        } ?: run {
            if (dialog?.isShowing == true) {
                dismiss()
            }
        }
    }

    companion object {

        @JvmStatic
        fun show(manager: FragmentManager, data: GenericDialogData) {
            GenericPopupFragment().apply {
                prepare()
                val bundle = Bundle()
                bundle.putParcelable("DATA_OBJ", data)
                // Arguments are set before show so that the lazy popupData finds the data; the key
                // must match the one popupData reads.
                arguments = bundle
                show(manager, null)
            }
        }
    }
}
