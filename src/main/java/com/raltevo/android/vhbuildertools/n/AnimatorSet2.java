/*
 * Runs a group of ViewPropertyAnimatorCompat animations as one unit. add and addSequential collect
 * the animations. The setters store shared settings, and start applies them to each animation and
 * starts every animation in the list. When a listener is set, each animation reports to one proxy.
 * The proxy forwards a single start and, after the last end, a single end, then clears the started
 * flag so the set can run again.
 */
package com.raltevo.android.vhbuildertools.n;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.ArrayList;

public class AnimatorSet2 {
    /**
     * -1 means unset. start() copies any value of 0 or more onto each animation, so a duration of
     * 0 is applied.
     */
    private long duration = -1;
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;
    /**
     * start() sets this flag. While it is true, add and the three setters ignore their calls.
     * cancel() clears it, and so does the proxy after the last animation ends.
     */
    private boolean started;

    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();

    /**
     * Counts ends across the whole list. With three animations, the user's onAnimationEnd runs
     * only on the third end, and it receives a null view.
     */
    private final ViewPropertyAnimatorListenerAdapter proxyListener = new ViewPropertyAnimatorListenerAdapter() {
        private boolean animationStarted = false;
        private int endedCount = 0;

        @Override
        public void onAnimationEnd(View view) {
            ++endedCount;
            if (endedCount == animators.size()) {
                ViewPropertyAnimatorListener localListener = listener;
                if (localListener != null) {
                    localListener.onAnimationEnd(null);
                }
                resetState();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            if (animationStarted) {
                return;
            }
            animationStarted = true;
            ViewPropertyAnimatorListener localListener = listener;
            if (localListener != null) {
                localListener.onAnimationStart(null);
            }
        }

        void resetState() {
            endedCount = 0;
            animationStarted = false;
            reset();
        }
    };

    public void cancel() {
        if (!started) {
            return;
        }
        for (ViewPropertyAnimatorCompat animation : animators) {
            animation.cancel();
        }
        started = false;
    }

    void reset() {
        started = false;
    }

    public AnimatorSet2 add(ViewPropertyAnimatorCompat theAnimation) {
        if (!started) {
            animators.add(theAnimation);
        }
        return this;
    }

    public AnimatorSet2 addSequential(ViewPropertyAnimatorCompat oneAnimation, ViewPropertyAnimatorCompat anotherAnimation) {
        animators.add(oneAnimation);
        // The delay equals the first animation's duration, so with 300 ms the second animation
        // begins as the first ends. The duration is read now, before start() applies any shared
        // duration.
        anotherAnimation.setStartDelay(oneAnimation.getDuration());
        animators.add(anotherAnimation);
        return this;
    }

    public AnimatorSet2 setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSet2 setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSet2 setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (started) {
            return;
        }

        for (ViewPropertyAnimatorCompat animation : animators) {
            if (duration >= 0) {
                animation.setDuration(duration);
            }
            if (interpolator != null) {
                animation.setInterpolator(interpolator);
            }
            // The proxy is attached only when a listener exists; without one, no ends are counted.
            if (listener != null) {
                animation.setListener(proxyListener);
            }
            animation.start();
        }

        started = true;
    }
}
