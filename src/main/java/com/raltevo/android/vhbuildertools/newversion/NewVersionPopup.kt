/*
 * Shows a bottom sheet that pages through update entries, one per page, with a row of indicator
 * dots and Next and last-page buttons. It also reports the popup's display, page changes and close
 * reason to EventTracker. onCreate reads the popup data and screen type from the fragment
 * arguments and logs the update count. onViewCreated then wires up the pager, dots and buttons,
 * and each page selection refreshes the dots and buttons and replays that page's animation. The
 * closeReason and isInitialPage fields carry state between the click handler, the page callback
 * and onDismiss. Callers open the popup through the companion's show.
 */
package com.raltevo.android.vhbuildertools.newversion

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.NewVersionPopupBinding
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renletix.leumicard.R
import com.elvevo.app.models.response.NVerPopUp
import java.util.Locale

class NewVersionPopup : BottomSheetDialogFragment() {
    /**
     * True when the next onPageSelected call comes from the first page being shown or from the
     * Next button, so that call is not logged as a swipe. onPageSelected clears it after every
     * call.
     */
    private var isInitialPage = true
    private lateinit var popupObj: NVerPopUp
    private lateinit var popupAdapter: UpdatesAdapter
    private lateinit var binding: NewVersionPopupBinding
    /**
     * Stays BACKGROUND_CLICKED unless a button handler sets it before dismiss(), so any other way
     * the dialog closes is logged as a background click.
     */
    private var closeReason: CloseReason = CloseReason.BACKGROUND_CLICKED
    /**
     * Replaced in onCreate from the arguments; getCategory uses it to choose the analytics
     * category.
     */
    private var screenType: PopupScreenType = PopupScreenType.NEW_VERSION

    enum class PopupScreenType {
        NEW_VERSION,
        PERUT
    }

    private fun getCategory(): String {
        return when (screenType) {
            PopupScreenType.NEW_VERSION -> getString(R.string.new_version_popup_new_version_category)
            PopupScreenType.PERUT -> getString(R.string.new_version_popup_peurt_category)
        }
    }

    private enum class CloseReason {
        X_BUTTON, BACKGROUND_CLICKED, THANKS_BUTTON
    }

    private fun setIndicatorDot(s: ImageView, focused: Boolean) {
        s.setImageDrawable(
            ContextCompat.getDrawable(
                s.context, if (focused) {
                    R.drawable.ic_insight_dot
                } else {
                    R.drawable.ic_insight_grey_dot
                }
            )
        )
    }

    /**
     * Only the dot whose child index equals position is focused. Children that are not ImageViews
     * are skipped, but they still count toward the index.
     */
    private fun updateIndicator(position: Int) {
        binding.newVersionPagerIndicator.children.forEachIndexed { index, element ->
            if (element is ImageView) {
                setIndicatorDot(element, index == position)
            }
        }
    }

