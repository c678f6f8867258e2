/*
 * Hosts the travel lobby: a tab bar over one child container, filled from the lobby data that
 * `loadLobbyData` builds out of the session's interface 614 response. `onCreate` loads that data
 * before any view exists, and `setupTabs` later builds tabs from it, where each selection swaps
 * the child fragment and logs an analytics event. Events on an activity-scoped
 * `AddVacationViewModel` can reload and rebuild the tabs, resend the expenses request, or select
 * the first tab. In state 2, touching the first tab sends the interface 628 request instead of
 * selecting the tab, and the response shows the expenses fragment and then selects tab 0.
 */
package com.elvevo.app.fragments.travel_lobby

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.badge.BadgeCounter
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyMainFragmentBinding
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.expenses.ExpensesFragmentDataObject
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.lobby.LobbyDataObject
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.google.android.material.tabs.TabLayout
import com.renletix.leumicard.R
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment
import com.elvevo.app.fragments.travel_lobby.check_list.TravelLobbyCheckListFragment
import com.elvevo.app.fragments.travel_lobby.expenses.TravelLobbyExpensesFragment
import com.elvevo.app.models.requests.Interface628Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface628Response

class TravelLobbyMainFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle): TravelLobbyMainFragment {
            val fragment = TravelLobbyMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until a session response supplies a screen; while null, no tabs are built and
     * `sendInterface6282` only logs.
     */
    private var lobbyData: LobbyDataObject? = null
    /**
     * When the parent's back stack empties, this fragment's content is back in front, so its nav
     * bar title and icon state are reapplied.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (parentFragmentManager.backStackEntryCount == 0) {
            resetTabVisibility()
        }
    }
    private lateinit var binding: TravelLobbyMainFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the activity, so other fragments of the same activity that post on these
        // events reach this fragment.
        val sharedViewModel = requireActivity()
            .let { ViewModelProvider(it) }
            .get(AddVacationViewModel::class.java)

        // Observers use the view lifecycle, so they stop with the view and are only called once it
        // is started, after `binding` below is assigned.
        sharedViewModel.updateLobbyEvent().run {
            observe(viewLifecycleOwner) { handleUpdate(it!!) }
        }
        sharedViewModel.resendExpensesEvent().run {
            observe(viewLifecycleOwner) { resendInterface628() }
        }
        sharedViewModel.selectFirstTabEvent().run {
            observe(viewLifecycleOwner) { selectFirstTab() }
        }

        binding = TravelLobbyMainFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // `lobbyData` is already loaded here, because `onCreate` runs before `onCreateView`.
        setupTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        loadLobbyData()

        // Paired with the removal in `onDestroy`, so the listener lives exactly as long as the
        // fragment.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)

        activity?.let { BadgeCounter(it.application).clear(1) }
    }

    override fun onDestroy() {
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Checks three screens in turn and the last non-null one wins: with `beforeTravelScreen` and
     * `travelingScreen` both set, the traveling screen is used. If the response is null or has no
     * screen, `lobbyData` keeps its previous value rather than being cleared.
     */
    private fun loadLobbyData() {
        AppSession.getInstance().interface614Response?.let { data ->
            data.beforeTravelScreen?.let {
                lobbyData = LobbyDataObject(it, data.vacationId)
            }
            data.withTravelScreen?.let {
                lobbyData = LobbyDataObject(it, data.vacationId)
            }
            data.travelingScreen?.let {
                lobbyData = LobbyDataObject(it, data.vacationId)
            }
        }
    }

