/*
 * Static helpers that grow a view's height, fade a view in or out, or pop a favourite icon. Each
 * call starts its animation at once and changes visibility or the drawable at a fixed point:
 * before the height grows, when a fade-in starts, when a fade-out ends, and when the favourite pop
 * starts.
 */
package com.raltevo.android.vhbuildertools.helpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageButton;

import com.renletix.leumicard.R;

public class ViewAnimations {
    /**
     * One instance is shared by every favourite animation; tension 4 makes the scale overshoot
     * past 1 before settling.
     */
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);

    public static void expandHeight(final View view, final int i) {
        // Starts at 1 pixel rather than the view's current height, so the growth always begins
        // collapsed.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float f, Transformation transformation) {
                // Height follows the interpolated fraction, with the exact target at the end to
                // avoid truncation: for i = 301 and f = 0.5 the height is 150, and at f = 1 it is
                // 301.
                view.getLayoutParams().height = f == 1.0f ? i : (int) (i * f);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setInterpolator(new LinearInterpolator());
        // 150 ms on a linear curve; the height stays at i afterwards.
        animation.setDuration(150L);
        view.startAnimation(animation);
    }

    public static void fadeOut(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(280L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE is set only when the fade ends, and Android also calls onAnimationEnd after
                // a cancel, so a cancelled fade still hides the view; alpha stays at 0.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        animator.start();
    }

    public static void fadeIn(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(280L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The view is shown at the moment the fade from alpha 0 begins.
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    public static void animateFavoriteIcon(final ImageButton imageButton, boolean z) {
        // True scales both axes together from 0.2 to 1 over 300 ms; false swaps to the empty icon
        // at once with no animation.
        if (z) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator animator = ObjectAnimator.ofFloat(imageButton, "scaleX", 0.2f, 1.0f);
            animator.setDuration(300L);
            OvershootInterpolator interpolator = overshootInterpolator;
            animator.setInterpolator(interpolator);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageButton, "scaleY", 0.2f, 1.0f);
            animator2.setDuration(300L);
            animator2.setInterpolator(interpolator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    // The filled icon is set as the scale starts from 0.2, so it grows in with the
                    // pop.
                    imageButton.setImageResource(R.drawable.favorites_on);
                }
            });
            animatorSet.play(animator).with(animator2);
            animatorSet.start();
            return;
        }
        imageButton.setImageResource(R.drawable.favorites_off);
    }
}
