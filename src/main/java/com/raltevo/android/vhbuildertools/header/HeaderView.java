package com.raltevo.android.vhbuildertools.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.raltevo.android.vhbuildertools.bindings.TravelingHeaderSectionBinding;
import com.elvevo.app.fragments.travel_lobby.before_travel.HomeTravelFragment;

/**
 * The header row of the travel lobby panels list (PanelsAdapter, panel id 609). It gets nothing from
 * its panel: it shows the counter of the lobby that HomeTravelFragment loaded last (its text, sub
 * text and country image).
 */
public class HeaderView extends FrameLayout {

    private final TravelingHeaderSectionBinding binding;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TravelingHeaderSectionBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setCounter(HomeTravelFragment.Companion.getCounter());
        binding.executePendingBindings();
    }
}
