/*
 * Builds the design system's radio group in a themed context and gives its two options titles. It
 * then taps the second option's row and checks that the group marks that row checked and passes
 * its id once to the checked listener.
 */
package com.elvevo.app.design_system;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elvevo.app.design_system.radio_button.RadioButton;
import com.renletix.leumicard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The design system's two-option radio group, inflated from its layout in the app's theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioButtonTest {

    @Test
    public void tappingAnOptionSelectsItAndReportsItsId() {
        // The test runs under a plain Application, so the wrapper supplies AppTheme for the
        // group's layout to inflate against.
        RadioButton group = new RadioButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        group.setRadio1Title("Card");
        group.setRadio2Title("Account");
        List<Integer> reported = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        group.setCheckedListener(id -> {
            reported.add(id);
            return kotlin.Unit.INSTANCE;
        });

        ViewGroup second = group.findViewById(R.id.radio2);
        assertEquals("Account", ((TextView) second.getChildAt(1)).getText().toString());
        // -1 is the checked id before any option is tapped.
        assertEquals(-1, group.getCheckedId());

        second.performClick();

        assertEquals(R.id.radio2, group.getCheckedId());
        // A single entry shows that one click reports the id exactly once.
        assertEquals(List.of(R.id.radio2), reported);
    }
}