    /**
     * Can run again via `handleUpdate`, so old listeners and tabs are removed first to avoid
     * stacking them. Tab order is check list, optional my vacation, then home: with an empty my
     * vacation name there are two tabs, index 1 is home and `getTabAt(2)` is null, so no third
     * touch listener is set.
     */
    private fun setupTabs() {

        resetTabVisibility()

        with(binding.tabLayout) {

            clearOnTabSelectedListeners()
            removeAllTabs()

            lobbyData?.let {

                addTab(newTab().setText(it.checkTabName))

                if (!it.myVacationTabName.isNullOrEmpty())
                    addTab(newTab().setText(it.myVacationTabName))

                addTab(newTab().setText(it.homeTabName))
            }

            // Returning true on ACTION_DOWN consumes the touch, so the tab view's own click
            // handling does not run and selection happens only through these listeners. In state
            // 2, tab 0 is not selected here; it is selected once the 628 response arrives.
            getTabAt(0)?.view?.setOnTouchListener { v, event ->
                if(event?.action == MotionEvent.ACTION_DOWN){
                    Log.d("TravelLobbyMainFragment", "TabAt(0) -> ACTION_DOWN")
                    if (lobbyData?.state == 2) {
                        sendInterface6282()
                    } else {
                        getTabAt(0)?.select()
                    }
                    return@setOnTouchListener true
                } else{
                    return@setOnTouchListener false
                }
            }

            getTabAt(1)?.view?.setOnTouchListener { v, event ->
                if(event?.action == MotionEvent.ACTION_DOWN){
                    Log.d("TravelLobbyMainFragment", "TabAt(1) -> ACTION_DOWN")
                    getTabAt(1)?.select()
                    return@setOnTouchListener true
                } else{
                    return@setOnTouchListener false
                }
            }

            getTabAt(2)?.view?.setOnTouchListener { v, event ->
                if(event?.action == MotionEvent.ACTION_DOWN){
                    Log.d("TravelLobbyMainFragment", "TabAt(2) -> ACTION_DOWN")
                    getTabAt(2)?.select()
                    return@setOnTouchListener true
                } else{
                    return@setOnTouchListener false
                }
            }

            // Tabs are matched by comparing their text with the lobby names, so if two names are
            // equal the first matching branch below handles both.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {

                        // Check List tab selected
                        if (it.text == lobbyData?.checkTabName) {

                            // Show The fragment that contain list data
                            if (lobbyData?.state == 0 || lobbyData?.state == 1) {
                                // Only states 0 and 1 show the check list here; in state 2 the
                                // expenses fragment from the 628 response stays in place. The
                                // panel with id 605 is passed, or null if the list has none.
                                var bundle = Bundle()
                                bundle.putSerializable(
                                    "CHECKLIST_ERROR_DATA",
                                    lobbyData?.checkPanelsList?.firstOrNull { it.id == 605 })

                                replaceChildFragment(
                                    TravelLobbyCheckListFragment.newInstance(bundle),
                                    "TravelLobbyCheckListFragment"
                                )
                            }

                            // Send Analytics Event
                            when (lobbyData?.state) {
                                // Any state other than 0, 1 or 2, including null data, logs with
                                // an empty category.
                                0 -> getString(R.string.benefit_page_from_lobby_hul_category)
                                1 -> getString(R.string.lobby_hul_before_vacation_category)
                                2 -> getString(R.string.vacation_mode_category)
                                else -> ""
                            }.also { category ->
                                EventTracker.getInstance().logEvent(
                                    category,
                                    when (lobbyData?.state) {
                                        0 -> getString(R.string.check_list_tab_action)
                                        1 -> getString(R.string.check_list_tab_action)
                                        2 -> getString(R.string.transaction_tab_action)
                                        else -> ""
                                    },
                                    getString(
                                        R.string.check_box_label_click
                                    ))
                            }

                            // Home tab selected
                        }else if (it.text == lobbyData?.homeTabName) {

                            // Send Analytics Event
                            EventTracker.getInstance().logEvent(
                                when (lobbyData?.state) {
                                    0 -> getString(R.string.benefit_page_from_lobby_hul_category)
                                    1 -> getString(R.string.check_list_hul_tab_category)
                                    2 -> getString(R.string.vacation_mode_category)
                                    else -> ""
                                },
                                getString(
                                    R.string.home_tab_action
                                ), getString(
                                    R.string.check_box_label_click
                                ))

                            // Show The fragment that contain HomeTravelFragment
                            var bundle = Bundle()
                            // Home and my vacation both show `HomeTravelFragment` with the whole
                            // lobby object and differ only in the fragment tag.
                            bundle.putSerializable("LobbyDataObject", lobbyData)

                            replaceChildFragment(
                                HomeTravelFragment.newInstance(bundle),
                                "HomeTravelFragment"
                            )

                            // My vacation tab selected
                        }else if (it.text == lobbyData?.myVacationTabName){

                            // Send Analytics Event
                            EventTracker.getInstance().logEvent(
                                when (lobbyData?.state) {
                                    1 -> getString(R.string.lobby_hul_towards_vacation_category)
                                    2 -> getString(R.string.vacation_mode_category)
                                    else -> ""
                                },
                                getString(
                                    R.string.benefit_tab_category
                                ), getString(
                                    R.string.check_box_label_click
                                ))

                            // Show The fragment that contain HomeTravelFragment
                            var bundle = Bundle()
                            bundle.putSerializable("LobbyDataObject", lobbyData)

                            replaceChildFragment(
                                HomeTravelFragment.newInstance(bundle),
                                "MyVacationTravelFragment"
                            )
                        }

                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            // select the second tab
            getTabAt(1)?.select()
        }
    }

