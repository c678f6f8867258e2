/*
 * Shares a view's current rendering through the system share chooser, either as a bitmap saved to
 * the media store or as a PNG in app-private storage served by a FileProvider; both only log
 * failures. setSecureFlag toggles FLAG_SECURE, which blocks screenshots of the window.
 */
package com.raltevo.android.vhbuildertools.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import androidx.core.app.ShareCompat;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotSharer {

    // Sets FLAG_SECURE when the flag is true, clears it otherwise.
    public static void setSecureFlag(Activity activity, boolean secure) {
        if (!secure) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void shareViewAsPicture(View view) {
        try {
            // A zero width or height, as for a view not laid out yet, makes createBitmap throw;
            // the catch only prints it, so nothing is shared and the caller is not told.
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.draw(c);
            Context context = view.getContext();
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), b, "screenshot", null);
            new ShareCompat.IntentBuilder(context)
                    .setType("image/*")
                    .addStream(Uri.parse(url))
                    .startChooser();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareViewAsImage(View view) {
        Context context = view.getContext();
        try {
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache(false);
            // The copy is made before the cache is disabled, because disabling it drops the cached
            // bitmap; a null cache makes createBitmap throw into the catch.
            Bitmap copy = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
            // The millisecond timestamp keeps names distinct between shares; this method deletes
            // none of them, so each share leaves one file in the files directory.
            File imageFile = new File(context.getFilesDir().getAbsolutePath() + "/share_image_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                copy.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The authority must match a provider declared in the manifest whose paths cover the
            // files directory, otherwise getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    context,
                    "com.renletix.leumicard.provider",
                    imageFile);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            new ShareCompat.IntentBuilder(context)
                    .setType("image/png")
                    .addStream(uri)
                    .startChooser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
