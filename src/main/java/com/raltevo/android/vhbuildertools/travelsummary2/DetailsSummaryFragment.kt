/*
 * Shows one text summary page from a response screen: a title, a subtitle, two body texts, a
 * footnote, an icon and one button, each text part fading in shortly after binding. The binding
 * lives only from onCreateView to onDestroyView, and onViewCreated fills it in between. When the
 * fragment is created, the screen's first type 2 tag is logged. A button tap logs the first type 1
 * tag and then passes the button to the caller's handler.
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
import com.raltevo.android.vhbuildertools.bindings.TravelSummaryRegularPageBinding
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface654Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailsSummaryFragment(
    // The defaults let the system make the page anew (after a turn or the process's end); the
    // summary then shows pages that it makes itself from its response.
    private val screen: Interface654Response.Screen = Interface654Response.Screen(),
    private val handleAction: (ClientButton) -> Unit = {}
) : Fragment() {

    private var _binding: TravelSummaryRegularPageBinding? = null
    // Throws outside the view's lifetime, so it must not be read from onCreate or from callbacks
    // that outlast the view.
    private val binding: TravelSummaryRegularPageBinding
        get() = _binding!!



    private fun setupButton(btn: TextView, clientButton: ClientButton) {
        btn.text = clientButton.name
        fadeIn(btn)

        // The tag is looked up on every tap, so each tap logs again; the handler runs whether or
        // not a tag is found.
        btn.setOnClickListener {
            screen.tagsData.firstOrNull { it.type == 1 }?.let { data ->
                EventTracker.getInstance().logEventWithValue(
                    data.category, data.action, data.label, data.value4
                )
            }
            handleAction(clientButton)
        }
    }

    private fun setTextAndFadeIn(tv: TextView, text: String) {
        tv.text = text
        fadeIn(tv)
    }

    private fun fadeIn(view: View, duration: Long = 900L) {
        // The wait and the animation run in the view's lifecycle scope and only move alpha up to
        // 1, so the layout decides whether anything visibly fades.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300) // small delay after binding
            view.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun bindScreen() {
        setTextAndFadeIn(binding.title,screen.title)
        setTextAndFadeIn(binding.subtitle,screen.subTitle)
        setTextAndFadeIn(binding.firstText,screen.text1)
        setTextAndFadeIn(binding.secondText,screen.text2)
        setTextAndFadeIn(binding.asterisk,screen.bottomAsterisk)
        binding.icon.setImageResource(screen.getIconResource())
        // The icon is set straight away with no fade, unlike the texts and the button.
        setupButton(binding.button, screen.button1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so it logs even if the view is never shown, and it
        // logs again each time the fragment is created.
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
        _binding = TravelSummaryRegularPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
