/*
 * Runs a server-described web flow inside a WebView and sends the user on when the page reaches
 * certain URLs or the back button is pressed. onCreate reads an Interface602Response.DO and a
 * process code from the arguments and derives the start, finish, back and success URLs plus
 * timeout popup data; onViewCreated then creates the shared timer view model and configures the
 * WebView, so the arguments must be set before the view exists. Visited URLs are matched against
 * those URLs to stop the timer or to send interface 607, whose callback updates session account
 * data and then, by success URL, back flag and process code, closes, goes back, requests interface
 * 382 or navigates home or to the travel lobby. The interceptBack flag lets only the first back
 * press become a 607 request. PDF downloads open in an external viewer, falling back to an HTTP
 * download into app storage.
 */
package com.elvevo.app.fragments.generic_webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.raltevo.android.vhbuildertools.actions.ActionCode
import com.raltevo.android.vhbuildertools.enums.NavigationAction as NavButtonAction
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.GenericWebviewFragmentBinding
import com.raltevo.android.vhbuildertools.errors.ErrorHandler
import com.raltevo.android.vhbuildertools.giftcard.GiftCardHomeView
import okhttp3.Response as B
import okhttp3.Call as e
import okhttp3.Callback as f
import okhttp3.OkHttpClient as x
import okhttp3.Request as z
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.lobby.LobbyState
import com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache as RequestManager
import com.raltevo.android.vhbuildertools.resendtimer.ResendTimerViewModel
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.buttonlistener.TimeOutDialogFragment
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.utils.NavigationUtils
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.app.SsoObject
import com.elvevo.app.models.requests.Interface382Request
import com.elvevo.app.models.requests.Interface607Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface607Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Create through newInstance so onCreate finds the arguments; without them responseData stays
 * null, every URL field stays null and setupWebView loads nothing.
 */
class GenericWebViewModelFragment : BaseFragment2() {

    /**
     * Taken from webViewData.ssoUrl; the only URL the WebView loads by itself, and the reference
     * origin for permission requests.
     */
    private var startUrl: String? = null
    /**
     * Taken from webViewData.startURL; a visited URL containing it cancels the timeout timer and
     * hides the loader.
     */
    private var finishUrl: String? = null
    /**
     * Taken from webViewData.endURL; a visited URL containing it triggers the server's
     * endUrlAction.
     */
    private var backUrl: String? = null
    /**
     * Taken from webViewData.closeWVURL; a visited URL containing it sends interface 607, and that
     * URL is then parsed by handleCloseUrl.
     */
    private var successUrl: String? = null
    /**
     * Timeout popup texts plus webViewData.timeOut; the timeout feeds the timer in setupWebView
     * and the whole object is shown by showConfirmDialog.
     */
    private var requestData: TimeOutData? = null
    private var responseData: Interface602Response.DO? = null
    private lateinit var viewModel: ResendTimerViewModel
    private lateinit var binding: GenericWebviewFragmentBinding

    /**
     * The page's pending file chooser callback; a newer chooser request first answers this one
     * with null, which WebView reads as a cancel.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created in setupWebView; the ?. calls in requestInterface382 and requestInterface607 send
     * nothing before that.
     */
    private var requestManager: RequestManager? = null
    /**
     * Stays -1 when the PROCESS argument is missing, so every when on it falls to its else branch.
     */
    private var processType = -1
    private var actionType = -1
    /**
     * True until the first back press or the first 607 request; once false, back handling is left
     * to the base fragment.
     */
    private var interceptBack = true

    private fun handleCloseUrl(closeUrl: String) {
        val sso = successUrl ?: return
        val ssoObject = SsoObject()

        val index = closeUrl.indexOf(sso)
        if (index != -1) {

            // minOf below keeps substring in range when closeUrl ends exactly at the success URL,
            // giving an empty extra-data string.
            val stringIndex = index + sso.length + 1 //add 1 to skip the separator after the close URL
            val ssoExtraDataString = closeUrl.substring(minOf(stringIndex, closeUrl.length))

            ssoObject.extradata = parseExtraData(ssoExtraDataString)

            val schemaIndex = ssoExtraDataString.indexOf("schema=")
            if (schemaIndex != -1) {
                // 7 is the length of "schema=", so schemaPart starts at the value.
                val schemaPart = ssoExtraDataString.substring(schemaIndex + 7)
                val schemaValue =
                    schemaPart.takeWhile { it != '&' } // Extracting the value until '&'
                try {
                    // A non-numeric schema value leaves screen at its default.
                    val schema = schemaValue.toInt()
                    ssoObject.screen = schema
                } catch (ignored: NumberFormatException) {
                }
            }
        }

        // Leaves the web screen first, then shows the loader and hands the SsoObject to
        // InterceptorService before the activity acts on it; with no activity nothing after this
        // runs.
        val activity = this.mainActivity ?: return
        activity.onBackPressed()
        LoadingIndicator.show(activity)

        InterceptorService.setSsoObject(ssoObject)
        activity.onSsoObject(ssoObject)
    }

