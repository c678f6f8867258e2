/*
 * Shows a benefit error or success dialog whose message, button texts and icon choice come from
 * the arguments that showPopup builds. A tap on either button sets the static
 * BenefitsFragment.pendingBenefitsRefresh flag, asks the initiating PermissionFragment to pop its
 * whole back stack, and dismisses the dialog. The initiator is looked up by the tag kept in the
 * arguments, with the fragment handed to showPopup as the fallback. Cancelling by back press or
 * outside touch dismisses without either step.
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
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import androidx.core.content.ContextCompat;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsFragment;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class FailBenefitPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "r";
    // Set by showPopup only, so a popup restored after a rotation finds its initiator by tag.
    private PermissionFragment shownListener;
    private String initiatorTag;

    /**
     * The arguments must be set before show(), since onCreateView reads them without a null check.
     * benefitListener may be null, and then only the tag can supply a listener.
     */
    public static void showPopup(FragmentManager fm, String initiatorFragmentTag, String title, String msg, String phone, String btnOkText, String btnLinkText, boolean isShowSuccess, int rc, PermissionFragment benefitListener) {
        final Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorFragmentTag);
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("phoneNumber", phone);
        args.putString("ok_btn", btnOkText);
        args.putString("link_btn", btnLinkText);
        args.putBoolean("is_success_img", isShowSuccess);
        args.putInt("rc", rc);

        final FailBenefitPopup actionPopup = new FailBenefitPopup();
        actionPopup.shownListener = benefitListener;
        actionPopup.setArguments(args);
        actionPopup.show(fm, TAG);
    }

    /**
     * Sizing runs here rather than in onCreateView so that the fixed width from
     * R.dimen.DialogWidth applies to the created dialog window; the height follows the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() may be null; the window is then left unchanged.
        if (getDialog() == null) {
            return;
        }
        final int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View v) {
        // The flag is raised on every click, even when no listener is found below.
        BenefitsFragment.pendingBenefitsRefresh = true;
        // Resolved from the initiator tag, or the listener passed to showPopup while it is still added.
        final PermissionFragment listener = resolveListener();
        if (listener != null) {
            listener.popBackStackAll();
        }

        dismiss();
    }

    /**
     * The tag lookup wins over the stored field. With tag "x" naming an added PermissionFragment,
     * that fragment is returned. If it is missing, detached or of another type, the field is used,
     * and a field that is null or no longer added gives null.
     */
    private PermissionFragment resolveListener() {
        final FragmentManager fm = getFragmentManager();
        if (fm != null && initiatorTag != null) {
            final Fragment f = fm.findFragmentByTag(initiatorTag);
            if (f instanceof PermissionFragment && f.isAdded()) {
                return (PermissionFragment) f;
            }
        }
        return shownListener != null && shownListener.isAdded() ? shownListener : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, so initiatorTag is set only once the view exists; clicks cannot arrive before
        // that.
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        final View view = inflater.inflate(R.layout.fail_benefit_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final Drawable d = new ColorDrawable(Color.BLACK);
        // Alpha 0 makes the window background fully transparent, leaving only the inflated layout
        // visible.
        d.setAlpha(0);

        getDialog().getWindow().setBackgroundDrawable(d);
        View icon = view.findViewById(R.id.fail_benefit_popup_error_icon);
        icon.setVisibility(View.VISIBLE);

        if (getArguments().getBoolean("is_success_img"))
            ((ImageView) icon).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.success_image));

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        CustomTextView btn = (CustomTextView) view.findViewById(R.id.fail_benefit_popup_ok_button);
        btn.setOnClickListener(this);
        // getString with a default returns "" for a missing key or a stored null, so an absent
        // text hides the button instead of showing it empty.
        String s = getArguments().getString("ok_btn", "");
        if (!s.equals("")) {
            btn.setText(s);
        } else {
            btn.setVisibility(View.GONE);
        }

        btn = (CustomTextView) view.findViewById(R.id.fail_benefit_popup_link_button);
        btn.setOnClickListener(this);
        s = getArguments().getString("link_btn", "");
        if (!s.equals("")) {
            btn.setText(s);
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }

        ((CustomTextView) view.findViewById(R.id.fail_benefit_popup_text1)).setText(getArguments().getString("msg"));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
