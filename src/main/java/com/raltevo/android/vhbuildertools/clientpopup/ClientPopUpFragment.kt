/*
 * Shows an Interface382Response.ClientPopUp as a full-width, content-height dialog with a
 * transparent background and one tap target that closes it. The companion show() builds the
 * fragment around the data and shows it with the class's simple name as tag. The binding is
 * created in onCreateView, filled in onViewCreated and cleared in onDestroyView. onStart makes the
 * dialog cancelable by the back button and by a touch outside it.
 */
package com.raltevo.android.vhbuildertools.clientpopup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.FamilyCardPopupBinding
import com.elvevo.app.models.response.Interface382Response

/**
 * The default of null means a no-argument constructor exists, so the framework can recreate the
 * fragment. In that case data is null and the popup is dismissed as soon as its view is created.
 */
class ClientPopUpFragment(private val data: Interface382Response.ClientPopUp? = null) : DialogFragment() {
    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, data: Interface382Response.ClientPopUp) {
            ClientPopUpFragment(data).show(manager, ClientPopUpFragment::class.java.simpleName)
        }
    }

    private var _binding: FamilyCardPopupBinding? = null
    /**
     * Valid only between onCreateView and the reset in onDestroyView(). Outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        // Nothing is configured when getDialog() returns null.
        getDialog()?.apply {

            setCancelable(true)
            setCanceledOnTouchOutside(true)

            window?.apply {
                // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen
                // horizontally while its height follows the inflated content.
                val width = ViewGroup.LayoutParams.MATCH_PARENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayout(width,height)
                setBackgroundDrawable(
                    ColorDrawable(Color.BLACK).apply {
                        alpha = 0
                    }
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Called here because requestWindowFeature has to run before the dialog's content view is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made anew by the system without show(): there is no data to show.
        val data = data ?: return dismissAllowingStateLoss()
        binding.apply {
            // The title goes to actionText, subTitle to subtitleText and the button text to
            // titleText. titleText is the only view that gets a tap handler.
            actionText.setText(data.title)
            subtitleText.setText(data.subTitle)
            titleText.setText(data.button.txt)

            titleText.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FamilyCardPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after onDestroyView().
        _binding = null
    }
}
