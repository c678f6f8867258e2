/*
 * Keeps every ViewPager2 page at zero horizontal translation, whatever its scroll position.
 */
package com.raltevo.android.vhbuildertools.Fc

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class NoOffsetPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = 0.0f
    }
}
