/*
 * Shows external services in a RecyclerView, picking one of two row layouts per item from its
 * button's type and reporting taps on the row's button text to the ExternalServicesListener.
 * getItemViewType feeds onCreateViewHolder, which picks the holder class, and onBindViewHolder
 * then fills that holder from the service at the same position. Both row kinds look up their icon
 * by service code and send the same callback with the service code and button.
 */
package com.raltevo.android.vhbuildertools.G7

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.ExternalServiceRegisterRowBinding
import com.raltevo.android.vhbuildertools.bindings.ExternalServiceRemoveRowBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface558Response

class ExternalServicesAdapter(
    private val externalServicesEvents: ExternalServicesListener,
    private val services: List<Interface558Response.Service>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Register row, used when the button type equals ACTION_ITEM_VIEW_ID; its action view shows
     * the service title, and its title view shows the button name and takes the click.
     */
    inner class ActionServiceViewHolder(private val binding: ExternalServiceRegisterRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val clickListener = View.OnClickListener {
            onItemClick(this)
        }

        /**
         * The position is read from the holder at click time, so the callback gets the service the
         * row shows now rather than the one it was first bound to.
         */
        private fun onItemClick(holder: ActionServiceViewHolder) {
            val service = services[holder.bindingAdapterPosition]
            externalServicesEvents.onServiceButtonClick(service.code, service.btn)
        }

        fun bind(service: Interface558Response.Service) {
            binding.icon.setImageDrawable(resolveIcon(binding.root.context, service.code))
            binding.run {
                action.text = service.title
                subtitle.text = service.text
                title.text = service.btn.name
                title.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Remove row, used for every other button type; it is filled the same way as the register row,
     * through its own binding's views.
     */
    inner class ServiceViewHolder(private val binding: ExternalServiceRemoveRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val clickListener = View.OnClickListener {
            onItemClick(this)
        }

        private fun onItemClick(holder: ServiceViewHolder) {
            val service = services[holder.bindingAdapterPosition]
            externalServicesEvents.onServiceButtonClick(service.code, service.btn)
        }

        fun bind(service: Interface558Response.Service) {
            binding.run {
                iconView.setImageDrawable(resolveIcon(binding.root.context, service.code))
                actionText.text = service.title
                subtitleText.text = service.text
                titleText.text = service.btn.name
                titleText.setOnClickListener(clickListener)
            }
        }
    }

    /**
     * Codes 10 and 12 map to the WhatsApp agreement icon, 6 maps to the receipt icon, and any
     * other code maps to the calendar icon.
     */
    private fun resolveIcon(context: Context, code: Int): Drawable?{
        return when(code){
            10, 12 -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_whatsapp_agreement)
            6 -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_weezmo_icon_receipt)
            else -> androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_weezmo_icon_calendar)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val service = services[position]
        // Only the two holder types made in onCreateViewHolder are handled; any other holder is
        // left unbound.
        when(holder){
            is ActionServiceViewHolder -> holder.bind(service)
            is ServiceViewHolder -> holder.bind(service)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ACTION_ITEM_VIEW_ID -> ActionServiceViewHolder(
            ExternalServiceRegisterRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> ServiceViewHolder(
            ExternalServiceRemoveRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = services.size

    /**
     * For example, a button type of 2 gives a register row, while 1 or any other value gives a
     * remove row.
     */
    override fun getItemViewType(position: Int): Int {
        return services[position].btn.type
    }

    companion object {
        private const val ACTION_ITEM_VIEW_ID = 2
    }
}
