/*
 * Shows a bottom dialog, 80% of the screen tall, where the user picks, removes or creates a tag
 * for one transaction. onCreate reads the serialized screen and transaction row from the
 * arguments, and onViewCreated then builds the view model and the filterable tag list, so the
 * arguments must already be read. Taps in the list go to the view model. Its LiveData streams
 * drive the loading indicator and drop removed tags from the adapter. Tag text from it writes the
 * name onto the row, notifies the CustomTagEvents callback and closes the dialog. A downward swipe
 * over the swipe area also closes it.
 */
package com.raltevo.android.vhbuildertools.tagging

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.CustomTagDialogBinding
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.google.android.flexbox.FlexboxLayoutManager
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface382Response.TransactionRow
import com.elvevo.app.models.response.Interface515Response.Screen
import com.elvevo.app.models.response.Interface515Response.Tag

class CustomTagDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance. A fragment the system rebuilds with its no-argument constructor
     * leaves this uninitialized, which is why submitCustomTag checks it.
     */
    private lateinit var perutHiyuvimCustomTagEvents : CustomTagEvents
    private lateinit var binding: CustomTagDialogBinding
    private lateinit var perutHiyuvimViewModel: CustomTagViewModel

    private var screen : Screen? = null
    private var transactionRow: TransactionRow? = null
    private var adapter: TagListAdapter? = null
    /**
     * Y position in pixels of the last ACTION_DOWN on the swipe area, compared against ACTION_UP
     * to detect a downward swipe.
     */
    private var touchStartY = 0f

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle, perutHiyuvimCustomTagEvents: CustomTagEvents) =
            CustomTagDialogFragment().also {
                it.arguments = args
                it.perutHiyuvimCustomTagEvents = perutHiyuvimCustomTagEvents
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupViews()
    }

    @Suppress("DEPRECATION")
    private fun setupViews() {
        // When the screen argument is missing, nothing is bound and no adapter is created.
        screen?.apply {
            binding.tvTitle.text = mTt
            binding.tvSubTitle.text = tt
            binding.tvAmount.text = subTt
            binding.etTagging.hint = placeHolder
            // The adapter gets its own mutable copy of the screen tags. emptyTag is the
            // placeholder row the adapter renames to the typed text, so the user can create a new
            // tag.
            adapter = TagListAdapter(dataList = tags.toMutableList(), emptyTag = Tag(1),
                listener = object : TagListAdapter.TagActionListener {
                    override fun onTagSelected(tag: Tag) {
                        // A missing transaction row yields an empty transaction id rather than
                        // skipping the call.
                        perutHiyuvimViewModel.addTagToTransaction(transactionId = transactionRow?.transactionId.orEmpty(),
                            tag = tag)

                    }

                    override fun onTagDeleted(tag: Tag) {
                        // Only logs and asks the view model; the row leaves the list when
                        // tagRemoved fires and reaches removeTagFromAdapter.
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_tagging),getString(R.string.analytics_action_tagging_other_remove),tag.name)
                        perutHiyuvimViewModel.removeTag(tag = tag)
                    }

                    override fun onNewTagRequested(tag: Tag) {
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_tagging),getString(R.string.analytics_action_tagging_other_choice),tag.name)
                        perutHiyuvimViewModel.addTagToTransaction(transactionId = transactionRow?.transactionId.orEmpty(),
                            tag = tag)
                    }

                })
            binding.tagsList.apply {
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexWrap = 1
                    flexDirection = 0
                    justifyContent = 2
                }
                adapter = this@CustomTagDialogFragment.adapter
                isNestedScrollingEnabled = false
            }
            // Filter.filter runs the matching on a worker thread and then rebuilds the adapter's
            // displayed list on the main thread.
            binding.etTagging.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, p1: Int, p2: Int, p3: Int
                ) {
                }

                override fun onTextChanged(
                    tag: CharSequence?, p1: Int, p2: Int, p3: Int
                ) {
                    adapter?.filter?.filter(tag.toString()) // trigger search result update upon entering text
                }

                override fun afterTextChanged(s: Editable) {

                }

            })
            // Returning true consumes every event, so both DOWN and UP reach this listener. For
            // example, a press at y=100 released at y=350 gives deltaY 250 and dismisses, while an
            // upward drag gives a negative delta and does nothing.
            binding.swipeArea.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartY = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        v.performClick() // Call performClick to support accessibility services
                        val touchEndY = event.y
                        val deltaY = touchEndY - touchStartY
                        if (deltaY > 200) { // Threshold for swipe down
                            dismiss() // Dismiss dialog on swipe down
                        }
                    }
                }
                true
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Define the percentage of the screen height you want to occupy
            val screenHeight = resources.displayMetrics.heightPixels
            // For a 2000 px tall display this is 1600 px.
            val desiredHeight = (0.8 * screenHeight).toInt()
            // Set the layout attributes
            setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                desiredHeight)// Set to match parent width and 80% height
            // Set background to transparent
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.DialogAnimation)


            // Align the dialog to the bottom of the screen
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so screen and transactionRow are ready for setupViews.
        readArguments()
    }

    private fun readArguments() {
        arguments?.apply {
            // A missing key gives null, which leaves the field null.
            screen = getSerializable("perut_hiyuvim_custom_tag_screen_data") as Screen?
            transactionRow =
                getSerializable("perut_hiyuvim_custom_tag_tagging_row") as TransactionRow?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binding is assigned here and is only valid once this has run; setupViews relies on
        // it.
        binding = CustomTagDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Get the default dialog
        val dialog = super.onCreateDialog(savedInstanceState)

        // Remove the title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true) // Allow touching outside to dismiss
        return dialog
    }

    /**
     * Kept as fields so the same observer instances are registered each time the view is created.
     */
    private val dialogVisibilityObserver = Observer<Boolean> {
        onDialogVisibilityChanged(it)
    }

    private val tagTextObserver = Observer<String> {
        onTagTextChanged(it)
    }

    private fun onTagTextChanged(tagText: String?) {
        submitCustomTag(tagName = tagText)
    }

    private val tagRemovedObserver = Observer<Tag> {
        onTagRemoved(it)
    }

    private fun onTagRemoved(tag: Tag) {
        removeTagFromAdapter(tag)
    }

    private fun removeTagFromAdapter(tag: Tag) {
        adapter?.removeTag(tag = tag)
    }

    private fun onDialogVisibilityChanged(showDialog: Boolean) {
        if (showDialog) {
            LoadingIndicator.show(activity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so it outlives view recreation, while the observers below are
        // tied to viewLifecycleOwner and are removed with the view.
        perutHiyuvimViewModel = ViewModelProvider(this).get(CustomTagViewModel::class.java)
        perutHiyuvimViewModel.dialogVisibility.observe(viewLifecycleOwner, dialogVisibilityObserver)
        perutHiyuvimViewModel.tagText.observe(viewLifecycleOwner, tagTextObserver)
        perutHiyuvimViewModel.tagRemoved.observe(viewLifecycleOwner, tagRemovedObserver)
    }

    private fun submitCustomTag(tagName: String?) {
        // Null text is ignored. Otherwise the row's tag name is set, the caller is notified if a
        // callback was set, and the dialog closes.
        tagName?.let {
            transactionRow?.tagName = it
            if (::perutHiyuvimCustomTagEvents.isInitialized) perutHiyuvimCustomTagEvents.onCustomTagEntered(tagName = it)
            // Allowed even after the host has saved its state, at the cost of the dismissal
            // possibly not being restored.
            dismissAllowingStateLoss()
        }
    }
}
