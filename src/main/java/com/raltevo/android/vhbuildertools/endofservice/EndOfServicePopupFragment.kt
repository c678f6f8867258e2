/*
 * Shows a dialog for a DO369.ClientPopUp. show() puts the popup in the argument bundle under tag,
 * stores the listener in the companion, and shows the fragment. onCreateView reads the popup back
 * and inflates the binding, onViewCreated binds it, and onStart makes the dialog cancelable with a
 * transparent window background. onDismiss notifies the listener and then clears it. Because the
 * listener lives in the companion, all instances share it, and only the listener from the most
 * recent show call is kept.
 */
package com.raltevo.android.vhbuildertools.endofservice

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.EndOfServicePopupBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.DO369

class EndOfServicePopupFragment : DialogFragment() {


    /**
     * Set in onCreateView, which runs before onViewCreated reads it through bindPopup.
     */
    private lateinit var popupObj: DO369.ClientPopUp

    private lateinit var binding: EndOfServicePopupBinding

    interface DismissListener {
        fun onPopupDismissed()
    }

    /**
     * Attached to titleText in bindPopup, so tapping the title closes the dialog.
     */
    private val closeClickListener: View.OnClickListener = View.OnClickListener { view -> onCloseClicked(view) }

    companion object {

        val tag: String = "EndOfServicePopupFragment"

        val className = EndOfServicePopupFragment::class.java.simpleName

        /**
         * Kept statically, so it outlives a recreated fragment instance; a later show call
         * replaces it.
         */
        private var dismissListener: DismissListener? = null


        @JvmStatic
        fun show(manager: FragmentManager?, _listener: DismissListener, _PopUp: DO369.ClientPopUp?) {
            val arg = Bundle()
            arg.putSerializable(tag, _PopUp)

            dismissListener = _listener

            val fragment = EndOfServicePopupFragment()
            fragment.setArguments(arg)
            // manager must be non-null, since the !! throws a NullPointerException otherwise.
            fragment.show(manager!!, className)
        }

    }

    private fun bindPopup(rootView: View) {
        // Without content, fill the popup with the built-in end-of-service texts
        if (popupObj.content == null) {
            popupObj.message = "הי, סקרנות זו תכונה טובה, אבל באמת ששירות העברת וקבלת כספים לא פעיל יותר"
            popupObj.button = ClientButton()
            popupObj.button.text = "תודה, עכשיו באמת הבנתי"
            binding.closeIcon.setImageResource(R.drawable.ic_lock)
        }
        // Assigned after the defaults are filled in, so the layout sees the final message and
        // button.
        binding.clientPopUp = popupObj

        binding.titleText.setOnClickListener(closeClickListener)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                val backgroundColor = ColorDrawable(Color.BLACK)
                // An alpha of 0 makes the window background fully transparent, so only the
                // inflated layout shows.
                backgroundColor.alpha = 0
                setBackgroundDrawable(backgroundColor)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindPopup(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // During a configuration change the dialog is dismissed and then recreated, so returning
        // here keeps the listener for the new instance and avoids an early callback.
        if (activity?.isChangingConfigurations == true) return
        // The listener set by show, if still held, is notified on dismissal. It is cleared afterwards so the
        // companion keeps no reference once the popup is gone.
        dismissListener?.onPopupDismissed()
        dismissListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads the popup with the same tag key that show used when writing it.
        popupObj = (getArguments()?.getSerializable(EndOfServicePopupFragment.tag)) as DO369.ClientPopUp
        binding = EndOfServicePopupBinding.inflate(inflater, container, false)
        return binding.root
    }
}
