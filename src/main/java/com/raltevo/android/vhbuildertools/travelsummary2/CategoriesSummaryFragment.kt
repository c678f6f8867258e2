/*
 * Shows one summary page built from a single response screen: a title, a footnote, an icon, one
 * button and one row per category, with each part fading in shortly after the view is bound.
 * onCreateView inflates the binding, onViewCreated fills it through bindScreen, and onDestroyView
 * releases it. Analytics fire twice. The screen's first type 2 tag is logged when the fragment is
 * created. Its first type 1 tag is logged when the button is tapped, just before the tap goes to
 * the caller's handler.
 */
package com.raltevo.android.vhbuildertools.travelsummary2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.FragmentTravelSummaryCategoryPageBinding
import com.raltevo.android.vhbuildertools.util.CategoryRegistry
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface654Response
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoriesSummaryFragment(
    // The defaults let the system make the page anew (after a turn or the process's end); the
    // summary then shows pages that it makes itself from its response.
    private val screen: Interface654Response.Screen = Interface654Response.Screen(),
    private val handleAction: (ClientButton) -> Unit = {}
) : Fragment() {

    private var _binding: FragmentTravelSummaryCategoryPageBinding? = null
    // Throws if read before onCreateView or after onDestroyView, so only code that runs while the
    // view exists may use it.
    private val binding: FragmentTravelSummaryCategoryPageBinding
        get() = _binding!!



    private fun setupButton(btn: TextView, clientButton: ClientButton) {
        btn.text = clientButton.name
        fadeIn(btn)

        // A tap logs the first type 1 tag, if the screen has one, and then passes the button data
        // to the handler; with no such tag, only the handler runs.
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
        // Runs in the view's lifecycle scope, so the fade is tied to this view rather than to the
        // fragment. It only raises alpha to 1, which means an already opaque view shows no change.
        // With the defaults, the view is fully shown about 1200 ms after the call (300 ms wait
        // plus 900 ms animation).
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
        setTextAndFadeIn(binding.title, screen.title)
        setTextAndFadeIn(binding.asterisk, screen.bottomAsterisk)
        setupButton(binding.button, screen.button1)
        binding.image.setImageResource(screen.getIconResource())

        addCategories(screen.categories)

    }


    private fun addCategories(categories: List<Interface654Response.Category>) {
        for (category in categories) {
            // Inflated with no parent, so the root layout attributes of the row are not applied
            // here; addView then gives the row the container's default layout parameters.
            val itemView = layoutInflater.inflate(R.layout.travel_summary_category, null)

            itemView.findViewById<TextView>(R.id.text)?.let { textView ->
                textView.text = category.name
            }

            itemView.findViewById<ImageView>(R.id.category)?.let { imageView ->
                imageView.setImageResource(CategoryRegistry.getCategoryById(category.id).smallIcon)
            }

            binding.categoriesLayout.addView(itemView)
        }

        // The list fades in as one block after every row is added, not row by row; an empty list
        // still fades the empty container.
        fadeIn(binding.categoriesLayout)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        _binding = FragmentTravelSummaryCategoryPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }


}
