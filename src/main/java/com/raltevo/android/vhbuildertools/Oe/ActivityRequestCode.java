package com.raltevo.android.vhbuildertools.Oe;

/**
 * Request codes of the screens that start another app for a result (contact pick, camera, gallery,
 * crop): each screen passes its constant's ordinal() to startActivityForResult and compares the
 * returned request code with it, so every code is unique.
 */
public enum ActivityRequestCode {
    HOME_PAGE_CONTACT,
    ASK_MONEY_CONTACT,
    BENEFIT_PASS,
    PROFILE_CAMERA,
    PROFILE_GALLERY_PHOTO,
    PROFILE_CROP,
    MAIN_PROFILE_CAMERA,
    MAIN_PROFILE_GALLERY_PHOTO,
    MAIN_PROFILE_CROP
}
