package com.raltevo.android.vhbuildertools.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.DO300;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SplashScreenFragment extends DialogFragment implements View.OnClickListener {

    public static String TAG = "h";

    private LottieAnimationView animationView;

    SplashScreenModel splashContent;

    private boolean tagTracked = false;

    private Handler bannerHandler;

    private Runnable bannerDismiss;

    /**
     * Shows the banner.
     * Also sets up auto-dismiss (4 sec) and touch forwarding to the activity.
     *
     * @param banner The banner ViewGroup to show.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showBanner(ViewGroup banner) {
        // Find the tag of type 2 among the last two tags
        DO300.GenericSplashScreenData.Tags tags = findPriorityTag(splashContent.getTags(), 2);
        // Track tag only once
        if (tags != null && tagTracked == false) {
            // The flag is set only when a type-2 tag is found. If none is found, it stays false
            // and populateViews will not take its early-return path.
            tagTracked = true;
            EventTracker.getInstance().logEventWithValue(tags.getCategory(), tags.getAction(), tags.getLabel(), tags.getValue());
        }
        ((RelativeLayout)banner.getParent()).setPadding(0,0,0, AppUtils.dpToPx(65));
        banner.setVisibility(View.VISIBLE);

        // Forward all touches on the splash dialog to [MainActivity]
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decor = window.getDecorView();
                // Returning false from forwardTouchEvent lets the dialog's decor still handle each
                // event after it has been sent to the activity.
                decor.setOnTouchListener((v, event) -> forwardTouchEvent(v, event));
            }
        }

        // Auto-dismiss after 4s
        Handler handler = new Handler();
        // The close button passes this same Runnable instance to removeCallbacks, so it must not
        // be re-created there; a new lambda would not match and the 4 s dismiss would still fire.
        Runnable dismiss = () -> autoDismissBanner(banner);
        View closeButton = banner.findViewById(R.id.splash_banner_close);
        // Close button click (with tag tracking)
        closeButton.setOnClickListener((v) -> onBannerCloseClick(handler, dismiss, banner, v));
        // If the close button is pressed within 4000 ms, this callback is removed, so
        // slideOutBanner runs only once.
        handler.postDelayed(dismiss, 4_000);
        bannerHandler = handler;
        bannerDismiss = dismiss;
    }

    /**
     * Tracks the event tag of type 1 whose value matches the given ID.
     *
     * @param tagId The tag ID to search and track.
     */
    private void trackTagById(int tagId) {
        DO300.GenericSplashScreenData.Tags tags = findTagById(splashContent.getTags(), tagId);
        if (tags != null) {
            EventTracker.getInstance().logEventWithValue(tags.getCategory(), tags.getAction(), tags.getLabel(), tags.getValue());
        }
    }

    /**
     * Tracks the first tag of type 2.
     */
    private void trackDefaultTag() {
        DO300.GenericSplashScreenData.Tags tags = findDefaultTag(splashContent.getTags());
        if (tags != null) {
            EventTracker.getInstance().logEventWithValue(tags.getCategory(), tags.getAction(), tags.getLabel(), tags.getValue());
        }
    }

    /**
     * Slides out and hides the splash content.
     * Once animation completes, shows the banner if available, else dismisses the dialog.
     *
     * @param splashLayout The main splash layout to slide out.
     * @param banner       The banner view to show after splash slides out.
     */
    private void slideOutView(View splashLayout, ViewGroup banner) {
        // Slide down animation for Splash Screen content
        splashLayout.animate()
                .translationY(splashLayout.getBottom())
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    // translationY by getBottom moves the layout down by its own bottom
                    // coordinate. With bottom = 1800 px it shifts 1800 px, which takes it out of
                    // view when its top is at or below 0.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hide splash content
                        splashLayout.setVisibility(View.GONE);
                        // If we have additional content then we show it using a banner
                        if (splashContent.hasContent()) {
                            // The banner stays GONE from populateViews until this point, so it
                            // never overlaps the sliding content.
                            showBanner(banner);
                        } else {
                            // Dismiss this dialog
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }

    /**
     * Slides out the banner view and dismisses the dialog.
     *
     * @param banner The banner view to hide.
     */
    private void slideOutBanner(ViewGroup banner) {
        // Slides by the parent's bottom, so the banner leaves the parent entirely before dismissAllowingStateLoss()
        // runs.
        banner.animate()
                .translationY(((RelativeLayout) banner.getParent()).getBottom())
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * Populates all views inside the splash dialog and banner.
     * Sets background gradient, animation, titles, text and buttons.
     *
     * @param view The root view of the dialog (inflated layout).
     */
    private void populateViews(View view) {
        // If tag already tracked, dismiss
        if (tagTracked) {
            // Views are not populated on this path, so nothing below runs once the banner's tag
            // has been logged.
            dismiss();
            return;
        }

        // Track default tag
        trackDefaultTag();

        // Set background color with gradient
        int colors[] = {Color.parseColor(splashContent.getSecondLabel()),
                Color.parseColor(splashContent.getFirstLabel())};
        // Both labels must be color strings that Color.parseColor accepts, such as "#RRGGBB", or
        // it throws. The second label is drawn at the top-left, the first at the bottom-right.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        ViewGroup splashLayout =
                view.findViewById(R.id.splash_layout);
        splashLayout.setBackground(gradient);

        // Get the caption URL & display the image using PICASSO library
        //If the animation url is not provided in the response - application will display image by default
        // If the animation url is provided in the response - application will display animation by default
        if (splashContent.getBadge() != null || splashContent.getCaption() != null) {
            String animationUrl = splashContent.getBadge();
            // A null or empty badge falls back to the caption image.
            if (animationUrl == null || animationUrl.isEmpty()) {
                if (splashContent.getCaption() != null) {
                    ImageView imageView = view.findViewById(R.id.splash_image);
                    Picasso.get()
                            .load(splashContent.getCaption())
                            .into(imageView);
                }
            } else {
                this.animationView = view.findViewById(R.id.splash_animation_view);
                animationView.setAnimationFromUrl(animationUrl, null);
                animationView.playAnimation();
                // With Integer.MAX_VALUE repeats, the animation effectively loops for the life of
                // the dialog.
                animationView.setRepeatCount(Integer.MAX_VALUE);
                // Load failures are only printed and do not stop the splash from showing.
                animationView.setFailureListener(Throwable::printStackTrace);
            }
        }

        TextView textView = view.findViewById(R.id.splash_title);
        if (splashContent.getTitle() != null && !splashContent.getTitle().isEmpty()) {
            textView.setText(splashContent.getTitle());
        }
        // The footnote color is applied to the title, subtitle, body text and secondary button
        // alike.
        if (splashContent.getFootnote() != null && !splashContent.getFootnote().isEmpty()) {
            textView.setTextColor(Color.parseColor(splashContent.getFootnote()));
        }
        textView = view.findViewById(R.id.splash_subTitle);
        if (splashContent.getSubtitle() != null && !splashContent.getSubtitle().isEmpty()) {
            textView.setText(splashContent.getSubtitle());
        }
        if (splashContent.getFootnote() != null && !splashContent.getFootnote().isEmpty()) {
            textView.setTextColor(Color.parseColor(splashContent.getFootnote()));
        }
        textView = view.findViewById(R.id.splash_text);
        if (splashContent.getImageUrl() != null && !splashContent.getImageUrl().isEmpty()) {
            textView.setText(splashContent.getImageUrl());
        }
        if (splashContent.getFootnote() != null && !splashContent.getFootnote().isEmpty()) {
            textView.setTextColor(Color.parseColor(splashContent.getFootnote()));
        }

        TextView infoButton =
                view.findViewById(R.id.splash_btn);
        if (splashContent.getPrimaryButton() != null && !(splashContent.getPrimaryButton().getText() == null || splashContent.getPrimaryButton().getText().isEmpty())) {
            infoButton.setText(splashContent.getPrimaryButton().getText());
        }
        // mutate() gives this view its own drawable, so the tint does not leak to other views
        // sharing the same background resource. getLinkText has no empty check and must be a valid
        // color.
        Drawable backgroundDrawable = infoButton.getBackground().mutate();
        backgroundDrawable.setColorFilter(Color.parseColor(splashContent.getLinkText()), PorterDuff.Mode.SRC_IN);
        if (splashContent.getFootnote() != null && !splashContent.getFootnote().isEmpty()) {
            infoButton.setTextColor(Color.parseColor(splashContent.getLinkUrl()));
        }
        // onClick acts only on splash_btn.
        infoButton.setOnClickListener(this);

        TextView additionalInfoButton =
                view.findViewById(R.id.splash_url_btn);
        if (splashContent.getSecondaryButton() != null && !(splashContent.getSecondaryButton().getText() == null || splashContent.getSecondaryButton().getText().isEmpty())) {
            additionalInfoButton.setText(splashContent.getSecondaryButton().getText());
        }
        if (splashContent.getFootnote() != null && !splashContent.getFootnote().isEmpty()) {
            additionalInfoButton.setTextColor(Color.parseColor(splashContent.getFootnote()));
        }

        ViewGroup banner =
                (ViewGroup) view.findViewById(R.id.splash_banner);
        // Banner stays hidden until the splash content slides out
        banner.setVisibility(View.GONE);
        if (splashContent.hasContent()) {
            // When the banner has content, the hint text is required and must parse as a color.
            banner.setBackgroundColor(Color.parseColor(splashContent.getHintText()));
            // Body text
            TextView bannerText = view.findViewById(R.id.splash_banner_text);
            bannerText.setText(splashContent.getBodyText());
            // Note text color (Optional, might be empty)
            if (!TextUtils.isEmpty(splashContent.getNoteText())) {
                bannerText.setTextColor(Color.parseColor(splashContent.getNoteText()));
            }
            // Close icon color. (Optional, might be empty)
            ImageView closeButton = view.findViewById(R.id.splash_banner_close);
            if (!TextUtils.isEmpty(splashContent.getNoteText())) {
                // Mutated for the same reason as the primary button background, so other users of
                // this icon keep their color.
                closeButton.getDrawable().mutate().setColorFilter(Color.parseColor(splashContent.getNoteText()), PorterDuff.Mode.SRC_IN);
            }
        }

        additionalInfoButton.setOnClickListener((v) -> {
            onUrlButtonClick(splashLayout, banner, v);
        });

        // Close dialog button (tracked)
        view.findViewById(R.id.splash_close).setOnClickListener(
                (v) -> onCloseClick(splashLayout, banner, v));
    }

    /**
     * Handles click on the secondary button (URL).
     * Tracks the tag with ID 4, then slides out the splash content.
     *
     * @param splashLayout Splash layout container.
     * @param banner       Banner container.
     * @param v            Clicked view.
     */
    private void onUrlButtonClick(ViewGroup splashLayout, ViewGroup banner, View v) {
        // The secondary button and the close button log the same type-1 tag, value 4, and take the
        // same exit path.
        trackTagById(4);
        // Hide all
        slideOutView(splashLayout, banner);
    }

    /**
     * Handles click on the close button.
     * Tracks the tag with ID 4, then slides out the splash content.
     *
     * @param splashLayout Splash layout container.
     * @param banner       Banner container.
     * @param v            Clicked view.
     */
    private void onCloseClick(ViewGroup splashLayout, ViewGroup banner, View v) {
        trackTagById(4);
        // Hide all
        slideOutView(splashLayout, banner);
    }

    /**
     * Forwards all touch events from the splash dialog to the main activity.
     *
     * @param v     Touched view.
     * @param event Motion event.
     * @return false to let the event propagate.
     */
    private boolean forwardTouchEvent(View v, MotionEvent event) {
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.dispatchTouchEvent(event);
        }
        return false;
    }

    /**
     * Automatically hides/dismisses the banner after timeout.
     *
     * @param banner The banner to hide.
     */
    private void autoDismissBanner(ViewGroup banner) {
        slideOutBanner(banner);
    }

    /**
     * Handles manual click on banner close button.
     * Tracks the close tag if found.
     *
     * @param handler Handler to remove auto-dismiss callback.
     * @param dismiss Runnable to auto-dismiss banner.
     * @param banner  Banner container.
     * @param v       Clicked view.
     */
    private void onBannerCloseClick(Handler handler, Runnable dismiss, ViewGroup banner, View v) {
        // Only the last two tags are checked, for type 1. This is the same lookup as the type-2
        // tag logged when the banner appears.
        DO300.GenericSplashScreenData.Tags close = findPriorityTag(splashContent.getTags(), 1);
        if (close != null) {
            EventTracker.getInstance().logEventWithValue(close.getCategory(), close.getAction(), close.getLabel(), close.getValue());
        }
        // Remove runner
        handler.removeCallbacks(dismiss);
        // Hide banner
        slideOutBanner(banner);
    }

    /**
     * Static helper method to create and show the SplashScreenFragment.
     *
     * @param fragmentManager The Activity's FragmentManager.
     */
    public static void showSplash(FragmentManager fragmentManager) {
        SplashScreenFragment splashScreenFragment = new SplashScreenFragment();
        // TAG is passed in, but hc ignores its tag argument and always adds the fragment as
        // "Generic Splash".
        splashScreenFragment.show(fragmentManager, TAG);
    }

    /**
     * Sets dialog properties: not cancelable, full size,
     * transparent background and no dim behind.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Dialog properties
            dialog.setCancelable(false);
            // With cancelable false, back presses and outside touches do not close the dialog, so
            // only the code paths here end it.
            dialog.setCanceledOnTouchOutside(false); // Don't want to cancel this pop up when touch outside
            Window window = dialog.getWindow();
            if (window != null) {
                // Full-size with a transparent window, so the gradient layout alone defines the
                // visible area.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Transparent
                window.setDimAmount(0f); // no dim effect behind the dialog
                // Because the dim amount is 0, this flag causes no visible darkening.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    /**
     * Lifecycle method: Called after fragment view is created.
     * Triggers population of splash and banner contents.
     *
     * @param view               Root view.
     * @param savedInstanceState Bundle state.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews(view);
    }

    /**
     * Shows the SplashScreenFragment dialog with fragment transaction.
     *
     * @param manager Activity FragmentManager.
     * @param tag     Fragment tag for identification.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // This fixed tag is used whatever tag the caller passes.
        ft.add(this, "Generic Splash");
        ft.commitAllowingStateLoss();
    }

    /**
     * Handles button click events.
     * Tracks the primary button action, hands the SSO object over to the activity,
     * then dismisses the dialog.
     *
     * @param v The clicked view.
     */
    @Override
    public void onClick(View v) {
        MainActivity contextRef = (MainActivity) getActivity();

        if (v.getId() == R.id.splash_btn && contextRef != null) {
            trackTagById(2); // action
            // Action taken logic
            String screen = splashContent.getPrimaryButton().getActionValue();
            String extraData = splashContent.getPrimaryButton().getActionParams();
            // An empty screen does nothing, and the dialog stays open after the click is logged. A
            // non-empty screen must be numeric, or parseInt throws NumberFormatException.
            if(!screen.equals("")){
                int screenId = Integer.parseInt(screen);
                SsoObject ssoObject = new SsoObject();
                ssoObject.setScreen(screenId);
                // Extra data is attached only when non-empty, and it must be non-null for equals
                // to be called.
                if(!extraData.equals("")){
                    ssoObject.setExtradata(extraData);
                }
                InterceptorService.setSsoObject(ssoObject);

                contextRef.onSsoObject(ssoObject);

                // Hide all
                dismiss();
            }
        }
    }

    /**
     * Initializes splashContent based on available splash data.
     * @param savedInstanceState Bundle state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Splash data takes precedence. Otherwise the tag list comes from the splash response,
        // which must then be non-null along with its data.
        if( AppSession.getInstance().getSplashData() != null ) {
            splashContent = new SplashScreenModel(AppSession.getInstance().getSplashData());
        } else {
            splashContent = new SplashScreenModel(AppSession.getInstance().getSplashResponse().getResponseData().getGenericSplashScreenData());
        }
    }

    /**
     * Returns the last tag if its type matches, else the second-to-last one if its type matches.
     *
     * @param list The list of tags.
     * @param tagId The tag type to match.
     * @return Matching Tags object, or null.
     */
    public DO300.GenericSplashScreenData.Tags findPriorityTag(List<DO300.GenericSplashScreenData.Tags> list, int tagId) {
        // At least two tags are needed, so a one-tag list returns null even if that tag matches.
        // For example, types [2, 1, 2] with tagId 1: the last tag is type 2 and the second-to-last
        // is type 1, so index 1 is returned.
        if (list != null && list.size() > 1) {
            // Get the last element of the list
            DO300.GenericSplashScreenData.Tags lastTags = list.get(list.size() - 1);
            // Get the second-to-last element of the list
            DO300.GenericSplashScreenData.Tags secondToLastTags = list.get(list.size() - 2);

            // When both of the last two tags match, the last one wins.
            if (lastTags.getType() == tagId) {
                return lastTags;
            } else if (secondToLastTags.getType() == tagId) {
                return secondToLastTags;
            }
        }

        return null;
    }

    /**
     * Finds the first tag of type 2 in the list.
     *
     * @param list List of tags.
     * @return Tags object of type 2, or null.
     */
    public DO300.GenericSplashScreenData.Tags findDefaultTag(List<DO300.GenericSplashScreenData.Tags> list) {
        if (list != null) {
            for (DO300.GenericSplashScreenData.Tags tags : list) {
                // Returns the first type-2 tag in list order. Type-2 tags later in the list are
                // ignored.
                if (tags.getType() == 2) {
                    return tags;
                }
            }
        }

        return null;
    }

    /**
     * Finds the first tag of type 1 whose value parses to the given ID.
     *
     * @param list  List of tags.
     * @param tagId The tag ID to find.
     * @return Tags object matching the tag ID, or null.
     */
    public DO300.GenericSplashScreenData.Tags findTagById(List<DO300.GenericSplashScreenData.Tags> list, int tagId) {
        if (list != null) {
            for (DO300.GenericSplashScreenData.Tags tags : list) {
                // A null or non-numeric value leaves -1, so such type-1 tags would match a tagId
                // of -1.
                int screenId = -1;
                try {
                    // Parse value; stays -1 if not a number
                    screenId = Integer.parseInt(tags.getValue());
                } catch (Exception ignore) {
                }
                if (tags.getType() == 1 && screenId == tagId) {
                    return tags;
                }
            }
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment attaches the view itself.
        return inflater.inflate(R.layout.fragment_generic_splash_screen,
                container, false);
    }

    @Override
    public void onDestroyView() {
        if (bannerHandler != null) {
            bannerHandler.removeCallbacks(bannerDismiss);
        }
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        super.onDestroyView();
    }
}
