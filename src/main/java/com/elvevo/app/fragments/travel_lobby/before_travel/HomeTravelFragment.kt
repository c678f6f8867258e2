/*
 * Shows a travel lobby screen: a header whose size and background follow the lobby state, above a
 * RecyclerView of removable panels. onCreate fills the companion's shared lobbyData from the
 * fragment arguments and picks the panel list by fragment tag. onViewCreated then lays out the
 * header, binds the panels and logs a load event. Remove and action events arrive through the
 * activity-scoped AddVacationViewModel, whose observers are set in onCreateView, and both end in
 * removePanel, which keeps the list and the adapter in step. Failed responses from the view
 * model's result handler go to ErrorDialogHandler.
 */
package com.elvevo.app.fragments.travel_lobby.before_travel

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.BeforeTravelFragmentBinding
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.listeners.ClearableListener
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.lobby.LobbyDataObject
import com.raltevo.android.vhbuildertools.panels4.PanelsAdapter
import com.raltevo.android.vhbuildertools.decoration4.ItemSpacingDecoration
import com.raltevo.android.vhbuildertools.results.ResultListener
import com.raltevo.android.vhbuildertools.vacation.AddVacationViewModel
import com.google.android.material.snackbar.Snackbar
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.utils.DataSecure

class HomeTravelFragment : BaseFragment(), ResultListener {

    private lateinit var binding: BeforeTravelFragmentBinding
    /**
     * Panels shown in the list. removePanel changes this same list, so its indexes match the
     * adapter's. It is null when the tag matches neither known tag or the lobby data has no list.
     */
    private var panels: ArrayList<Interface614Response.Panels>? = null
    /**
     * Listener handed over by onFailResponse and released by clearListener.
     */
    private var listener: ClearableListener? = null
    /**
     * Monitor that guards changes to panels together with the adapter.
     */
    private val lock = Any()