    private fun setupPager() {
        binding.popUp = popupObj

        setupIndicators()

        binding.newVersionLastBtn.setOnClickListener(clickListener)
        binding.closeButton.setOnClickListener(clickListener)
        binding.newVersionNextBtn.setOnClickListener(clickListener)

        binding.newVersionPagerContainer.apply {
            adapter = popupAdapter
            // Assigning updates after the adapter is attached calls notifyDataSetChanged, which
            // fills the pager with the list.
            popupAdapter.updates = popupObj.updates
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicator(position)
                    updateButtons(position)
                    // Only swipes are logged here. A Next click logs its own event in onNavClick
                    // and sets isInitialPage first, so it is not logged twice.
                    if (!isInitialPage) {
                        EventTracker.getInstance().logEvent(
                            getCategory(),
                            getString(R.string.new_version_popup_action_switch_tidings),
                            getString(R.string.new_version_popup_label_switch_swipe)
                        )
                    }
                    // Cleared after every selection. The chain below casts ViewPager2's first
                    // child to its RecyclerView and finds the holder at this position. If that
                    // holder is not laid out yet, the ?. calls skip the replay.
                    isInitialPage = false
                    (this@apply.getChildAt(0) as RecyclerView)
                        .findViewHolderForAdapterPosition(position)
                        ?.itemView
                        ?.findViewById<LottieAnimationView>(R.id.new_version_lottie)
                        ?.playAnimation()
                }
            })
        }
    }

    private fun onNavClick(view: View) {
        when (view.id) {
            R.id.new_version_last_btn -> {
                closeReason = CloseReason.THANKS_BUTTON
                dismiss()
            }

            R.id.new_version_close_btn -> {
                closeReason = CloseReason.X_BUTTON
                dismiss()
            }

            R.id.new_version_next_btn -> {
                binding.newVersionPagerContainer.apply {
                    isInitialPage = true
                    // Changing currentItem fires onPageSelected, which updates the dots and
                    // buttons. On the last page updateButtons makes Next invisible, so it cannot
                    // be clicked past the end.
                    currentItem += 1
                }
                EventTracker.getInstance().logEvent(
                    getCategory(),
                    getString(R.string.new_version_popup_action_switch_tidings),
                    getString(R.string.new_version_popup_label_switch_next)
                )
            }
        }
    }

    /**
     * With 3 updates, positions 0 and 1 show Next and hide the last-page button, and position 2
     * swaps them. INVISIBLE keeps the space of both buttons reserved. With an empty list, size - 1
     * is -1, so no position matches.
     */
    private fun updateButtons(position: Int) {
        binding.newVersionLastBtn.visibility =
            if (position == popupObj.updates.size - 1) View.VISIBLE else View.INVISIBLE
        binding.newVersionNextBtn.visibility =
            if (position == popupObj.updates.size - 1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Adds one dot per update, with every dot sharing one LayoutParams that has 8px side margins,
     * then focuses dot 0.
     */
    private fun setupIndicators() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(8, 0, 8, 0)
            gravity = Gravity.CENTER_VERTICAL
        }

        for (i in popupObj.updates.indices) {
            binding.newVersionPagerIndicator.addView(ImageView(context), params)
        }

        updateIndicator(0)

        // In left-to-right locales the indicator row is flipped with rotationY 180, so dot 0
        // appears at the right end.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            binding.newVersionPagerIndicator.rotationY = 180f
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!.let {
            // A non-hideable sheet cannot be dragged down to hide it. This runs in onStart because
            // the dialog and its sheet view exist by then.
            BottomSheetBehavior.from(it).isHideable = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // setupPager needs binding, which is set in onCreateView, and popupObj, which is set in
        // onCreate.
        setupPager()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs on every dismissal and logs whichever closeReason was last set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        EventTracker.getInstance().logEvent(
            getCategory(),
            getString(R.string.new_version_popup_action_close),
            when (closeReason) {
                CloseReason.X_BUTTON -> getString(R.string.new_version_popup_label_close_x)
                CloseReason.THANKS_BUTTON -> getString(R.string.new_version_popup_label_close_thanks)
                CloseReason.BACKGROUND_CLICKED -> getString(R.string.new_version_popup_label_close_background)
            }
        )
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogOverlayCornersTop)
        // The non-null cast throws if the argument is missing or of another type, so the popup
        // must be opened with arguments like those built in show.
        popupObj = arguments?.getSerializable(POPUP_ARG_KEY) as NVerPopUp
        // A missing screen type falls back to NEW_VERSION, but an unrecognised name makes valueOf
        // throw.
        screenType = arguments?.getString(NEW_VERSION_POPUP_SCREEN_TYPE)
            ?.let { PopupScreenType.valueOf(it) } ?: PopupScreenType.NEW_VERSION
        popupAdapter = UpdatesAdapter()
        // Logs the display, with the update count formatted into the action string.
        EventTracker.getInstance().logEvent(
            getCategory(),
            getString(R.string.new_version_popup_action_num_of_updates, popupObj.updates.size.toString()),
            getString(R.string.new_version_popup_label_show)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = NewVersionPopupBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * Initialised when the fragment is constructed, before setupPager attaches it to the buttons.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { onNavClick(it) }


    companion object {
        private val TAG = NewVersionPopup::class.java.simpleName

        fun getLogTag(): String = TAG

        private const val POPUP_ARG_KEY = "NewVersionPopup"

        fun getPopupArgKey(): String = POPUP_ARG_KEY

        @JvmStatic
        fun show(
            manager: FragmentManager?,
            _PopUp: NVerPopUp,
            screenType: PopupScreenType
        ) {
            val bundle = Bundle()
            bundle.putSerializable(getPopupArgKey(), _PopUp)
            bundle.putSerializable(NEW_VERSION_POPUP_SCREEN_TYPE, screenType.name)
            // The class's simple name is used as the fragment transaction tag.
            NewVersionPopup().apply { arguments = bundle }.show(manager!!, getLogTag())
        }
    }
}

private const val NEW_VERSION_POPUP_SCREEN_TYPE = "newVersionPopupScreenType"
