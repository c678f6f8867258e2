/*
 * Runs every layout the data-binding mapper registers through a real inflate and collects every
 * problem instead of stopping at the first. It reads the mapper's private layout table by
 * reflection. Each layout id in it is inflated with DataBindingUtil, and the resulting binding's
 * public view fields are checked for null. Exceptions and null fields pile up in one list, and a
 * single assertion at the end reports them all.
 */
package com.raltevo.android.vhbuildertools.bindings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.renletix.leumicard.DataBinderMapperImpl;
import com.renletix.leumicard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout that the app's binding mapper knows inflates through DataBindingUtil into a binding whose views are all found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingMapperTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // A themed context lets theme attributes that the layouts reference resolve during
        // inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // What App.onCreate sets in the app: views such as CreditCardSelectorDL read resources through it.
        com.elvevo.App.setAppContext(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(context);
        // The table is private, so reflection is the only way in. Its keys are the layout resource
        // ids the mapper can bind.
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < lookup.size(); i++) {
            int layout = lookup.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            try {
                // The parent gives the root valid layout params, and false keeps the view from
                // being attached to that throwaway parent.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
                // View fields can be declared on a superclass of the runtime binding class, so the
                // walk climbs up to ViewDataBinding but leaves its own fields out.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (View.class.isAssignableFrom(f.getType()) && Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            if (f.get(binding) == null) {
                                failures.add(name + ": " + c.getSimpleName() + "." + f.getName() + " is null");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Throwable is caught so that Errors thrown by a view's constructor are also
                // recorded against this layout, and the loop moves on.
                failures.add(name + ": " + e);
            }
        }
        // The message lists one failure per line, so a red run names each bad layout at once.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
