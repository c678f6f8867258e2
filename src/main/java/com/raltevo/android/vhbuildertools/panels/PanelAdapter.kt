/*
 * A RecyclerView adapter that shows panels, each with a title, an optional icon and at most one of
 * two Lottie animations, and passes row clicks to the caller's callback. setPanels replaces the
 * whole list and redraws every row. Binding a row also reports analytics through trackPanelEvent.
 * The seenEvents list belongs to the adapter and is shared by all view holders, so show and
 * new-animation events are sent at most once per action for the adapter's lifetime, while clicks
 * are reported every time.
 */
package com.raltevo.android.vhbuildertools.panels

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.HiyuvDetailsPanelBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface656Response

class PanelAdapter(private val onPanelClick: (Interface656Response.Panel) -> Unit) :
    RecyclerView.Adapter<PanelAdapter.PanelViewHolder>() {

    /**
     * Only setPanels replaces this list; it starts empty, so getItemCount returns 0 until data
     * arrives.
     */
    private var panels: List<Interface656Response.Panel> = emptyList()

    // Keys of analytics events already sent; repeated non-click events are skipped
    private val seenEvents = mutableListOf<String>()
    /**
     * The key joins the string forms of the action and the event type, so the same action with
     * SHOW and with CLICK gives two different keys.
     */
    private fun buildEventKey(panelType: Interface656Response.PanelAction, eventType: EventType) : String{
        return "$panelType:$eventType"
    }

    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
        holder.bind(panels[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder {
        val binding = HiyuvDetailsPanelBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return PanelViewHolder(binding)
    }

    enum class EventType {
        SHOW, CLICK, NEW_ANIMATION
    }

    inner class PanelViewHolder(private val binding: HiyuvDetailsPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(panel: Interface656Response.Panel) {
            binding.detailsText.text = panel.title
            panel.panelIcon?.let { binding.bottomIcon.setImageResource(it.drawable) }

            // The benefit animation wins over the new animation: a panel with both flags set shows
            // only the benefit one.
            if (panel.isSpreadingWithBenefit) {
                showBenefitLottie(true)
                showLottie(false)
            } else {
                showLottie(panel.isNew)
                showBenefitLottie(false)
            }
            // The container is hidden only when neither flag is set, which matches the case where
            // both animations were just hidden.
            binding.lottiesLayout.visibility =
                if (!panel.isNew && !panel.isSpreadingWithBenefit) View.GONE else View.VISIBLE
            // The listener is set again on every bind because view holders are recycled and must
            // capture the panel now shown.
            binding.root.setOnClickListener { onPanelClicked(panel) }

            //  report analytics for the panel being shown
            panel.panelAction?.let { action ->
                trackPanelEvent(action, EventType.SHOW)
                if (panel.isNew) trackPanelEvent(
                    action,
                    EventType.NEW_ANIMATION
                )
            }
        }

        private fun onPanelClicked(panel: Interface656Response.Panel) {

            panel.panelAction?.let { trackPanelEvent(it, EventType.CLICK) }
            this@PanelAdapter.onPanelClick(panel)
        }

        private fun showBenefitLottie(show: Boolean) {
            binding.benefitLottie.visibility = if (show) View.VISIBLE else View.GONE
            // A hidden animation is neither played nor given a failure listener.
            if (!show) return
            binding.benefitLottie.playAnimation()
            binding.benefitLottie.setFailureListener { e -> logBenefitLottieError(e) }
        }

        private fun logBenefitLottieError(e: Throwable) {
            e.printStackTrace()
        }


        private fun showLottie(show: Boolean) {
            binding.lottie.visibility = if (show) View.VISIBLE else View.GONE
            if (!show) return
            binding.lottie.playAnimation()
            binding.lottie.setFailureListener { e -> logLottieError(e) }
        }

        private fun logLottieError(e: Throwable) {
            e.printStackTrace()
        }


        /**
         * Builds the list on every call; only these three actions report SHOW.
         */
        private fun isSplitPaymentAction(panelType: Interface656Response.PanelAction): Boolean {
            val actionList = listOf(
                Interface656Response.PanelAction.SPLIT_PAYMENT,
                Interface656Response.PanelAction.SPLIT_PAYMENT_WV,
                Interface656Response.PanelAction.PREPAYMENT
            )
            return panelType in actionList
        }
        /**
         * action and label are string resource ids resolved with the row's context, and the
         * category string is fixed.
         */
        private fun sendAnalytics(action: Int, label: Int) {
            EventTracker.getInstance().logEvent(
                binding.root.context.getString(R.string.hiyuv_details_category_deal_details_more_details),
                binding.root.context.getString(action),
                binding.root.context.getString(label)
            )
        }

        private fun trackPanelEvent(
            panelType: Interface656Response.PanelAction,
            eventType: EventType
        ) {
            // Clicks skip the duplicate check but are still added below, so the list grows by one
            // entry per click.
            if (eventType != EventType.CLICK){
                if(seenEvents.contains(buildEventKey(panelType, eventType))){
                    return
                }
            }
            seenEvents.add(buildEventKey(panelType, eventType))

            when (eventType) {
                EventType.SHOW -> {
                    // SHOW for other actions is marked as seen but never logged.
                    if (isSplitPaymentAction(panelType)) {

                        sendAnalytics(
                            panelType.eventRes,
                            R.string.hiyuv_details_label_show
                        )
                    }
                }

                EventType.CLICK -> {
                    sendAnalytics(
                        panelType.eventRes,
                        R.string.hiyuv_details_label_click
                    )
                }

                EventType.NEW_ANIMATION -> {
                    sendAnalytics(
                        panelType.eventRes,
                        R.string.hiyuv_details_label_show_new_animation
                    )
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPanels(data: List<Interface656Response.Panel>) {
        panels = data
        // Refreshes every row without diffing, so each visible row binds again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = panels.size
}