    /**
     * Builds a flat JSON-style object in which every value is a string. Pairs without exactly one
     * '=' are dropped, and keys and values are inserted as they are. Example: "a=1&b&c=2=3" gives
     * {"a":"1"}, and an empty string gives {}.
     */
    private fun parseExtraData(extraDataString: String): String {
        val keyValuePairs = extraDataString.split("&")
        val builder = StringBuilder("{")

        for (pair in keyValuePairs) {
            val keyValue = pair.split("=")
            if (keyValue.size == 2) {
                val key = keyValue[0]
                val value = keyValue[1]
                builder.append("\"$key\":\"$value\",")
            }
        }

        if (builder.endsWith(",")) {
            builder.deleteCharAt(builder.length - 1) // remove the trailing comma
        }
        builder.append("}")

        return builder.toString()
    }

    /**
     * Each call makes a new OkHttp client and enqueues the request, so both callbacks run off the
     * main thread and the loader is dismissed through runOnUiThread.
     */
    private fun downloadPdf(pdfUrl: String) {
        LoadingIndicator.show(activity)
        x().newCall(z.Builder().url(pdfUrl).build()).enqueue(object : f {

            override fun onFailure(call: e, e: IOException) {
                activity?.runOnUiThread {
                    LoadingIndicator.dismiss()
                }

                activity?.getString(R.string.serviceError)?.let {
                    DialogManager.getInstance().showToast(it)
                }
            }

            override fun onResponse(call: e, response: B) {
                // The loader is dismissed as soon as headers arrive; copying and opening happen
                // without it.
                activity?.runOnUiThread { LoadingIndicator.dismiss() }
                val stream = response.body()!!.byteStream()
                val context: Context = this@GenericWebViewModelFragment.mainActivity
                // A fixed file name, so each download overwrites the previous attachment in
                // internal storage.
                val file: File = File(context.filesDir.absolutePath + "/Attachments.pdf")
                try {
                    FileOutputStream(file).use { fout ->
                        val buf = ByteArray(1024)
                        var len = 0
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the len bytes actually read.
                        while (stream.read(buf).also { len = it } > 0) {
                            fout.write(buf, 0, len)
                        }
                        fout.flush()
                    }

                    context?.let {
                        AppUtils.openPdf(it, file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DialogManager.getInstance().showToast(getString(R.string.serviceError))
                } finally {
                    // Runs on success and on failure, so the response is closed whichever path the
                    // copy takes.
                    response.close()
                }
            }
        })
    }

    /**
     * Called after interface 607 when shouldGoBack is true: Billing requests interface 382, the
     * listed savings, pocket and gift card codes go home, the abroad currency codes go to the
     * travel lobby, and any other code, including the FromMyCards variants and -1, pops one screen
     * back.
     */
    private fun handleBackByProcess() {
        when (processType) {
            ActionCode.Billing.value -> {
                requestInterface382()
            }

            ActionCode.SavingSideMoney.value,
            ActionCode.SavingPlusMoney.value,
            ActionCode.MoneyPocketAddMoney.value,
            ActionCode.MoneyPocketJoinFromHomePage.value,
            ActionCode.MoneyPocketManagementFromHomePage.value,
            ActionCode.TeachersGiftCardLoadingFromHomePage.value -> {
                goToHomePage()
            }

            ActionCode.AbroadCurrencyPocketsManagement.value,
            ActionCode.AbroadCurrencyPocketsAddMoney.value -> {
                goToTravelLobby()
            }

            else -> {
                LoadingIndicator.dismiss()
                mainActivity?.onBackPressed()
            }
        }
    }

    private fun goToHomePage() {
        LoadingIndicator.dismiss()
        NavigationUtils.instance.navigateToHome(getParentFragment(), mainActivity)
    }

    private fun goToTravelLobby() {
        LoadingIndicator.dismiss()
        // The lobby flag is set before the deferred navigation is queued.
        LobbyState.instance.travelLobbyEnabled = true
        mainActivity.navigateToScreenDeferred(MainActivity.Screen.TRAVEL_LOBBY_MAIN)
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so the same instance is shared
     * with other fragments of that activity. The observer is bound to viewLifecycleOwner, so this
     * must run once the view exists, as onViewCreated does. Each emitted value goes to
     * showConfirmDialog, which acts only on true.
     */
    private fun createViewModel(): ResendTimerViewModel {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity).get(ResendTimerViewModel::class.java)
        viewModel.resendLiveData.observe(
            viewLifecycleOwner,
            { t ->
                showConfirmDialog(t!!)
                App.showStagingToast("Timer Finished")
            }
        )
        return viewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        setToolbarVisibility(View.GONE)
        LoadingIndicator.show(activity)

        // Order matters: resend is re-allowed after a possible block from onPause, the server
        // timeout is set, and only then does the timer start.
        viewModel.allowResend()
        requestData?.let {
            viewModel.setTimeoutSeconds(it.timeout)
        }
        viewModel.startTimer()

        requestManager = RequestManager("GenericWebViewViewModel")

        binding.titleText.text = responseData?.webViewData?.navTitle
        // navButtonAction Back sends 607 and then goes back by process; HomePage sends 607 and
        // then navigates home; any other value does nothing.
        binding.toolbarButton.setOnClickListener {
            responseData?.let {
                when (NavButtonAction.fromInt(it.webViewData.navButtonAction)) {
                    NavButtonAction.Back -> {
                        requestInterface607(true)
                    }

                    NavButtonAction.HomePage -> {
                        requestInterface607(false)
                    }

                    else -> {
                        // ignore
                    }
                }
            }
        }

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        with(binding.webView) {
            // JavaScript, DOM storage, file and content access are enabled, and media may play
            // without a user gesture.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = object : WebViewClient() {
                // Runs for every history entry, including in-page changes. The three checks are
                // independent substring matches, so one URL can trigger more than one of them.
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String,
                    isReload: Boolean
                ) {
                    if (url.contains(backUrl!!)) {
                        responseData?.let {
                            when (NavButtonAction.fromInt(it.webViewData.endUrlAction)) {
                                NavButtonAction.Back -> {
                                    requestInterface607(true)
                                }

                                NavButtonAction.HomePage -> {
                                    requestInterface607(false)
                                }

                                else -> {
                                    LoadingIndicator.dismiss()
                                }
                            }
                        }
                    }

                    if (url.contains(finishUrl!!)) {
                        viewModel.cancelTimer()
                        LoadingIndicator.dismiss()
                    }

                    // Skipping an empty successUrl matters because every URL contains the empty
                    // string and would otherwise send 607 on each navigation.
                    if ("" != successUrl && url.contains(successUrl!!)) {
                        requestInterface607(true, url)
                    }
                }

                // WebView also calls this for failed subresources, so any failed resource hides
                // the loader even if the main page still loads.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    LoadingIndicator.dismiss()
                }

                // Non-HTTP(S) URLs are handed to the system as ACTION_VIEW; a missing handler is
                // swallowed by runCatching, and returning true keeps the WebView from loading them
                // itself. HTTP(S) URLs return false and load in place.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    with(request.url) {
                        if (!URLUtil.isNetworkUrl(toString())) {
                            this@GenericWebViewModelFragment.runCatching {
                                context?.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                            }
                            return true
                        }
                    }

                    return false
                }
            }

            // Only downloads whose mime type contains "pdf" are handled; all others are ignored.
            setDownloadListener { url, _, _, mimeType, _ ->
                if (mimeType!!.contains("pdf")) {
                    openPdf(url!!)
                }
            }

            webChromeClient = object : WebChromeClient() {

                // Grants every requested resource when the requesting origin has the same scheme
                // and host as startUrl, compared case-insensitively; the port is not compared, and
                // any other origin is denied.
                override fun onPermissionRequest(request: PermissionRequest) {
                    if (isStartUrlOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                // Returning true tells WebView that the app owns the callback and will answer it
                // later.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    this@GenericWebViewModelFragment.filePathCallback?.onReceiveValue(null)
                    this@GenericWebViewModelFragment.filePathCallback = filePathCallback
                    return true
                }
            }

            try {
                // A GlassboxRecordingException from registering the view is only printed, so page
                // setup continues.
                Glassbox.trackView(binding.webView)
            } catch (e: GlassboxRecordingException) {
                e.printStackTrace()
            }

            // Loaded last, so the first navigation already passes through the clients set above.
            startUrl?.let {
                loadUrl(it)
            }
        }
    }

    /**
     * False when startUrl is unset, has no host, or the origin is null; otherwise only scheme and
     * host must match, ignoring case.
     */
    private fun isStartUrlOrigin(origin: Uri?): Boolean {
        val start = startUrl?.let { Uri.parse(it) } ?: return false
        val startHost = start.host ?: return false
        if (origin == null) return false
        return origin.scheme.equals(start.scheme, ignoreCase = true) &&
                origin.host.equals(startHost, ignoreCase = true)
    }

    /**
     * Tries an external viewer for the URL with type application/pdf; if startActivity throws, for
     * example when no app handles it, the file is downloaded instead. A null context throws
     * nothing, so then neither happens. The result is always true and is not read by the download
     * listener.
     */
    private fun openPdf(url: String): Boolean {
        kotlin.runCatching {
            context?.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(url), "application/pdf")
            )
        }.onFailure {
            downloadPdf(url)
        }

        return true
    }

    /**
     * Acts only when the observed value is true and timeout data exists; the dialog's action
     * presses back on the activity.
     */
    private fun showConfirmDialog(isAttached: Boolean) {
        if (isAttached) {
            val data = this.requestData ?: return
            LoadingIndicator.dismiss()
            TimeOutDialogFragment.showDialog(requireActivity(), data) {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Token and account number come from the current user session. SUCCESS stores the response and
     * opens PERUT_HIYUVIM_MAIN; FAIL with rc 10 or 11 does the same; any other FAIL shows a
     * service error toast. Another status, a null gen or a response of another type only dismisses
     * the loader.
     */
    private fun requestInterface382() {
        val token = AppSession.getInstance().userSession.token
        val accountNumber = AppSession.getInstance().userSession.account.number

        LoadingIndicator.show(mainActivity)
        requestManager?.sendRequest(
            Interface382Request(accountNumber, 0, token, true),
            InterfaceId.INTERFACE_382,
            Interface382Response::class.java,
            { response, _ ->
                LoadingIndicator.dismiss()
                if (response is Interface382Response) {
                    val gen = response.DO?.gen
                    if (gen != null && gen.status == ResponseStatus.SUCCESS.value) {
                        AppSession.getInstance().setInterface382Response(response)
                        mainActivity.navigateTo(MainActivity.Screen.PERUT_HIYUVIM_MAIN, Bundle())
                    } else if (gen != null && gen.status == ResponseStatus.FAIL.value) {
                        if (gen.rc == 10 || gen.rc == 11) {
                            AppSession.getInstance().setInterface382Response(response)
                            mainActivity.navigateTo(
                                MainActivity.Screen.PERUT_HIYUVIM_MAIN,
                                Bundle()
                            )
                        } else {
                            DialogManager.getInstance().showToast(getString(R.string.serviceError))
                        }
                    }
                }
            },
            null
        )
    }

    /**
     * @param shouldGoBack if true, requests interface 607 and then goes back according to
     * the process. Otherwise, requests interface 607 and then navigates to the process's
     * home screen
     * @param schemeUrl when not empty, handled as the close URL once interface 607 responds
    */
    private fun requestInterface607(shouldGoBack: Boolean, schemeUrl: String = "") {

        // Cleared before the request so a back press while it runs, or after it, is no longer
        // turned into another 607.
        interceptBack = false
        LoadingIndicator.show(mainActivity)

        requestManager?.sendRequest(
            Interface607Request(processType),
            InterfaceId.INTERFACE_607,
            Interface607Response::class.java,
            { response, _ ->
                val data = (response as? Interface607Response)?.data
                val gen = data?.gen
                if (data != null && gen != null && gen.status == ResponseStatus.SUCCESS.value) {
                    data.do301?.let {
                        // Replaces the session's account details, so the counts below use the
                        // fresh data when do301 is present.
                        AppSession.getInstance().accountDetails = it
                    }

                    // Example: reload [8, 6] with action types [8, 8, 6] tracks PocketsHomeView
                    // with 2 and GiftCardHomeView with 1; types 6 and 7 are counted together and
                    // tracked once.
                    val reload = data.homePagePanelActionTypesToReload
                    if (reload.isNotEmpty()) {

                        if (reload.contains(8)) {
                            val size = AppSession.getInstance().accountDetails.actions
                                .count { action -> action.actionType == 8 }
                            PocketsHomeView.track(size)
                        }

                        if (reload.contains(6) ||
                            reload.contains(7)) {

                            val size = AppSession.getInstance().accountDetails.actions
                                .count { action ->
                                    action.actionType == 6 ||
                                            action.actionType == 7
                                }
                            GiftCardHomeView.track(size)
                        }
                    }
                }

                when {
                    // A success URL takes priority over shouldGoBack, so a close URL is always
                    // handled by handleCloseUrl.
                    schemeUrl.isNotEmpty() -> {
                        this.handleCloseUrl(schemeUrl)
                    }
                    shouldGoBack -> {
                        this.handleBackByProcess()
                    }
                    else -> {
                        // The home list is wider than in handleBackByProcess, adding the
                        // FromMyCards, scheme and TransactionLayout codes.
                        when (this.processType) {
                            ActionCode.Billing.value,
                            ActionCode.SavingSideMoney.value,
                            ActionCode.SavingPlusMoney.value,
                            ActionCode.MoneyPocketJoinFromHomePage.value,
                            ActionCode.MoneyPocketJoinFromMyCards.value,
                            ActionCode.MoneyPocketManagementFromHomePage.value,
                            ActionCode.MoneyPocketManagementFromMyCards.value,
                            ActionCode.MoneyPocketAddMoney.value,
                            ActionCode.TeachersGiftCardLoadingFromHomePage.value,
                            ActionCode.TeachersGiftCardLoadingFromMyCards.value,
                            ActionCode.MoneyPocketManagementFromScheme.value,
                            ActionCode.TransactionLayout.value -> {
                                goToHomePage()
                            }

                            ActionCode.AbroadCurrencyPocketsManagement.value,
                            ActionCode.AbroadCurrencyPocketsAddMoney.value -> {
                                goToTravelLobby()
                            }

                            else -> {
                                // ignore
                            }
                        }
                    }
                }
            },
            null
        )
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause; resend is allowed again the next time setupWebView runs.
        viewModel.blockResend()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before setupWebView, which calls the view model right away.
        viewModel = createViewModel()
        super.onViewCreated(view, savedInstanceState)
        this.setupWebView()
    }

    /**
     * The first back press is always consumed, even when responseData is null or the action is
     * neither Back nor HomePage; in those cases nothing is sent and the next press reaches the
     * base handling.
     */
    override fun shouldInterceptBack(): Boolean {
        return if (interceptBack) {
            interceptBack = false
            responseData?.let {
                when (NavButtonAction.fromInt(it.webViewData.navButtonAction)) {
                    NavButtonAction.Back -> {
                        requestInterface607(true)
                    }

                    NavButtonAction.HomePage -> {
                        requestInterface607(false)
                    }

                    else -> {
                        // ignore
                    }
                }
            }
            true
        } else {
            super.shouldInterceptBack()
        }
    }

    fun onQuestionFailed(failResponse: BaseResponse.CR, requestType: InterfaceId) {}
    fun getErrorListener(): ErrorHandler.ErrorListener? = null
    /**
     * Base error callbacks are ignored on this screen.
     */
    override fun handleBaseError(cr: BaseResponse.CR) {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenericWebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setToolbarVisibility(View.GONE)
            setToolbarTitle("")
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped one with a cast.
            this.responseData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(
                        "interface_602_response",
                        Interface602Response.DO::class.java
                    )
                else
                    it.getSerializable("interface_602_response") as Interface602Response.DO?

            this.processType =
                (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getSerializable("PROCESS", Int::class.javaObjectType)
                    else
                        it.getSerializable("PROCESS") as Int?
                    ) as? Int ?: -1

            // Every URL field and the timeout data come from this one response object; without it
            // they all stay null.
            this.responseData?.let {
                startUrl = it.webViewData.ssoUrl
                finishUrl = it.webViewData.startURL
                backUrl = it.webViewData.endURL
                successUrl = it.webViewData.closeWVURL
                requestData = TimeOutData(
                    it.timeoutPopup.title,
                    it.timeoutPopup.text,
                    it.timeoutPopup.button,
                    it.webViewData.timeOut
                )
                actionType = it.webViewData.navButtonAction
            }
        }
    }

    companion object {

        /**
         * The given bundle becomes the arguments that onCreate reads for "interface_602_response"
         * and "PROCESS".
         */
        @JvmStatic
        fun newInstance(args: Bundle): GenericWebViewModelFragment =
            GenericWebViewModelFragment().apply { arguments = args }
    }
}
