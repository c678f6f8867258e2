package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.Ne.ProfilePictureListener;
import com.renletix.leumicard.R;

/**
 * The profile-picture sheet: take a photo with the camera, pick one from the gallery, or remove
 * the current one. The choice goes to the given Ne.ProfilePictureListener; with none given (or after the sheet was
 * recreated) to the parent fragment or the activity when it handles these choices, otherwise the
 * sheet only closes. The sheet itself is the nested {@link Sheet}, so that show(manager, null)
 * names only this class's show and not DialogFragment's show(manager, tag).
 */
public class ProfilePicPopup {

    public static final String TAG = "ProfilePicPopup";

    public static void show(FragmentManager fragmentManager, ProfilePictureListener listener) {
        Sheet sheet = new Sheet();
        sheet.listener = listener;
        sheet.show(fragmentManager, TAG);
    }

    public static class Sheet extends DialogFragment {

        private ProfilePictureListener listener;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String[] choices = {
                    getString(R.string.profile_pic_popup_camera),
                    getString(R.string.profile_pic_popup_gallery),
                    getString(R.string.profile_pic_popup_remove)
            };
            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setItems(choices, (d, which) -> onChoice(which))
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        private void onChoice(int which) {
            ProfilePictureListener target = resolveListener();
            if (target != null) {
                switch (which) {
                    case 0:
                        target.takePhoto();
                        break;
                    case 1:
                        target.pickFromGallery();
                        break;
                    case 2:
                        target.removePhoto();
                        break;
                    default:
                        break;
                }
            }
            dismissAllowingStateLoss();
        }

        private ProfilePictureListener resolveListener() {
            if (listener != null) {
                return listener;
            }
            if (getParentFragment() instanceof ProfilePictureListener) {
                return (ProfilePictureListener) getParentFragment();
            }
            if (getActivity() instanceof ProfilePictureListener) {
                return (ProfilePictureListener) getActivity();
            }
            return null;
        }
    }
}
