/*
 * Sends numbered interface requests through one shared GenericResponseCache and turns each reply
 * into LiveData or SingleLiveEvent values that the UI observes. Replies to 621, 626 and 639 all
 * pass through applyChecklistResponse, which rebuilds the sections with buildSections and stores
 * the indicator, popup, checklistId and selectedTab. Three listeners route failures:
 * loadFailedListener sets loadFailed, errorListener sets errorMessage, and fetchListener flags a
 * failed 434. errorListener and fetchListener also raise sessionExpiredEvent. currentRequestCode
 * is written by the 434, 552, 580 and 582 senders and read by fetchListener. The 622 and 639
 * requests send whatever checklistId the last checklist reply stored, which is null before any
 * reply.
 */
package com.raltevo.android.vhbuildertools.travellobby3

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen
import com.raltevo.android.vhbuildertools.checklist2.ChecklistItemModel
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.BaseRequest
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface552Request
import com.elvevo.app.models.requests.Interface582Request
import com.elvevo.app.models.requests.Interface621Request
import com.elvevo.app.models.requests.Interface622Request
import com.elvevo.app.models.requests.Interface626Request
import com.elvevo.app.models.requests.Interface639Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface552Response
import com.elvevo.app.models.response.Interface580Response
import com.elvevo.app.models.response.Interface582Response
import com.elvevo.app.models.response.Interface621Response
import com.elvevo.app.models.response.Interface622Response
import com.elvevo.app.models.response.Interface626Response
import com.elvevo.app.models.response.Interface639Response

/**
 * Every request goes through one GenericResponseCache, and callbacks write LiveData with setValue, so
 * responses must be delivered on the main thread.
 */
class TravelLobbyCheckListViewModel : ViewModel() {

    /**
     * Every sendRequest call in this class goes through this one cache instance, which is built
     * with the class name string.
     */
    private val logger = GenericResponseCache("TravelLobbyCheckListViewModel")

    /**
     * Stays -1 until a checklist reply arrives. loadChecklist compares it with 1 to decide whether
     * to log the show event.
     */
    var selectedTab: Int = -1
        private set

    /**
     * Null until applyChecklistResponse runs. A successful 622 reply also overwrites it. It is
     * sent with 622 and 639 requests.
     */
    var checklistId: Int? = null
        private set

    /**
     * Once set, it stops loadChecklist from logging the show event again for the life of this
     * ViewModel. Nothing in the class resets it.
     */
    private var popupShown = false
    /** Popup content from the last checklist response */
    var popup: Interface621Response.AddPersonalChecklistPopup =
        Interface621Response.AddPersonalChecklistPopup()
        private set

    /**
     * Holds the code of the most recent send among 434, 552, 580 and 582. fetchListener only
     * reports a failure when this equals 434. The 621, 622, 626 and 639 sends leave it unchanged.
     */
    var currentRequestCode: Int = -1
        private set

    /**
     * Set to true whenever fetchListener or errorListener receives a failure whose status is 10.
     */
    val sessionExpiredEvent = SingleLiveEvent<Boolean>()

    /** Grouped checklist sections */
    val checklistSections = MutableLiveData<List<List<ChecklistItemModel>>>()

    /** True when 621 fails  */
    val loadFailed = MutableLiveData<Boolean>()

    /** Posts new checked state on successful 622 response */
    val checkedState = MutableLiveData<Boolean>()
    /**
     * On a 580 or 582 success, holds a Bundle with the screen type under
     * "google_cards_screen_type" and the response object under "google_cards_screen_data".
     */
    val navigationBundle = SingleLiveEvent<Bundle>()
    /**
     * Receives the whole data object of a 434 reply whose gen status is success.
     */
    val interface434Data = SingleLiveEvent<Interface434Response.DO>()
    /**
     * Set to true by a 434 reply with a non-success status, or by a fetchListener failure while
     * currentRequestCode is 434.
     */
    val interface434Failed = SingleLiveEvent<Boolean>()
    /**
     * Receives only the inner data of a successful 552 reply.
     */
    val interface552Data = SingleLiveEvent<Interface552Response.DO.Data>()
    /**
     * Starts as an empty string. It is later set by errorListener, by a failed non-silent 622
     * toggle, and by failed 626 or 639 replies.
     */
    val errorMessage = MutableLiveData<String>("")

