/*
 * Shows a full-screen login popup described by a LoginPopupData passed in the fragment arguments.
 * onCreate reads that data and logs its tag whose value5 is "1". onCreateView inflates the
 * binding, and onViewCreated fills the texts, gradient divider, icon and the two buttons. Button
 * clicks, and back presses for some action codes, go through handleButton. handleButton picks by
 * the button's action code whether to dismiss, open the app settings, dial a number or pass the
 * button to the caller's callback.
 */
package com.raltevo.android.vhbuildertools.loginpopup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.LoginPopupBinding
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.LoginPopupData

/**
 * The callback is only reached from handleButton, and only after the dialog has been dismissed.
 */
class LoginPopupDialogFragment(
    private val callback: (ClientButton) -> Unit,
) : DialogFragment() {

    /**
     * Starts as an empty LoginPopupData so it is never null; onCreate replaces it before any view
     * is bound.
     */
    private var popupData: LoginPopupData = LoginPopupData()

    private var _binding: LoginPopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: LoginPopupBinding get() = _binding!!

    companion object Launcher {
        @JvmStatic
        fun show(
            screen: LoginPopupData,
            manager: FragmentManager,
            callback: (ClientButton) -> Unit,
        ) {
            val dialog = LoginPopupDialogFragment(callback)

            val bundle = Bundle().apply {
                // This key must match the one read back in onCreate; otherwise the popup falls
                // back to empty data.
                putSerializable("errorScreenKey", screen)
            }

            dialog.arguments = bundle

            // Calls the overridden show below, so a show attempted in an illegal fragment state is
            // silently dropped.
            dialog.show(manager, LoginPopupDialogFragment::class.simpleName)
        }
    }

    private fun bindViews() {
        with(binding) {
            messageText.text = popupData.title
            titleText.text = popupData.subtitle

            // Color.parseColor throws if either color string cannot be parsed, which would fail
            // the whole binding.
            divider.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(popupData.startColor),
                    Color.parseColor(popupData.endColor)
                )
            )

            icon.setImageResource(popupData.getIcon()?.drawable ?: R.drawable.back_turtle)

            with(firstButton) {
                // A null button is hidden, and its listener then does nothing because of the
                // safe-call let.
                visibility = if (popupData.button1 != null) View.VISIBLE else View.GONE
                setText(popupData.button1?.name)
                setOnClickListener {
                    // Only the first tag with value5 "2" is logged, and it is logged before the
                    // button's action runs.
                    popupData.tags?.firstOrNull { it.value5 == "2" }?.let {
                        EventTracker.getInstance().logEventWithValue(
                            it.category,
                            it.action,
                            it.label,
                            it.value5
                        )
                    }
                    popupData.button1?.let(::handleButton)
                }
            }

            with(secondButton) {
                visibility = if (popupData.button2 == null) View.GONE else View.VISIBLE
                text = popupData.button2?.name
                setOnClickListener {
                    popupData.button2?.let(::handleButton)
                }
            }
        }
    }

    /**
     * Codes not listed do nothing and leave the popup open. For example, 8 only dismisses, 10
     * opens settings and then dismisses, and 911 dials actionParams while the popup stays open.
     */
    private fun handleButton(button: ClientButton) {
        when (button.action) {
            8 -> dismiss()
            10 -> {
                context?.openAppSettings()
                dismiss()
            }

            28, 391, 659, 661, 1010, 1020, 1030 -> {
                dismiss()
                callback.invoke(button)
            }

            911 -> AppUtils.dialNumberFromApp(button.actionParams)
        }
    }

    /**
     * runCatching keeps a failed settings launch, such as no activity handling the intent, from
     * crashing; the result is discarded.
     */
    private fun Context.openAppSettings() = runCatching {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        })
    }

    override fun onStart() {
        super.onStart()
        // Sized here because the dialog window exists by onStart. MATCH_PARENT, a transparent
        // background and zero dim let the layout itself cover and shade the screen.
        getDialog()?.run {
            setCanceledOnTouchOutside(false)
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(0))
                setDimAmount(0.0f)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        object : Dialog(requireContext(), theme) {
            // super is not called, so back never dismisses by default; it only acts when button1's
            // action is 1010 or 1030.
            override fun onBackPressed() {
                when (popupData.button1?.action) {
                    1010, 1030 -> popupData.button1?.let(::handleButton)
                    else -> {}
                }
            }
        }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // An IllegalStateException, for example after state was saved, is swallowed, and the
            // popup is then not shown.
            super.show(manager, tag)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        popupData = arguments?.run {
            // API 33 and up use the typed overload; older versions cast. Missing arguments or a
            // missing key yield an empty LoginPopupData.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "errorScreenKey",
                    LoginPopupData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable("errorScreenKey") as LoginPopupData?
            }
        } ?: LoginPopupData()

        // This runs in every onCreate, so a recreated fragment logs the "1" tag again.
        popupData.tags?.firstOrNull { it.value5 == "1" }?.let {
            EventTracker.getInstance().logEventWithValue(
                it.category,
                it.action,
                it.label,
                it.value5
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = LoginPopupBinding.inflate(inflater).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views after they are destroyed.
        _binding = null
    }
}
