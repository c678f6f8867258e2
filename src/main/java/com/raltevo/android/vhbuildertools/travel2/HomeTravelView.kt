/*
 * Home page card that counts down to a vacation start, showing the remaining time split over four
 * text views. initView inflates the binding and binds the counter from HomeTravelFragment.
 * bindLifecycle then creates a CountdownViewModel, observes its timeLeftParts and starts it with
 * the vacation start time. Every list the view model emits is written into the four text views,
 * and detaching from the window stops the view model.
 */
package com.raltevo.android.vhbuildertools.travel2

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.Fd.CountdownViewModel
import com.raltevo.android.vhbuildertools.bindings.CounterTravelSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment
import java.util.Random

class HomeTravelView : BaseCardView {
    private lateinit var binding: CounterTravelSectionBinding
    private var viewModel: CountdownViewModel? = null

    constructor(
        context: Context,
    ) : this(context, null)

    constructor(context: Context, homePageView: HomePageLayout.HomePageListener?) : super(
        context,
        homePageView
    )

    private fun createViewModel(lifecycleOwner: LifecycleOwner): CountdownViewModel {
        val activity = requireActivity()
        // A random key gives every call its own view model instance
        val viewModel = ViewModelProvider(activity).get(
            Random().nextInt().toString(),
            CountdownViewModel::class.java,
        )
        val list = viewModel.timeLeftParts
        // Each emitted list must be non-null and hold at least four parts, taken in the order
        // value, subtitle, status, note.
        list.observe( lifecycleOwner,Observer{ items: List<String>? ->
            setTexts(items!!)
        })
        return viewModel
    }

    private fun bindCounter() {
        binding.counter = HomeTravelFragment.getCounter()
        binding.executePendingBindings()
    }

    private fun setTexts(data: List<String>) {
        binding.counterValue.text = data[0]
        binding.counterSubtitle.text = data[1]
        binding.counterStatus.text = data[2]
        binding.counterNote.text = data[3]
    }

    private fun updateCounter() {
        val counter = HomeTravelFragment.getCounter()
        // With no counter, the view model is never started, so the text views keep what the layout
        // binding set.
        counter?.let {
            viewModel?.start(it.getVacationStartMillis())
        }
    }

    override fun initView(context: Context?, homePageView: HomePageLayout.HomePageListener?) {
        binding = CounterTravelSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        bindCounter()
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Must come after initView, since the observer writes into binding. Each call creates
        // another view model and observer.
        viewModel = createViewModel(lifecycleOwner)
        updateCounter()
    }

    override fun refresh() {}


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.stop()
    }

}
