/*
 * Wraps a single child and animates it between a collapsed and an expanded height, sliding it down
 * by tileSize while a white overlay fades. The view must come from XML so that onFinishInflate
 * sets content and backgroundView. withSizes must run before expand or collapse. Each change runs
 * an AnimationSet of a translate and a height animation for 500 ms. When it ends, the listener
 * gets onExpanded or onCollapsed according to the expanded flag.
 */
package com.elvevo.app.views.homepage_animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class ExpandingTileView extends RelativeLayout implements Animation.AnimationListener {
    private ExpandListener listener;
    private View content;
    /**
     * Set before animate runs, so the interpolator, the overlay alpha and the end callback all
     * read the new direction.
     */
    private boolean expanded = false;
    private View backgroundView;
    private int expandedHeight;
    private int collapsedHeight;
    private float tileSize;
    private HeightAnimation heightAnimation;

    public ExpandingTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    }

    public void collapse() {
        expanded = false;
        // The height arguments look swapped, but HeightAnimation with expanding false runs its
        // delta backward. Here the height starts at expandedHeight and ends at collapsedHeight.
        animate(tileSize, 0, collapsedHeight, expandedHeight);
    }

    public void expand() {
        expanded = true;
        // Example with expandedHeight 400 and collapsedHeight 100: start 400, delta -300. At t=0
        // the height is 100, at 0.5 it is 250 and at 1 it is 400. The content slides from 0 down
        // to tileSize.
        animate(0, tileSize, expandedHeight, collapsedHeight);
    }

    public ExpandingTileView setListener(ExpandListener listener) {
        this.listener = listener;
        return this;
    }

    public ExpandingTileView withSizes(float tileSize, int expandedHeight, int collapsedHeight) {
        this.expandedHeight = expandedHeight;
        this.collapsedHeight = collapsedHeight;
        this.tileSize = tileSize;
        return this;
    }

    private void animate(float startY, float endY, int startHeight, int endHeight) {
        content.getLayoutParams().height = expandedHeight;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, startY, endY);
        heightAnimation = new HeightAnimation(content, startHeight, endHeight, false);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(500);
        // Expanding accelerates and collapsing decelerates. One interpolator drives both the slide
        // and the height.
        animationSet.setInterpolator(expanded ? new AccelerateInterpolator() : new DecelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(heightAnimation);
        animationSet.setAnimationListener(this);
        // The overlay fades to transparent when expanding and back to opaque white when
        // collapsing. It runs on its own ViewPropertyAnimator, with the same 500 ms as the set.
        backgroundView.animate().alpha(expanded ? 0f : 1f).setDuration(500).start();
        content.startAnimation(animationSet);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            // Reads the flag when the animation ends, so the callback follows the most recent
            // expand or collapse call.
            if (expanded)
                listener.onExpanded();
            else
                listener.onCollapsed();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only one direct child is allowed. With no children, getChildAt(0) returns null and
        // content stays null.
        if (getChildCount() > 1)
            throw new IllegalStateException(ExpandingTileView.class.getSimpleName() + " can host only one direct child");
        content = getChildAt(0);
        backgroundView = new View(getContext());
        backgroundView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backgroundView.setBackgroundColor(0xFFFFFFFF);
        backgroundView.setAlpha(0);
        // Index 0 draws the white overlay first, beneath the content.
        addView(backgroundView, 0);

    }

    public interface ExpandListener {
        void onExpanded();

        void onCollapsed();
    }

    /**
     * Changes the target's layout height on each frame. Because willChangeBounds is true, the
     * framework treats it as resizing the view.
     */
    private static class HeightAnimation extends Animation {
        View target;
        int startHeight;
        int endHeight;
        int heightDelta;
        boolean expanding;

        public HeightAnimation(View target, int startHeight, int endHeight, boolean expanding) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            heightDelta = endHeight - startHeight;
            this.expanding = expanding;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With expanding false, the height is startHeight + delta*(1-t). Example: start 100
            // and end 400 give delta 300, so the height is 400 at t=0 and 100 at t=1.
            int newHeight = (int) (expanding ? (heightDelta * interpolatedTime) : (heightDelta * (1 - interpolatedTime)));
            target.getLayoutParams().height = startHeight + newHeight;
            // Needed on each frame so the new height is measured and laid out.
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

}
