/*
 * Two entry points, qc for a 119 reply and rc for a 120 reply, pull out the BenefitAnimation and
 * pass it to show, which packs it into the fragment arguments and shows the dialog under TAG.
 * onCreateView reads it back from those arguments and builds the layout in code, with no XML: a
 * centered vertical column holding a 160 dp Lottie view for sUrl above a TextView for Txt. Each of
 * the two views is added only when its string is non-empty.
 */
package com.raltevo.android.vhbuildertools.C6;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.elvevo.app.models.response.BenefitAnimation;
import com.elvevo.app.models.response.Interface119Response;
import com.elvevo.app.models.response.Interface120Response;
import com.raltevo.android.vhbuildertools.util.AppUtils;

/**
 * The animation a successful benefit purchase (119) or order (120) may carry: its animation file
 * (sUrl) played once over its text (Txt). A tap anywhere closes it. Nothing is shown when the
 * response carries no animation.
 */
public class d extends DialogFragment {

    public static final String TAG = "d";
    private static final String ARG_ANIMATION = "BENEFIT_ANIMATION";

    /**
     * After a coupon purchase.
     */
    public static void qc(Interface119Response response, FragmentManager fragmentManager) {
        // A null reply, or a reply without data, shows nothing.
        if (response != null && response.getData() != null) {
            show(response.getData().getBenefitAnimation(), fragmentManager);
        }
    }

    /**
     * After a benefit order.
     */
    public static void rc(Interface120Response response, FragmentManager fragmentManager) {
        if (response != null && response.getData() != null) {
            show(response.getData().getBenefitAnimation(), fragmentManager);
        }
    }

    private static void show(BenefitAnimation animation, FragmentManager fragmentManager) {
        // An animation with both strings empty would give an empty dialog, so it is dropped; one
        // with only Txt set still shows, as text alone.
        if (animation == null || (TextUtils.isEmpty(animation.getSUrl()) && TextUtils.isEmpty(animation.getTxt()))) {
            return;
        }
        d dialog = new d();
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, so onCreateView finds it again after the
        // framework recreates the fragment.
        args.putSerializable(ARG_ANIMATION, animation);
        dialog.setArguments(args);
        // A host that has already saved its state cannot show a dialog any more.
        if (!fragmentManager.isStateSaved()) {
            dialog.show(fragmentManager, TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These are the arguments put in by show; the null checks below cover a missing value.
        BenefitAnimation animation = (BenefitAnimation) requireArguments().getSerializable(ARG_ANIMATION);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 24 dp of padding on each side, converted to pixels because setPadding takes pixels.
        int padding = AppUtils.dpToPx(24);
        root.setPadding(padding, padding, padding, padding);

        if (animation != null && !TextUtils.isEmpty(animation.getSUrl())) {
            LottieAnimationView animationView = new LottieAnimationView(inflater.getContext());
            animationView.setAnimationFromUrl(animation.getSUrl());
            animationView.playAnimation();
            int size = AppUtils.dpToPx(160);
            root.addView(animationView, new LinearLayout.LayoutParams(size, size));
        }
        if (animation != null && !TextUtils.isEmpty(animation.getTxt())) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(animation.getTxt());
            root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets a tap that lands after the host saved its state close
                // the dialog instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        return root;
    }
}
