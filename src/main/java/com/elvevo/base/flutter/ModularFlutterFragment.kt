/*
 * Hosts a Flutter module inside a fragment and acts as the native side of its bridge.
 * onViewCreated binds a fragment-scoped view model, lets the subclass set up its views, then
 * builds a FlutterEngine on the layout's FlutterView with this fragment as its action listener.
 * Calls from Flutter arrive as listener callbacks. Some are answered here directly (secure
 * preferences, analytics, dialing, URLs). Others go to the view model, whose LiveData results come
 * back through the observers set up in bindViewModel and become native screens, PDFs or toasts.
 * The card index from the last flow event is kept in a field because later view model responses
 * need it, and the engine is destroyed in onDestroyView.
 */
package com.elvevo.base.flutter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.GlassboxFullscreenFlutterView
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.fragments.BaseFragment
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData
import com.raltevo.android.vhbuildertools.popups.FailPopup
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache
import com.raltevo.android.vhbuildertools.screens.ScreenFactory
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.NavigationHelper
import io.flutter.plugin.common.MethodChannel
import com.google.gson.Gson
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.interceptor.PushClickReceiver
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment
import com.elvevo.app.models.app.PushObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.DO305
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface435Response
import com.elvevo.app.models.response.Interface537Response
import com.elvevo.app.models.response.Interface539Response
import com.elvevo.app.models.response.Interface631Response
import com.elvevo.app.models.response.Interface652Response
import com.elvevo.app.models.response.Interface685Response
import com.elvevo.app.utils.DataSecure
import com.elvevo.base.flutter.analytics.AnalyticsHelper
import com.elvevo.base.flutter.view_model.ModularFlutterModel
import com.elvevo.base.flutter.view_model.ViewModelFactory
import io.flutter.embedding.android.FlutterView
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

/**
 * Subclasses supply the Dart entry point, their own view setup, and onEngineReady, which runs from
 * the first-frame callback once the Flutter UI has been displayed.
 */
