/*
 * Shows one document image for a transaction row and lets the user save, rename, recapture or
 * delete it. The arguments read in initScreen set screenType, which picks one of two modes. Mode 1
 * shrinks a newly captured image file to a JPEG, keeps it as Base64 in base64Image and uploads it
 * with a name and file extension. Mode 2 loads an existing image from a URL and turns the two
 * buttons into back and delete. Saving and deleting both go through uploadDocument; a delete sends
 * null name, image and type, and a successful reply stores the returned document on the row before
 * leaving the screen.
 */
package com.elvevo.app.fragments.documents

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.Bh.c
import com.raltevo.android.vhbuildertools.Bh.i
import com.raltevo.android.vhbuildertools.Ne.DocumentNameListener
import com.raltevo.android.vhbuildertools.Ne.PermissionDeniedListener
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.base.BaseFragment2
import com.raltevo.android.vhbuildertools.bindings.DocumentCaptureBinding
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.popups.DocumentDeletePopup
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.fragments.dialogs.DocumentsEditNamePopUp
import com.elvevo.app.fragments.dialogs.DocumentsPermissionDeniedPopup
import com.elvevo.app.models.requests.Interface578Request
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface578Response
import com.elvevo.app.utils.DataSecure
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The three listener interfaces are served by passing this to the rename, permission-denied and
 * delete popups, which then call back onNameSaved, openAppSettings and onDeleteConfirmed.
 */
class DocumentCaptureFragment : com.raltevo.android.vhbuildertools.Qf.c(), DocumentNameListener, PermissionDeniedListener, com.raltevo.android.vhbuildertools.documents.DocumentDeleteCallback {

    // 1 = newly captured image, 2 = existing document
    private var screenType: Int = -1

    /**
     * Created in onCreateView, so initScreen, and every method after it, may use it only once
     * onCreateView has run.
     */
    private lateinit var binding: DocumentCaptureBinding
    private lateinit var viewModel: com.raltevo.android.vhbuildertools.y7.a
    /**
     * Assigned only in mode 1 when the arguments hold DOCUMENT_TRANSFER; initScreen reads it in
     * mode 1, so mode 1 arguments must carry that key.
     */
    private lateinit var image: i
    /**
     * File extension sent with the upload, taken in initScreen from the text after the last dot of
     * the document type argument.
     */
    private lateinit var fileType: String
    private lateinit var tID: String
    private lateinit var imageUrl: String
    private lateinit var documentName: String
    /**
     * Current image as NO_WRAP Base64 JPEG bytes; set by initScreen in mode 1 and replaced by
     * every picked image, so a save always sends the latest one.
     */
    private lateinit var base64Image: String

    /**
     * Stays null until startImagePicker runs; onActivityResult passes results on only when it is
     * set.
     */
    private var imagePicker: c? = null
    /**
     * Sent in every upload request and updated in place with the returned document on success.
     */
    private var transactionRow: Interface382Response.TransactionRow? = null
    /**
     * Passed unchanged to the delete popup.
     */
    private var captureDocRemoved: Boolean = false

