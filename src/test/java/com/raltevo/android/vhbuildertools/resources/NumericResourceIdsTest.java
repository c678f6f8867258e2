/*
 * Checks that resource ids held as plain numbers in IconResources and ImageResources exist in the
 * app's resources, have the expected type, and actually load.
 */
package com.raltevo.android.vhbuildertools.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Code that names resources by number finds, at that number, a resource of the kind it uses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumericResourceIdsTest {

    @Test
    public void numberedIconsAndFontResolve() {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();

        // getResourceTypeName throws if no resource has this id, so a missing id fails here before
        // any type comparison.
        assertEquals("drawable", resources.getResourceTypeName(IconResources.iconResId));
        assertEquals("drawable", resources.getResourceTypeName(IconResources.titleResId));
        // The type check alone does not load the resource; fetching it proves the drawable can be
        // built.
        assertNotNull(ContextCompat.getDrawable(app, IconResources.iconResId));

        assertEquals("font", resources.getResourceTypeName(ImageResources.imageResId));
        assertNotNull(ResourcesCompat.getFont(app, ImageResources.imageResId));
    }
}