abstract class ModularFlutterFragment : com.raltevo.android.vhbuildertools.Qf.c(), FlutterEngine.ActionListener,
    GlassboxFullscreenFlutterView {

    /**
     * Publicly readable but only assigned in createFlutterEngine, so a new engine is built each
     * time the fragment's view is created.
     */
    var flutterEngine: FlutterEngine? = null
        private set
    private var flutterViewModel: ModularFlutterModel? = null
    /**
     * Toggled by shouldInterceptBack to tell apart a back press it forwards itself from a fresh
     * one when Flutter has no route to pop.
     */
    private var isCanBack = true
    /**
     * Set in onCreate and cleared by the first rendered frame, so the delayed loading-indicator
     * dismissal happens once per fragment creation, not again when the view is recreated.
     */
    var isCreated = false

    /**
     * Card index from the most recent flow event; openChangeBillingDate and showDigitalCardOtp
     * read it when their asynchronous responses arrive, so it must be set before those responses
     * come in.
     */
    private var cIndex: Int? = null

    override fun getPresenterScreen(): ScreenFactory.Screen = ScreenFactory.Screen.FLUTTER_MODULE

    abstract fun onEngineReady()
    abstract fun getEntryPoint(): String
    abstract fun setupViews()

    override fun flutterViewId() = R.id.flutterView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.modular_flutter_fragment, container, false)

    /**
     * Order matters: the view model and its observers must exist before setupViews and the engine
     * can trigger requests. bindViewModel also needs viewLifecycleOwner, which is only available
     * from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flutterViewModel = bindViewModel()
        setupViews()
        createFlutterEngine()
    }

    private fun createFlutterEngine() {
        // Returns without an engine if the view or the FlutterView is missing, leaving every
        // engine-dependent call a no-op through the null-safe flutterEngine.
        val rootView = view ?: return
        val flutterView = rootView.findViewById<FlutterView>(R.id.flutterView) ?: return
        val entryPointPath = getEntryPoint()

        val hostLifecycle = lifecycle
        // The engine receives the fragment lifecycle, not the view lifecycle, but it is destroyed
        // explicitly in onDestroyView.
        flutterEngine = FlutterEngine(entryPointPath, flutterView, hostLifecycle)
        flutterEngine?.setActionListener(this)

        flutterView.addOnFirstFrameRenderedListener(object : io.flutter.embedding.engine.renderer.FlutterUiDisplayListener {
            override fun onFlutterUiDisplayed() {
                // A failure in Glassbox view tracking is only logged, so it never stops
                // onEngineReady or the indicator dismissal below.
                try {
                    Glassbox.trackView(flutterView)
                } catch (e: Exception) {
                    e.message?.let { Log.e("ModularFlutterFragment", it) }
                }
                onEngineReady()
                if (isCreated) {
                    isCreated = false
                    // The indicator is dismissed 500 ms after the first frame rather than at once,
                    // on the main looper regardless of the calling thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        LoadingIndicator.dismiss()
                    }, 500)
                }
            }

            override fun onFlutterUiNoLongerDisplayed() {}
        })
    }

    override fun navigateBack() {
        mainActivity.onBackPressed()
    }

    override fun handleFlowEvent(flow: String, vars: Map<String, Any>) {
        val t0Json = mutableMapOf<String, Any>()
        // Values come from Flutter as an untyped map. Safe casts turn a missing or wrongly typed
        // cIndex or cNum into null rather than throwing.
        val cIndex = vars["cIndex"] as? Int
        val cNumber = vars["cNum"] as? String
        // Stored even when null, so a flow event without an index clears the index kept from an
        // earlier event.
        this.cIndex = cIndex
        cNumber?.let { t0Json["card"] = cNumber }
        cIndex?.let { t0Json["cIndex"] = cIndex }
        Gson().toJson(t0Json)

        // Unknown flow names fall through and do nothing. Several branches map a missing index to
        // -1, which findCardByIndex treats as no card.
        when (flow) {
            "CardDetails" -> {
                cIndex?.let { flutterViewModel?.loadCardDetails(it) }
            }

            "SecretCode" -> showRecoverPassword(cIndex)

            "ChangeBillingCycle" -> flutterViewModel?.loadBillingCycle(cIndex ?: -1)

            "ActivateCard" -> activateCard(cIndex)

            "ActionsScreen" -> {
                val index = cIndex ?: -1
                mainActivity.openCardInfo(
                    findCardByIndex(index)?.number,
                    ProfileCardInfoControllerFragment.SelectedSection.NONE
                )
            }

            "ActionsScreen2024" -> flutterViewModel?.loadActionsScreen()

            "ChargesDetails" -> {
                // Missing values fall back to an empty string for minNextDebit and cardNumber and
                // to -1 for sortParams.
                val minNextDebit = (vars["minNextDebit"] as? String) ?: ""
                val sortParams = (vars["sortParams"] as? Int) ?: -1
                val cardNumber = (vars["cNum"] as? String) ?: ""
                flutterViewModel?.loadChargesDetails(cardNumber, minNextDebit, sortParams)
            }

            "ShowPdf" -> showPdf(pdfUrl = vars["url"] as String)
        }
    }

    override fun handleInterfaceRequest(interfaceNum: Int, vars: Any?, result: MethodChannel.Result) {
        flutterViewModel?.handleInterfaceRequest(interfaceNum, vars, result)
    }

    override fun handleInterfaceCall(interfaceNum: Int, vars: Any?, result: MethodChannel.Result) {
        flutterViewModel?.handleInterfaceCall(interfaceNum, vars, result)
    }

    override fun readSecurePref(key: String, type: Int, result: MethodChannel.Result) {
        when (type) {
            // Type codes map to stored value kinds: 1 int, 2 string, 3 boolean.
            1 -> result.success(DataSecure.getInstance().getIntPref(key))
            2 -> result.success(DataSecure.getInstance().getStringPref(key))
            3 -> result.success(DataSecure.getInstance().getBooleanPref(key))
        }
    }

    override fun writeDataPref(key: String, value: Any) {
        // Dispatches on the runtime type of the value, so a value of any other type is not stored.
        if (value is Int) DataSecure.getInstance().putIntPref(key, value)
        if (value is String) DataSecure.getInstance().putStringPref(key, value)
        if (value is Boolean) DataSecure.getInstance().putBooleanPref(key, value)
    }

    override fun trackAnalytics(value: String) {
        AnalyticsHelper.logAnalyticsValue(value)
    }

    /**
     * The ViewModelProvider scope is the fragment, so the model outlives view recreation. The
     * observers are tied to viewLifecycleOwner and are removed with the view, then added again on
     * the next onViewCreated.
     */
    private fun bindViewModel(): ModularFlutterModel = ViewModelProvider(
        this, ViewModelFactory(getPresenter())
    ).get(ModularFlutterModel::class.java).apply {
        loading.observe(viewLifecycleOwner) { setLoading(it) }
        errors.observe(viewLifecycleOwner) {
            // The errors payload is positional: element 0 is the response and element 1 is the
            // interface id that produced it.
            super.onErrorResponse(it[0] as BaseResponse.CR, it[1] as InterfaceId)
        }
        attachmentResponse.observe(viewLifecycleOwner) { showAttachmentPdf(it) }
        letterResponse.observe(viewLifecycleOwner) { }
        billingCycleResponse.observe(viewLifecycleOwner) { openChangeBillingDate(it) }
        detailsResponse.observe(viewLifecycleOwner, ::dispatchDetailsResponse)
        navigationReset.observe(viewLifecycleOwner) { resetNavigation() }
        registrationResponse.observe(viewLifecycleOwner) { completeRegistration(it) }
    }

    override fun trackSection(value: String) {
        AnalyticsHelper.logSection(value)
    }

    /**
     * Rewrites the cached messages JSON in the session: every item whose id matches gets type 1,
     * and the whole object is serialised back. If the screen has no messages, nothing is written.
     */
    override fun markMessageRead(messageId: Int) {
        val interface537Response = Gson().fromJson<Interface537Response>(
            AppSession.getInstance().getMessagesJson(), Interface537Response::class.java
        )
        interface537Response.dO.screen.messages?.let { messages ->
            messages.items.forEach {
                if (it.id == messageId) {
                    it.type = 1
                }
            }

            AppSession.getInstance().setMessagesJson(Gson().toJson(interface537Response))
        }
    }

    /**
     * Decodes Base64 (flag 0, the default alphabet) into a fixed file name in internal storage, so
     * each attachment overwrites the previous one. An empty string does nothing.
     */
    private fun saveAndOpenPdf(context: Context, encodedString: String) {
        if (encodedString.isNotEmpty()) {

            val myFile = File(context.filesDir.absolutePath + "/" + "Attachments.pdf")

            val pdfAsBytes = Base64.decode(encodedString, 0)
            try {
                FileOutputStream(myFile).use {
                    it.write(pdfAsBytes)
                    it.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // The file is shared through FileProvider as a content URI, since a raw file path in
            // internal storage cannot be opened by other apps.
            val uri = FileProvider.getUriForFile(
                context, "com.renletix.leumicard.provider", myFile
            )

            context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Open file with user selected app
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, "application/pdf")
            }
            // If no app can handle the chooser intent, the exception is swallowed and the user
            // sees nothing.
            try {
                startActivity(Intent.createChooser(intent, "Open Message"))
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    private fun showAttachmentPdf(interface539Response: Interface539Response) {
        val attachmentBase64 = interface539Response.dO
            .screen
            .file
        // A response without a file is ignored, as is one that arrives after the fragment has been
        // detached from its context.
        attachmentBase64?.let { base64 ->
            val context = this.context ?: return
            saveAndOpenPdf(context, base64)
        }
    }

    private fun showPdf(pdfUrl: String) {
        // Opens the remote URL through a chooser. If no activity can handle it, only a staging
        // toast is shown.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(pdfUrl)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(intent, "View PDF Document"))
        } catch (e: ActivityNotFoundException) {
            App.showStagingToast("No PDF viewer found")
        }
    }

    override fun openLetter(letterId: String) {
        flutterViewModel?.loadLetter(letterId)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator.show(getActivity())
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun openChangeBillingDate(response435: Interface435Response.DO) {
        // Depends on cIndex set by the ChangeBillingCycle flow event. Without it the response is
        // dropped. A card that is not found is passed on as null.
        val cIndex = cIndex ?: return
        val account = findCardByIndex(cIndex)
        openFragment(
            DrillDownFragment.ScreenType.PROFILE_CHANGE_BILLING_DATE, Bundle().apply {
                putSerializable("CARD305", account)
                putSerializable("DLPANEL", response435.getPanels() as Serializable)
            })
    }

    private fun showRetroactiveBilling(do631: Interface631Response.DO) {
        // Only a status equal to ResponseStatus.SUCCESS opens the screen. Any other status shows
        // the server message as a toast.
        if (do631.gen.status == ResponseStatus.SUCCESS.value) {
            mainActivity.openScreen(
                MainActivity.Screen.SPLASH_RETROACTIVE_BILLING, Bundle().apply {
                    putSerializable("response 631", do631)
                })
        } else {
            DialogManager.getInstance().showToast(do631.gen.message)
        }
    }

    private fun showDigitalCardOtp(do685: Interface685Response.DO, url: String) {
        // On success the OTP screen opens only if a card index was stored. Otherwise nothing
        // happens. A non-success status falls back to opening the supplied URL through openUrl.
        if (do685.gen.status == ResponseStatus.SUCCESS.value) {
            cIndex?.let { index ->
                mainActivity.openScreen(
                    MainActivity.Screen.DIGITAL_CARD_OTP,
                    Bundle().apply {
                        putSerializable("DIGITAL_CARD_OTP_SCREEN_DATA", do685.screen)
                        putInt("DIGITAL_CARD_OTP_CARD_INDEX", index)
                    })
            }
        } else {
            openUrl(url)
        }
    }

    private fun showRecoverPassword(cIndex: Int?) {
        // A null index skips the screen and shows the generic service-error popup instead.
        cIndex?.let {
            mainActivity.openScreen(
                MainActivity.Screen.PROFILE_CARD_RECOVER_PASSWORD,
                Bundle().apply {
                    putSerializable("CARD305", findCardByIndex(it))
                })
        } ?: FailPopup.showPopupWithAnalytics(mainActivity, null, getString(R.string.serviceError), null, -1)
    }

    /**
     * Branches are checked in a fixed order: retroactive billing wins over digital card OTP, and
     * only a response with neither shows the general message toast.
     */
    private fun dispatchDetailsResponse(response: Interface652Response) {
        response.dO.getRetroactiveBilling()?.let {
            showRetroactiveBilling(it)
            return
        }

        response.dO.getDigitalCardOtp()?.let {
            showDigitalCardOtp(it, response.dO.getUrl())
            return
        }

        DialogManager.getInstance().showToast(response.dO.gen.message)
    }

    private fun completeRegistration(response: Interface382Response) {
        // The response is stored in the session before the screen is opened; the bottom navigation
        // is then marked as being on the home page.
        AppSession.getInstance().setInterface382Response(response)
        mainActivity.openScreen(MainActivity.Screen.PERUT_HIYUVIM_MAIN, Bundle())
        BottomNavigationFragment.setCurrentScreenFromFragments(DrillDownFragment.ScreenType.HOME_PAGE)
    }

    private fun resetNavigation() {
        mainActivity.openCardInfo(null, null)
    }

    // An index of -1 means no card is selected
    private fun findCardByIndex(index: Int): DO305.DLCards? {
        // For example, index 2 returns the card whose getIndex() is 2. It returns null when no
        // such card exists or when account info or its cards are absent.
        return index.takeIf { it != -1 }?.let {
            AppSession.getInstance()?.accountInfo?.cards?.find { card -> card.getIndex() == index }
        }
    }

    private fun activateCard(cIndex: Int?) {
        // ACTIVATED_CARD is always set to true. The card and its index are added only when an
        // index is present.
        openFragment(
            DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD,
            Bundle().apply {
                cIndex?.let {
                    putSerializable("CARD305", findCardByIndex(it))
                    putInt("index", it)
                }
                putBoolean("ACTIVATED_CARD", true)
            })
    }

    /*-------------------------------------------- Flutter Interface  --------------------------------------------*/


    override fun onRefresh() {
        flutterViewModel?.refresh()
    }

    override fun getPresenter() = getBasePresenter() as FlutterResponseCache

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null

    override fun dialPhone(number: String) {
        AppUtils.dialNumber(context, number)
    }

    override fun openWebUrl(url: String) {
        openUrl(url)
    }

    override fun navigateFromFlutter() {
        NavigationHelper.getInstance().navigateBack(getParentFragment(), mainActivity)
    }

    private fun openUrl(url: String) {
        // Any URL containing sso=true anywhere goes through the view model's SSO handling; all
        // others open in the browser.
        if (url.contains("sso=true")) {
            flutterViewModel?.openSsoUrl(url)
        } else {
            AppUtils.openBrowserUrl(context, url)
        }
    }

    override fun shouldInterceptBack(): Boolean {
        // When Flutter can pop, it pops its own route and the flag is set back to true. When it
        // cannot, the first call sets the flag to false and forwards the press to the activity.
        // The next such call finds false and only resets it to true, so it does not call
        // onBackPressed a second time.
        flutterEngine?.canPop { flutterCanPop ->
            when (flutterCanPop) {
                true -> {
                    isCanBack = true
                    flutterEngine?.popRoute()
                }

                false -> {
                    if (isCanBack) {
                        isCanBack = false
                        mainActivity.onBackPressed()
                    } else {
                        isCanBack = true
                    }
                }
            }
            Log.d("FlutterCanPop", "onBackPressed -> flutterCanPop -> $flutterCanPop")
        }
        // Returns the flag as it is when this line runs, which includes the update above only if
        // canPop ran its callback before returning.
        return isCanBack
    }

    override fun openMoneyPlusWeb(
        url: String, start: String, end: String, timeout: String, timeoutPopUp: String
    ) {
        openFragment(
            DrillDownFragment.ScreenType.MONEY_PLUS_WEB, Bundle().apply {
                putString("money_plus_url", url)
                putString("money_plus_start", start)
                putString("money_plus_end", end)
                // timeoutPopUp is parsed as TimeOutData JSON and its timeout is replaced by the
                // separate timeout string. That string must hold an integer, since toInt throws
                // otherwise.
                val timeOutData = Gson().fromJson(timeoutPopUp, TimeOutData::class.java).apply {
                    this.timeout = timeout.toInt()
                }
                putSerializable("time_out_popup", timeOutData)
            })
    }

    override fun trackEvent(event: String) {
        AnalyticsHelper.logEvent(mainActivity, event)
    }

    override fun launchPushClick(extraData: String, actionType: Int) {
        // Wraps the Flutter-supplied data and action type in a PushObject and broadcasts it to
        // PushClickReceiver, with the same action string on the intent and in the object.
        Intent(context, PushClickReceiver::class.java).apply {
            action = "broadcast_action_click_push_main_new"
            putExtra(
                "args_key_push_object", PushObject(
                    extraData, actionType, "999", "broadcast_action_click_push_main_new"
                )
            )
        }.let {
            mainActivity.sendBroadcast(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is in place before any later lifecycle step can
        // render a frame.
        isCreated = true
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The engine is destroyed before the superclass tears down the view, while the FlutterView
        // it renders into still exists.
        flutterEngine?.destroy()
        super.onDestroyView()
    }
}
