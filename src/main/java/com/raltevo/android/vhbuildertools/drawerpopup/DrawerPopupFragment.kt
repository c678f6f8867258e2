/*
 * Shows a DrawerGenericPopupData as an expanded bottom sheet and turns its button taps into app
 * actions. The companion show() packs the data into the argument Bundle. onCreate reads it back
 * and logs the SHOW tag, and onCreateView inflates the binding. onViewCreated then calls
 * setupViews, which binds the model, paints the gradient and wires the clicks. Each button tap
 * goes through handleButtonAction, which runs the action for its code and then dismisses the
 * sheet. The binding exists only between onCreateView and onDestroyView, so bindingOrThrow may be
 * read only in that span.
 */
package com.raltevo.android.vhbuildertools.drawerpopup

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.DrawerGenericPopupBinding
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.Tag

/**
 * continueFlow defaults to an empty lambda, so a fragment built without it does nothing for action
 * codes that have no branch.
 */
class DrawerPopupFragment(private val continueFlow: () -> Unit = {}) : BottomSheetDialogFragment() {

    // Stays null when there are no arguments or the key is missing; every later use goes through a
    // null-safe call.
    private var popupData: DrawerGenericPopupData? = null
    private var binding: DrawerGenericPopupBinding? = null
    // Throws NullPointerException before onCreateView or after onDestroyView, when binding is
    // null.
    private val bindingOrThrow get() = binding!!


    companion object {

        @JvmStatic
        @JvmOverloads
        fun show(manager: FragmentManager, data: DrawerGenericPopupData, continueFlow: () -> Unit) {
            // Goes through the overridden show() below, with the simple class name as the
            // transaction tag.
            DrawerPopupFragment(
                continueFlow = continueFlow
            )
                .apply {
                    setArguments(Bundle().apply {
                        putSerializable(EXTRA_GLOBAL_POPUP_DATA, data)
                    })
                }
                .show(manager, DrawerPopupFragment::class.simpleName)
        }

        private const val EXTRA_GLOBAL_POPUP_DATA = "globalPopupDataKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogOverlay12DpCornersTop)

        // API 33 added the typed getSerializable(key, Class); older levels use the untyped call
        // and a nullable cast, which gives null for a missing key.
        popupData = if (Build.VERSION.SDK_INT >= 33) {
            getArguments()?.getSerializable(
                EXTRA_GLOBAL_POPUP_DATA,
                DrawerGenericPopupData::class.java
            )
        } else {
            getArguments()?.getSerializable(EXTRA_GLOBAL_POPUP_DATA) as DrawerGenericPopupData?
        }

        popupData?.run {
            // find takes only the first SHOW tag, and onCreate runs again when the fragment is
            // recreated, so the event can be logged again.
            val showTag = tags.find { it.getTagType() == Tag.TagType.SHOW }
            showTag?.run {
                EventTracker.getInstance()
                    .logEvent(category, action, label)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root view itself.
        binding = DrawerGenericPopupBinding.inflate(inflater, container, false)
        return bindingOrThrow.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }




    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.getBehavior()?.apply {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setSkipCollapsed(true)
        }
    }


    private fun setupViews() {
        // Without data, nothing is bound and only the listeners below are set.
        popupData?.let { data ->
            bindingOrThrow.bindModel(data)
            // The list always has two entries here, so applyGradientBackground takes its first
            // branch.
            applyGradientBackground(listOf(data.topColor, data.bottomColor))
            bindingOrThrow.apply {
                icon.setImageResource(data.iconRes)
            }
        }
        this.bindingOrThrow.apply {
            primaryButton.setOnClickListener {
                popupData?.run {
                    // The click tag is logged before the action runs, and dismiss() follows even when
                    // no primary button is set.
                    val tag = tags.find { it.getTagType() == Tag.TagType.CLICK_PRIMARY_BUTTON }
                    tag?.run {
                        EventTracker.getInstance()
                            .logEvent(category, action, label)
                    }
                }
                popupData?.run {
                    button?.run {
                        handleButtonAction(this)
                    }
                }
                dismiss()
            }

            linkButton.apply {
                // The link button logs no tag and never calls dismiss() itself; handleButtonAction
                // dismisses after its action.
                visibility = if (popupData?.button2 != null) View.VISIBLE else View.GONE
                setOnClickListener {
                    popupData?.run {
                        button2?.run {
                            handleButtonAction(this)
                        }
                    }
                }
            }

            container.setOnClickListener {
                dismiss()
            }
        }
    }

    // commitAllowingStateLoss lets the popup be added even after the host saved its state; an
    // IllegalStateException from the transaction is caught, and the popup is then not shown.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                add(this@DrawerPopupFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
        }
    }

    private fun handleButtonAction(button: DrawerGenericPopupData.ActionPopupButton) {
        // Unlisted codes, including the default -1, run continueFlow. dismissAllowingStateLoss() runs after every
        // branch, so code 8 reaches it twice.
        when (button.action) {

            8 -> {
                dismissAllowingStateLoss()
            }

            911 -> {
                // actionValue is passed as the number to dial.
                AppUtils.dialNumberFromApp(button.actionValue)

            }
            16 -> {
                AppUtils.openBrowserUrl(context, button.actionValue)
            }

            22 -> {
                (activity as? MainActivity).let {
                    // Uses let rather than ?.let, so a null from the cast falls back to the
                    // session's main activity.
                    AppUtils.handleSsoDeepLink(it ?: AppSession.getInstance().mainActivity,
                        button.actionValue,
                        button.actionParams)
                }
            }

            391 -> {
                // Navigates only when the host is a MainActivity; otherwise nothing happens here,
                // but the dismiss below still runs.
                openHomePage()
            }

            else -> {
                continueFlow()
            }
        }
        dismissAllowingStateLoss()
    }

    private fun openHomePage() {
        (activity as? MainActivity)?.apply {
            navigateTo(
                MainActivity.Screen.HOME_PAGE, Bundle())
        }
    }


    // A single color is doubled into a two-stop gradient, e.g. ["#ff0000"] becomes ["#ff0000",
    // "#ff0000"]; an empty list returns and leaves the background unchanged.
    private fun applyGradientBackground(colors: List<String>) {

        val gradientDrawable = when {
            colors.size >= 2 -> colors.createGradientDrawable(12)
            colors.size == 1 -> colors.toMutableList().apply {
                addAll(colors)
            }.createGradientDrawable(12)
            else -> return
        }

        bindingOrThrow.buttonRow.background = gradientDrawable
    }

    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
    // color in the data fails setupViews.
    private fun List<String>.createGradientDrawable(radius: Int, topOnly: Boolean = true): GradientDrawable {
        return GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            map { Color.parseColor(it) }.toIntArray()
        ).apply {
            if (topOnly) {
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners are rounded.
                cornerRadii = FloatArray(8).apply {
                    this[0] = radius.pxToDp
                    this[1] = radius.pxToDp
                    this[2] = radius.pxToDp
                    this[3] = radius.pxToDp
                    this[4] = 0f
                    this[5] = 0f
                    this[6] = 0f
                    this[7] = 0f
                }
            } else {
                cornerRadius = radius.pxToDp
            }
        }
    }

    // Converts the value as dp to pixels with the system display metrics and truncates to whole
    // pixels; e.g. 12 at density 2.625 gives 31.5, stored as 31.0.
    private val Int.pxToDp: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt().toFloat()
}
