/*
 * Shows the closing summary page: a title, two texts, two buttons and a Lottie animation, with the
 * texts and buttons fading in after binding. The binding is made in onCreateView, filled by
 * bindScreen from onViewCreated, and cleared in onDestroyView. The screen's first type 2 tag is
 * logged when the fragment is created. Unlike the other pages, a button tap logs no tag and only
 * passes the button to the caller's handler.
 */
package com.raltevo.android.vhbuildertools.travelsummary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryEndPageBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface654Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EndingSummaryFragment(
    // The defaults let the system make the page anew (after a turn or the process's end); the
    // summary then shows pages that it makes itself from its response.
    private val screen: Interface654Response.Screen = Interface654Response.Screen(),
    private val handleAction: (ClientButton) -> Unit = {}
) : Fragment() {

    private var _binding: FragmentTravelSummaryEndPageBinding? = null
    // Throws outside the span from onCreateView to onDestroyView.
    private val binding: FragmentTravelSummaryEndPageBinding
        get() = _binding!!

    private fun setupButton(btn: TextView, clientButton: ClientButton) {
        btn.text = clientButton.name
        fadeIn(btn)
        // Both buttons share this path; each passes its own button data, so the handler has to
        // tell them apart by that data.
        btn.setOnClickListener {

            handleAction(clientButton)
        }
    }

    private fun setTextAndFadeIn(tv: TextView, text: String) {
        tv.text = text
        fadeIn(tv)
    }

    private fun fadeIn(view: View, duration: Long = 900L) {
        // Waits 300 ms and then animates alpha to 1 over the given duration, in the view's
        // lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300) // small delay after binding
            view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun setupLottie() {
        binding.animationView.apply {
            setAnimation(R.raw.travel_summary_ending_lottie)
            // A failed load of the animation only prints its stack trace, so the rest of the page
            // still binds.
            setFailureListener { throwable ->
                throwable.printStackTrace()
            }
        }
    }

    private fun bindScreen() {
        with(binding) {
            setTextAndFadeIn(title, screen.title)
            // The subtitle view shows the screen's dataSpan, and the first text view shows its
            // subTitle.
            setTextAndFadeIn(subtitle, screen.dataSpan)
            setTextAndFadeIn(firstText, screen.subTitle)
            setupButton(button1, screen.button1)
            setupButton(button2, screen.button2)
            setupLottie()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen.tagsData.firstOrNull { it.type == 2 }?.let {
            EventTracker.getInstance().logEventWithValue(
                it.category,
                it.action,
                it.label,
                it.value4
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTravelSummaryEndPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }



}
