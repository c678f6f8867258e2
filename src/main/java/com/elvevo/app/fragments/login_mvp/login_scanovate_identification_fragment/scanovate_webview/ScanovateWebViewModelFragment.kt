/*
 * Shows a web identification page in a WebView and watches its navigation to decide when the flow
 * ends. onCreate unpacks the server's web view data from the arguments into URL fields and a
 * timeout popup description. onViewCreated then builds an activity-scoped timer view model and
 * configures and loads the WebView. When a visited URL contains the configured end or close
 * marker, one request to interface 675 is sent with the token taken from an earlier URL. Its
 * response either opens the next profile screen or shows a popup whose buttons move back or home.
 * A true value from the timer view model shows a timeout dialog.
 */
package com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.scanovate_webview

import android.annotation.SuppressLint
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
import com.raltevo.android.vhbuildertools.resendtimer.ResendTimerViewModel
import com.raltevo.android.vhbuildertools.enums.NavigationAction
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.bindings.ScanovateWebviewBinding
import com.raltevo.android.vhbuildertools.buttonlistener.TimeOutDialogFragment
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData
import com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.models.requests.Interface675Request
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface674Response
import com.elvevo.app.models.response.Interface675Response
import com.elvevo.app.utils.DataSecure

/**
 * Expects its arguments to come from newInstance with the keys read in onCreate; without them the
 * URL fields stay null and the WebView loads nothing.
 */
class ScanovateWebViewModelFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    private lateinit var binding: ScanovateWebviewBinding
    private lateinit var viewModel: ResendTimerViewModel

    /**
     * Page loaded first, taken from the server's ssoUrl.
     */
    private var url: String? = null
    /**
     * Holds the server's startUrl; reaching it stops the timer and hides the loader.
     */
    private var doneUrl: String? = null
    /**
     * Holds endUrl; reaching it ends the flow according to endUrlAction.
     */
    private var redirectUrl: String? = null
    /**
     * Holds closeWVUrl; reaching it also ends the flow, but only if it is not empty.
     */
    private var backUrl: String? = null
    private var webViewResponse: Interface674Response.DO? = null

    private var buttonData: TimeOutData? = null
    /**
     * Latest file chooser callback from the page; it is replaced each time the page opens a
     * chooser.
     */
    private var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Latch set by the first end or close URL match, so later history updates do nothing and
     * interface 675 is requested at most once from navigation.
     */
    private var urlMatched = false
    private var serviceClient: GenericResponseCache? = null
    /**
     * Everything after "token=" in the last intercepted URL that had one; empty until such a URL
     * passes through.
     */
    private var token = ""

    /**
     * Stays -1 when the arguments carry no PROCESS value.
     */
    private var processType = -1
    private var pageType = -1

    /**
     * Scoped to the activity, so the same instance, and its timer, is shared with other fragments
     * of that activity and outlives this view. The observer uses viewLifecycleOwner, so this must
     * run after the view exists, which is why onViewCreated calls it.
     */
    private fun createViewModel(): ResendTimerViewModel {
        val viewModel = ViewModelProvider(
            requireActivity()
        )[ResendTimerViewModel::class.java]

        viewModel.resendLiveData.observe(
            viewLifecycleOwner
        ) { state: Boolean ->
            showExitConfirmation(state)
        }
        return viewModel
    }

    private fun showExitConfirmation(state: Boolean) {
        // A false value, or a missing popup description, shows nothing. Otherwise the loader is
        // hidden first so it does not stay over the dialog, and the dialog's callback leaves the
        // screen through the activity's back handling.
        if (state) buttonData?.let { data: TimeOutData ->
            LoadingIndicator.dismiss()
                TimeOutDialogFragment.showDialog(
                    requireActivity(), data
                )  {
                    activity?.onBackPressed()
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            setToolbarTitleRes(8)
            setTitleText("")
            // The typed getSerializable overload exists only from API 33; older versions use the
            // untyped call with a cast. Both yield null when the key is absent.
            webViewResponse = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("INTERFACE_674_RESPONSE", Interface674Response.DO::class.java)
            } else {
                it.getSerializable("INTERFACE_674_RESPONSE") as Interface674Response.DO?
            }

            val process = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("PROCESS", Int::class.javaObjectType)
            } else {
                it.getSerializable("PROCESS") as Int?
            }
            // For example, a PROCESS of 3 gives processType 3, and a missing key gives -1.
            processType = process ?: -1

            webViewResponse?.let { webData ->
                url = webData.webViewData.ssoUrl
                doneUrl = webData.webViewData.startUrl
                redirectUrl = webData.webViewData.endUrl
                backUrl = webData.webViewData.closeWVUrl
                // Combines the popup texts with the web view's own timeout value, which
                // setupWebView passes to the timer.
                buttonData = TimeOutData(
                    tt = webData.timeoutPopup.Tt,
                    txt = webData.timeoutPopup.Txt,
                    btn = webData.timeoutPopup.btn,
                    timeout = webData.webViewData.timeOut
                )
                pageType = webData.webViewData.navButtonAction
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScanovateWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun navigateHome() {
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        setToolbarTitleRes(8)
        LoadingIndicator.show(activity)
        // Allows resending again before the timer restarts, so observers see fresh values for this
        // view; onDestroyView blocks it again.
        viewModel.allowResend()
        buttonData?.let { data ->
            viewModel.setTimeoutSeconds(data.timeout)
        }
        viewModel.startTimer()

        // Created on each view setup, so requestInterface675 does nothing if called before
        // setupWebView has run.
        serviceClient = GenericResponseCache("GenericWebViewViewModel")

        binding.titleText.text = webViewResponse?.webViewData?.navTitle

        binding.backButton.setOnClickListener {
            popBackStackTo(1)
        }
        val webView = binding.webView

        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.mediaPlaybackRequiresUserGesture = false

        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?, url: String?, isReload: Boolean
            ) {
                // Relies on redirectUrl and doneUrl being set by onCreate; the non-null assertions
                // throw if the arguments lacked the web view data. Matching uses contains, so a
                // URL with extra path or query around the marker still counts.
                if (urlMatched) return

                if (url!!.contains(redirectUrl!!)) {
                    urlMatched = true
                    webViewResponse?.let { data ->
                        when (NavigationAction.fromInt(data.webViewData.endUrlAction)) {
                            NavigationAction.Back, NavigationAction.HomePage -> {
                                requestInterface675()
                            }
                            else -> LoadingIndicator.dismiss()
                        }
                    }
                }
                // Checked even after a match, since the latch only stops later calls, not the rest
                // of this one.
                if (url.contains(doneUrl!!)) {
                    viewModel.cancelTimer()
                    LoadingIndicator.dismiss()
                }
                if ("" != backUrl) {
                    if (!urlMatched && url.contains(backUrl!!)) {
                        urlMatched = true
                        requestInterface675()
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                LoadingIndicator.dismiss()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, request: WebResourceRequest
            ): Boolean {
                // Non http(s) schemes are handed to another app through an ACTION_VIEW intent.
                // runCatching swallows a failure such as no app handling the scheme, and returning
                // true keeps the WebView from trying to load it.
                if (!URLUtil.isNetworkUrl(request.url.toString())) {
                    runCatching {
                        context?.let {
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, request.url
                                )
                            )
                        }
                    }
                    return true
                }
                if (request.url.toString().indexOf("token=") != -1) {
                    token = request.url.toString()
                        .substring(request.url.toString().indexOf("token=") + "token=".length)
                }
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                request.grant(request.resources)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The previous callback is answered with null before it is replaced. Returning
                // true tells the WebView the chooser request is being handled here.
                this@ScanovateWebViewModelFragment.filePathCallback?.onReceiveValue(null)
                this@ScanovateWebViewModelFragment.filePathCallback = filePathCallback
                return true
            }
        }

        try {
            // A recording failure is only logged, so page loading goes ahead regardless.
            Glassbox.trackView(webView)
        } catch (e: GlassboxRecordingException) {
            e.printStackTrace()
        }

        url?.let {
            webView.loadUrl(it)
        }
    }

    private fun requestInterface675() {
        // The loader stays up until the response arrives; the callback hides it before branching.
        LoadingIndicator.show(getMainActivity())
        val request = Interface675Request(
            data = token
        )
        serviceClient?.sendRequest(
            request,
            InterfaceId.INTERFACE_675,
            Interface675Response::class.java,
            { response: Interface675Response, _ ->
                LoadingIndicator.dismiss()
                if (response.dO.status.code == ResponseStatus.SUCCESS.value) {
                    // Go to profile creation
                    response.dO.createPassword?.let {
                        // Only a non-empty key is saved, and the screen switch happens even when
                        // there is no key.
                        it.pKey?.takeIf { it.isNotEmpty() && it.isNotEmpty() }?.let {
                            DataSecure.saveFingerprint(it.toString())
                        }

                        // The server's screenId picks the destination, and its screenData travels
                        // under the key the next screen reads.
                        val nextScreen = ProfileNavigator.screenTypeFor(it.screenId)
                        val bundle = Bundle().apply {
                            putSerializable("CREATE_PASSWORD_SCREEN_DATA", it.screenData)
                        }
                        openFragment(nextScreen, bundle)
                    }
                } else {
                    response.dO.loginPopup?.let {
                        // Skips the popup once the fragment has been detached, since
                        // parentFragmentManager needs an attached fragment.
                        if (!isAdded) return@let
                        val data = it
                        LoginPopupDialogFragment.show(data, parentFragmentManager) { buttonData: ClientButton ->
                            when (buttonData.action) {
                                // return to an identification step
                                1010 -> {
                                    // actionParams carries a screen id. Only the two
                                    // identification screens map to a back stack depth, and any
                                    // other id leaves the popup's action without effect.
                                    when (ApiMessageType.fromScreenId(buttonData.actionParams.toInt())) {
                                        ApiMessageType.SCANOVATE_IDENTIFICATION -> {
                                            popBackStackTo(1)
                                        }
                                        ApiMessageType.IDENTIFICATION_SELECT -> {
                                            popBackStackTo(2)
                                        }
                                        else -> {}
                                    }
                                }
                                // home page
                                1020 -> {
                                    // A user who is not logged in has no home to reach, so the
                                    // whole back stack is cleared instead.
                                    if (ProfileNavigator.isLoggedIn()) navigateHome()
                                    else popBackStackAll()
                                }
                                // back
                                1030 -> {
                                    if (ProfileNavigator.isLoggedIn()) getMainActivity().onBackPressed()
                                    else popBackStackAll()
                                }
                            }
                        }
                    }
                }
            },
            this
        )
    }

    override fun onDestroyView() {
        // Blocks resend values while the view is gone, since the observer was bound to the view
        // lifecycle. setupWebView allows them again on the next view.
        viewModel.blockResend()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before setupWebView, which uses viewModel straight away.
        viewModel = createViewModel()
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): ScanovateWebViewModelFragment =
            ScanovateWebViewModelFragment().also { it.arguments = bundle }
    }
}
