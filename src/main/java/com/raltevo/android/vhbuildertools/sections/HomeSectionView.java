package com.raltevo.android.vhbuildertools.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * A home page section that is a container for a fragment: setup() gives the container its id and
 * adds the section's fragment under the section's tag.
 */
public abstract class HomeSectionView extends FrameLayout {

    public HomeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setup(HomePageLayout.HomePageListener listener);

    /** The tag the section's fragment is added under. */
    protected abstract String getSectionTag();

    /**
     * Puts the fragment into the container with the given id, unless a fragment with this tag is
     * already there. Needs the hosting FragmentActivity.
     */
    protected void addSectionFragment(int containerId, Fragment fragment, String tag) {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }
}
