/*
 * Shows a popup with a message, an OK button and a link button, and reports an OK tap back to
 * whoever opened it. show() packs the initiator tag, message and a return code into the arguments.
 * onCreateView reads them back, styles the window and wires both buttons to onClick. On OK,
 * onClick passes request code 1 and the stored return code to notifyResult. notifyResult sends it
 * to the fragment found by the initiator tag or, when there is no tag, to the hosting activity.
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
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class BenefitDtsDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Implemented by the fragment named by the initiator tag, or otherwise by getActivity().
     */
    public interface ResultListener
    {
        void onResult(int requestCode, int resultCode);
    }

    /**
     * Tag under which the FragmentManager holds this dialog. It is separate from initiatorTag,
     * which names the fragment to notify.
     */
    public static final String TAG = "d";
    private String initiatorTag;

    /**
     * onCreateView overwrites this from the "returnCode" argument, so -1 stays only if that key is
     * absent from the arguments.
     */
    private int returnCode = -1;
    /**
     * Set on the first OK tap so that a second tap, made before the dismissal completes, cannot
     * report the result twice.
     */
    private boolean handled = false;

    /**
     * With a tag, a fragment that can no longer be found is skipped silently, but one that does
     * not implement ResultListener throws. Without a tag, getActivity() must implement it or this throws.
     */
    private void notifyResult(int requestCode,int resultCode){
        if ( initiatorTag!=null){

            Fragment fragment = getParentFragmentManager().findFragmentByTag(initiatorTag );
            if (fragment!=null) {
                if (fragment instanceof ResultListener) {
                    ((ResultListener) fragment).onResult(requestCode,resultCode);
                } else {
                    throw new IllegalArgumentException(fragment.toString()+ " does not implement  "+ ResultListener.class.getSimpleName());
                }
            }
        }else{
            if ( getActivity() instanceof ResultListener)
                ((ResultListener) getActivity()).onResult(requestCode,resultCode);
            else
                throw new IllegalArgumentException("getActivity does not implement "+  ResultListener.class.getSimpleName());
        }
    }

    /**
     * isHa is stored as "returnCode" and returns as resultCode. A null initiatorTag makes the
     * activity the receiver. Example: show(fm, "list", "hi", 2) later calls onResult(1, 2) on the
     * fragment tagged "list" when OK is tapped.
     */
    public static void show(FragmentManager fm, String initiatorTag, String msg, int isHa)
    {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag",initiatorTag);
        args.putString("msg", msg);
        args.putInt("returnCode", isHa);

        BenefitDtsDialog dlg = new BenefitDtsDialog();
        dlg.setArguments(args);
        dlg.show(fm,TAG);

    }

    @Override
    public void onStart()
    {
        super.onStart();
        getDialog();
    }

    @Override
    public void onClick(View v)
    {
        final int viewId = v.getId();
        // Only the OK button reports a result. Other views, such as the link button, just reach
        // dismiss().
        switch (viewId)
        {
           case R.id.benefit_dts_popup_ok_button:
                if (handled == false) {
                    handled = true;
                    // Request code 1 is fixed, so the receiver tells this dialog apart only by
                    // requestCode 1 and the returnCode it supplied through show().
                    notifyResult(1, returnCode);
                }
                break;
        }
        // Runs after notifyResult, so the listener receives the result while the dialog is still
        // attached to its FragmentManager.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Read from the arguments rather than passed in a field, so it is set before any click
        // reaches notifyResult.
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        View rootView = inflater.inflate(R.layout.benefit_dts_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The no-title feature has to be requested before the dialog's content is set.
        // onCreateView runs early enough for that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background means that only the inflated layout is drawn.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);
        returnCode = getArguments().getInt("returnCode");
        CustomTextView okButton = (CustomTextView) rootView.findViewById(R.id.benefit_dts_popup_ok_button);
        okButton.setOnClickListener(this);
        CustomTextView linkButton = (CustomTextView) rootView.findViewById(R.id.benefit_dts_popup_link_button);
        linkButton.setOnClickListener(this);
        CustomTextView text1 = (CustomTextView) rootView.findViewById(R.id.benefit_dts_popup_text1);
        text1.setText(getArguments().getString("msg"));
        return rootView;
     }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }


}
