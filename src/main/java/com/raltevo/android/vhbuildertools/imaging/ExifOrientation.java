/*
 * Works out how many degrees an image at a Uri is rotated. Content Uris are queried for the
 * MediaStore orientation column, which holds degrees. File Uris have their EXIF orientation tag
 * read, and exifToDegrees maps it to 90, 180, 270 or 0. Any other scheme, or an IOException,
 * yields 0.
 */
package com.raltevo.android.vhbuildertools.imaging;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class ExifOrientation {

    public static float getImageRotation(Context context, Uri fileUri) {
        float rotation = 0;
        try {
            // fileUri must have a scheme: a null scheme throws here, and only IOException is
            // caught.
            if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                String[] orientationColumn = {
                        MediaStore.Images.Media.ORIENTATION
                };

                Cursor cur = context.getContentResolver().query(fileUri, orientationColumn, null, null, null);
                if (cur.moveToFirst()) {
                    rotation = cur.getInt(0);
                    cur.close();
                }
            } else if (fileUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
                ExifInterface ei = new ExifInterface(fileUri.getPath());
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                rotation = exifToDegrees(orientation);
            }

        } catch (IOException e) {
        }
        return rotation;

    }

    /**
     * Flipped and transposed EXIF values, like normal or undefined ones, map to 0.
     */
    private static float exifToDegrees(int exifRotation) {
        if (exifRotation == ExifInterface.ORIENTATION_ROTATE_90)
            return 90;
        else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_180)
            return 180;
        else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_270)
            return 270;
        return 0;
    }
}
