/*
 * Lets the user tag one transaction row by choosing a tag from a filterable list or typing a new
 * one, and lets them delete listed tags. onCreate reads the screen data and the row from the
 * arguments, and initLayout builds the adapter and the listeners that keep selectedTag, the input
 * field and the list's visibility in step. A submit sends an INTERFACE_516 request through
 * saveTag, and the fragment finishes with code 1 when the response names the same transaction. A
 * delete first shows a short snackbar, and its dismiss callback sends an INTERFACE_523 request
 * that removes the tag from the adapter on success. A global layout listener also hides the bottom
 * layout while the soft keyboard takes enough of the screen.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_custom_tag

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

import com.raltevo.android.vhbuildertools.tagging.TagListAdapter
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.PerutHiyuvimCustomTagBinding
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.tags.SearchTagsModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.Interface516Request
import com.elvevo.app.models.requests.Interface523Request
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface515Response
import com.elvevo.app.models.response.Interface516Response
import com.elvevo.app.models.response.Interface523Response

/**
 * Expects arguments from newInstance holding a serialized screen under ARG_DATA and a row under
 * ARG_ROW. Without a screen no adapter or binding model is set up, and without a row no save
 * request is sent.
 */
class PerutHiyuvimCustomTagFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    private var adapter: TagListAdapter? = null
    /**
     * Its transactionId goes into every save request, and its tagName is overwritten in place when
     * a save succeeds for that same id.
     */
    private var transactionRow: Interface382Response.TransactionRow? = null
    private var screen: Interface515Response.Screen? = null
    /**
     * Set when a list tag is picked or a new tag is requested, matched by name against the trimmed
     * input in submitTypedTag, and reset to null after every non-empty submit.
     */
    private var selectedTag: Interface515Response.Tag? = null
    /**
     * Holds the tag most recently marked for deletion.
     */
    private var pendingTag: Interface515Response.Tag? = null
    private lateinit var binding: PerutHiyuvimCustomTagBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // Both casts are nullable, so missing arguments leave the fields null rather than
            // throwing.
            screen = it.getSerializable(ARG_DATA) as Interface515Response.Screen?
            transactionRow = it.getSerializable(ARG_ROW) as Interface382Response.TransactionRow?
        }
        SoftInputModeHelper.applyAdjustResize(requireActivity() as com.raltevo.android.vhbuildertools.base.BaseActivity)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PerutHiyuvimCustomTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before super.onViewCreated, so the adapter and listeners exist before the base
        // class handles the view.
        initLayout(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null

    private fun initLayout(view: View) {
        setToolbarVisibility(View.INVISIBLE)
        // Fires on every layout pass, so the keyboard check runs again each time the keyboard
        // opens or closes.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardLayoutChanged(view)
        }
        screen?.let {
            setSubtitle(it.sTt)
            binding.setFragment(this)
            binding.setModel(SearchTagsModel(it))
            binding.executePendingBindings()

            // The adapter works on the screen's own list, not on a copy
            val tags = it.tags as MutableList<Interface515Response.Tag>
            // Handed to the adapter separately from the tag list, with id 1 and the screen's
            // approveLabel as its name.
            val defaultTag = Interface515Response.Tag(
                id = 1,
                name = it.approveLabel
            )
            val listener = object : TagListAdapter.TagActionListener {
                override fun onTagSelected(tag: Interface515Response.Tag) {
                    selectedTag = tag
                    hideKeyboard(view)
                    binding.inputField.setText(tag.name)
                    // Puts the cursor after the inserted text. For a tag named "Food" the length
                    // is 4 and the selection is 4.
                    val range = binding.inputField.length()
                    binding.inputField.setSelection(range)
                    // setText above has just run the TextWatcher, which showed the list and turned
                    // the text grey. These two lines must follow it to hide the list and set the
                    // selected colour.
                    setListVisible(false)
                    binding.inputField.setTextColor(ContextCompat.getColor(view.context, R.color.sea))
                }

                override fun onTagDeleted(tag: Interface515Response.Tag) {
                    // The deletion is only held as pending and goes out when its snackbar times out
                    // or is replaced by the next deletion's.
                    pendingTag = tag
                    hideKeyboard(view)
                    showUndoSnackbar(tag)
                    EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_tagging),
                        getString(R.string.analytics_action_tagging_other_remove),
                        tag.name
                    )
                }

                // selectedTag is set before submitTypedTag runs. If the trimmed input equals this
                // tag's name, it is saved as an existing tag, and otherwise the typed text becomes
                // a new tag.
                override fun onNewTagRequested(tag: Interface515Response.Tag) {
                    selectedTag = tag
                    submitTypedTag()
                    hideKeyboard(view)
                    setListVisible(false)
                    binding.inputField.setTextColor(ContextCompat.getColor(view.context, R.color.sea))
                }
            }
            adapter = TagListAdapter(tags, defaultTag, listener)
            // The list starts hidden. Focus on the field, typing or the clear button shows it.
            binding.tagList.visibility = View.GONE
            binding.tagList.adapter = adapter
            binding.tagList.isNestedScrollingEnabled = true
        }

        binding.clearButton.bringToFront()
        // This button toggles the tag list and does not clear the input.
        binding.clearButton.setOnClickListener {
            toggleTagList()
        }

        binding.inputField.setOnFocusChangeListener { _, hasFocus ->
            setListVisible(hasFocus)
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // An empty field gives subtitleText the disabled look, and any text gives it the
                // enabled one.
                styleSubmitButton(s.toString().isEmpty())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Runs on every edit, including the programmatic setText on selection.
                setListVisible(true)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters the list by the current text and greys the text until a tag is chosen
                // again.
                adapter?.filter?.filter(s.toString())
                binding.inputField.setTextColor(ContextCompat.getColor(view.context, R.color.battle_ship_Grey))
            }
        })
    }

    private fun onKeyboardLayoutChanged(rootView: View) {
        val screenHeight = rootView.rootView.height
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        // Root height minus the visible frame's height. With a root of 2000 and a frame from 0 to
        // 1200, this gives 800, which is above 500, so the keyboard counts as shown.
        val keypadHeight = screenHeight - (rect.bottom - rect.top)

        if (keypadHeight > KEYBOARD_VISIBILITY_THRESHOLD) {
            binding.bottomLayout.visibility = View.GONE
            // Both actions are posted with delays, so they run after this layout callback has
            // returned.
            binding.scrollview.postDelayed({ scrollToEnd() }, 100)
        } else {
            binding.bottomLayout.postDelayed({ showScrollView() }, 30)
        }
    }

    private fun scrollToEnd() {
        val scrollView = binding.scrollview
        smoothScrollToBottom(scrollView)
    }

    private fun showScrollView() {
        binding.bottomLayout.visibility = View.VISIBLE
    }

    private fun smoothScrollToBottom(scrollView: ScrollView) {
        // Scrolls so that the last child's bottom plus the padding meets the view's bottom edge.
        // With a bottom of 1500, padding 20, scrollY 300 and height 1000, delta is 220. A negative
        // delta scrolls up.
        val lastChild = scrollView.getChildAt(scrollView.childCount - 1)
        val bottom = lastChild.bottom + scrollView.paddingBottom
        val delta = bottom - (scrollView.scrollY + scrollView.height)
        scrollView.smoothScrollBy(0, delta)
    }

    /**
     * Public, so it can be reached through the fragment set on the binding. It closes with the
     * same code 1 as a successful save.
     */
    fun finishWithResult() {
        finishWithCode(1)
    }

    /**
     * Public, so it can be reached through the binding as well as from onNewTagRequested. Empty
     * input does nothing.
     */
    fun submitTypedTag() {
        val typedText = binding.inputField.text.toString()
        if (typedText.isNotEmpty()) {
            // Determine whether the user selected an existing tag or typed a new one
            when {
                // When selectedTag is null, this branch always matches, because a string never
                // equals null, so the input is saved as a new tag. Picking "Food" and then typing
                // "Foods" also lands here.
                typedText.trim() != selectedTag?.name -> {
                    // Tag not selected by user
                    transactionRow?.let { row ->
                        val newTag = Interface515Response.Tag(name = typedText.trim())
                        saveTag(row.transactionId, newTag)
                        EventTracker.getInstance().logEvent(
                            getString(R.string.analytics_category_tagging),
                            getString(R.string.analytics_action_tagging_other_add),
                            newTag.name
                        )
                    }
                }
                // Reached only when the trimmed text equals selectedTag's name, so "Food " after
                // picking "Food" saves the existing tag with its id.
                selectedTag != null -> {
                    // Tag selected by user
                    transactionRow?.let { row ->
                        selectedTag?.let {
                            saveTag(row.transactionId, it)
                            EventTracker.getInstance().logEvent(
                                getString(R.string.analytics_category_tagging),
                                getString(R.string.analytics_action_tagging_other_choice),
                                it.name
                            )
                        }
                    }
                }
            }
            // Cleared even when no request was sent, for example when transactionRow is null.
            selectedTag = null
            setListVisible(false)
        }
    }

    private fun styleSubmitButton(isEmpty: Boolean) {
        if (isEmpty) {
            // subtitleText serves as the submit control here, so its style follows whether the
            // field is empty.
            binding.subtitleText.setBackgroundResource(R.drawable.primary_button_disabled)
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.disabled_black
                )
            )
        } else {
            binding.subtitleText.setBackgroundResource(R.drawable.primary_button)
            binding.subtitleText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        }
    }

    private fun saveTag(transactionId: String, tag: Interface515Response.Tag) {
        // The indicator is dismissed in onSaveTagResponse for every status.
        LoadingIndicator.show(requireActivity())
        responseCache.sendRequest(
            Interface516Request(transactionId, tag.isDefault, tag.id, tag.name),
            InterfaceId.INTERFACE_516,
            Interface516Response::class.java,
            { response, interfaceId ->
                onSaveTagResponse(response, interfaceId)
            },
            this,
        )
    }

    private fun onSaveTagResponse(response: Interface516Response, _id: InterfaceId) {
        LoadingIndicator.dismiss()
        // Any status other than success or fail returns silently, after the indicator has already
        // been dismissed.
        when(response.dO.gen.status) {
            ResponseStatus.SUCCESS.getValue() -> {
                // The do656 part is stored in the session only when the response carries it.
                response.dO.do656?.let {
                    AppSession.getInstance().setInterface656Do(it)
                }
                // Only a response for this row's transaction updates the row's tagName and closes
                // the fragment. Any other success leaves the screen open.
                if(response.dO.tId == transactionRow?.transactionId) {
                    transactionRow?.tagName = response.dO.tagName
                    finishWithCode(1)
                }
            }
            ResponseStatus.FAIL.getValue() -> {
                DialogManager.getInstance().showToast(response.dO.gen.errorMessage)
            }
            else -> return
        }
    }

    /**
     * The request carries only the tag's id. The same tag object goes into the callback so that
     * the adapter removes that exact entry.
     */
    private fun sendTagDeleteRequest(tag: Interface515Response.Tag) {
        LoadingIndicator.show(requireActivity())
        responseCache.sendRequest(
            Interface523Request(tag.id),
            InterfaceId.INTERFACE_523,
            Interface523Response::class.java,
            { response, interfaceId ->
                onDeleteTagResponse(tag, response, interfaceId)
            },
            this,
        )
    }

    private fun onDeleteTagResponse(tag: Interface515Response.Tag, response: Interface523Response, _id: InterfaceId) {
        LoadingIndicator.dismiss()
        when(response.dO.gen.status) {
            ResponseStatus.SUCCESS.getValue() -> {
                // pendingTag is cleared only on success. After a failed delete it stays set.
                pendingTag = null
                // Removes the tag from the adapter only after the server confirms the delete.
                adapter?.removeTag(tag)
            }
            ResponseStatus.FAIL.getValue() -> {
                DialogManager.getInstance().showToast(response.dO.gen.errorMessage)
            }
            else -> return
        }
    }

    /**
     * Locks on the fragment instance while the snackbar is built and shown.
     */
    @Synchronized
    private fun showUndoSnackbar(tag: Interface515Response.Tag) {
        // A duration of 2000 ms is passed directly instead of one of the LENGTH constants.
        val snackbar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            "התיוג יימחק",
            2000
        ).setAction("ביטול", ::onUndoClick)
            .setActionTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.aqua_marine))
            .addCallback(object : Snackbar.Callback() {

                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    // A timeout or being replaced by a newer snackbar sends the deletion while the
                    // fragment is attached. Tapping the action or swiping dismisses it with another
                    // event, so nothing is sent.
                    if ((event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_CONSECUTIVE) && isAdded) {
                        sendTagDeleteRequest(tag)
                    }
                }
            })
        // A layout direction of 0 is left-to-right, so the snackbar is laid out LTR whatever the
        // app's locale direction.
        ViewCompat.setLayoutDirection(snackbar.view, 0)
        snackbar.show()
    }

    private fun onUndoClick(view: View) {

    }

    private fun toggleTagList() {
        // Empty adapter tags always open the list and reset the filter. With a null adapter, the
        // check is false and the code falls through to the toggle.
        if (adapter?.tags?.isEmpty() == true) {
            binding.inputField.requestFocus()
            setListVisible(true)
            // An empty filter string brings back the full list.
            adapter?.filter?.filter("")
            return
        }

        if (binding.tagList.visibility == View.VISIBLE) {
            setListVisible(false)
        } else {
            binding.inputField.requestFocus()
            setListVisible(true)
            adapter?.filter?.filter("")
        }
    }

    private fun setListVisible(isVisible: Boolean) {
        binding.tagList.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The divider is shown only while the list is hidden, and hidden only while it is shown.
        binding.divider.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        view?.let {
            // Closes the soft keyboard while the view and its window token still exist.
            hideKeyboard(it)
        }
        super.onDestroyView()
    }

    companion object Factory {
        private const val ARG_DATA = "perut_hiyuvim_custom_tag_screen_data"
        private const val ARG_ROW = "perut_hiyuvim_custom_tag_tagging_row"
        /**
         * Compared against raw pixel heights, not dp, so the same value means different physical
         * sizes on different screen densities.
         */
        private const val KEYBOARD_VISIBILITY_THRESHOLD = 500 // pixels
        /**
         * Arguments pass through unchanged, so the caller's Bundle must already hold the screen
         * and row under the keys read in onCreate.
         */
        @JvmStatic fun newInstance(arguments: Bundle): PerutHiyuvimCustomTagFragment {
            val fragment = PerutHiyuvimCustomTagFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
