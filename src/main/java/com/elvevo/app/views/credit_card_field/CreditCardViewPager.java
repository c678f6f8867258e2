/*
 * A ViewPager whose swiping can be turned off. While swiping is disabled it neither intercepts nor
 * handles touches, so gestures pass to its children and pages change only from code such as
 * setCurrentItem.
 */
package com.elvevo.app.views.credit_card_field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CreditCardViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public CreditCardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Takes effect from the next touch event; a gesture already in progress is cut off at its next
     * event.
     */
    public void setEnabledSwipe(boolean val) {
        this.swipeEnabled = val;
    }
}