    /** Checklist indicator; its count is updated locally on a successful 622 response */
    val indicator = MutableLiveData<Interface621Response.Indicator>()

    // region Listeners

    /** Posts [loadFailed] = true on any error response */
    private val loadFailedListener =
        object : GenericResponseCache.GenericResponseListener {
            // Nothing is shown or reset when a request starts.
            override fun onPrepare() {}

            // This callback receives the VolleyError, so it is the transport-failure path. Any
            // such failure marks the checklist load as failed.
            override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
                loadFailed.value = true
            }

            // A failure response from the server also sets loadFailed, whatever its status. Unlike
            // the other listeners, it does not check for session expiry.
            override fun onErrorResponse(
                failResponse: BaseResponse.CR,
                requestType: InterfaceId
            ) {
                loadFailed.value = true
            }
        }

    /**
     * Passed only by fetchInterface434 and fetchInterface552. Its outputs are sessionExpiredEvent
     * and interface434Failed.
     */
    private val fetchListener =
        object : GenericResponseCache.GenericResponseListener {
            override fun onPrepare() {}

            override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
                // For a 552 transport failure nothing is published, because only code 434 is
                // checked.
                if (currentRequestCode == 434) {
                    interface434Failed.value = true
                }
            }

            override fun onErrorResponse(
                failResponse: BaseResponse.CR,
                requestType: InterfaceId
            ) {
                // Status 10 raises session expiry. Any other status flags a 434 failure only when
                // 434 was the last tracked send, so 552 server errors publish nothing here.
                when (failResponse.status) {
                    10 -> {
                        sessionExpiredEvent.setValue(true)
                    }
                    else -> {
                        if (currentRequestCode == 434) {
                            interface434Failed.value = true
                        }
                    }
                }
            }
        }

    /** Posts error message in case of api failure, or the session expired event */
    private val errorListener =
        object : GenericResponseCache.GenericResponseListener {
            // Shared by the 580, 582, 626 and 639 senders, and by 622 when it is not silent.
            override fun onPrepare() {}

            override fun onDataReady(volleyError: VolleyError, requestType: InterfaceId) {
                // Every transport failure posts the same fixed message string, without looking at
                // the error.
                errorMessage.value = "משהו השתבש, אפשר לנסות שוב עוד מעט"
            }

            override fun onErrorResponse(
                failResponse: BaseResponse.CR,
                requestType: InterfaceId
            ) {
                // Status 10 raises session expiry. Any other status shows the server's own
                // messageText.
                when (failResponse.status) {
                    10 -> {
                        sessionExpiredEvent.setValue(true)
                    }
                    else -> {
                        errorMessage.value = failResponse.messageText
                    }
                }
            }
        }

    /**
     * Shared handler for checklist payloads (621, 626 and 639 success responses):
     * builds sections, posts indicator, stores popup, checklistId and selectedTab.
     */
    private fun applyChecklistResponse(response621DO: Interface621Response.DO) {
        // When the reply has no groups, buildSections returns an empty list, so observers receive
        // an empty section list rather than nothing.
        checklistSections.value = buildSections(response621DO)
        indicator.value = response621DO.indicator
        popup = response621DO.popup
        checklistId = response621DO.checklistId
        selectedTab = response621DO.selectedTab
        // Copies the stored checklistId into the object returned by AppSession's
        // getInterface614Response(), so the session holds the same id as this ViewModel.
        AppSession.getInstance().apply {
            getInterface614Response().checklistId = checklistId
        }

    }

    // endregion

    // region Interfaces

    /**
     * Sends Interface 434 for the given url.
     *
     * @param url url passed to the request
     */
    fun fetchInterface434(url: String) {
        // Set before sending, so fetchListener can tell that a failure may belong to 434.
        currentRequestCode = 434
        val request = Interface434Request(42, url)
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_434,
            Interface434Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface434Response?, requestType: InterfaceId ->
                response?.let {
                    // A null response publishes nothing. A non-null response with any non-success
                    // gen status is reported through interface434Failed.
                    if (it.data.gen.status == ResponseStatus.SUCCESS.value) {
                        interface434Data.value = it.data
                    } else {
                        interface434Failed.value = true
                    }
                }
            },
            fetchListener
        )
    }

    /**
     * Sends Interface 552 for the given url.
     */
    fun fetchInterface552(url: String) {
        // Tracks 552 as the last send, which means a later fetchListener failure will not be
        // reported as a 434 failure.
        currentRequestCode = 552
        val request = Interface552Request(url)
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_552,
            Interface552Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface552Response?, requestType: InterfaceId ->
                response?.let {
                    if (it.dO.gen.status == ResponseStatus.SUCCESS.value) {
                        interface552Data.value = it.dO.data
                    } else {
                        // Failures are shown as a toast through DialogManager instead of through
                        // LiveData.
                        DialogManager.getInstance().showToast(it.dO.gen.errorMessage)
                    }
                }
            },
            fetchListener
        )
    }

    /**
     * Fetches the user checklist (Interface 621) and populates [checklistSections].
     */
    fun loadChecklist(appPayRegister: Boolean, appPayDefault: Boolean) {
        // The request only carries the two app-pay flags from the caller.
        val request = Interface621Request(1, appPayRegister, appPayDefault)
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_621,
            Interface621Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface621Response?, requestType: InterfaceId ->
                response?.let {
                    if (it.dO.gen.status == ResponseStatus.SUCCESS.value) {
                        // Clears any earlier failure, so a successful retry hides the error state.
                        loadFailed.value = false
                        applyChecklistResponse(it.dO)

                        // The tab and popupShown values checked here are the ones just stored, so
                        // a first reply with selectedTab 1 logs the event once, and later replies
                        // skip it.
                        if (selectedTab == 1 && !popupShown) {

                            // The action text is the indicator position, a space, the show-action
                            // string, a space, and the indicator text. For example, position 2
                            // gives "2 <action> <text>".
                            EventTracker.getInstance().logEvent(
                                AppUtils.getResourceString(R.string.check_list_hul_tab_category),
                                it.dO.indicator.position.toString() + " "
                                        + AppUtils.getResourceString(R.string.check_list_tab_show_action) + " "
                                        +it.dO.indicator.text,
                                AppUtils.getResourceString(R.string.check_box_label_show)
                            )
                            popupShown = true
                        }
                    } else {
                        // A reply with a non-success status is treated the same as a transport
                        // failure.
                        loadFailed.value = true
                    }
                }
            },
            loadFailedListener
        )
    }

    /**
     * Toggles the checked/unchecked state of a checklist item via Interface 622.
     * @param isSilent when true, failures are not reported to the user
     */
    fun toggleChecklistItem(checklistItem: ChecklistItemModel.Item, isSilent: Boolean) {
        // The request asks for the opposite of the item's current state. The local item is left
        // unchanged until a successful reply arrives.
        val request =
            Interface622Request(
                checklistItem.id,
                !checklistItem.isChecked,
                checklistItem.isPersonal,
                checklistId
            )
        // When isSilent is true, no listener is passed, so this class publishes nothing for
        // transport or server errors.
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_622,
            Interface622Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface622Response?, requestType: InterfaceId ->
                if (response != null) {
                    // Both the gen status and result.status (0) must pass before the item is
                    // flipped.
                    if (response.dO.gen.status == ResponseStatus.SUCCESS.value &&
                        response.result.status == 0
                    ) {
                        // Update the item's checked state in-place and notify listeners
                        checklistItem.isChecked = !checklistItem.isChecked
                        // After the flip, the indicator position moves by one in the same
                        // direction. For example, from 3, checking gives 4 and unchecking gives 2.
                        // If indicator holds no value, copy yields null and indicator stays null.
                        checkedState.value = checklistItem.isChecked

                        // Recalculate indicator count locally
                        indicator.value =
                            indicator.value?.copy(
                                position =
                                    if (checklistItem.isChecked) {
                                        (indicator.value?.position ?: 0) + 1
                                    } else {
                                        (indicator.value?.position ?: 0) - 1
                                    }
                            )

                        // Use the fresh checklistId from the response
                        checklistId = response.dO.checklistId
                        // Like applyChecklistResponse, mirrors the id taken from the 622 reply
                        // into the session's 614 response.
                        AppSession.getInstance().apply {
                            getInterface614Response().checklistId = checklistId
                        }

                    } else {
                        // Show error to the user only for manual (non-silent) actions
                        if (!isSilent) {
                            // Reads dO.errorMessage, whereas the 626 and 639 failure paths read
                            // gen.errorMessage.
                            errorMessage.value = response.dO.errorMessage
                        }
                    }
                }
            },
            if (!isSilent) errorListener else null
        )
    }

    /**
     * Sends Interface 626 for the given item.
     * On success, applies the checklist returned in the response.
     */
    fun sendInterface626(
        rawId: Int,
        appPayRegister: Boolean,
        appPayDefault: Boolean
    ) {
        // rawId and both app-pay flags are passed straight into the request.
        val request = Interface626Request(rawId, appPayRegister, appPayDefault)
        // errorListener covers transport and server errors. The callback below handles replies
        // with a non-success status.
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_626,
            Interface626Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface626Response?, requestType: InterfaceId ->
                response?.let {
                    if (it.dO.gen.status == ResponseStatus.SUCCESS.value) {
                        // The reply carries a full 621 data object, so the sections, indicator,
                        // popup, id and tab are all replaced.
                        applyChecklistResponse(it.dO.do621)
                    } else {
                        // Shows the gen error message from the reply itself.
                        errorMessage.value = it.dO.gen.errorMessage
                    }
                }
            },
            errorListener
        )
    }

    /**
     * Sends Interface 639 for the given item of the current checklist.
     * On success, applies the checklist returned in the response.
     */
    fun deleteGroupItem(
        rawId: Int,
        appPayRegister: Boolean,
        appPayDefault: Boolean
    ) {
        // Sends the stored checklistId, which is null if no checklist reply has arrived yet.
        val request = Interface639Request(
            rawId,
            checklistId,
            appPayRegister,
            appPayDefault
        )
        // On success the whole checklist is rebuilt from the reply, rather than the item being
        // removed locally.
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_639,
            Interface639Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface639Response?, requestType: InterfaceId ->
                response?.let {
                    // Same success handling as 626: the embedded do621 replaces all checklist
                    // state.
                    if (it.dO.gen.status == ResponseStatus.SUCCESS.value) {
                        applyChecklistResponse(it.dO.do621)
                    } else {
                        // Non-success replies surface their gen error message through
                        // errorMessage.
                        errorMessage.value = it.dO.gen.errorMessage
                    }
                }
            },
            errorListener
        )
    }

    // endregion

    // region Data mapping

    /**
     * Maps the 621 response groups into three sections of [ChecklistItemModel.Title]
     * and [ChecklistItemModel.Item] objects.
     *
     * Mapping rules:
     *  - Each section starts with a [ChecklistItemModel.Title]
     *  - The last item of each group is marked as such
     *  - Last group is always "my list":
     *      * With items  -> rendered as [ChecklistItemModel.Item] rows followed by an
     *                       [ChecklistItemModel.AddButton] with [ChecklistItemModel.ItemAction.ADD_ITEMS]
     *      * Empty       -> a single [ChecklistItemModel.Item] with
     *                       [ChecklistItemModel.ItemAction.ADD_ITEMS]
     *  - Returns an empty list when the response has no groups
     */
    fun buildSections(response621DO: Interface621Response.DO): List<List<ChecklistItemModel>> {
        // A non-empty groups list is read at indices 0, 1 and 2 in that fixed order, matching the
        // blue, red and green sections.
        if (response621DO.groups.isNotEmpty()) {


            // x feeds the first section, y the second, and z the third ("My list").
            val x = response621DO.groups[0]
            val y = response621DO.groups[1]
            val z = response621DO.groups[2]

            // Example: if x has 2 items, the section is [Title, Item(isLast=false),
            // Item(isLast=true)], which is 3 entries.
            val groups_to_do_in_advance: ArrayList<ChecklistItemModel> = arrayListOf()
            // Each section's title row takes the group's title plus a header drawable chosen by
            // position.
            groups_to_do_in_advance.add(ChecklistItemModel.Title(x.title, R.drawable.list_blue_header))
            // isLast is true only for the item at index size - 1. An empty group yields just the
            // title row.
            x.items.forEachIndexed { index, items ->
                groups_to_do_in_advance.add(
                    ChecklistItemModel.Item.create(
                        item = items,
                        parentList = "To do in advance",
                        isLast = index == x.items.size - 1
                    )
                )
            }


            // Built the same way as the first section, with the red header and the "Just before"
            // parentList.
            val groups_Just_before: ArrayList<ChecklistItemModel> = arrayListOf()
            groups_Just_before.add(ChecklistItemModel.Title(y.title, R.drawable.list_red_header))
            y.items.forEachIndexed { index, items ->
                groups_Just_before.add(
                    ChecklistItemModel.Item.create(
                        item = items,
                        parentList = "Just before",
                        isLast = index == y.items.size - 1
                    )
                )
            }

            // The third section always gets a title row, whether or not it has items.
            val my_list: ArrayList<ChecklistItemModel> = arrayListOf()
            my_list.add(ChecklistItemModel.Title(z.title, R.drawable.list_green_header))

            //region My list

            if (z.items.size > 0){
                // Items are tagged with parentList "My list", and the final one is marked isLast.
                z.items.forEachIndexed { index, items ->
                    my_list.add(
                        ChecklistItemModel.Item.create(
                            item = items,
                            parentList = "My list",
                            isLast = index == z.items.size - 1
                        ))
                }
                // Follows the items with an add button whose title is z.checklist.text and whose
                // action is ADD_ITEMS.
                my_list.add(
                    ChecklistItemModel.AddButton(
                        title = z.checklist.text,
                        action = ChecklistItemModel.ItemAction.ADD_ITEMS
                    )
                )
            }else{
                // With no items, one placeholder Item with id -1 is added instead. It shows the
                // group heading and subheading, uses z.checklist.text as its button text, and has
                // ADD_ITEMS in both states.
                my_list.add(
                    ChecklistItemModel.Item(
                        id = -1,
                        title = z.heading,
                        isChecked = false,
                        subtitle = z.subheading,
                        checkedSubtitle = "",
                        buttonUrl = "",
                        checkedButtonUrl = "",
                        buttonSchemaActionType = "",
                        checkedButtonSchemaActionType = "",
                        buttonText = z.checklist.text,
                        checkedButtonText = "",
                        buttonType = ChecklistItemModel.ItemAction.ADD_ITEMS,
                        checkedButtonType = ChecklistItemModel.ItemAction.ADD_ITEMS,
                        itemType = ChecklistItemModel.ItemCategory.OTHER,
                        isDisableOnClick = false,
                        isCtaOnCheck = false,
                        isLast = false,
                        parentList = "My list",
                        checkedTitle = "",
                        buttonSchemaExtraData = "",
                        checkedButtonSchemaExtraData = "",
                        options = null,
                        removePopup = null,
                        buttonPopup = null,
                        isCtaAndCheckOnCheck = false,
                        tags = null
                    )
                )
            }

            //endregion

            val list: MutableList<List<ChecklistItemModel>> = mutableListOf()
            // The result always has exactly three sections in this order.
            list.add(groups_to_do_in_advance.toList())
            list.add(groups_Just_before.toList())
            list.add(my_list)

            return list.toList()
        }
        // Reached only when groups is empty.
        return emptyList()
    }

    // endregion
    // region Card details

    /**
     * Requests card details via Interface 580.
     * Dismisses [LoadingIndicator] after a short delay, then publishes the
     * [navigationBundle] with the default card screen data.
     */
    fun loadCards() {
        // Tracks 580 so that fetchListener will not report a later failure as a 434 failure.
        currentRequestCode = 580
        // 580 needs no parameters, so a plain BaseRequest is sent.
        val request = BaseRequest()
        // Failures go to errorListener. The callback below only handles delivered replies.
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_580,
            Interface580Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface580Response?, requestType: InterfaceId ->
                Handler().postDelayed(
                    {
                        // Runs 500 ms after the reply and dismisses the loading indicator first,
                        // even when the response is null.
                        LoadingIndicator.dismiss()
                        // A null response stops after the dismissal, with no navigation and no
                        // dialog.
                        response?.let {
                            if (it.dO.gen.status == ResponseStatus.SUCCESS.value) {
                                val bundle = Bundle()
                                // The screen type and the whole dO are stored as serializables
                                // under fixed keys for the card screen.
                                bundle.putSerializable(
                                    "google_cards_screen_type",
                                    CardScreen.DEFAULT_CARD
                                )
                                bundle.putSerializable(
                                    "google_cards_screen_data",
                                    it.dO
                                )
                                // Navigation is published only after the delay and the dismissal.
                                navigationBundle.value = bundle
                            } else {
                                // Non-success replies show a dialog with the gen error message
                                // instead of navigating. The second argument is false.
                                ErrorDialogHandler.getInstance()
                                    .showErrorDialog(it.dO.gen.errorMessage, false)
                            }
                        }
                    },
                    500
                )
            },
            errorListener
        )
    }

    /**
     * Initiates the add-card flow via Interface 582.
     * Dismisses [LoadingIndicator] after a short delay, then publishes the
     * [navigationBundle] with the add card screen data.
     */
    fun loadAddCardFlow() {
        // Tracks 582 as the last send.
        currentRequestCode = 582
        // The request is built with no arguments.
        val request = Interface582Request()
        // Uses errorListener for failures, the same as loadCards.
        logger.sendRequest(
            request,
            InterfaceId.INTERFACE_582,
            Interface582Response::class.java,
            GenericResponseCache.GenericResultCallback { response: Interface582Response?, requestType: InterfaceId ->
                Handler().postDelayed(
                    {
                        // As in loadCards, the loading indicator is dismissed 500 ms after any
                        // reply.
                        LoadingIndicator.dismiss()
                        // A null response only dismisses the indicator.
                        response?.let {
                            // Only the gen status decides between navigating and showing the error
                            // dialog.
                            if (it.dO.gen.status == ResponseStatus.SUCCESS.value) {
                                // The bundle shape matches loadCards except for the screen type.
                                val bundle = Bundle()
                                // Uses ADD_CARD as the screen type, where loadCards uses
                                // DEFAULT_CARD.
                                bundle.putSerializable(
                                    "google_cards_screen_type",
                                    CardScreen.ADD_CARD
                                )
                                // The full 582 dO goes under the same data key that loadCards
                                // uses.
                                bundle.putSerializable(
                                    "google_cards_screen_data",
                                    it.dO
                                )
                                // Observers receive the bundle through the single-shot navigation
                                // event.
                                navigationBundle.value = bundle
                            } else {
                                // The failure dialog is shown the same way as in loadCards.
                                ErrorDialogHandler.getInstance()
                                    .showErrorDialog(it.dO.gen.errorMessage, false)
                            }
                        }
                    },
                    500
                )
            },
            errorListener
        )
    }

    // endregion
}
