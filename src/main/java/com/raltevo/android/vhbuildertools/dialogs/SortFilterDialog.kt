/*
 * Shows a bottom sheet of sort options, marks the option passed in when it was created, and
 * reports the user's tap to a SortListener. The companion's show puts the starting SortType into
 * the arguments bundle and sets the listener directly on the new instance. onCreate reads the type
 * back, onViewCreated wires the eight option cards, and onStart styles the sheet container. A tap
 * logs analytics, updates an accessibility description and calls onSortSelected. After 250 ms the
 * sheet dismisses itself and then calls onCancel.
 */
package com.raltevo.android.vhbuildertools.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.FilterChoosingPopupBinding
import com.raltevo.android.vhbuildertools.popups.SortListener
import com.raltevo.android.vhbuildertools.popups.SortType
import com.raltevo.android.vhbuildertools.session.AppSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.renletix.leumicard.R
import com.elvevo.App
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SortFilterDialog : BottomSheetDialogFragment(), Serializable {

    private lateinit var binding: FilterChoosingPopupBinding

    /**
     * Null when the arguments lack the key. In that case setupViews marks DATE as the selected
     * option.
     */
    private var filterType: SortType? = null
    /**
     * Assigned only by show and kept only in this field, not in the arguments. An instance the
     * system recreates from its arguments therefore has it null, and every call on it is a safe
     * call.
     */
    private var filterSetterListener: SortListener? = null
    /**
     * Holds the most recently composed accessibility string. updateContentDescription copies it
     * onto subtitle8.
     */
    private var contentDescription: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogOverlayCornersTop)

        // The nullable cast turns a missing key into null instead of throwing.
        filterType = arguments?.getSerializable(filterTypeKey) as SortType?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterChoosingPopupBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this, so the lateinit field is
        // ready when setupViews uses it.
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Give the sheet a white background with rounded top corners and keep it from being hidden
        val dialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container view inside a BottomSheetDialog that holds
        // this fragment's root view.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        // The padding values are raw pixels, not dp.
        bottomSheet?.setPadding(0, 8, 0, 0)

        // The !! throws if the container was not found, even though the padding call above would
        // only have skipped it.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // getDimension returns the resource converted to pixels, which is the unit the corner
        // sizes expect.
        val radius = resources.getDimension(R.dimen.input_field_float_text_size_id)

        val roundedBackground = MaterialShapeDrawable()

        // Only the top-left and top-right corners get the radius; the bottom corners keep the
        // model's default.
        val model = roundedBackground.shapeAppearanceModel.toBuilder().setTopLeftCornerSize(radius).setTopRightCornerSize(radius).build()

        roundedBackground.setShapeAppearanceModel(model)

        roundedBackground.fillColor = ColorStateList.valueOf(Color.WHITE)

        bottomSheet.background = roundedBackground

        // With hideable false, dragging the sheet down cannot move it into the hidden state.
        behavior.isHideable = false

        // This runs on every onStart, so the title is set again each time the dialog is restarted.
        dialog.setTitle(getString(R.string.accessibility_perut_hiyuvim_open_dialog))
    }

    private fun setupViews() {
        val pop = AppSession.getInstance().splashResponse
        // The card whose title1/icon1 mark ACCOUNT becomes visible only when the splash response
        // flag is true. Otherwise it keeps whatever visibility the layout gives it.
        if (pop?.responseData?.popupInfo?.isEnabled == true) {
            binding.cardLayout1.visibility = View.VISIBLE
        }
        // All eight cards share one listener, which picks the sort by view id. A card whose id
        // matches none of the filter_category_* ids reports null.
        binding.cardLayout5.setOnClickListener(onClickListener)
        binding.cardLayout6.setOnClickListener(onClickListener)
        binding.cardLayout3.setOnClickListener(onClickListener)
        binding.cardLayout2.setOnClickListener(onClickListener)
        binding.cardLayout1.setOnClickListener(onClickListener)
        binding.cardLayout7.setOnClickListener(onClickListener)
        binding.cardLayout4.setOnClickListener(onClickListener)
        binding.cardLayout8.setOnClickListener(onClickListener)

        // This reset has to come before the marking below. The branch then flips exactly one
        // option from value to title plus icon.
        hideAllSections()

        if (filterType != null) {
            // Mark the currently selected sort option
            when (filterType as SortType) {
                SortType.DATE -> {
                    binding.title5.visibility = View.VISIBLE
                    binding.value5.visibility = View.GONE
                    binding.icon5.visibility = View.VISIBLE
                }
                SortType.SUM -> {
                    binding.title6.visibility = View.VISIBLE
                    binding.value6.visibility = View.GONE
                    binding.icon6.visibility = View.VISIBLE
                }
                SortType.CATEGORY -> {
                    binding.title3.visibility = View.VISIBLE
                    binding.value3.visibility = View.GONE
                    binding.icon3.visibility = View.VISIBLE
                }
                SortType.MERCHANT -> {
                    binding.title2.visibility = View.VISIBLE
                    binding.value2.visibility = View.GONE
                    binding.icon2.visibility = View.VISIBLE
                }
                SortType.PLAN_TYPE -> {
                    binding.title8.visibility = View.VISIBLE
                    binding.value8.visibility = View.GONE
                    binding.icon8.visibility = View.VISIBLE
                }
                SortType.CURRENCY -> {
                    binding.title4.visibility = View.VISIBLE
                    binding.value4.visibility = View.GONE
                    binding.icon4.visibility = View.VISIBLE
                }
                SortType.TAGS -> {
                    binding.title7.visibility = View.VISIBLE
                    binding.value7.visibility = View.GONE
                    binding.icon7.visibility = View.VISIBLE
                }
                SortType.ACCOUNT -> {
                    binding.title1.visibility = View.VISIBLE
                    binding.value1.visibility = View.GONE
                    binding.icon1.visibility = View.VISIBLE
                }
            }
            updateContentDescription(filterType as SortType)
        } else {
            // The null case marks the same views as the DATE branch and uses the DATE description.
            binding.title5.visibility = View.VISIBLE
            binding.value5.visibility = View.GONE
            binding.icon5.visibility = View.VISIBLE

            updateContentDescription(SortType.DATE)
        }

        // The footer only closes the sheet; neither listener method is called.
        binding.footerLayout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Property initializers run when the object is constructed, so this is set long before
     * setupViews uses it.
     */
    private val onClickListener = View.OnClickListener {
        onFilterCategoryClicked(it)
    }

    private fun onFilterCategoryClicked(v: View?) {
        App.delayUiReadyShort()
        // Stays null when the clicked id matches no branch.
        var sortType: SortType?

        when (v?.id) {
            R.id.filter_category_date -> {
                sortType = SortType.DATE
                // Each branch logs a label specific to its option. After the when block, a second,
                // general event is logged using the enum's stringId.
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_date)
                )
            }

            R.id.filter_category_sum -> {
                sortType = SortType.SUM
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_sum)
                )
            }

            R.id.filter_category_category -> {
                sortType = SortType.CATEGORY
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_category)
                )
            }

            R.id.filter_category_business -> {
                sortType = SortType.MERCHANT
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_biz)
                )
            }

            R.id.filter_category_type -> {
                sortType = SortType.PLAN_TYPE
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_deal_type)
                )
            }

            R.id.filter_category_currency -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_currency)
                )
                sortType = SortType.CURRENCY
            }

            R.id.filter_category_tags -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_tags)
                )
                sortType = SortType.TAGS
            }

            R.id.filter_category_account -> {
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_perut),
                    getString(R.string.analytics_action_perut_sort),
                    getString(R.string.analytics_label_perut_account_number)
                )
                sortType = SortType.ACCOUNT
            }

            else -> {
                // Even with null, nothing is logged and the description stays the same. The
                // listener still receives onSortSelected(null), and the sheet still closes.
                sortType = null
            }
        }

        sortType?.let {
            EventTracker.getInstance().logEvent(
                context?.getString(R.string.analytics_perut_sort_and_export_category),
                context?.getString(R.string.analytics_perut_category_sort_action),
                context?.getString(it.stringId)
            )
            updateContentDescription(it)
        }

        // This is called before the delay, so the listener learns of the choice at once and the
        // sheet closes afterwards.
        filterSetterListener?.onSortSelected(sortType)

        // Close the sheet after a short delay
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The coroutine is tied to the view's lifecycle. If the view is destroyed within the
            // 250 ms, the coroutine is cancelled and neither dismiss nor onCancel runs. Otherwise
            // onCancel follows dismiss even after a real selection.
            delay(250)
            dismiss()
            filterSetterListener?.onCancel()
        }
    }

    private fun updateContentDescription(sortType: SortType) {
        // The prefix, option text and suffix are joined with no separator, so any spacing must
        // come from the string resources.
        contentDescription =
            getString(R.string.accessibility_perut_hiyuvim_sort_title_prefix) + getString(sortType.contentDescription) + getString(
                R.string.accessibility_perut_hiyuvim_sort_title_suffix
            )
        // Only subtitle8 receives the description; the option cards keep their own.
        binding.subtitle8.contentDescription = contentDescription
    }

    private fun hideAllSections() {
        // Hides every title and icon and shows every value text, leaving all eight options
        // unmarked.
        binding.title5.visibility = View.GONE
        binding.title6.visibility = View.GONE
        binding.title3.visibility = View.GONE
        binding.title2.visibility = View.GONE
        binding.title8.visibility = View.GONE
        binding.title4.visibility = View.GONE
        binding.title7.visibility = View.GONE
        binding.title1.visibility = View.GONE

        binding.icon5.visibility = View.GONE
        binding.icon6.visibility = View.GONE
        binding.icon3.visibility = View.GONE
        binding.icon2.visibility = View.GONE
        binding.icon8.visibility = View.GONE
        binding.icon4.visibility = View.GONE
        binding.icon7.visibility = View.GONE
        binding.icon1.visibility = View.GONE

        binding.value5.visibility = View.VISIBLE
        binding.value6.visibility = View.VISIBLE
        binding.value3.visibility = View.VISIBLE
        binding.value2.visibility = View.VISIBLE
        binding.value8.visibility = View.VISIBLE
        binding.value4.visibility = View.VISIBLE
        binding.value7.visibility = View.VISIBLE
        binding.value1.visibility = View.VISIBLE
    }

    companion object {
        private val TAG: String = SortFilterDialog::class.java.simpleName
        /**
         * show writes the starting type under this key and onCreate reads it back, so both must
         * use the same key.
         */
        private const val FILTER_TYPE_KEY = "initiatorFilterType"

        val filterTypeKey: String
            get() = FILTER_TYPE_KEY

        /**
         * Used as the fragment transaction tag in show. Inside the companion this name refers to
         * this property, not to Fragment.tag.
         */
        val tag: String
            get() = TAG

        @JvmStatic
        fun show(fm: FragmentManager?, filterType: SortType, filterSetterListener: SortListener) {
            val args = Bundle()
            // Stored with putSerializable, so SortType must be Serializable for the bundle to hold
            // it.
            args.putSerializable(filterTypeKey, filterType)
            val fragment = SortFilterDialog().apply {
                arguments = args
                // Set on the instance, not in the bundle, so the listener is not restored when the
                // fragment is recreated.
                this.filterSetterListener = filterSetterListener
            }

            // With a null manager, nothing is shown and no error is raised.
            fm?.let {
                fragment.show(it, tag)
            }
        }
    }
}
