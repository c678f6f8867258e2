/*
 * A tappable header row that expands or collapses a detail section, animating a chevron and
 * switching a separator line. Clicks on the top section call toggle, which flips expanded, runs an
 * ExpandAnimations transition and reports the state and viewType to the listener. When a
 * transition ends, an ancestor ScrollView scrolls to an offset derived from this view's position.
 */
package com.raltevo.android.vhbuildertools.expensecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.raltevo.android.vhbuildertools.animation.ExpandAnimations;
import com.raltevo.android.vhbuildertools.bindings.CollapsibleListBinding;
import com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration;
import com.raltevo.android.vhbuildertools.expand.ExpandCallback;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;

import kotlin.Unit;

public class CollapsibleDetailView extends RelativeLayout {
    public CollapsibleListBinding binding;

    private ExpandCallback actionInsuranceListener;
    public boolean expanded = false;
    /**
     * When false, toggle and refreshDetails leave the separator unchanged, and onVisibilityChanged
     * hides it.
     */
    public boolean toggleEnabled = true;
    /**
     * Stays -1 until setViewType is called. toggle passes it to the listener unchanged.
     */
    private int viewType = -1;

    public CollapsibleDetailView(Context context) {
        this(context, null);
    }

    public CollapsibleDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CollapsibleDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        inflateLayout(context);
    }

    private void setupViews() {
        ExpandAnimations.Companion.setInitialState(binding.collapsibleContent);
        binding.collapsibleTopSection.setVisibility(View.VISIBLE);
        binding.collapsibleTopSection.setOnClickListener(this::onViewClicked);
        binding.itemsList.setHasFixedSize(true);
        binding.itemsList.addItemDecoration(new SpacingItemDecoration());
    }

    private void inflateLayout(Context context) {
        // Attaches the inflated layout to this view. binding must be assigned before setupViews
        // runs, because setupViews reads it.
        binding = CollapsibleListBinding.inflate(LayoutInflater.from(context), this, true);
        setupViews();
    }

    private Unit onHideAnimationEnd() {
        ExpandAnimations.Companion.scrollTo(getParentScrollView(), getScrollTargetOffset());
        return null;
    }

    private void onViewClicked(View v) {
        toggle();
    }

    private Unit onShowAnimationEnd() {
        ExpandAnimations.Companion.scrollTo(getParentScrollView(), getScrollTargetOffset());
        return null;
    }

    private Unit onCollapseAnimationEnd() {
        ExpandAnimations.Companion.scrollTo(getParentScrollView(), getScrollTargetOffset());
        return null;
    }

    /**
     * Calls the listener without a null check, so setActionInsuranceListener must run before the
     * first tap on the top section.
     */
    private void toggle() {
        expanded = !expanded;
        if (toggleEnabled) {
            binding.separator.setVisibility(expanded ? GONE : VISIBLE);
        }
        // A top section whose width differs from the screen width gets the full details animation.
        // One exactly as wide as the screen, say 1080 px on a 1080 px display, only animates the
        // chevron and content.
        if (binding.collapsibleTopSection.getWidth() != ScreenPercent.ScreenMetrics.getScreenWidth()) {
            ExpandAnimations.Companion.animateDetails(binding.collapsibleTopSection, binding.chevron, binding.collapsibleContent, expanded, this::onShowAnimationEnd);
        } else {
            ExpandAnimations.Companion.animateIcon(binding.chevron, binding.collapsibleContent, expanded, this::onCollapseAnimationEnd);
        }
        actionInsuranceListener.onExpandChangedForType(expanded, viewType);
    }

    private int getScrollTargetOffset() {
        // For example, if the third ancestor's top is 200, dpToPx(70) gives 140 and this view's
        // top is 50, the scroll target is 390.
        return ((View)getParent().getParent().getParent()).getTop() + AppUtils.dpToPx(70) + getTop();
    }

    private ScrollView getParentScrollView() {
        // Relies on a fixed nesting depth. The fifth ancestor must be a ScrollView, or this cast
        // throws ClassCastException.
        return (ScrollView)getParent().getParent().getParent().getParent().getParent();
    }

    /**
     * Marks the view collapsed whether or not it was expanded. Only an expanded view gets the
     * details animation and the scroll afterwards.
     */
    public void collapse(boolean animate) {
        if (expanded) {
            ExpandAnimations.Companion.animateDetails(binding.collapsibleTopSection, binding.chevron, binding.collapsibleContent, animate, this::onHideAnimationEnd);
        } else {
            ExpandAnimations.Companion.animateVisibility(binding.collapsibleTopSection, null, animate);
        }
        expanded = false;
        if (toggleEnabled) {
            binding.separator.setVisibility(View.VISIBLE);
        }
    }

    public int getViewType() {
        return viewType;
    }

    public void refreshDetails(boolean animate) {
        if (toggleEnabled) {
            binding.separator.setVisibility(expanded ? GONE : VISIBLE);
        }
        ExpandAnimations.Companion.animateVisibility(binding.collapsibleTopSection, null, animate);
    }

    /**
     * Take the case where selected, expanded and toggleEnabled are all true. The first block hides
     * the separator and closes the chevron; the second block then sees expanded as false and shows
     * the separator again. When selected is false, nothing changes.
     */
    public void onVisibilityChanged(boolean selected) {
        if (selected && expanded) {
            binding.separator.setVisibility(View.GONE);
            expanded = false;
            ExpandAnimations.Companion.animateIcon(binding.chevron, binding.collapsibleContent, false, null);
        }

        if (!expanded && selected) {
            binding.separator.setVisibility(toggleEnabled ? VISIBLE : GONE);
        }
    }

    public void setActionInsuranceListener(ExpandCallback actionInsuranceListener) {
        this.actionInsuranceListener = actionInsuranceListener;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
