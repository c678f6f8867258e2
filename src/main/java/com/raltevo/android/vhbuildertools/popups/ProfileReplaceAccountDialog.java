/*
 * Shows a popup with a button and a link, and reports which one was pressed, as an index, to the
 * fragment that opened it. showPopup() stores the opener's tag in the arguments, and onCreateView
 * reads it and wires both views. onClick maps the link to 1 and the button to 0, then passes the
 * index to onChoiceSelected on the opener found by tag. onStart sizes the popup from a dimension
 * resource, and each click closes it.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;
import com.elvevo.App;

public class ProfileReplaceAccountDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "Z";
    /**
     * Starts as an empty string and is replaced in onCreateView by the tag from the arguments.
     */
    private String initiatorTag = "";
    private View buttonView;
    private View linkView;

    public static void showPopup(FragmentManager fragmentManager, String initiatorTag) {
        final Bundle arguments = new Bundle();
        arguments.putString("initiatorFragmentTag", initiatorTag);

        final ProfileReplaceAccountDialog dialog = new ProfileReplaceAccountDialog();
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null here. In that case there is no window to size, so the popup keeps
        // its default width.
        if (getDialog() == null) {
            return;
        }

        // The width comes from a dimension resource, so it follows the resource configuration; the
        // height wraps the content.
        final int dialogWidth = getResources().getDimensionPixelSize(R.dimen.profile_replace_user_account_popup_width);
        getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // Clicks on any other view match neither case but still reach dismiss().
        switch (v.getId()) {
            case R.id.profile_replace_user_account_popup_link:
                dispatchChoice(1);
                break;

            case R.id.profile_replace_user_account_popup_button:
                dispatchChoice(0);
                break;
        }

        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initiatorTag = getArguments().getString("initiatorFragmentTag");


        View dialogView = inflater.inflate(R.layout.profile_replace_user_account_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Both flags are set on the Dialog itself, not through DialogFragment.setCancelable.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);

        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        buttonView = dialogView.findViewById(R.id.profile_replace_user_account_popup_button);
        buttonView.setOnClickListener(this);

        linkView = dialogView.findViewById(R.id.profile_replace_user_account_popup_link);
        linkView.setOnClickListener(this);

        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references after super.onDestroyView() so no views are kept past this point.
        buttonView = null;
        linkView = null;
    }

    /**
     * This method only notifies; onClick calls dismiss() once it returns. A null or unknown tag
     * finds no fragment, so the call is skipped. A fragment without the interface throws, so
     * onClick never reaches dismiss().
     */
    private void dispatchChoice(final int choiceIndex) {
        Fragment fragment = getFragmentManager().findFragmentByTag(initiatorTag);

        if (fragment != null) {
            if (!(fragment instanceof ProfileReplaceUserAccountListener)) {
                throw new IllegalArgumentException(fragment.toString()
                        + " does not implement ProfileReplaceUserAccountListener");
            }

            ((ProfileReplaceUserAccountListener) fragment).onChoiceSelected(choiceIndex);
        }
    }

    public interface ProfileReplaceUserAccountListener {

        void onChoiceSelected(final int choiceIndex);
    }
}
