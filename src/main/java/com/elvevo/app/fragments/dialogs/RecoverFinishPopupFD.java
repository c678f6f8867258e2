/*
 * Shows a popup in one of three layouts, chosen by an int type: 100 gives the plain success
 * layout, 101 the success layout with a button, and any other value, including the default -1,
 * gives the failure layout. The setters store the type, texts and listener in fields that
 * onCreateView reads, so they must be called after newInstance and before the view is created.
 * Every tap that reaches onClick ends in dismiss(). Before that, the button calls the listener, or
 * the failure link shows a toast.
 */
package com.elvevo.app.fragments.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class RecoverFinishPopupFD extends androidx.fragment.app.DialogFragment implements View.OnClickListener
{
    public static String TAG = "RecoverFinishPopupFD";


    /**
     * Stays -1 until setPopupType is called; onCreateView compares it with the type values below.
     */
    private int popupType                 = -1;
    private int successType               = 100;
    private int successWithButtonType     = 101;
    private int failureType               = 200;

    private String primaryText;
    private String secondaryText;

    private com.raltevo.android.vhbuildertools.Ne.RecoverFinishListener actionListener;

    public static RecoverFinishPopupFD newInstance() {

        Bundle args = new Bundle();

        RecoverFinishPopupFD fragment = new RecoverFinishPopupFD();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (getDialog() == null) return;
        // Width comes from a dimension resource in pixels; height wraps the content.
        int width = (int) this.getResources().getDimensionPixelSize(R.dimen.profile_replace_user_account_popup_width);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    public void setActionListener(final com.raltevo.android.vhbuildertools.Ne.RecoverFinishListener actionListener)
    {
        this.actionListener = actionListener;
    }

    public void setPopupType(final int type){

        popupType = type;
    }

    /**
     * Sets only the primary text, which the type 100 layout shows as it is.
     */
    public void setText3(final String text){

        primaryText = text;
    }

    /**
     * For type 101 the two texts fill two format strings: setTexts("A", "B") puts
     * format(customer_sevice_popup2, "A") in text2 and format(customer_sevice_popup3, "B") in
     * text3.
     */
    public void setTexts(final String text1, final String text2){

        primaryText = text1;
        secondaryText = text2;
    }

    /**
     * The root view also uses this listener, so a tap anywhere else matches no case and only
     * reaches dismiss().
     */
    @Override
    public void onClick(final View v)
    {
        App.delayUiReadyShort();

        switch (v.getId())
        {
            case R.id.recover_finish_popup_success_with_button_cancel_button1:
                actionListener.onButtonTapped();
                break;
            case R.id.recover_finish_popup_failure_CallCostomerServiceLinkBtn:
                App.showDevToast("CallCostomerServiceLinkBtn");

                break;
        }

        dismiss();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View rootView;

        if (popupType == successType)
            rootView = inflater.inflate(R.layout.recover_finish_popup_success, container, false);
        else
            if  (popupType == successWithButtonType)
                rootView = inflater.inflate(R.layout.recover_finish_popup_success_with_button, container, false);
            else{

                rootView = inflater.inflate(R.layout.recover_finish_popup_failure, container, false);
            }


        // The animation, title removal and cancel flags go on the dialog that already exists when
        // onCreateView runs; Window.requestFeature must be called before the window gets its
        // content.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        setCancelable(true);
        // A black drawable at alpha 0 is fully transparent, so only the inflated layout shows.
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);


        if(popupType == successType || popupType == successWithButtonType){

            // With a null primary text no text is set, and in type 101 the button gets no click
            // listener either.
            if(primaryText != null) {

                if (popupType == successWithButtonType) {

                    CustomTextView t1 =  (CustomTextView) rootView.findViewById(R.id.recover_finish_popup_success_with_button_cancel_button1);
                    t1.setOnClickListener(this);

                    final TextView tv2  = (TextView)  rootView.findViewById(R.id.recover_finish_popup_success_text2);
                    tv2.setText(String.format(getString(R.string.customer_sevice_popup2), primaryText));
                    final TextView tv3  = (TextView)  rootView.findViewById(R.id.recover_finish_popup_success_text3);

                    tv3.setText(String.format(getString(R.string.customer_sevice_popup3), secondaryText));
                } else{


                    final TextView tv  = (TextView)  rootView.findViewById(R.id.recover_finish_popup_success_text);
                    tv.setText(primaryText);
                }
            }
        }
        else  {

            // Every type other than 100 and 101 reaches here, so the failure link is wired for
            // each of them.
            TextView t1 = (TextView) rootView.findViewById(R.id.recover_finish_popup_failure_CallCostomerServiceLinkBtn);
            t1.setOnClickListener(this);
        }



        rootView.setOnClickListener(this);




        return rootView;
    }
}
