/*
 * Shows a travel checklist as a RecyclerView list with three row kinds: section titles, checkable
 * items and an add button. The row kind for each position comes from the ChecklistItemModel
 * subtype. The adapter keeps the list it was given and replaces its contents all at once through
 * updateItems, then redraws every row. Rows keep no state of their own: each bind reads the model
 * and passes user actions (check, call-to-action, delete from the menu, add) to CheckListCallback.
 * The owner is expected to update the models and send a new list back.
 */
package com.elvevo.app.fragments.travel_lobby.check_list

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyAddChecklistItemBinding
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistItemBinding
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyChecklistTitleItemBinding
import com.raltevo.android.vhbuildertools.checklist2.ChecklistItemModel
import com.raltevo.android.vhbuildertools.ge.b
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option.OptionType

/**
 * The adapter keeps this exact ArrayList reference, so updateItems also changes the caller's list.
 */
class CheckListAdapter(
    private val data: ArrayList<ChecklistItemModel>,
    private val callback: CheckListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps each model subtype to a view type code of 1, 2 or 3. The when covers all three
     * subtypes, and onCreateViewHolder and onBindViewHolder depend on these same codes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is ChecklistItemModel.Title -> 1
            is ChecklistItemModel.Item -> 2
            is ChecklistItemModel.AddButton -> 3
        }
    }

    /**
     * Any code outside 1 to 3 falls back to a bare View in EmptyViewHolder, which onBindViewHolder
     * never binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = TravelLobbyChecklistTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }
            2 -> {
                val binding = TravelLobbyChecklistItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }
            3 -> {
                val binding = TravelLobbyAddChecklistItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AddButtonViewHolder(binding)
            }
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    /**
     * Works out the type again from data instead of reading the holder's type. The casts assume
     * the holder was created for the same code that getItemViewType returns for this position now.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> (holder as TitleViewHolder).bind(data[position] as ChecklistItemModel.Title)
            2 -> (holder as ItemViewHolder).bind(data[position] as ChecklistItemModel.Item)
            3 -> (holder as AddButtonViewHolder).bind(data[position] as ChecklistItemModel.AddButton)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Clears and refills the shared list, then redraws every row with notifyDataSetChanged. There
     * is no per-item animation, and an empty newData leaves an empty list.
     */
    fun updateItems(newData: List<ChecklistItemModel>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Receives every user action from the rows. Item actions pass the bound model object, and the
     * add row passes its title text.
     */
    interface CheckListCallback {
        fun onDeleteItem(checkListItem: ChecklistItemModel.Item)
        fun onCheckChanged(checkListItem: ChecklistItemModel.Item)
        fun onCtaClicked(checkListItem: ChecklistItemModel.Item)
        fun onAddButtonClicked(buttonText: String)
    }

    private inner class TitleViewHolder(private val binding: TravelLobbyChecklistTitleItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(titleItem: ChecklistItemModel.Title) {
            binding.titleText.text = titleItem.text
            binding.itemContainer.setBackgroundResource(titleItem.background)
        }
    }

    inner class ItemViewHolder(private val binding: TravelLobbyChecklistItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * A checked item shows checkedTitle only when it is not personal; personal items always
         * show title. Each helper below sets visibility and listeners again, because this holder
         * is reused for other items.
         */
        fun bind(item: ChecklistItemModel.Item) {
            binding.nameText.text = if (item.isChecked && !item.isPersonal) {
                item.checkedTitle
            } else {
                item.title
            }
            bindSubtitle(binding.statusText, item)
            bindCtaButton(binding.amountText, item)
            bindCheckBox(binding.checkBox, item)
            bindMenuSpinner(binding.spinner, item)
        }

        /**
         * The checkbox state follows the model. Checked items are disabled only when
         * isDisableOnClick is set, and unchecked items are always enabled. For example,
         * isChecked=true with isDisableOnClick=true gives a ticked, disabled box.
         */
        private fun bindCheckBox(checkBox: CheckBox, item: ChecklistItemModel.Item) {
            checkBox.visibility = if (item.isShouldShowCheckbox) View.VISIBLE else View.GONE
            when {
                item.isChecked -> {
                    if (item.isDisableOnClick) {
                        checkBox.isEnabled = false
                        checkBox.isChecked = true
                    } else {
                        checkBox.isEnabled = true
                        checkBox.isChecked = true
                    }
                }

                else -> {
                    checkBox.isEnabled = true
                    checkBox.isChecked = false
                }
            }
            checkBox.setOnClickListener { _ ->
                checkBox.isChecked = item.isChecked
                callback.onCheckChanged(item)
            }
        }

        /**
         * A checked item uses checkedButtonText, otherwise buttonText. An empty string hides the
         * button and leaves its old click listener in place.
         */
        private fun bindCtaButton(ctaButton: TextView, item: ChecklistItemModel.Item) {
            val text = when {
                item.isChecked -> item.checkedButtonText
                else -> item.buttonText
            }

            if (text != "") {
                ctaButton.visibility = View.VISIBLE
                ctaButton.text = text
                ctaButton.setOnClickListener { _ ->
                    callback.onCtaClicked(item)
                }
            } else {
                ctaButton.visibility = View.GONE
            }
        }

        private fun bindMenuSpinner(menuButton: AppCompatSpinner, item: ChecklistItemModel.Item) {
            // Called through the spinner adapter with the chosen option. Only DELETE reaches the
            // callback; other options just close the dropdown.
            fun onSelect(selectedMenuOption: OptionType) {
                try {
                    // Invoke the hidden onDetachedFromWindow so the open dropdown is dismissed
                    val childClass: Class<*> = AppCompatSpinner::class.java
                    val method = childClass.getDeclaredMethod("onDetachedFromWindow")
                    method.isAccessible = true
                    method.invoke(menuButton)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                when (selectedMenuOption) {
                    OptionType.DELETE -> {
                        callback.onDeleteItem(item)
                    }
                    else -> {
                    }
                }
            }

            // The menu is hidden for non-personal items that have no options or are already
            // checked. Personal items always show it, even with null options, which orEmpty turns
            // into an empty list.
            if (item.isPersonal.not() && (item.options.isNullOrEmpty() || item.isChecked)) {
                menuButton.visibility = View.GONE
            } else {
                menuButton.visibility = View.VISIBLE
                val context = menuButton.context
                val spinnerAdapter = b(
                    context,
                    item.options.orEmpty(),
                    ::onSelect
                )

                menuButton.adapter = spinnerAdapter
                // This listener replaces the spinner's own touch handling, and for every touch
                // event it returns the result of performClick.
                menuButton.setOnTouchListener { view, motionEvent ->
                    onMenuTouched(
                        viewHolder = this,
                        item = item,
                        spinner = menuButton,
                        view = view,
                        motionEvent = motionEvent
                    )
                }
            }
        }

        /**
         * On ACTION_UP the row gets a tint, rounded at the bottom when the item isLast. It also
         * registers a focus listener that removes itself the first time focus comes back, then
         * opens the dropdown. Any other action only calls performClick.
         */
        private fun onMenuTouched(viewHolder: ItemViewHolder, item: ChecklistItemModel.Item, spinner: AppCompatSpinner, view: View, motionEvent: MotionEvent): Boolean {
            return when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    // Highlight the row while the dropdown is open; cleared once the window regains focus
                    viewHolder.binding.getRoot().setBackgroundResource(if (item.isLast) R.drawable.bottom_rounded_layout_gray else R.color.pale_grey)
                    val root = viewHolder.binding.getRoot()
                    root.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                        override fun onWindowFocusChanged(hasFocus: Boolean) {
                            this@ItemViewHolder.onWindowFocusChanged(viewHolder, hasFocus)
                            if (hasFocus) root.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        }
                    })
                    spinner.performClick()
                }
                else -> spinner.performClick()
            }
        }

        /**
         * Only the case where focus comes back does anything: it resets the row background to
         * transparent. Losing focus changes nothing.
         */
        private fun onWindowFocusChanged(viewHolder: ItemViewHolder, hasFocus: Boolean) {
            if (hasFocus) {
                viewHolder.binding.getRoot().setBackgroundResource(R.color.transparent)
            }
        }

        /**
         * Checked items use checkedSubtitle. Null or empty text hides the status line instead of
         * showing a blank row.
         */
        private fun bindSubtitle(statusText: TextView, item: ChecklistItemModel.Item) {
            val text =
                if (item.isChecked) item.checkedSubtitle else item.subtitle

            if (text.isNullOrEmpty()) {
                statusText.visibility = View.GONE
            } else {
                statusText.visibility = View.VISIBLE
                statusText.text = text
            }
        }
    }

    private inner class AddButtonViewHolder(private val binding: TravelLobbyAddChecklistItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * The callback receives the row's title text rather than a model object.
         */
        fun bind(item: ChecklistItemModel.AddButton) {
            binding.itemText.text = item.title
            binding.itemText.setOnClickListener {
                callback.onAddButtonClicked(item.title)
            }
        }
    }

    /**
     * Holder for unknown view type codes; it has no bind method and shows an empty View.
     */
    private inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