    /**
     * Selects through the TabLayout, bypassing the touch listener, so in state 2 no 628 request is
     * sent; only the analytics event is logged.
     */
    private fun selectFirstTab() {
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun resendInterface628() {
        sendInterface6282()
    }

    /**
     * A null failure is ignored; a redirect hands login navigation the response flag, while any
     * other failure shows the response error.
     */
    override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: InterfaceId?) {
        failResponse ?: return

        if (failResponse.isRedirect) {
            ErrorDialogHandler.getInstance()
                .handleLoginNavigation(this, failResponse.flag)
        } else {
            ErrorDialogHandler.getInstance().showResponseError(failResponse, false)
        }
    }

    /**
     * Needs both `lobbyData` and its `counterData`; if either is missing, no request is sent and
     * no loading indicator appears. The indicator shown here is dismissed in
     * `onInterface628Response`.
     */
    fun sendInterface6282() {
        lobbyData?.let { lobby ->
            lobby.counterData?.let { counter ->
                LoadingIndicator.show(activity)
                GenericResponseCache("TravelLobbyExpensesFragment").sendRequest(
                    Interface628Request(counter.vacationStartDate, counter.vacationEndDate, lobby.vacationID),
                    InterfaceId.INTERFACE_628,
                    Interface628Response::class.java,
                    GenericResponseCache.GenericResultCallback { response: Interface628Response?, requestType: InterfaceId? -> onInterface628Response(counter, lobby, response, requestType) },
                    this
                )
            }
        }

        Log.d("TravelLobbyMainFragment", "sendInterface628()")
    }

    /**
     * Receives the counter and lobby captured when the request was sent, so the dates and vacation
     * id match that request even if `lobbyData` changed meanwhile.
     */
    private fun onInterface628Response(
        counter: Interface614Response.Counter,
        lobby: LobbyDataObject,
        i628Response: Interface628Response?,
        requestType: InterfaceId?
    ) {
        Log.d("TravelLobbyMainFragment", "Interface 628 Response")
        // Dismissed before the null check, so the indicator is removed even when no response
        // object arrives.
        LoadingIndicator.dismiss()
        i628Response ?: return

        val bundle = Bundle()
        bundle.putSerializable(
            "EXPENSES_DATA_OBJECT",
            ExpensesFragmentDataObject(
                if (i628Response.header.status.code == ResponseStatus.SUCCESS.value) {
                    i628Response
                } else {
                    null
                },
                lobbyData?.checkPanelsList?.firstOrNull { it.id == 612 },
                counter.vacationStartDate,
                counter.vacationEndDate,
                lobby.vacationID
            )
        )

        replaceChildFragment(
            TravelLobbyExpensesFragment.create(bundle),
            "TravelLobbyExpensesFragment"
        )

        // Select the first tab
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun replaceChildFragment(f: Fragment, t: String) {
        with(childFragmentManager) {
            val ft = beginTransaction()
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)

            // The first content shown is added, and later content replaces it. The commit is
            // asynchronous, so the change applies on a later frame.
            if (findFragmentById(R.id.travelingContainer) == null) {
                ft.add(R.id.travelingContainer, f, t)
            } else {
                ft.replace(R.id.travelingContainer, f, t)
            }

            // Allows the commit after the state has been saved, without an exception; such a
            // change can be lost if the fragment is restored.
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * A false value is ignored; true reloads from the session and rebuilds the tabs, which again
     * selects tab 1.
     */
    private fun handleUpdate(isUpdate: Boolean) {
        if (isUpdate) {
            loadLobbyData()
            setupTabs()
        }
    }

    /**
     * Restores the title from the lobby data, when present, and hides the nav bar icon; runs on
     * every tab setup and whenever the parent back stack empties.
     */
    private fun resetTabVisibility() {
        lobbyData?.let { setTitleText(it.navBarTitle) }

        setNavBarIconVisibility(View.INVISIBLE)
    }
}