    companion object {

        // The companion getters read the one lobbyData held by the companion. They return whatever
        // the latest onCreate of any instance stored, and null when nothing was stored.
        fun getTabType(): Int? {
            return lobbyData?.state
        }

        fun getLabel(): String? {
            return lobbyData?.countryCodes
        }

        fun getLobbyType(): Int {
            // Returns -1 when no lobby data is held.
            return lobbyData?.vacationID ?: -1
        }

        fun getCounter(): Interface614Response.Counter? {
            return lobbyData?.counterData
        }

        fun getButtonPanel(): Interface614Response.ButtonPanel? {
            return lobbyData?.buttonPanel
        }

        // Shared by all instances: each onCreate may overwrite it, and it outlives the fragment.
        private var lobbyData: LobbyDataObject? = null

        //Return Clinet Buttom from lobby
        fun getClientButton(): ClientButton? {
            return lobbyData?.removeTravelButton
        }

        //Return Clinet Popup from lobby
        fun getClientPopUp(): Interface614Response.ClientPopUp? =
            lobbyData?.removeTravelPopup

        fun getServiceAndSupport(): Interface614Response.ServiceAndSupport? {
            return lobbyData?.serviceAndSupport
        }

        /**
         * Creates the fragment with the given arguments
         *
         * @param args The Bundle to pass to the new fragment
         * @return A reference of the newly create fragment
         */
        @JvmStatic
        fun newInstance(args: Bundle): HomeTravelFragment {

            val fragment = HomeTravelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns false so the RecyclerView still handles the touch, such as scrolling and clicks,
     * after the keyboard is hidden.
     */
    private fun onRecyclerTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (view.id != R.id.calculatorRoot) {
            hideKeyboard(view)
        }
        return false
    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Header setup is skipped entirely when there is no lobby data.
        lobbyData?.let { dataObject ->
            with(binding.backgroundContainer) {
                val layoutParam = layoutParams.apply {
                    // State 1 gets a fixed 242dp header, converted with the system display
                    // metrics, for example 484 px at density 2.0. Any other state fills the
                    // parent.
                    height = if (dataObject.state == 1) {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            242f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    } else ViewGroup.LayoutParams.MATCH_PARENT
                }
                layoutParams = layoutParam
                setBackgroundResource(
                    when (dataObject.state) {
                        1 -> R.drawable.flight_soon_bg
                        else -> R.drawable.in_flight_bg
                    }
                )
                // Shown only for gradient data, and then only under the MyVacationTravelFragment
                // tag or when the vacation tab name is null or empty.
                visibility =
                    if (dataObject.isGradient && (this@HomeTravelFragment.tag == "MyVacationTravelFragment" || dataObject.myVacationTabName.isNullOrEmpty())) View.VISIBLE else View.GONE
            }
        }

        val travelPanelsRecycler = binding.list
        // Panels are submitted before the adapter is attached; with no panels the adapter stays
        // empty.
        val adapter = PanelsAdapter().also { panelsAdapter ->
            panels?.let { panelsAdapter.submitPanels(it) }
        }
        travelPanelsRecycler.adapter = adapter
        travelPanelsRecycler.addItemDecoration(ItemSpacingDecoration())

        travelPanelsRecycler.setOnTouchListener { view, motionEvent -> onRecyclerTouch(view, motionEvent) }

        // States 1 and 2 log the same event, whose category and action depend on the tag. State 0
        // logs the before-vacation event. Any other state, or no data, logs nothing.
        when(getTabType()){
            1  ->
            {
                EventTracker.getInstance().logEvent(
                    if (tag == "MyVacationTravelFragment")
                        getString(R.string.lobby_hul_towards_vacation_category)
                    else
                        getString(R.string.benefit_tab_category),
                    if(tag == "MyVacationTravelFragment")
                        getString(R.string.toward_vacation_action)
                    else getString(R.string.lobbi_before_vacation_action_main),
                    getString(R.string.lobbi_before_vacation_label_load))
            }
            2 ->
            {
                EventTracker.getInstance().logEvent(
                    if (tag == "MyVacationTravelFragment")
                        getString(R.string.lobby_hul_towards_vacation_category)
                    else
                        getString(R.string.benefit_tab_category),
                    if(tag == "MyVacationTravelFragment")
                        getString(R.string.toward_vacation_action)
                    else getString(R.string.lobbi_before_vacation_action_main),
                    getString(R.string.lobbi_before_vacation_label_load))
            }
            0  ->
            {
                EventTracker.getInstance().logEvent(
                    getString(R.string.lobbi_before_vacation_category),
                    getString(R.string.lobbi_before_vacation_action_main), getString(R.string.lobbi_before_vacation_label_load))
            }
        }
    }

    private fun onRemovePanelRequested(panel: Interface614Response.Panels) {
        removePanel(panel)
    }

    @Synchronized
    fun removePanel(panel: Interface614Response.Panels) {
        synchronized(lock) {
            panels?.let {
                val index = it.indexOf(panel)
                if (index != -1) {
                    it.removeAt(index)
                    val adapter = binding.list.adapter as PanelsAdapter
                    adapter.removePanel(index)
                }
            }
        }
    }

    private fun onPanelActionRequested(panel: Interface614Response.Panels) {
        onPanelClicked(panel)
    }

    /**
     * Removes the panel, stores its id under PANEL_ID_KEY in DataSecure, then shows its errorText.
     */
    private fun onPanelClicked(panel: Interface614Response.Panels) {
        removePanel(panel)
        DataSecure.getInstance().putIntPref(AppConfig.PANEL_ID_KEY, panel.id)
        showSnackbar(panel.errorText)
    }

    private fun showSnackbar(errorMessage: String?) {
        // Empty text and a 4000 ms duration; the visible content comes from the inflated custom
        // layout.
        val snackbar =
            Snackbar.make(mainActivity.findViewById(android.R.id.content), "", 4000)
        val snackView = layoutInflater.inflate(R.layout.travel_lobby_checklist_snackbar, null)
        snackView.findViewById<ImageButton>(R.id.snackbar_button)
            .setOnClickListener { dismissSnackbar(snackbar, it) }
        snackView.findViewById<TextView>(R.id.snackbar_text).text = errorMessage
        // The transparent background and zero padding let the custom layout, added at index 0
        // ahead of the default content, fill the snackbar.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(snackView, 0)
        snackbar.show()
    }

    private fun dismissSnackbar(snackbar: Snackbar, v: View) {
        snackbar.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is set, and after onCreate has filled lobbyData and
        // panels.
        setupViews()
    }

    //Result Listener
    override fun onFailResponse(resultCode: BaseResponse.CR?, listener: ClearableListener?) {
        // The listener is kept even when resultCode is null. A non-null code shows the error
        // dialog when it is a system error, and otherwise hands its flag to login navigation.
        this.listener = listener
        resultCode?.let {
            if (it.isSystemError) {
                ErrorDialogHandler.getInstance().showResponseError(it, false)
            } else {
                ErrorDialogHandler.getInstance().handleLoginNavigation(this, it.flag)
            }
        }
    }

    override fun clearListener() {
        // Releases the stored listener and drops it, so a second call does nothing.
        listener?.clearListener()
        listener = null
    }

    override fun navigateTo(screenType: DrillDownFragment.ScreenType?, bundle: Bundle?) {
        openFragment(screenType, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key sets lobbyData to null. With no arguments at all, the shared value left by
        // an earlier instance stays.
        arguments?.let {
            lobbyData = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("LobbyDataObject",
                    LobbyDataObject::class.java)
            } else {
                it.getSerializable("LobbyDataObject") as LobbyDataObject?
            }
        }
        // Panels are chosen here, before INTERFACE_614 may replace lobbyData, so they come from
        // the lobby object read above or from the earlier shared value.
        panels = when (tag) {
            "HomeTravelFragment" -> { lobbyData?.homePanelsList }
            "MyVacationTravelFragment" -> { lobbyData?.myVacationPanelsList }
            else -> null
        }
        arguments?.let {
            val data = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("INTERFACE_614",
                    Interface614Response.DO::class.java)
            } else {
                it.getSerializable("INTERFACE_614") as Interface614Response.DO?
            }
            // Each screen that is present replaces lobbyData in turn, so travelingScreen wins over
            // withTravelScreen, which wins over beforeTravelScreen.
            data?.let {
                data.beforeTravelScreen?.let { beforeTravelScreen ->
                    lobbyData = LobbyDataObject(
                        screen = beforeTravelScreen,
                        vacationID = data.vacationId
                    )
                }

                data.withTravelScreen?.let { withTravelScreen ->
                    lobbyData = LobbyDataObject(
                        screen = withTravelScreen,
                        vacationID = data.vacationId
                    )
                }

                data.travelingScreen?.let { travelingScreen ->
                    lobbyData = LobbyDataObject(
                        screen = travelingScreen,
                        vacationID = data.vacationId
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity scope shares this view model and its events with other fragments of the
        // same activity.
        val viewModel = ViewModelProvider(requireActivity()).get(AddVacationViewModel::class.java)
        viewModel.resultHandler.registerListener(this)
        // Observers are tied to the fragment view's lifecycle and stop once the view is destroyed.
        viewModel.removePanelEvent.observe(viewLifecycleOwner, PanelsListenerAdapter { onRemovePanelRequested(it) })
        viewModel.panelActionEvent.observe(viewLifecycleOwner, PanelsListenerAdapter { onPanelActionRequested(it) })

        binding = BeforeTravelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
