package com.raltevo.android.vhbuildertools.Ne;

/**
 * The choices of the profile-picture sheet, which the profile and user-details screens handle
 * (each keeps itself as its clickListener): take a new photo with the camera, pick one from the
 * gallery, or remove the current one and show the default picture.
 */
public interface ProfilePictureListener {

    /** Take a photo with the camera (asks for the camera and storage permissions first). */
    void takePhoto();

    /** Pick a photo from the gallery (asks for the storage permission first). */
    void pickFromGallery();

    /** Remove the profile photo: the default picture is shown and the stored path cleared. */
    void removePhoto();
}
