/*
 * Displays a promotion screen described by a serialized Interface687Response.DO.Screen from the
 * fragment arguments. onCreate reads the screen and logs its analytics tag. onViewCreated fills
 * the toolbar, a gradient divider, the icon, the texts and up to two buttons from it. A button
 * click passes that button's action code to handleAction, which pops the back stack or navigates
 * through MainActivity.
 */
package com.elvevo.app.fragments.benefits.benefit_register_promotion

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.BenefitRegisterPromotionBinding
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.Interface687Response
import com.squareup.picasso.Picasso

class BenefitRegisterPromotionFragment : BaseFragment() {

    private var _binding: BenefitRegisterPromotionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private var screen: Interface687Response.DO.Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 13 (TIRAMISU) the typed getSerializable overload is used; older versions
        // use the untyped call and a nullable cast. Missing arguments or a missing key leave
        // screen null.
        screen = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(
                    "REGISTER_PROMOTION_SCREEN_DATA",
                    Interface687Response.DO.Screen::class.java
                )
            else
                it.getSerializable("REGISTER_PROMOTION_SCREEN_DATA") as Interface687Response.DO.Screen?
        }
        // This runs in onCreate, so the tag is logged once per fragment instance, not each time
        // the view is rebuilt.
        screen?.tag?.let {
            EventTracker.getInstance().logEvent(it.category, it.action, it.label)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = BenefitRegisterPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateScreen()
    }

    private fun populateScreen() {
        setToolbarStyle(4)
        setTitleText(screen?.screenTitle)

        // The fallback hex colours apply only when a gradient value is null. A non-null string
        // that is not a valid colour makes Color.parseColor throw IllegalArgumentException.
        binding.divider.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(screen?.topGradient ?: "#e1f8fb"),
                Color.parseColor(screen?.bottomGradient ?: "#FFFFFF")
            )
        )
        screen?.iconUrl?.let {
            Picasso
                .get()
                .load(it)
                .into(binding.icon)
        }
        binding.subtitleText.text = screen?.title
        binding.titleText.text = screen?.text

        with (binding.primaryButton) {
            // let is called without ?, so a null name also reaches the block, and isNullOrEmpty
            // treats it like an empty one.
            screen?.button?.name.let {
                if (!it.isNullOrEmpty()) {
                    setText(it)
                    setOnClickListener(::onPrimaryButtonClick)

                    // The link button is only set up when the primary button is shown
                    with (binding.linkButton) {
                        screen?.button2?.name.let {
                            if (!it.isNullOrEmpty()) {
                                text = it
                                setOnClickListener(::onSecondaryButtonClick)
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // With the primary button hidden, the link button is left as the layout
                    // defines it, with no text or listener set here.
                    visibility = View.GONE
                }
            }
        }
    }

    private fun onSecondaryButtonClick(v: View) {
        screen?.button2?.apply {
            handleAction(action)
        }
    }

    private fun onPrimaryButtonClick(v: View) {
        screen?.button?.apply {
            handleAction(action)
        }
    }

    /**
     * 8 pops the back stack to 1, 12 opens the benefits screen and 391 opens the home page. Any
     * other value makes the click do nothing.
     */
    private fun handleAction(action: Int) {
        when (action) {
            8 -> popBackStackTo(1)
            12 -> navigateToBenefits()
            391 -> navigateToHome()
        }
    }

    private fun navigateToBenefits() {
        mainActivity.navigateTo(MainActivity.Screen.BENEFITS, Bundle())
    }

    private fun navigateToHome() {
        mainActivity.navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun onRefresh() {}

    /**
     * newInstance stores args as given, so callers must put the screen under
     * REGISTER_PROMOTION_SCREEN_DATA.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle): BenefitRegisterPromotionFragment {
            return BenefitRegisterPromotionFragment().apply { arguments = args }
        }
    }
}
