/*
 * Reads an Interface654Response from the arguments in onCreate, then in onViewCreated renders it
 * and observes the view model. loadingFlag drives the shared loader, and each new responseLiveData
 * value replaces the response and renders again. Rendering sets the header, builds a
 * FragmentStateAdapter over the screens and ties the dot indicator to the pager through one page
 * callback. Page fragments receive handleAction, which turns a button action into navigation or a
 * reload through the view model.
 */
package com.elvevo.app.fragments.travel_lobby.travel_summary.main_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.TravelLobbySummaryBinding
import com.raltevo.android.vhbuildertools.travelsummary2.CategoriesSummaryFragment
import com.raltevo.android.vhbuildertools.travelsummary2.DetailsSummaryFragment
import com.raltevo.android.vhbuildertools.travelsummary2.EndingSummaryFragment
import com.raltevo.android.vhbuildertools.travelsummary2.OpeningSummaryFragment
import com.raltevo.android.vhbuildertools.travelsummary3.TravelSummaryErrorViewModel
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface654Response
import com.squareup.picasso.Picasso

/**
 * The post-trip summary (interface 654): the header with the trip's title and country image, and
 * one page per screen of the response (opening, categories, details, ending) with dots under them.
 * The response comes in the arguments under "Interface654Response"; a button with action 654
 * loads it again, 391 goes to the home page.
 */
class TravelSummaryFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = TravelSummaryFragment().apply { arguments = args }
    }

    private var response: Interface654Response? = null
    private var _binding: TravelLobbySummaryBinding? = null
    /**
     * Throws if used outside the view's lifetime; every use here runs between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: TravelSummaryErrorViewModel by viewModels()

    /**
     * A single instance, so showSummary can unregister and re-register it and the pager never
     * holds it twice.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pagerIndicatorView.selectDot(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        response = arguments?.let {
            // From API 33 the typed getSerializable is used; older versions fall back to the
            // untyped call and a nullable cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("Interface654Response", Interface654Response::class.java)
            } else {
                it.getSerializable("Interface654Response") as Interface654Response?
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TravelLobbySummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingFlag.observe(viewLifecycleOwner) { loading ->
            if (loading) LoadingIndicator.show(activity) else LoadingIndicator.dismiss()
        }
        // A reload's answer replaces the argument response and rebuilds the pager and dots.
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            response = it
            showSummary()
        }
        // Renders the argument response at once; if the LiveData already holds a value, the
        // observer renders again with it.
        showSummary()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    private fun showSummary() {
        // Nothing is rendered when there is no response or its data is null.
        val data = response?.data ?: return
        binding.titleText.text = data.header.text1
        // An empty URL is skipped because Picasso rejects an empty path.
        if (data.header.countryImageUrl.isNotEmpty()) {
            Picasso.get().load(data.header.countryImageUrl).into(binding.imageView)
        }
        val screens = data.screens
        binding.pager.adapter = SummaryPagesAdapter(this, screens)
        // One dot per screen with the first selected, matching the pager's start page; for
        // example, 4 screens give 4 dots with dot 0 lit.
        binding.pagerIndicatorView.addDots(screens.size)
        binding.pagerIndicatorView.selectDot(0)
        // Unregistering first keeps repeated showSummary calls from stacking callbacks.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun handleAction(button: ClientButton) {
        // Any action other than 391 and 654 is ignored.
        when (button.action) {
            391 -> mainActivity.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE)
            654 -> viewModel.loadTravelSummary()
        }
    }

    /**
     * Inner so the page fragments can be handed the outer handleAction.
     */
    private inner class SummaryPagesAdapter(
        fragment: Fragment,
        private val screens: List<Interface654Response.Screen>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = screens.size

        override fun createFragment(position: Int): Fragment {
            val screen = screens[position]
            // START, CATEGORY and END get their own fragments; every other type is shown as a
            // details page, and only the opening page gets no action handler.
            return when (screen.getScreenType()) {
                Interface654Response.ScreenType.START -> OpeningSummaryFragment(screen)
                Interface654Response.ScreenType.CATEGORY -> CategoriesSummaryFragment(screen, ::handleAction)
                Interface654Response.ScreenType.END -> EndingSummaryFragment(screen, ::handleAction)
                else -> DetailsSummaryFragment(screen, ::handleAction)
            }
        }
    }
}
