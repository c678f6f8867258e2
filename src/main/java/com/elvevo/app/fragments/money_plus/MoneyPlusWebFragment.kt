/*
 * Hosts a web page in a WebView, loaded from a URL passed in the fragment arguments, and reacts to
 * where it navigates. When a visited URL contains the start marker, the activity-scoped countdown
 * stops and the loading indicator hides. When a visited URL contains the end marker, request 607
 * is sent and the session's account details are refreshed. If the countdown finishes first, a
 * timeout dialog can send the user back. File inputs in the page open a gallery-or-camera chooser
 * behind a runtime permission request; the pending ValueCallback is stored in a field, and each
 * path ends by answering it and clearing the field.
 */
package com.elvevo.app.fragments.money_plus

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusWebFragmentBinding
import com.raltevo.android.vhbuildertools.buttonlistener.TimeOutDialogFragment
import com.raltevo.android.vhbuildertools.clientbutton.TimeOutData
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.resendtimer.ResendTimerViewModel
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.elvevo.App
import com.elvevo.app.models.requests.Interface607Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface607Response

import java.io.File
import java.io.IOException

/**
 * The last three overrides below return null or do nothing, so request errors get no handling in
 * this fragment.
 */
class MoneyPlusWebFragment : com.raltevo.android.vhbuildertools.Qf.c() {

