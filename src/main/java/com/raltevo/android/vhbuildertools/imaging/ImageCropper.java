/*
 * Loads, orients and stores an image in the background. saveImage copies a non-camera image into
 * cameratemp.jpg in imageDirectory. CropTask then decodes the source Uri at a reduced sample size,
 * rotates it by the EXIF orientation read from cameratemp.jpg, writes the result over that file as
 * JPEG and passes the file's Uri to the registered Callback. startCrop separately launches the
 * first activity matching the crop action and asks it for a 250 by 250 image in a named file. The
 * listener, output file and cached screen size are static and shared, so setListener must run
 * before saveImage for the result to be delivered.
 */
package com.raltevo.android.vhbuildertools.imaging;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.elvevo.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ImageCropper {

    private static final String dataDirName = "Android" + File.separator + "interfaceData";
    /**
     * Read at class initialization, so App.getAppContext must already work when ImageCropper is
     * first touched.
     */
    private static final String packageName = App.getAppContext().getPackageName();
    public static final String imageDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + dataDirName + File.separator + packageName;
    private static File outputFile;

    private static Uri cropOutputUri;
    private static Callback listener;

    /**
     * Filled by getScreenSize on first use and never refreshed, so the display size at that moment
     * is used for every later decode.
     */
    private static Point screenSize;

    public interface Callback {
        void onImageReady(Uri output);
    }

    static Callback getListener() {
        return listener;
    }
    static Bitmap decodeOriented(File tempPhotoFile, Uri source) {
        return loadAndSaveBitmap(tempPhotoFile, source);
    }

    /**
     * Returns 1 only when the requested area exceeds the source area; otherwise it returns a power
     * of two of at least 2. E.g. a 4000x3000 image against a 1080x1920 screen gives areas
     * 12,000,000 and 2,073,600. The halves are 2000 and 1500, and 1500 is not above 1920, so the
     * loop stays at 1 and the result is forced to 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        int sampleFactor = reqHeight * reqWidth;
        int optionsFactor = height * width;

        //source img is smaller
        if (sampleFactor > optionsFactor) {
            return inSampleSize;
        }

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        // Any image at least as large in area as the screen is halved at least once, even when the
        // loop added nothing.
        if (inSampleSize == 1) {
            inSampleSize = 2;
        }

        return inSampleSize;
    }

    /**
     * Streams the Uri's content into cameratemp.jpg in 1000-byte chunks, creating the directory
     * first. It returns false after logging any failure, but saveImage ignores the result.
     */
    private static boolean copyUriToTempFile(Uri uri) {
        InputStream fis = null;
        OutputStream out = null;
        try {
            fis = getContext().getContentResolver().openInputStream(uri);
            File destination = new File(imageDirectory, "cameratemp.jpg");
            File storageDir = new File(imageDirectory);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // Opening the stream truncates any earlier cameratemp.jpg.
            out = new FileOutputStream(destination);
            byte[] buf = new byte[1000];
            int read;
            while ((read = fis.read(buf, 0, buf.length)) >= 0) {
                out.write(buf, 0, read);
            }
            return true;
        } catch (Exception ioe) {
            Log.e(ImageCropper.class.getSimpleName(), "Image copy failed", ioe);
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * aspectRatio is used only as the request code for startActivityForResult; the crop asked for
     * is always 1:1 at 250 by 250. The output file and its Uri are kept in static fields, and
     * getOutputFile reads the file back later.
     */
    public static void startCrop(Context context, Uri imageUri, String destinationFileName, int aspectRatio) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        outputFile = new File(imageDirectory, destinationFileName);
        cropOutputUri = Uri.fromFile(outputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        List<ResolveInfo> list = getContext().getPackageManager().queryIntentActivities(intent, 0);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale",true);
        try {
            // The first matching activity handles the crop. An empty list, or a context that is
            // not a BaseActivity, throws and is only logged.
            ResolveInfo res = list.get(0);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            ((BaseActivity)context).startActivityForResult(intent, aspectRatio);
        } catch (Exception e) {
            Log.e("ImageCrop", e.getMessage());
        }
    }

    private static Context getContext() {
        return App.getAppContext();
    }

    public static File getOutputFile() {
        return outputFile;
    }

    private static int getScreenHeight() {
        return getScreenSize().y;
    }

    private static Point getScreenSize() {
        if (screenSize == null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            screenSize = new Point();
            display.getSize(screenSize);
        }
        return screenSize;
    }

    private static int getScreenWidth() {
        return getScreenSize().x;
    }

    /**
     * With isCamera true the copy is skipped, so cameratemp.jpg must already hold the image whose
     * EXIF orientation is wanted. The method returns at once, and the listener is called later on
     * the main thread.
     */
    public static void saveImage(Uri inputUri, boolean isCamera) {

        if (!isCamera)
            copyUriToTempFile(inputUri);

        File destinationFile = new File(imageDirectory, "cameratemp.jpg");

        CropTask task = new CropTask(destinationFile, inputUri);
        task.execute();

    }
    /**
     * Reads the rotation from the file at src rather than from the decoded source. A zero rotation
     * returns the same bitmap; otherwise a rotated copy is made and the original is recycled, so
     * callers must drop their old reference.
     */
    static Bitmap rotateBitmap(String src, Bitmap bitmap) {
        float orientation = ExifOrientation.getImageRotation(getContext(),
                Uri.fromFile(new File(src)));
        Matrix matrix = new Matrix();
        if (orientation != 0f) {
            matrix.preRotate(orientation);
        } else {
            return bitmap;
        }
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        if (bitmap != rotatedBitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return rotatedBitmap;
    }
    /**
     * The source is opened twice because the bounds-only decode consumes the first stream. The
     * decoded bitmap is rotated and written over tempPhotoFile as a quality-100 JPEG. If decoding
     * fails, result stays null: compress throws, the exception is only printed, and null is
     * returned, so CropTask skips the callback.
     */
    private static Bitmap loadAndSaveBitmap(File tempPhotoFile, Uri loadedImage) {
        Bitmap result = null;
        ContentResolver contentResolver = getContext().getContentResolver();
        InputStream imageStream = null;

        try {
            imageStream = contentResolver.openInputStream(loadedImage);
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, getScreenWidth(), getScreenHeight());

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            imageStream = contentResolver.openInputStream(loadedImage);
            result = BitmapFactory.decodeStream(imageStream, null, options);
            imageStream.close();

        } catch (Exception ex) {
            Log.e(ImageCropper.class.getSimpleName(), "Image loading failed");
        } finally {
            try {
                if (imageStream != null)
                    imageStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (result != null)
            result = rotateBitmap(tempPhotoFile.getAbsolutePath(), result);
        FileOutputStream out = null;

        try {
            File storageDir = new File(imageDirectory);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            out = new FileOutputStream(tempPhotoFile.getAbsolutePath());
            result.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
    /**
     * Runs decodeOriented on a background thread. onPostExecute runs on the main thread and
     * notifies whichever listener is set at that moment, and only when a bitmap was produced.
     */
    private static class CropTask extends AsyncTask<Void, Void, Bitmap> {
        File targetFile;
        Uri sourceUri;

        public CropTask(File destinationFile, Uri inputUri) {
            super();
            sourceUri = inputUri;
            targetFile = destinationFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return ImageCropper.decodeOriented(targetFile, sourceUri);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (result != null && ImageCropper.getListener() != null) {
                ImageCropper.getListener().onImageReady(Uri.fromFile(targetFile));
            }
        }
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops notifications.
     */
    public static void setListener(Callback listener) {
        ImageCropper.listener = listener;
    }
}
