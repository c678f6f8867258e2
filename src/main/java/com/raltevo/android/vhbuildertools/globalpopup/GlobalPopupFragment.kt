/*
 * Shows a server-described popup as an expanded bottom sheet, and decides from per-popup records
 * in shared preferences whether it may appear at all. Callers go through the companion show or
 * showFromSettings: show runs shouldShow, stores the GlobalPopupData under "globalPopupDataKey" in
 * the arguments and shows the fragment. onCreate reads the data back, onCreateView inflates the
 * binding, and onViewCreated logs a show event and binds the background, the icon or animation,
 * the texts and up to two buttons. A button click runs the button's action, logs the click and
 * dismisses the sheet.
 */
package com.raltevo.android.vhbuildertools.globalpopup

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.bindings.GlobalPopupBinding
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.DO429
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class GlobalPopupFragment(
    private val continueFlow: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Non-null only between onCreateView and onDestroyView; reading globalPopupBinding outside
    // that window throws a NullPointerException.
    private var _binding: GlobalPopupBinding? = null
    private val globalPopupBinding get() = _binding!!
    // Stays null when the fragment has no arguments or no value under the key; onViewCreated then
    // hides every text and button view and sets no background or image.
    private var popupData: GlobalPopupData? = null

    // When both are given, the icon wins and the animation is hidden; when neither is given, both
    // views keep their layout visibility.
    private fun showIconOrLottie(icon: String?, lotti: String?) {
        if (icon != null) {
            globalPopupBinding.icon.visibility = View.VISIBLE
            globalPopupBinding.lotti.visibility = View.GONE
            Picasso.get().load(icon).into(globalPopupBinding.icon)
        } else if (lotti != null) {
            globalPopupBinding.icon.visibility = View.GONE
            globalPopupBinding.lotti.visibility = View.VISIBLE
            globalPopupBinding.lotti.apply {
                setAnimationFromUrl(lotti)
                playAnimation()
                setFailureListener { it.printStackTrace() }
            }
        }
    }

    // Missing or blank text hides the view. Otherwise the color is applied only when present, and
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
    private fun bindTextField(view: TextView, textField: GlobalPopupData.TextField?) {
        if (textField == null || textField.text.isBlank()) {
            view.visibility = View.GONE
        } else {
            view.text = textField.text
            textField.color?.let { view.setTextColor(Color.parseColor(it)) }
        }
    }

    // The popup title's text is the second event argument (null when no data was read); the flag
    // chooses the button label over the link label.
    private fun trackButtonClick(isMainButton: Boolean) {
        EventTracker.getInstance().logEvent(
            getString(R.string.global_popap_category),
            popupData?.title?.text,
            getString(
                if (isMainButton) R.string.global_popap_label_click_button
                else R.string.global_popap_label_click_link
            )
        )
    }

    // Converts dp to pixels with the system display metrics, truncated to whole pixels; for
    // example, 12 dp at density 2.75 gives 33.0. cornerRadii holds x/y pairs for the top-left,
    // top-right, bottom-right and bottom-left corners, so topOnly rounds the top two corners and
    // leaves the bottom ones square.
    private fun createGradient(
        colorList: List<String>, radiusDp: Int, topOnly: Boolean
    ): GradientDrawable {
        // Every color string goes through Color.parseColor, so one invalid entry throws and no
        // drawable is built.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, colorList.map {
                Color.parseColor(it)
            }.toIntArray()
        )

        if (topOnly) {
            val radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), Resources.getSystem().displayMetrics
            ).toInt().toFloat()
            drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        } else {
            drawable.cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), Resources.getSystem().displayMetrics
            ).toInt().toFloat()
        }

        return drawable
    }

    // Action 16 opens actionValue in a browser, and 22 passes it with actionParams to the SSO
    // deep-link handler, using the session's main activity when the host is not a MainActivity.
    // Action 28 runs continueFlow, and 8 dismisses; any other value does nothing here, though
    // onButtonClicked still dismisses afterwards.
    private fun handleButtonAction(button: ClientButton) {
        when (button.action) {
            16 -> AppUtils.openBrowserUrl(context, button.actionValue)
            22 -> AppUtils.handleSsoDeepLink(
                requireActivity() as? MainActivity ?: AppSession.getInstance().mainActivity,
                button.actionValue,
                button.actionParams
            )
            28 -> continueFlow()
            8 -> dismiss()
        }
    }

    // Logs a close event under the popup title before dismissing.
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        EventTracker.getInstance().logEvent(
            getString(R.string.global_popap_category),
            popupData?.title?.text,
            getString(R.string.global_popap_label_click_to_close)
        )
        dismiss()
    }

    private fun setBackgroundColors(colorList: List<String>) {
        val background = globalPopupBinding.buttonsLayout
        // Two or more entries become a top-to-bottom gradient in list order; both drawing branches
        // round only the top corners, by 12 dp.
        val drawable = when {
            colorList.size >= 2 -> {
                createGradient(colorList, radiusDp = 12, topOnly = true)
            }

            colorList.size == 1 -> {
                // Repeat the single color to make a gradient of two identical stops
                val gradientColors = colorList + colorList
                createGradient(gradientColors, radiusDp = 12, topOnly = true)
            }

            else -> {
                // Empty list, so no drawable is applied
                return
            }
        }

        background.background = drawable
    }

    // A missing button or a blank name hides the view. A background color becomes a solid fill,
    // drawn as two identical gradient stops with all corners rounded by 8 dp.
    private fun bindButton(textView: TextView, button: ClientButton?) {
        if (button == null || button.name.isBlank()) {
            textView.visibility = View.GONE
            return
        }
        textView.text = button.name
        val backgroundColor = button.backgroundColor
        if (backgroundColor != null) {
            textView.background =
                createGradient(listOf(backgroundColor, backgroundColor), radiusDp = 8, topOnly = false)
        }
        button.textColor?.let { textColor -> textView.setTextColor(Color.parseColor(textColor)) }
        textView.setOnClickListener { onButtonClicked(button, textView, it) }
    }

    // Decides main or secondary by comparing the clicked view's id with mainButton's id. The sheet
    // is dismissed after every click, whatever the action.
    private fun onButtonClicked(button: ClientButton, textView: TextView, @Suppress("UNUSED_PARAMETER") view: View) {
        handleButtonAction(button)
        trackButtonClick(textView.id == globalPopupBinding.mainButton.id)
        dismiss()
    }

    // Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it instead of
    // stopping at the peek height.
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on each view creation, so a recreated view logs another show event.
        EventTracker.getInstance()
            .logEvent(
                getString(R.string.global_popap_category),
                popupData?.title?.text,
                getString(R.string.global_popap_label_show)
            )

        // A null background list leaves the layout's own background in place.
        popupData?.background?.let { background ->
            setBackgroundColors(background)
        }

        showIconOrLottie(popupData?.icon, popupData?.lotti)

        bindTextField(globalPopupBinding.title, popupData?.title)
        bindTextField(globalPopupBinding.subtitle, popupData?.subtitle)
        bindTextField(globalPopupBinding.textBody, popupData?.text)
        bindTextField(globalPopupBinding.asterisk, popupData?.asterisk)
        bindButton(globalPopupBinding.mainButton, popupData?.button1)
        bindButton(globalPopupBinding.secondaryButton, popupData?.button2)
        globalPopupBinding.firstFrame.setOnClickListener(::onCloseClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or it has no effect on that
        // dialog.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogOverlay12DpCornersTop
        )
        // From Android 13 (TIRAMISU) the typed getSerializable is used; older versions use the
        // deprecated untyped call plus a cast. The key must match the one used in show.
        popupData = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "globalPopupDataKey", GlobalPopupData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable("globalPopupDataKey") as GlobalPopupData?)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the dialog attaches the returned root itself.
        _binding = GlobalPopupBinding.inflate(inflater, container, false)
        return globalPopupBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared static reference whenever any instance is destroyed.
        instance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after the view hierarchy is gone.
        _binding = null
    }

    companion object {

        /**
         * JvmOverloads adds a Java overload without continueFlow. Returns false when shouldShow
         * refuses and true once the show is requested; shouldShow has already recorded the display
         * by then.
         */
        @JvmOverloads
        @JvmStatic
        fun show(
            manager: FragmentManager,
            popupData: GlobalPopupData,
            continueFlow: () -> Unit = {}
        ): Boolean {
            if (!shouldShow(popupData)) {
                return false
            }

            instance = GlobalPopupFragment(continueFlow).apply {
                arguments = Bundle().apply {
                    putSerializable("globalPopupDataKey", popupData)
                }
                // The class's simple name is used as the fragment tag.
                show(manager, GlobalPopupFragment::class.simpleName)
            }
            return true
        }

        @JvmStatic
        fun isValidResponse(body: Any?): Boolean = when (body) {
            null -> false
            is String -> runCatching {
                Gson().fromJson(body, BaseResponse::class.java)?.result?.globalPopup != null
            }.getOrDefault(false)
            is BaseResponse -> body.result?.globalPopup != null
            else -> false
        }

        /**
         * Uses the first panel whose settingAction equals popupId. Returns false when the list is
         * null, nothing matches or show refuses.
         */
        @JvmStatic
        fun showFromSettings(
            fragmentManager: FragmentManager,
            popupId: Int,
            settingsPanels: List<DO429.SettingPanels>?
        ): Boolean = settingsPanels?.firstOrNull { it.settingAction == popupId }?.let {
            show(fragmentManager, it.genericPopup)
        } ?: false

        @JvmField
        var instance: GlobalPopupFragment? = null

        /**
         * Example with days = 3 and count = 2: the first call finds no timestamp, stores count 1
         * and shows. Three calendar days later 3 >= 3 and 1 < 2, so count becomes 2 and it shows.
         * After that 2 < 2 fails, so it never shows again. With a null showRate every call after
         * the first shows without updating the stored time or count.
         */
        private fun shouldShow(popupData: GlobalPopupData): Boolean {

            val lastShown = SharedPreferencesManager.getLongOrDefault(
                App.getAppContext(),
                getLastShownKey(popupData.id),
                -1L
            )

            if (lastShown == -1L) {
                // never shown
                recordShown(popupData.id)
                return true
            }

            // Defaults to 1 when no count is stored, matching the count recordShown writes on the
            // first display.
            val shownCount = SharedPreferencesManager.getIntOrDefault(
                App.getAppContext(),
                getShownCountKey(popupData.id),
                1
            )

            if (popupData.showRate == null) {
                // if no showRate provided, always show
                return true
            }

            if (daysSince(lastShown) >= popupData.showRate.days && shownCount < popupData.showRate.count) {
                recordShown(popupData.id)
                return true
            }

            return false
        }

        /**
         * Stores the current epoch milliseconds and increments the count, which starts from 0 when
         * none is stored.
         */
        private fun recordShown(popupId: String) {
            val currentCount = SharedPreferencesManager.getIntOrDefault(
                App.getAppContext(),
                getShownCountKey(popupId),
                0
            )

            SharedPreferencesManager.putLong(
                App.getAppContext(),
                getLastShownKey(popupId),
                Calendar.getInstance().time.time
            )

            SharedPreferencesManager.putInt(
                App.getAppContext(),
                getShownCountKey(popupId),
                currentCount + 1
            )
        }

        /**
         * Both keys are scoped by popup id, so each popup keeps its own timestamp and count.
         */
        private fun getLastShownKey(popupId: String) = AppConfig.GLOBAL_POPUP_LAST_SHOWN_PREFIX + popupId

        private fun getShownCountKey(popupId: String) = AppConfig.GLOBAL_POPUP_COUNT_PREFIX + popupId

        /**
         * Counts calendar-date changes, not elapsed 24-hour spans. Both times are cut to
         * dd/MM/yyyy in the default time zone and parsed back to midnight, so a popup shown at
         * 23:50 counts as one day old at 00:10.
         */
        private fun daysSince(oldTime: Long): Int {
            val cal: Calendar = Calendar.getInstance().apply {
                timeInMillis = oldTime
            }
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            return daysBetween(
                format,
                formatDate(format, cal), formatDate(format, Calendar.getInstance())
            ).toInt()
        }

        private fun formatDate(format: SimpleDateFormat, cal: Calendar): String? {
            return format.format(cal.time)
        }

        /**
         * Rounding the millisecond difference absorbs 23- or 25-hour days at clock shifts. Returns
         * 0 when either date is null or parsing throws; the exception is printed.
         */
        private fun daysBetween(format: SimpleDateFormat, oldDate: String?, newDate: String?): Long {
            if (oldDate != null && newDate != null) {
                try {
                    return Math.round(
                        (format.parse(newDate)!!.time - format.parse(oldDate)!!.time) /
                            TimeUnit.DAYS.toMillis(1).toDouble()
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            return 0L
        }
    }
}