    /**
     * In mode 1 it first holds the file name from the arguments, then a fixed title, then any name
     * from onNameSaved; whatever it holds is sent as the document name on save.
     */
    private var documentType: String = ""

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle): DocumentCaptureFragment {
            val fragment = DocumentCaptureFragment()

            fragment.setArguments(args)

            return fragment
        }
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2? {
        return null
    }

    private fun requestCameraPermission() {

        requestPermissionTracked(Manifest.permission.CAMERA, 0)
        // Set after the request so that a later check with no rationale counts as a refusal for
        // good and shows the settings popup instead of asking again.
        DataSecure.getInstance().putBooleanPref("ASK_CAMERA_PERMISSION_BEFORE", true)
    }

    fun goBack() {
        // Does nothing when the fragment is no longer attached to an activity.
        getActivity()?.onBackPressed()
    }

    /**
     * Opens the system details page of this app's package so the user can grant the camera
     * permission there.
     */
    override fun openAppSettings() {
        val appPackageName = context?.packageName

        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        intent.data = Uri.parse("package:" + context?.packageName)
        startActivity(intent)
    }

    private fun uploadDocument(updatedName: String?, base64Image: String?, fileType: String?) {

        // Dismissed at the start of the response handler, whatever the status code is.
        LoadingIndicator.show(getActivity())

        getGenericRequestCache().sendRequest(Interface578Request(transactionRow, updatedName, base64Image, fileType),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_578, Interface578Response::class.java,
                { response, _ ->
                    LoadingIndicator.dismiss()
                    // Only SUCCESS and FAIL are handled; any other code just dismisses the loading
                    // indicator and keeps the screen open.
                    if (response.data.status.code == ResponseStatus.SUCCESS.value) {

                        //replace the doc
                        if (response.data.document != null)
                            // Both the document and the session response are replaced only when
                            // the reply carries them, so an empty field leaves the old value in
                            // place.
                            transactionRow?.doc = response.data.document

                        //save the returned interface response
                        if (response.data.interface656Response != null)
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface656Do(response.data.interface656Response)

                        getActivity()?.onBackPressed()
                    } else if (response.data.status.code == ResponseStatus.FAIL.value) {

                        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_general_error),
                                getString(R.string.analytics_action_document_general_error),
                                getString(R.string.analytics_label_document_general_error))

                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.data.status.message)
                    }
                }, this)
    }

    override fun onDeleteConfirmed() {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_screen_delete_clicked),
                getString(R.string.analytics_action_document_screen_delete_clicked),
                getString(R.string.analytics_label_document_screen_delete_clicked))

        // A delete sends the same request as a save, with null name, image and file type.
        uploadDocument(null, null, null)
    }

    fun onRecaptureClicked() {

        // Mode 1 retakes the photo through the permission check; mode 2 asks for confirmation, and
        // the popup calls onDeleteConfirmed; any other screenType does nothing.
        when (screenType) {
            1 -> {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_screen_recapture_clicked),
                        getString(R.string.analytics_action_document_screen_recapture_clicked),
                        getString(R.string.analytics_label_document_screen_recapture_clicked))

                checkCameraPermission()
            }

            2 -> DocumentDeletePopup.newInstance(captureDocRemoved).also { it.setDeleteCallback(this) }.show(getParentFragmentManager(), DocumentDeletePopup.TAG)
        }
    }

    /**
     * Example: a 4000x3000 photo has ratio 1.33, above 0.75, so the scale is 720/4000 = 0.18, the
     * height becomes 540 and the target is 720x540. A 3000x4000 photo matches 0.75 exactly and
     * becomes 720x960. A 600x800 photo is within both limits and keeps its size.
     */
    private fun compressImage(filePath: String?): ByteArray {
        val maxWidth = 720.0f
        val maxHeight = 960.0f

        var actualHeight: Int
        var actualWidth: Int
        var imgRatio: Float
        val maxRatio: Float

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        BitmapFactory.decodeFile(filePath, options)

        actualHeight = options.outHeight
        actualWidth = options.outWidth
        imgRatio = actualWidth.toFloat() / actualHeight
        maxRatio = maxWidth / maxHeight

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight
                actualWidth = (imgRatio * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth
                actualHeight = (imgRatio * actualHeight).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()
            }
        }

        // The file is first decoded at a power-of-two reduction, then scaled exactly to the target
        // size on the canvas below.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)
        options.inJustDecodeBounds = false

        var bmp: Bitmap? = null
        try {
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        var scaledBitmap: Bitmap? = null

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After the real decode, outWidth and outHeight hold the sampled size. For 3000x4000 with
        // sample size 4 that is 750x1000, so both ratios are 720/750 = 960/1000 = 0.96.
        val ratioX = actualWidth.toFloat() / options.outWidth
        val ratioY = actualHeight.toFloat() / options.outHeight
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.matrix = scaleMatrix
        // The bitmap is drawn centred, at (-15, -20) in the 750x1000 example, and the matrix
        // scales it about the centre so that it fills the 720x960 target exactly.
        canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))

        // check the rotation of the image and display it properly
        try {
            val exif = ExifInterface(filePath!!)
            // Orientation 6 rotates by 90, 3 by 180 and 8 by 270 degrees; any other value,
            // including the default 0 when the tag is missing, leaves the matrix unrotated.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()

            when (orientation) {
                6 -> matrix.postRotate(90f)

                3 -> matrix.postRotate(180f)

                8 -> matrix.postRotate(270f)
            }

            // A new bitmap is created with the rotation applied, which swaps width and height for
            // the 90 and 270 cases.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)

        } catch (e: IOException) {
            e.printStackTrace()
        }

        val imageData = ByteArrayOutputStream()

        // The result is always JPEG at quality 70, whatever the source format was.
        scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 70, imageData)
        return imageData.toByteArray()
    }

    /**
     * Example: 3000x4000 asked at 720x960 gives halves of 1500x2000; the loop moves 1 to 2 (1500 ≥
     * 720, 2000 ≥ 960), then to 4 (750, 1000), and stops at 375x500, so it returns 4. It returns 1
     * when the image is within the requested size.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // raise inSampleSize by powers of 2 while the halved
            // height and width still cover the requested size.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    private fun initScreen() {

        (getActivity() as androidx.appcompat.app.AppCompatActivity?)!!.supportActionBar!!.hide()

        // Without arguments screenType stays -1, so neither mode branch below runs.
        val bundle = getArguments()
        if (bundle != null) {

            screenType = bundle.getInt("SCREEN_TYPE")
            if (screenType == 1) {

                val parcelable: i? = bundle.getParcelable("DOCUMENT_TRANSFER")
                if (parcelable != null) {
                    image = parcelable
                }

                // A missing key gives the literal text "null" here, because toString is called on
                // a nullable String.
                documentType = bundle.getString("DOCUMENT_TYPE").toString()
            } else if (screenType == 2) {
                imageUrl = bundle.getString("IMG_URL").toString()
                documentName = bundle.getString("DOCUMENT_NAME").toString()
            }

            transactionRow = bundle.getSerializable("TRAN_ROW") as Interface382Response.TransactionRow?
            tID = bundle.getString("TRAN_ID").toString()
            captureDocRemoved = bundle.getBoolean("isCaptureDocRemovedKey")
        }

        viewModel = com.raltevo.android.vhbuildertools.y7.a()
        binding.setDocumentState(viewModel)
        binding.setFragment(this)
        binding.executePendingBindings()

        when (screenType) {
            1 -> {
                // Example: "scan.jpg" gives "jpg"; with no dot, lastIndexOf returns -1, so the
                // whole text is kept.
                fileType = documentType.substring(documentType.lastIndexOf(".") + 1)
                documentType = "\u05d4\u05ea\u05de\u05d5\u05e0\u05d4 \u05e9\u05dc\u05d9"
                binding.cameraTitle.text = documentType
                // The image is shown from the Base64 text itself, so what the user sees is exactly
                // what will be uploaded.
                base64Image = Base64.encodeToString(compressImage(image.a().absolutePath), Base64.NO_WRAP)
                showBase64Image(base64Image)
            }

            2 -> {
                // Shows the grey placeholder until the URL loads; mode 2 never fills base64Image.
                Picasso.get().load(imageUrl).placeholder(R.color.grey_background).into(binding.documentImg)
                binding.cameraTitle.text = documentName
                binding.cameraTitle.setTextColor(Color.BLACK)
                binding.cameraTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.cameraTitle.setOnClickListener(null)
                // In mode 2 the two labels are replaced and the title is no longer clickable, so
                // renaming is only possible in mode 1.
                binding.captureHint.text = "\u05d7\u05d6\u05e8\u05d4"
                binding.captureLabel.text = "\u05de\u05d7\u05d9\u05e7\u05d4"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is ready when initScreen uses it.
        initScreen()
    }

    override fun onNameSaved(name: String) {
        binding.cameraTitle.text = name
        // Keeps the new name so that the next save sends it.
        documentType = name
    }

    private fun startImagePicker() {

        imagePicker = c.b(App.getAppContext())
                .c(false)
                .d("PaymentsApp")
                .a(true)
                .b()
        // The picker is kept in the field because its result comes back later through
        // onActivityResult.
        imagePicker?.i(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (imagePicker != null) {
            imagePicker?.c(requestCode, resultCode, data, mainActivity, object : com.raltevo.android.vhbuildertools.Bh.b {
                override fun c(imageFiles: Array<out i>, source: com.raltevo.android.vhbuildertools.Bh.j) {
                    // Each picked file replaces base64Image in turn, so when several files arrive
                    // the last one is kept and shown.
                    imageFiles.forEach { pickedImage ->
                        run {
                            base64Image = Base64.encodeToString(compressImage(pickedImage.a().absolutePath), Base64.NO_WRAP)
                            showBase64Image(base64Image)
                        }
                    }
                }

                override fun b(error: Throwable, source: com.raltevo.android.vhbuildertools.Bh.j) {
                    // A picker error is only printed, so the current image stays.
                    error.printStackTrace()
                }

                override fun a(source: com.raltevo.android.vhbuildertools.Bh.j) {
                }
            })
        }
    }

    fun onChangeNameClicked() {

        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_screen_change_name_clicked),
                getString(R.string.analytics_action_document_screen_change_name_clicked),
                getString(R.string.analytics_label_document_screen_change_name_clicked))

        DocumentsEditNamePopUp.newInstance().also {
            it.setListener(this)
        }.show(getParentFragmentManager(), DocumentsEditNamePopUp.TAG)
    }

    private fun showBase64Image(base64Str: String) {
        // DEFAULT decoding also accepts the NO_WRAP text that is produced above.
        val bytes = Base64.decode(base64Str, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // When the bytes do not decode to a bitmap, the view keeps its previous image.
        decodedByte?.let {
            binding.documentImg.setImageBitmap(decodedByte)
        }
    }

    fun onSaveClicked() {

        when (screenType) {
            1 -> {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_document_screen_save_clicked),
                        getString(R.string.analytics_action_document_screen_save_clicked),
                        getString(R.string.analytics_label_document_screen_save_clicked))

                uploadDocument(documentType, base64Image, fileType)
            }
            // In mode 2 this button only leaves the screen; nothing is uploaded.
            2 -> getActivity()?.onBackPressed()
        }
    }

    fun openCamera() {

        com.raltevo.android.vhbuildertools.Ch.a.a(App.getAppContext())

        startImagePicker()
    }

    /**
     * Opens the camera when the permission is granted; otherwise requests it,
     * or offers the app settings when the user has already declined it for good.
     */
    fun checkCameraPermission() {
        if (App.hasPermission(Manifest.permission.CAMERA)) {
            openCamera()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

            requestCameraPermission()
        } else if (DataSecure.getInstance().getBooleanPref("ASK_CAMERA_PERMISSION_BEFORE"))
        // The user was already offered the permission pop up at least once and declined it,
        // and no rationale is to be shown, so the user chose "never ask again"
        {
            DocumentsPermissionDeniedPopup.newInstance().also {
                it.setListener(this)
            }.show(getParentFragmentManager(), DocumentsPermissionDeniedPopup.TAG)
        } else {
            // The flag is not set yet, so this is the first request; requestCameraPermission sets
            // it for later checks.
            requestCameraPermission()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment manager adds the returned root view.
        binding = DocumentCaptureBinding.inflate(inflater, container, false)

        return binding.root
    }

}
