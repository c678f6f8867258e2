// Stand-in for the camera image-picker library the app bundles in this package (builder, picked
// media file, media source, result callbacks); no registry serves it. It takes a photo with the
// system camera app and hands the picked image back as a file.
package com.raltevo.android.vhbuildertools.Bh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/** Where a picked image came from. */
enum class j {
    CAMERA_IMAGE
}

/** A picked image: a() is its file. Parcelable, so a screen can hand it on in a Bundle. */
class i(private val file: File) : android.os.Parcelable {
    fun a(): File = file

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(file.path)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<i> = object : android.os.Parcelable.Creator<i> {
            override fun createFromParcel(source: android.os.Parcel): i = i(File(source.readString()!!))
            override fun newArray(size: Int): Array<i?> = arrayOfNulls(size)
        }
    }
}

/** Results of a pick: c the picked files, b a failure, a a pick the user cancelled. */
interface b {
    fun c(imageFiles: Array<out i>, source: j)
    fun b(error: Throwable, source: j)
    fun a(source: j)
}

/**
 * The picker. i(fragment) opens the camera; the fragment hands its activity result to c(...),
 * which saves the photo under the folder name in the app's files and reports it to the callback.
 * With copy-to-gallery on, the photo is also added to the device gallery.
 */
class c private constructor(
    private val context: Context,
    private val folderName: String,
    private val copyToGallery: Boolean
) {

    /** The result callbacks under the picker's own name. */
    interface c : b

    /**
     * Builder: c(copy to gallery), d(folder name), a(allow several images, which only a gallery
     * pick could give; a camera photo is always one image), b() builds the picker.
     */
    class a(private val context: Context) {
        private var folderName = "EasyImage"
        private var copyToGallery = false
        private var allowMultiple = false

        fun c(copy: Boolean): a = apply { copyToGallery = copy }
        fun d(name: String): a = apply { folderName = name }
        fun a(multiple: Boolean): a = apply { allowMultiple = multiple }
        fun b(): com.raltevo.android.vhbuildertools.Bh.c =
            com.raltevo.android.vhbuildertools.Bh.c(context, folderName, copyToGallery)
    }

    companion object {
        /** The request code the camera result comes back with. */
        const val REQUEST_TAKE_PHOTO = 34961

        @JvmStatic
        fun b(context: Context): a = a(context)
    }

    fun i(fragment: Fragment) {
        fragment.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO)
    }

    fun c(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?, callback: b) {
        if (requestCode != REQUEST_TAKE_PHOTO) return
        if (resultCode != Activity.RESULT_OK) {
            callback.a(j.CAMERA_IMAGE)
            return
        }
        val photo = data?.extras?.get("data") as? Bitmap
        if (photo == null) {
            callback.b(IllegalStateException("The camera returned no image"), j.CAMERA_IMAGE)
            return
        }
        try {
            val dir = File(context.filesDir, folderName).apply { mkdirs() }
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            if (copyToGallery) {
                MediaStore.Images.Media.insertImage(context.contentResolver, photo, file.name, null)
            }
            callback.c(arrayOf(i(file)), j.CAMERA_IMAGE)
        } catch (e: Exception) {
            callback.b(e, j.CAMERA_IMAGE)
        }
    }
}
