/*
 * Shows the opening summary page: four texts taken from the response screen, set at once with no
 * fade, above a Lottie animation. The binding exists from onCreateView to onDestroyView and is
 * filled in onViewCreated. The screen's first type 2 tag is logged when the fragment is created.
 * This page has no button and takes no action handler.
 */
package com.raltevo.android.vhbuildertools.travelsummary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.bindings.TravelSummaryStartBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface654Response
import com.raltevo.android.vhbuildertools.analytics2.EventTracker

class OpeningSummaryFragment(
    // The default lets the system make the page anew (after a turn or the process's end); the
    // summary then shows pages that it makes itself from its response.
    private val screen: Interface654Response.Screen = Interface654Response.Screen()
) : Fragment() {

    private var _binding: TravelSummaryStartBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: TravelSummaryStartBinding
        get() = _binding!!


    private fun setupLottie() {
        binding.summaryAnimation.apply {
            setAnimation(R.raw.travel_summary_opening_lottie)
            // A failed animation load is only printed, so the texts stay on screen without the
            // animation.
            setFailureListener { throwable ->
                throwable.printStackTrace()
            }
        }
    }

    private fun bindScreen() {
        // Each view takes a field whose name differs from its own: note shows title, date shows
        // subTitle, title shows countries, and amount shows dataSpan.
        binding.summaryNote .text= screen.title
        binding.summaryDate .text= screen.subTitle
        binding.summaryTitle .text= screen.countries
        binding.summaryAmount .text= screen.dataSpan
        setupLottie()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once for each creation of the fragment, before its view exists; if there is no
        // type 2 tag, nothing is logged.
        screen.tagsData.firstOrNull{it.type==2}?.let {
            EventTracker.getInstance().logEventWithValue(
                it.category,
                it.action,
                it.label,
                it.value4
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TravelSummaryStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
