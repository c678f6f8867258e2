/*
 * Shows a DO369.ClientPopUp in a centered dialog and runs a callback from the caller when the
 * button text is tapped. The companion show() builds the fragment with the data and callback, then
 * shows it with the class's simple name as tag. onCreateView inflates the binding, onViewCreated
 * fills four text views and sets two tap handlers, and onDestroyView clears the binding, so
 * binding can only be used between those two calls. The data comes only from the constructor
 * arguments, and no Bundle is read.
 */
package com.raltevo.android.vhbuildertools.clientpopup

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.NotActiveFamilyCardPopupBinding
import com.elvevo.app.models.response.DO369

/**
 * Both parameters have defaults, so a no-argument constructor exists for the framework to use when
 * it recreates the fragment. On that path data is null.
 */
class ButtonPopupFragment(
    private val data: DO369.ClientPopUp? = null,
    private val onButtonClick: (Unit) -> Unit = {}
) : DialogFragment() {
    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            data: DO369.ClientPopUp,
            onButtonClick: ((Unit) -> Unit)
        ) {
            ButtonPopupFragment(data, onButtonClick).show(manager, ButtonPopupFragment::class.java.simpleName)
        }
    }

    private var _binding: NotActiveFamilyCardPopupBinding? = null
    /**
     * Valid only between onCreateView and the reset in onDestroyView(). Outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        getDialog()?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            window?.apply {
                // Black with alpha 0 is fully transparent, so only the layout's own background is
                // visible.
                setBackgroundDrawable(
                    ColorDrawable(Color.BLACK).apply {
                        alpha = 0
                    }
                )

                // 25dp is converted with the system display metrics. At density 2.0 that is 50px,
                // so on a 1080px-wide screen the width becomes 1080 - 2 * 50 = 980px.
                val screenMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                val screenWidth = context.resources.displayMetrics.widthPixels - (screenMargin * 2)

                // Only the width is changed here. The height keeps whatever value the window
                // attributes already held.
                attributes.width = screenWidth
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made anew by the system without show(): there is no data to show.
        val data = data ?: return dismissAllowingStateLoss()
        binding.apply {
            // The fields do not match the view names: subTitle goes to cancelText, title to
            // confirmText, the button text to messageText and the rate text to titleText.
            cancelText.setText(data.subTitle)
            confirmText.setText(data.title)
            messageText.setText(data.button.txt)
            titleText.setText(data.rate.txt)

            messageText.setOnClickListener {
                // The callback runs before dismiss(), so it runs while the popup is still showing.
                onButtonClick(Unit)
                dismiss()
            }

            // Tapping titleText, which shows the rate text, closes the popup without calling
            // onButtonClick.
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
        _binding = NotActiveFamilyCardPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
