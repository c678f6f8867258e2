/*
 * Shows the user's family cards in a list and turns taps into card requests. Cards come from a
 * serialized Interface648Response in the arguments, or from an INTERFACE_648 request sent when the
 * screen becomes active. Either way, response648 feeds the toolbar title, the adapter and the
 * layout binding. A tap on a card or on the add-new-card action is stored in pendingAction and
 * pendingCardIndex, then sent as an Interface434Request, and a successful reply opens the returned
 * URL in a browser. Static companion handlers receive the fragment as a parameter and write
 * results back into it.
 */
package com.elvevo.app.fragments.family_card

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.FragmentFamilyCardsBinding
import com.raltevo.android.vhbuildertools.mymax.CardActionListener
import com.raltevo.android.vhbuildertools.mymax.MaxCardsItemDecoration
import com.raltevo.android.vhbuildertools.mymax.MyMaxCardsAdapter
import com.raltevo.android.vhbuildertools.errors.ErrorHandler.ErrorListener
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.clientpopup.ButtonPopupFragment
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.screens.ScreenFactory
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.models.requests.Interface434Request
import com.elvevo.app.models.requests.Interface648Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface648Response

class FamilyCardsFragment : BaseFragment(),
                            GenericResponseCache.GenericResponseListener, CardActionListener, ErrorListener {

    private lateinit var binding: FragmentFamilyCardsBinding
    /**
     * Created in setupRecyclerView and null until then, so before the view is set up
     * bindCardsToViews leaves the list untouched.
     */
    private var adapter: MyMaxCardsAdapter? = null
    /**
     * Latest card data: read from the arguments in onCreate and replaced only by an INTERFACE_648
     * reply with status 0.
     */
    private var response648: Interface648Response? = null
    /**
     * Last chosen action and card; a null index means the request is for a new card rather than an
     * existing one.
     */
    private var pendingAction: Int? = null
    private var pendingCardIndex: Int? = null
    /**
     * True only from the moment setupRecyclerView finds cards in the arguments until the next
     * onActiveChanged, which clears it instead of requesting cards.
     */
    private var skipNextRefresh = false

    private fun setupRecyclerView() {
        // The adapter gets this fragment as its CardActionListener, so card taps come back through
        // onCardAction and onActionSelected.
        adapter = MyMaxCardsAdapter(this)
        binding.cardsList.apply {
            adapter = this@FamilyCardsFragment.adapter
            addItemDecoration(MaxCardsItemDecoration())
        }
        // Cards passed in the arguments are shown as they are, so the first refresh is skipped.
        if (response648 != null) {
            skipNextRefresh = true
        }
        // Binds whatever data is already held; without cards from the arguments this does nothing
        // until onCardsResponse rebinds.
        bindCardsToViews()
    }

    private fun setupView() {
        updateToolbarTitle()
        setupRecyclerView()
        EventTracker.getInstance().logEvent(getString(R.string.my_max_screen_category_my_max),getString(R.string.my_max_screen_action_cards_management_screen),getString(R.string.my_max_screen_label_load))
    }

    // When user clicks a card in the adapter
    override fun onCardAction(cIndex: Int, actionCode: Int, availability: Int) {
        AppUtils.appendToLogStacktrace("onFamilyCardClicked : cIn : $cIndex, action : $actionCode, status : $availability")
        // The index is recorded before the availability check, so it changes even on the popup
        // path, where no request is sent.
        pendingCardIndex = cIndex
        // An availability of 2 sends no request; it shows the popup from the held cards response,
        // if there is one, and that popup's button opens the profile card for this index.
        if (availability == 2) {
            AppUtils.appendToLogStacktrace("Family_0")
            response648?.dO?.screen?.popUp?.let { popUpWithButton ->
                ButtonPopupFragment.show(parentFragmentManager, popUpWithButton) {
                    mainActivity.openProfileCardByCode(cIndex)
                }
            }
            return
        }
        AppUtils.appendToLogStacktrace("Family_1")
        // Example: onCardAction(3, 7, 1) stores action 7 and index 3, then sends
        // Interface434Request(7, 3), whose reply goes to handleCardActionResponse.
        pendingAction = actionCode
        performPendingAction()
        EventTracker.getInstance().logEvent(getString(R.string.my_max_screen_category_my_max),getString(R.string.my_max_screen_action_cards_management_screen),getString(R.string.my_max_screen_label_click_card))
    }

    // When user clicks [Add New Card]
    override fun onActionSelected(action: Int) {
        // Clearing the index makes requestCardAction build a request without a card and route the
        // reply to handleNewCardResponse.
        pendingCardIndex = null
        pendingAction = action
        performPendingAction()
        EventTracker.getInstance().logEvent(getString(R.string.my_max_screen_category_my_max),getString(R.string.my_max_screen_action_cards_management_screen),getString(R.string.my_max_screen_label_click_new_card))
    }

    override fun onTooltipRequested(view: View, text: String) {
        TooltipHelper.show(view, text)
        EventTracker.getInstance().logEvent(getString(R.string.my_max_screen_category_my_max),getString(R.string.my_max_screen_action_cards_management_screen),getString(R.string.my_max_screen_label_click_tooltip))
    }

    /**
     * Shows the loading indicator, which the chosen handler dismisses once its reply carries gen
     * data; both branches use INTERFACE_434 and pass this fragment as error listener.
     */
    private fun requestCardAction(cIndex: Int?, actionCode: Int) {
        AppUtils.appendToLogStacktrace("Family_2 : cIndex : $cIndex, action : $actionCode")
        LoadingIndicator.show(requireActivity())
        if (cIndex == null) {
            AppUtils.appendToLogStacktrace("Family_3")
            val generalRequest = Interface434Request(actionCode)
            createResponseCache().sendRequest(generalRequest, InterfaceId.INTERFACE_434, Interface434Response::class.java, { response, requestType -> handleNewCardResponse(this, response, requestType) }, this)
        } else {
            AppUtils.appendToLogStacktrace("Family_4")
            val generalRequestCard = Interface434Request(actionCode, cIndex)
            createResponseCache().sendRequest(generalRequestCard, InterfaceId.INTERFACE_434, Interface434Response::class.java, { response, requestType -> handleCardActionResponse(this, response, requestType) }, this)
        }
    }

    /**
     * Resends the stored action with the stored index; does nothing until an action has been
     * chosen.
     */
    override fun performPendingAction() {
        pendingAction?.let { requestCardAction(pendingCardIndex, it) }
    }

    /**
     * Fetches the card list; onActiveChanged calls this unless skipNextRefresh is set.
     */
    private fun requestCards() {
        LoadingIndicator.show(requireActivity())
        val request = Interface648Request()
        createResponseCache().sendRequest(request, InterfaceId.INTERFACE_648, Interface648Response::class.java, { response, requestType -> onCardsResponse(this, response, requestType) }, this)
    }

    companion object {
        /**
         * Creates a new instance of the fragment with the given arguments, or with an empty bundle.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): FamilyCardsFragment {
            val hold = FamilyCardsFragment()
            // Substituting an empty bundle keeps arguments non-null, so onCreate reads the key and
            // gets null instead of skipping the read.
            val extras = args ?: Bundle()
            hold.arguments = extras
            return hold
        }

        /**
         * The handler takes the fragment explicitly for its context and strings; a reply without
         * gen data is passed over with no UI change.
         */
        private fun handleNewCardResponse(fragment: FamilyCardsFragment, response: Interface434Response?, requestType: InterfaceId?) {
            AppUtils.appendToLogStacktrace("Family_3_1")
            val data = response?.data
            val gen = data?.gen
            gen?.let {
                AppUtils.appendToLogStacktrace("Family_3_2")
                LoadingIndicator.dismiss()
                // A returnCode of 0 opens gen.url in a browser; any other code shows
                // gen.errorMessage as a toast and logs the web-transfer error event.
                if (gen.returnCode == 0) {
                    AppUtils.openBrowserUrl(fragment.context, gen.url)
                } else {
                    DialogManager.getInstance().showToast(gen.errorMessage)
                    EventTracker.getInstance().logEvent(fragment.getString(R.string.my_max_screen_category_my_max),fragment.getString(R.string.my_max_screen_action_error_transfer_web),fragment.getString(R.string.my_max_screen_label_show))
                }
            }
        }

        /**
         * Same handling as handleNewCardResponse, reached for requests that carry a card index.
         */
        private fun handleCardActionResponse(fragment: FamilyCardsFragment, response: Interface434Response?, requestType: InterfaceId?) {
            AppUtils.appendToLogStacktrace("Family_4_1")
            val data = response?.data
            val gen = data?.gen
            gen?.let {
                AppUtils.appendToLogStacktrace("Family_4_2")
                LoadingIndicator.dismiss()
                if (gen.returnCode == 0) {
                    AppUtils.openBrowserUrl(fragment.context, gen.url)
                } else {
                    DialogManager.getInstance().showToast(gen.errorMessage)
                    EventTracker.getInstance().logEvent(fragment.getString(R.string.my_max_screen_category_my_max),fragment.getString(R.string.my_max_screen_action_error_transfer_web),fragment.getString(R.string.my_max_screen_label_show))
                }
            }
        }

        /**
         * Only status 0 replaces the fragment's data and rebinds the title and list from it; other
         * statuses keep the old cards and show the error toast.
         */
        private fun onCardsResponse(fragment: FamilyCardsFragment, response: Interface648Response?, requestType: InterfaceId?) {
            val body = response?.dO
            val gen = body?.gen
            gen?.let {
                LoadingIndicator.dismiss()
                if (gen.status == 0) {
                    fragment.response648 = response
                    fragment.updateToolbarTitle()
                    fragment.bindCardsToViews()
                } else {
                    DialogManager.getInstance().showToast(gen.errorMessage)
                }
            }
        }
    }

    private fun updateToolbarTitle() {
        // The title text is null until card data exists.
        setTitleText(response648?.dO?.screen?.screenTitle)
        setToolbarTitleRes(4)
    }

    private fun bindCardsToViews() {
        response648?.let {
            // The adapter and the layout binding both read the same response object.
            adapter?.setResponse(it)
            binding.cardsData = it
        }
    }

    ////////////////////////////////////////////////
    // {{ BaseFragment methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getSerializable overload, while older versions use the
        // untyped one with a nullable cast, so a missing key yields null on both paths.
        response648 = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("response 648", Interface648Response::class.java)
            } else {
                bundle.getSerializable("response 648") as Interface648Response?
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFamilyCardsBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }
    override fun onDestroyView() {
        super.onDestroyView()

        // Dismisses any indicator still showing for an outstanding request when the view goes
        // away.
        LoadingIndicator.dismiss()
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        // The refresh runs before super.onActiveChanged, so cards are requested on every
        // activation except the one right after they came from the arguments.
        if (skipNextRefresh) {
            skipNextRefresh = false
        } else {
            requestCards()
        }
        super.onActiveChanged(newViewCreated)
    }

    fun screenType(): ScreenFactory.Screen = ScreenFactory.Screen.GENERIC_MODULE
    fun asListener(): ErrorListener = this
    override fun handleBaseError(cr: BaseResponse.CR?) = super.handleBaseError(cr)
    override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) = super.onErrorResponse(failResponse, requestType)
    /**
     * Each request gets a new cache tagged with this fragment's name.
     */
    override fun createResponseCache(): GenericResponseCache = GenericResponseCache("FamilyCardsFragment")
}
