/*
 * Shows the same popup layout as FailWithApproveDialog, but its OK button opens a web address
 * taken from the "url_btn" argument. When no address was given, OK falls back to a static
 * OkClickListener. The three static show methods pack title, message, labels and address into the
 * fragment arguments. onCreateView reads them back, and onClick acts on the stored address before
 * dismissing. The listener lives in a static field shared by all instances.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.listeners.OkClickListener;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.FragmentLauncher;
import com.renletix.leumicard.R;

public class FailWithApproveUrlDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Fragment-manager tag shared by every instance.
     */
    public static final String TAG = "v";
    /**
     * Set only by showUrlDialogWithListener and never cleared here, so it stays in effect for
     * dialogs shown later through the other two methods.
     */
    private static OkClickListener fallbackListener;
    private String initiatorTag;
    private boolean linkButtonShown = false;
    /**
     * Copied from "url_btn" in onCreateView; null makes the OK button call fallbackListener
     * instead of opening a page.
     */
    private String url;

    /**
     * A convenience method to launch this dialog
     * @param tag identifier for this fragment to distinguish among 2 or more fragments from same class
     */
    public static void showUrlDialog(FragmentManager fragmentManager, String tag, String title, String msg, String okBtn, String urlBtn) {
        // urlBtn is stored as the address the OK button opens, not as a button label.
        Bundle args = new Bundle();
        FailWithApproveUrlDialog d = new FailWithApproveUrlDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("msg", msg);
        args.putString("title", title);
        args.putString("ok_btn", okBtn);
        args.putString("url_btn", urlBtn);
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }

    public static void showUrlDialogWithListener(FragmentManager fragmentManager, String tag, String title, String msg, String okBtn, String urlBtn, OkClickListener listener) {
        // Written before the dialog exists and held statically, so the most recent call decides
        // the fallback for every open instance.
        fallbackListener = listener;
        Bundle args = new Bundle();
        FailWithApproveUrlDialog d = new FailWithApproveUrlDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("msg", msg);
        args.putString("title", title);
        args.putString("ok_btn", okBtn);
        args.putString("url_btn", urlBtn);
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }
    /**
     * A convenience method to launch this dialog with link button
     * @param tag identifier for this fragment to distinguish among 2 or more fragments from same class
     */
    public static void showUrlDialogWithLink(FragmentManager fragmentManager, String tag, String title, String boy, String okBtn, String btn1, String btn2, boolean showErrorIcon) {
        // btn1 becomes the address opened by OK, and btn2 becomes the label of the link button,
        // which only dismisses when tapped.
        Bundle args = new Bundle();
        FailWithApproveUrlDialog d = new FailWithApproveUrlDialog();
        args.putString("initiatorFragmentTag", tag);
        args.putString("msg", boy);
        args.putString("title", title);
        args.putString("ok_btn", okBtn);
        args.putString("url_btn", btn1);
        args.putString("link_btn", btn2);
        args.putBoolean("error_icon", showErrorIcon);
        d.setArguments(args);
        FragmentLauncher.showDialog(d, fragmentManager, TAG);

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog();
    }

    /**
     * Only the OK button does any work; a link button tap or any other click just dismisses.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_with_approve_popup_ok_button:
                // url is filled in onCreateView from "url_btn". When it is null, fallbackListener
                // is called if it is set.
                if (url != null){
                    AppUtils.openBrowserUrl(getContext(), url);
                    // A missing or null OK label reads as "", so no analytics event is logged. The
                    // event is logged only when the label contains the given resource string.
                    if (getArguments().getString("ok_btn", "").contains(getString(R.string.is_in_debit_ok_btn))){
                        EventTracker.getInstance().logEventFromResources(getContext(),
                                R.string.is_in_debit_analytics_category_open_url,
                                R.string.is_in_debit_analytics_action_open_url,
                                R.string.is_in_debit_analytics_lable_open_url);
                    }
                } else if (FailWithApproveUrlDialog.fallbackListener != null) {
                    FailWithApproveUrlDialog.fallbackListener.onOkClicked();
                }
                break;
        }
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView message;
        LinearLayout title;
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        View v = inflater.inflate(R.layout.fail_with_approve_btn_popup, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(1);

        // Alpha 0 leaves the window background fully transparent around the layout.
        Drawable d = new ColorDrawable(-16777216);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);
        title = (LinearLayout) v.findViewById(R.id.fail_with_approve_popup_title_layout);
        TextView t = (TextView) v.findViewById(R.id.fail_with_approve_popup_title);
        String titleTxt = getArguments().getString("title", null);
        if(titleTxt == null){
            title.setVisibility(View.GONE);
        } else{
            t.setText(titleTxt);
        }

        //no error handle
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        TextView okButton = (TextView) v.findViewById(R.id.fail_with_approve_popup_ok_button);
        okButton.setOnClickListener(this);
        String okBtnStr = getArguments().getString("ok_btn", null);
        if(okBtnStr != null) {
            okButton.setText(okBtnStr);
        }

        ImageView errorIcon = v.findViewById(R.id.fail_with_approve_popup_error_icon);
        boolean showErrorIcon = getArguments().getBoolean("error_icon", false);
        if(showErrorIcon){
            errorIcon.setVisibility(View.VISIBLE);
        }

        TextView linkButton = (TextView) v.findViewById(R.id.fail_with_approve_popup_link_button);
        linkButton.setOnClickListener(this);
        String linkBtnStr = getArguments().getString("link_btn", null);
        // The link button is hidden when no label was given.
        if(linkBtnStr != null) {
            linkButton.setText(linkBtnStr);
            linkButton.setVisibility(View.VISIBLE);
            linkButtonShown = true;
        } else {
            linkButton.setVisibility(View.GONE);
        }

        url = getArguments().getString("url_btn", null);

        message = (TextView) v.findViewById(R.id.fail_with_approve_popup_text1);
        String msgTxt = getArguments().getString("msg");
            // The message is always set as plain text; no dialer span is added here.
            message.setText(msgTxt);
        return
                v;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
