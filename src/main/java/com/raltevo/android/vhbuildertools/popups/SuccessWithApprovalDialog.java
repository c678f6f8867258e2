/*
 * Shows a configurable result dialog with an optional header, two subtitles, body text, image and
 * OK button. It forwards the button's action code and the dismissal to a SuccessActionListener.
 * show stores every setting in the arguments and keeps the listener in a static field shared by
 * all instances, so the latest call's listener is the one used. onCreateDialog runs first and
 * calls readArguments, which copies the bundle into fields. onViewCreated then calls bindViews,
 * which uses those fields to fill or hide each view.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltevo.android.vhbuildertools.events.EventType;
import com.raltevo.android.vhbuildertools.listeners.SuccessActionListener;
import com.renletix.leumicard.R;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class SuccessWithApprovalDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "g0";
    /**
     * Static and set by each show call. This class never resets it, so it stays set after
     * dismissal until the next show replaces it.
     */
    private static SuccessActionListener listener;
    /**
     * Code passed back unchanged through onButtonAction when OK is tapped. It is -1 until
     * readArguments runs.
     */
    private int buttonAction = -1;
    private boolean cancelable = false;
    private String header;
    /**
     * -1 leaves the image unchanged. readArguments overwrites it with the stored int; getInt would
     * give 0 for a missing key, but show always stores one.
     */
    private int imageNumber = -1;
    private ImageView imageView;
    private String okText;
    private CustomTextView okButton;
    private TextView subTitle2View;
    private String subTitle2;
    private TextView subTitleView;
    private String subTitle;
    private TextView text1View;
    private String text;
    private View titleContainer;
    private TextView titleView;

    /**
     * Must run before bindViews, which reads these fields. It is called from onCreateDialog, and
     * the framework creates the dialog before the view.
     */
    private void readArguments() {
        Bundle args = getArguments();
        this.header = args.getString("BundleHeader");
        this.subTitle = args.getString("bundle_sub_title");
        this.subTitle2 = args.getString("bundle_sub_title2");
        this.text = args.getString("BundleText");
        this.okText = args.getString("bundle_ok_text");
        this.cancelable = args.getBoolean("bundle_is_cancelable");
        this.imageNumber = args.getInt("bundle_imgNumber");
        this.buttonAction = args.getInt("bundle_btnAction");
    }

    private void bindViews(View view) {
        this.titleContainer = view.findViewById(R.id.success_with_approval_popup_title);
        this.subTitleView = (TextView) view.findViewById(R.id.success_with_approval_popup_sub_title);
        this.subTitle2View = (TextView) view.findViewById(R.id.success_with_approval_popup_sub_title2);
        // Uses the same id as titleContainer, so both fields point to one view, and hiding the
        // container hides the title itself.
        this.titleView = (TextView) view.findViewById(R.id.success_with_approval_popup_title);
        this.text1View = (TextView) view.findViewById(R.id.success_with_approval_popup_text1);
        this.imageView = (ImageView) view.findViewById(R.id.success_with_approval_popup_img);
        this.okButton = (CustomTextView) view.findViewById(R.id.success_with_approve_popup_ok_button);
        this.okButton.setOnClickListener(this);
        // These are null checks only, so an empty header, subtitle or body still shows an empty
        // view. The OK button below, by contrast, is also hidden when its text is empty.
        if (this.header == null) {
            this.titleContainer.setVisibility(View.GONE);
        } else {
            this.titleView.setText(this.header);
        }
        if (this.subTitle == null) {
            this.subTitleView.setVisibility(View.GONE);
        } else {
            this.subTitleView.setVisibility(View.VISIBLE);
            this.subTitleView.setText(this.subTitle);
        }
        if (this.subTitle2 == null) {
            this.subTitle2View.setVisibility(View.GONE);
        } else {
            this.subTitle2View.setVisibility(View.VISIBLE);
            this.subTitle2View.setText(this.subTitle2);
        }
        if (this.text == null) {
            this.text1View.setVisibility(View.GONE);
        } else {
            this.text1View.setText(this.text);
        }
        // With no OK text there is no button. The user can then close the dialog only by back or
        // an outside tap, and only if it is cancelable.
        if (TextUtils.isEmpty(this.okText)) {
            this.okButton.setVisibility(View.GONE);
        } else {
            this.okButton.setText(this.okText);
        }
        if (this.imageNumber == -1) {
            return;
        }
        // The number is mapped through EventType. Only NEW_CLIENT_VERSION_EVENT sets an image; any
        // other value leaves the layout's image.
        switch (EventType.fromInt(this.imageNumber)) {
            case NEW_CLIENT_VERSION_EVENT:
                this.imageView.setImageResource(R.drawable.error_img4);
                return;
            default:
                return;
        }
    }

    public static void show(FragmentManager fragmentManager, String header, String subTitle1, String subTitle2, String text, String okText, boolean isCancelable, int imageNumber, int buttonAction, SuccessActionListener l) {
        listener = l;
        Bundle args = new Bundle();
        args.putString("BundleHeader", header);
        args.putString("bundle_sub_title", subTitle1);
        args.putString("bundle_sub_title2", subTitle2);
        args.putString("BundleText", text);
        args.putString("bundle_ok_text", okText);
        args.putBoolean("bundle_is_cancelable", isCancelable);
        args.putInt("bundle_imgNumber", imageNumber);
        args.putInt("bundle_btnAction", buttonAction);
        SuccessWithApprovalDialog dialog = new SuccessWithApprovalDialog();
        dialog.setArguments(args);
        // Cancelability is set on the fragment here and again on the Dialog in onCreateDialog,
        // from the stored flag.
        dialog.setCancelable(isCancelable);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle outState) {
        readArguments();
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidthSmall);
        Drawable colorDrawable = new ColorDrawable(-16777216);
        colorDrawable.setAlpha(0);
        Dialog dialog = super.onCreateDialog(outState);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(this.cancelable);
        // The same flag controls both cancelling with back and cancelling by an outside tap.
        dialog.setCanceledOnTouchOutside(this.cancelable);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        // Width comes from the small dialog dimension. Height -2 is wrap_content, so it fits the
        // content.
        dialog.getWindow().setLayout(width, -2);
        return dialog;
    }

    // Adds the dialog through its own transaction, always under TAG
    @Override
    public void show(FragmentManager fragmentManager, String text) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, TAG);
        // commitAllowingStateLoss lets this run after the host has saved its state without
        // throwing, but the addition may then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.success_with_approve_popup_ok_button:
                // The dialog is dismissed before the action callback runs. The code passed is the
                // buttonAction given to show.
                dismissAllowingStateLoss();
                listener.onButtonAction(this.buttonAction);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on any close, whether through OK, back or an outside tap, so onDismissed follows
        // every closing.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.success_with_approval_popup, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.titleContainer = null;
        this.titleView = null;
        this.okText = null;
        this.text = null;
    }
}