    companion object {
        /**
         * Create a new instance of MoneyPlusWebFragment
         *
         * @param args - Bundle set as the arguments of the new fragment.
         * @return A new instance of MoneyPlusWebFragment.
         */
        @JvmStatic
        fun newInstance(args: Bundle): MoneyPlusWebFragment {
            val fragment = MoneyPlusWebFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Camera is always requested; WRITE_EXTERNAL_STORAGE is added only below API 30 (R). The
         * same array feeds hasAllPermissions, shouldShowPermissionRationale and
         * permissionLauncher.
         */
        private var requiredPermissions: Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(
                Manifest.permission.CAMERA
            )
            else -> arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Loaded into the WebView; its scheme and host also decide which origins get web permission
     * requests granted.
     */
    private var moneyPlusUrl: String? = null
    /**
     * Substrings matched against each visited URL; both are dereferenced with !! there, so the
     * arguments must supply them.
     */
    private var moneyPlusStart: String? = null
    private var moneyPlusEnd: String? = null
    /**
     * When null, the view model keeps whatever timeout it already has and no timeout dialog is
     * shown.
     */
    private var timeOutPopup: TimeOutData? = null
    private lateinit var viewModel: ResendTimerViewModel

    private lateinit var binding: MoneyPlusWebFragmentBinding

    private var photoFile: File? = null
    /**
     * file: URI of the latest camera target, used when the camera returns RESULT_OK without a data
     * intent.
     */
    private var cameraImagePath: String? = null
    /**
     * Answer owed to the page's file input; null when no chooser is in progress.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var responseCache: GenericResponseCache? = null

    /** The analytics name of this screen, read by sendAnalyticsEvent(). */
    private val screenName: String
        get() = getString(com.renletix.leumicard.R.string.analytics_label_money_plus)

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { resultMap ->
        var permissionGranted = true

        // A null or empty map leaves permissionGranted true, so the chooser still opens.
        if (!resultMap.isNullOrEmpty()) {
            // There is results from the permission dialog, let's verify
            // that all permissions are granted
            for (resultEntry in resultMap) {
                // One denied permission is enough to skip the chooser. filePathCallback is then
                // answered with null.
                if (!resultEntry.value) {
                    permissionGranted = false
                    break
                }
            }
        }

        if (permissionGranted) {
            launchImageChooser()
        } else {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Maps the chooser outcome to the callback's array. Any result code other than RESULT_OK sends
     * null, which the WebView takes as a cancelled choice.
     */
    private val chooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        var captureResult: Array<Uri>? = null
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data == null) {
                captureResult = cameraImagePath?.let { arrayOf(Uri.parse(it)) }
            } else {
                // A gallery pick supplies dataString; without it the camera path is used, and if
                // both are null the result stays null.
                captureResult = (result.data!!.dataString ?: cameraImagePath)?.let { arrayOf(Uri.parse(it)) }
            }
        }
        filePathCallback?.onReceiveValue(captureResult)
        filePathCallback = null
    }

    private fun sendAnalyticsEvent() {
        EventTracker.getInstance().trackScreen(
            screenName)
    }

    /**
     * Creates an empty file named like JPEG_<millis><random digits>.jpg in the app's external
     * Pictures directory; if that directory is null, createTempFile falls back to the default temp
     * directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "JPEG_" + timeStamp
        val storageDir: File? =
            mainActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * Wraps the file in a FileProvider content URI so the camera app can write to it;
     * getUriForFile throws IllegalArgumentException if the authority matches no declared provider.
     */
    private fun createImageUri(mediaFile: File): Uri {
        val mediaUri =
            FileProvider.getUriForFile(
                mainActivity(),
                "com.renletix.leumicard.provider",
                mediaFile
            )
        mainActivity().grantUriPermission(
            mainActivity().packageName, mediaUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return mediaUri
    }

    private fun isMoneyPlusOrigin(origin: Uri?): Boolean {
        val expected = moneyPlusUrl?.let { Uri.parse(it) } ?: return false
        if (origin == null || expected.host.isNullOrEmpty()) return false
        return expected.scheme.equals(origin.scheme, ignoreCase = true) &&
            expected.host.equals(origin.host, ignoreCase = true)
    }

    /**
     * Stops at the first permission that is not granted.
     */
    private fun hasAllPermissions(): Boolean {
        for (permission in requiredPermissions) {
            val hasPermission =
                ContextCompat.checkSelfPermission(mainActivity(), permission)
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }


    /**
     * Scoped to the activity, so it outlives this view. The observer is bound to
     * viewLifecycleOwner, so this must run once the view exists; each emission must be non-null
     * because of the !!.
     */
    private fun initViewModel(): ResendTimerViewModel {

        val viewModel = ViewModelProvider(requireActivity()).get(ResendTimerViewModel::class.java)
        viewModel.resendLiveData
            .observe(viewLifecycleOwner) {
                showTimeOutPopup(it!!)
                App.showStagingToast("Timer Finished")
            }

        return viewModel

    }

    /**
     * Order matters: the timer is allowed, given its timeout and started before the page loads, so
     * the countdown covers the whole load until a URL containing moneyPlusStart cancels it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        setToolbarVisibility(View.GONE)

        LoadingIndicator.show(activity)

        viewModel.allowResend()

        timeOutPopup?.let {
            viewModel.setTimeoutSeconds(timeOutPopup!!.timeout)
        }
        viewModel.startTimer()

        // Keyed by this class's simple name; submitInterface607 sends through it.
        responseCache = GenericResponseCache(this::class.java.simpleName)

        // Closing still sends request 607 and only navigates back once its response arrives.
        binding.closeButton.setOnClickListener {

            submitInterface607(
                shouldGoBack = true,
            )


        }
        with(binding.webView) {

            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.mediaPlaybackRequiresUserGesture = false

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning false keeps every navigation, redirects included, inside this
                    // WebView instead of handing it to another app.
                    return false; // Proceed with loading the URL
                }

                // Checked on each history update, reloads included. The end check runs before the
                // start check, so a URL containing both markers triggers both.
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String,
                    isReload: Boolean
                ) {

                    if (url?.contains(moneyPlusEnd!!) == true)
                        submitInterface607(
                            shouldGoBack = false
                        )

                    if (url?.contains(moneyPlusStart!!) == true) {
                        viewModel.cancelTimer()
                        LoadingIndicator.dismiss()
                    }
                }
            }

            this.webChromeClient = object : WebChromeClient() {
                // Grants every requested resource, such as camera or microphone, only when the
                // origin passes isMoneyPlusOrigin; all other requests are denied.
                override fun onPermissionRequest(request: PermissionRequest) {
                    if (isMoneyPlusOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                // Any earlier pending callback is answered with null before the new one is stored.
                // Returning true tells the WebView that this fragment will answer the callback
                // later.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Check current file path callback and cancel it if needed
                    this@MoneyPlusWebFragment.filePathCallback?.onReceiveValue(null)

                    // Set given file path callback to class variable
                    this@MoneyPlusWebFragment.filePathCallback = filePathCallback

                    openImageSource()


                    return true
                }
            }

        }

        // A tracking failure is only logged, so setup continues and the page still loads.
        try {
            Glassbox.trackView(binding.webView)
        } catch (e: GlassboxRecordingException) {
            e.printStackTrace()
        }

        moneyPlusUrl?.let {
            binding.webView.loadUrl(it)
        }

    }

    /**
     * Shows the dialog only for a true emission and only when time-out data exists; dismissing it
     * goes back through the activity.
     */
    private fun showTimeOutPopup(it: Boolean) {

        if (it) {
            timeOutPopup?.let {
                TimeOutDialogFragment.showDialog(
                    requireActivity(),
                    timeOutPopup!!
                ) {
                    activity?.onBackPressed()
                }
            }
        }


    }

    /**
     * Sends request 607 with the argument 10. The response handler may replace the session's
     * account details, then counts actions of type 4 or 5 from the session's current details.
     * Finally it either goes back (close button) or sends the screen analytics event (end URL).
     */
    private fun submitInterface607(shouldGoBack: Boolean) {

        LoadingIndicator.show(mainActivity())

        responseCache?.sendRequest(Interface607Request(10),
            InterfaceId.INTERFACE_607,
            Interface607Response::class.java,
            { response, requestType ->

                LoadingIndicator.dismiss()

                if (response is Interface607Response) {
                    // All three checks must pass; otherwise the previous account details stay, and
                    // the count below is taken from them.
                    if (response.data?.gen != null && response.data.gen!!.status == ResponseStatus.SUCCESS.value && response.data.do301 != null)
                        AppSession.getInstance().accountDetails = response.data.do301
                }

                val actions = AppSession.getInstance().accountDetails.actions.filter {
                    it.actionType == 4 || it.actionType == 5
                }

                // Example: actions of types 4, 5, 5 and 2 give a sharedSize of 3.
                ProductsSavingsSectionView.sharedSize = (
                    actions.size
                )

                if (shouldGoBack)
                    mainActivity()?.onBackPressed()
                else
                    sendAnalyticsEvent()

            }, null)


    }

    /**
     * Runs before any view exists; missing keys leave the matching fields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

            moneyPlusUrl = it.getString("money_plus_url")
            moneyPlusStart = it.getString("money_plus_start")
            moneyPlusEnd = it.getString("money_plus_end")
            timeOutPopup =
                it.getSerializable("time_out_popup") as TimeOutData?

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MoneyPlusWebFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view model is activity-scoped and outlives this view, so resend is blocked before the
     * view is torn down.
     */
    override fun onDestroyView() {
        viewModel.blockResend()
        super.onDestroyView()
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? = null
    override fun handleBaseError(cr: BaseResponse.CR) = Unit
    override fun onErrorResponse(failedResponse: BaseResponse.CR, requestType: InterfaceId) = Unit

    /**
     * Opens the chooser at once when every permission is held; otherwise it asks for all of
     * requiredPermissions, and permissionLauncher then opens the chooser or cancels the callback.
     */
    fun openImageSource() {
        if (hasAllPermissions()) {
            launchImageChooser()
        } else {
            if (shouldShowPermissionRationale()) {
                permissionLauncher.launch(requiredPermissions)
            } else {
                permissionLauncher.launch(requiredPermissions)
            }
        }
    }

    /**
     * Returns true only when the rationale flag is set for every required permission, and stops at
     * the first permission without it.
     */
    private fun shouldShowPermissionRationale(): Boolean {
        for (permission in requiredPermissions) {
            val granted = ActivityCompat.shouldShowRequestPermissionRationale(mainActivity(), permission)
            if (!granted) {
                return false
            }
        }
        return true
    }

    /**
     * Builds a chooser whose main entry picks an image from the gallery and whose extra entry has
     * the camera write to a fresh temp file. photoFile and cameraImagePath are set before launch
     * so chooserLauncher can use the camera result.
     */
    private fun launchImageChooser() {
        try {
            photoFile = createImageFile()


            val contentSelectionIntent = Intent(Intent.ACTION_CHOOSER)
            contentSelectionIntent.putExtra(Intent.EXTRA_TITLE, "Select from:")

            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            contentSelectionIntent.putExtra(Intent.EXTRA_INTENT, pickIntent)

            val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoFile?.let {
                // Example: the absolute path /x/Pictures/JPEG_1.jpg becomes
                // file:/x/Pictures/JPEG_1.jpg.
                cameraImagePath = "file:" + it.absolutePath
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri(it))
            }

            contentSelectionIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(takePhotoIntent)
            )

            chooserLauncher.launch(contentSelectionIntent)
        } catch (e: IOException) {
            e.printStackTrace()
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // viewModel must be assigned before setupWebView uses it, and onDestroyView also expects
        // it to be initialized.
        viewModel = initViewModel()
        super.onViewCreated(view, savedInstanceState)

        setupWebView()

    }

}
