/*
 * Builds a circular reveal for a Material CircularRevealWidget view. createRevealAnimator runs the
 * widget's own reveal-property animation together with the platform clip reveal.
 * createRevealListener wraps that run by building the widget's reveal cache on start and dropping
 * it on end.
 */
package com.raltevo.android.vhbuildertools.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimations {
    @NonNull
    public static Animator createRevealAnimator(@NonNull final CircularRevealWidget revealable, float centerX, float centerY, float endRadius) {
        // Animates the widget's reveal info from its current value to the target circle, using the
        // property and evaluator that the widget type provides.
        ObjectAnimator objectAnimatorOfObject = ObjectAnimator.ofObject(revealable, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        CircularRevealWidget.RevealInfo revealInfo = revealable.getRevealInfo();
        // The start radius comes from the current reveal info, which must be set first; e.g.
        // radius 0 and endRadius 300 grow the reveal from a point to a 300-pixel circle.
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The cast requires revealable to also be a View; the centre is truncated to int, so 12.9
        // becomes 12.
        Animator animatorCreateCircularReveal = ViewAnimationUtils.createCircularReveal((View) revealable, (int) centerX, (int) centerY, revealInfo.radius, endRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorOfObject, animatorCreateCircularReveal);
        return animatorSet;
    }

    @NonNull
    public static Animator.AnimatorListener createRevealListener(@NonNull final CircularRevealWidget revealable) {
        return new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // onAnimationEnd also fires after a cancel, so the cache is released on both
                // paths.
                revealable.destroyCircularRevealCache();
            }

            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                revealable.buildCircularRevealCache();
            }
        };
    }
}
