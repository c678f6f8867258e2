/*
 * Shows an error popup with an optional title and a message, and keeps showOnce() from stacking
 * copies. newInstance() only builds the fragment with title and message arguments and leaves
 * showing it to the caller. showOnce() also adds a "once" flag, shows the dialog at once and sets
 * the static isShowing. onDismiss clears isShowing only for dialogs that carry that flag. onStart
 * gives the window a fixed width.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renletix.leumicard.R;

public class FailDialog extends DialogFragment
{
    public static final String TAG = "e";
    /**
     * Static, so it is shared by all instances. Set by showOnce() and cleared when that dialog is
     * dismissed; dialogs built with newInstance() never set or clear it.
     */
    public static boolean isShowing = false;


    /**
     * Adds no "once" flag, so dismissing this dialog never resets isShowing.
     */
    public static FailDialog newInstance(String title, String message)
    {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", message);
        FailDialog frag = new FailDialog();
        frag.setArguments(args);
        return frag;
    }


    /**
     * Does nothing while isShowing is true, and also when fm is null, in which case isShowing
     * stays false. Example: two calls in a row show one dialog. The second call returns silently
     * until the first dialog is dismissed.
     */
    public static void showOnce(FragmentManager fm, String title, String popupTxt)
    {
        if (isShowing == false)
        {
            Bundle bundle = new Bundle();
            bundle.putBoolean("once", true);
            bundle.putString("title", title);
            bundle.putString("msg", popupTxt);
            FailDialog failDialog = new FailDialog();
            failDialog.setArguments(bundle);
            if (fm != null)
            {
                // The flag is raised before show(). If show() throws IllegalStateException, the
                // flag is lowered again so that later calls are not blocked, and the exception is
                // passed on to the caller.
                isShowing = true;
                try
                {
                    failDialog.show(fm, TAG);
                }
                catch (IllegalStateException e)
                {
                    isShowing = false;
                    throw e;
                }
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (getDialog() == null)
            return;

        // The width comes from a dimension resource and the height wraps the content. The window
        // exists by onStart, which is why this step is done there.
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // The "once" check keeps dialogs from newInstance() from clearing a flag that belongs to a
        // showOnce() dialog that is still open.
        if (getArguments() != null && getArguments().getBoolean("once", false))
            isShowing = false;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fail_popup_fd, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        TextView text1a = (TextView)rootView.findViewById(R.id.fail_popup_text1_fd);
        // With the "" default, a missing or null title hides the title view instead of showing
        // empty space.
        String title = getArguments().getString("title", "");
        if (title.isEmpty())
            text1a.setVisibility(View.GONE);
        else
            text1a.setText(title);

        TextView text2 = (TextView)rootView.findViewById(R.id.fail_popup_text2_fd);
        // A missing message shows as empty text. The view is not hidden.
        text2.setText(getArguments().getString("msg", ""));
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

}//end FailDialog
