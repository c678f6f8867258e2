package com.raltevo.android.vhbuildertools.O8;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.bindings.LoginStartBinding;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.login5.LoginStartData;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.response.Interface300Response;

/**
 * The home page of a user who is not registered, when the 2024 registration flow is on
 * (Is2024RegistrationEnabled; GuestSectionView stands in its place otherwise). It shows the 300
 * answer's HomePageUnregisteredScreen2024 in the section_login_start_mvp layout: the title, the
 * subtitle, the two buttons over the screen's gradient, and the looping sign-up animation. Its
 * register button starts the site registration (SiteRegistration: the 2024 preliminary
 * registration while this screen shows), the other leads to the login start screen, which runs
 * the new login's registration (659) or the username-and-password login (660); each logs its own
 * click first.
 */
public class m extends BaseCardView {

    private LoginStartBinding binding;

    /** Null when the 300 answer carries no HomePageUnregisteredScreen2024. */
    private LoginStartData screenData;

    public m(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        binding = LoginStartBinding.inflate(LayoutInflater.from(context), this, true);
        Interface300Response splash = AppSession.getInstance().getSplashResponse();
        if (splash != null && splash.getDO() != null && splash.getDO().getHomePageUnregisteredScreen() != null) {
            screenData = new LoginStartData(splash.getDO().getHomePageUnregisteredScreen());
        }
        binding.setPresenter(screenData);
        binding.executePendingBindings();
        // The animation repeats for as long as the section is shown.
        binding.animationView.setRepeatCount(Integer.MAX_VALUE);
        binding.animationView.playAnimation();
        if (screenData != null) {
            binding.rootLayout.setBackground(buildGradientBackground());
        }
        binding.primaryButton.setOnClickListener(this::onRegisterClicked);
        binding.linkButton.setOnClickListener(this::onHaveUsernameClicked);
        trackEvent(getString(R.string.load_label));
    }

    /**
     * The bottom color is drawn at the bottom and the top color at the top; both must be valid
     * color strings.
     */
    private GradientDrawable buildGradientBackground() {
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor(screenData.getBottomBackgroundColor()),
                        Color.parseColor(screenData.getTopBackgroundColor())});
    }

    private void trackEvent(String label) {
        EventTracker.getInstance().logEvent(getString(R.string.register_app_category),
                getString(R.string.main_screen_action), label);
    }

    private void onRegisterClicked(View view) {
        trackEvent(getString(R.string.click_register_label));
        com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance()
                .startRegistration((com.raltevo.android.vhbuildertools.base.PermissionFragment) getHomePageView(), null);
    }

    private void onHaveUsernameClicked(View view) {
        trackEvent(getString(R.string.click_have_username_label));
        getMainActivity().navigateTo(MainActivity.Screen.LOGIN_START_FRAGMENT, null);
    }
}
