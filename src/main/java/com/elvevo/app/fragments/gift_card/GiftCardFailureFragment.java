/*
 * Shows a gift-card failure screen built from an FScreen passed in the fragment arguments.
 * createArguments packs the screen and an amount into a Bundle, and newInstance copies that Bundle
 * into the fragment's arguments. onCreateView inflates the binding, then onViewCreated fills in
 * the title, bound model, subtitle and either a tappable dial link or a plain message. Back
 * presses and taps on the title check the shared GiftCardSection.giftCardOpened flag to choose
 * between going back a level and just closing this fragment.
 */
package com.elvevo.app.fragments.gift_card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardFailPopup;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.GiftCardFailureBindingBase;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.FScreen;

public class GiftCardFailureFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {
    /**
     * Read from the arguments in setupViews and read again later by the link's click callback to
     * get the number to dial.
     */
    private FScreen screen;
    /**
     * Set in onCreateView; setupViews and onClick use it, so they rely on the fragment lifecycle
     * creating the view first.
     */
    private GiftCardFailureBindingBase binding;

    public static GiftCardFailureFragment newInstance(Bundle bundle) {
        GiftCardFailureFragment fragment = new GiftCardFailureFragment();
        Bundle mBundle = new Bundle();
        // putAll copies the caller's mappings into a fresh Bundle, so later puts into the caller's
        // bundle don't change these arguments.
        mBundle.putAll(bundle);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * @param screen - FScreen response param.
     */
    public static Bundle createArguments(FScreen screen, int amount) {
        Bundle args = new Bundle();
        // This key is the one setupViews reads back; the amount is stored next to it under its own
        // key.
        args.putSerializable("FSCREEN", screen);
        args.putInt("args_key_amount", amount);
        return args;
    }

    /**
     * Initiates the view containing all the needed content for this screen.
     *
     * @param view : {@link View} the desired view.
     */
    private void setupViews(View view) {
        binding.titleText.setOnClickListener(this);
        // The resource title is only a fallback; it is replaced below whenever the arguments hold
        // a screen.
        setTitleText(getString(R.string.gift_card_failure_title));
        screen = (FScreen) getArguments().getSerializable("FSCREEN");
        if(screen != null) {
            setTitleText(screen.getTitle());
            GiftCardFailPopup model = new GiftCardFailPopup(screen);
            binding.setModel(model);
        }
        if(screen != null && screen.getSubtitle() != null) binding.giftCardFailureTxt.setText(screen.getSubtitle());
        // A non-empty link text wins: the link label inside it becomes tappable and dials the
        // link's target. The plain message fills the same view only when there is no such link.
        if (screen != null && screen.getLink() != null && screen.getLink().getText() != null && !"".equals(screen.getLink().getText()))
            AppUtils.linkifyText(screen.getLink().getText(), screen.getLink().getLinkText(), binding.giftCardFailureBalance, new ClickCallback() {
                @Override
                public void onClick() {
                    AppUtils.dialCleanNumber(screen.getLink().getTarget(), getMainActivity());
                }
            });
        else if(screen != null && !"".equals(screen.getMessage())) binding.giftCardFailureBalance.setText(screen.getMessage());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public boolean shouldInterceptBack() {
        // d0 is set on every back press. When f0 is set, it is cleared and true is returned, so
        // super.shouldInterceptBack() is skipped.
        com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.updating = true;
        // With the shared flag set, back goes up a level through NavigationHelper for the parent
        // fragment rather than the default handling.
        if (com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.giftCardOpened) {
            com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.giftCardOpened = false;
            com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
            return true;
        } else return super.shouldInterceptBack();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleText) {
            // With the shared flag set, the tap goes through the activity's back press; otherwise
            // only this fragment closes. The flag is not changed here.
            if (com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.giftCardOpened) getMainActivity().onBackPressed();
            else closeFragment();
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = GiftCardFailureBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
