/*
 * Offers a list of region filters plus a cancel choice and reports the pick to a listener found at
 * attach time: the parent fragment if it implements LocationFilterListener, otherwise the hosting
 * context. Each tap maps the view id to a LocationFilter, passes it to the listener, logs the
 * filter's label as an analytics event and closes the popup. When no listener was found, a tap
 * only closes it. Cancel is reported like any other choice, as the CANCEL value. Window styling
 * and click wiring are done in onViewCreated via bindViews.
 */
package com.elvevo.app.fragments.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class LocationFilterPopup extends DialogFragment implements View.OnClickListener {

    /**
     * Null when neither the parent fragment nor the context implements the interface; onClick then
     * skips both the callback and the analytics event.
     */
    private LocationFilterListener listener;

    private void bindViews(View view) {

        // The window is configured here because bindViews is called from onViewCreated, before super.onViewCreated.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        // Ten views are wired, one for each LocationFilter value, and onClick maps each id to its
        // value.
        view.findViewById(R.id.filter_category_all).setOnClickListener(this);
        view.findViewById(R.id.filter_category_distance).setOnClickListener(this);
        view.findViewById(R.id.filter_category_center).setOnClickListener(this);
        view.findViewById(R.id.filter_category_tlv).setOnClickListener(this);
        view.findViewById(R.id.filter_category_jerusalem).setOnClickListener(this);
        view.findViewById(R.id.filter_category_north).setOnClickListener(this);
        view.findViewById(R.id.filter_category_sharon).setOnClickListener(this);
        view.findViewById(R.id.filter_category_shfela).setOnClickListener(this);
        view.findViewById(R.id.filter_category_south).setOnClickListener(this);
        view.findViewById(R.id.filter_category_cancel).setOnClickListener(this);
    }

    public static LocationFilterPopup newInstance() {

        Bundle args = new Bundle();

        LocationFilterPopup fragment = new LocationFilterPopup();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes priority, so a popup shown from a child fragment manager
        // reports there even if the activity also implements the interface.
        if (getParentFragment() instanceof LocationFilterListener) {
            listener = (LocationFilterListener) getParentFragment();
        } else if (context instanceof LocationFilterListener) {
            listener = (LocationFilterListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        bindViews(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        // Each of the ten ids wired in bindViews sets a value below; an id matched by no case
        // leaves it null.
        LocationFilterPopup.LocationFilter filter = null;
        switch (v.getId()) {

            case R.id.filter_category_all:
                filter = LocationFilterPopup.LocationFilter.ALL;
                break;
            case R.id.filter_category_distance:
                filter = LocationFilterPopup.LocationFilter.BY_DISTANCE;
                break;
            case R.id.filter_category_center:
                filter = LocationFilterPopup.LocationFilter.CENTER;
                break;
            case R.id.filter_category_tlv:
                filter = LocationFilterPopup.LocationFilter.TLV;
                break;
            case R.id.filter_category_jerusalem:
                filter = LocationFilterPopup.LocationFilter.JERUSALEM;
                break;
            case R.id.filter_category_north:
                filter = LocationFilterPopup.LocationFilter.NORTH;
                break;
            case R.id.filter_category_sharon:
                filter = LocationFilterPopup.LocationFilter.SHARON;
                break;
            case R.id.filter_category_shfela:
                filter = LocationFilterPopup.LocationFilter.SHFELA;
                break;
            case R.id.filter_category_south:
                filter = LocationFilterPopup.LocationFilter.SOUTH;
                break;
            case R.id.filter_category_cancel:
                filter = LocationFilterPopup.LocationFilter.CANCEL;
                break;
        }
        if(listener!=null){
            listener.onFilterSelected(filter);
            // The label logged is the filter's display text, and the event is sent only after the
            // listener has run.
            EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_notif_ben), App.getAppContext().getString(R.string.analytics_action_ben_sort), LocationFilterPopup.LocationFilter.getLabel(filter));

        }
        // Runs whether or not a listener exists, so every tap closes the popup.
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window setup is left to bindViews, which runs from onViewCreated once this view is
        // returned.
        View view = inflater.inflate(R.layout.filter_location_popup, container, false);

        return view;
    }


    @Override
    public void onDestroyView() {
        // Only defers to the base class; no view references are held in fields that would need
        // clearing.
        super.onDestroyView();
    }

    /**
     * Each value carries an int code from 0 to 9 in declaration order and a Hebrew display label;
     * mStringId holds that label text itself, not a resource id.
     */
    public enum LocationFilter {
        ALL(0,"כל האזורים בארץ"), BY_DISTANCE(1,"לפי מרחק ממני " ), CENTER(2,"מרכז (ללא תל אביב)" ), TLV(3,"תל אביב-יפו"), JERUSALEM(4,"ירושלים"),
        NORTH(5,"צפון"), SHARON(6,"שרון"), SHFELA(7,"שפלה"), SOUTH(8,"דרום"), CANCEL(9,"ביטול");

        private final int mValue;
        private final String mStringId;

        LocationFilter(int value, String stringId) {
            mValue = value;
            mStringId = stringId;
        }
        /**
         * Gives the same result as calling getStringId on the value passed; onClick uses it for
         * the analytics label.
         */
        static String getLabel(LocationFilter city) {
            return city.getStringId();
        }

        public String getStringId() {
            return mStringId;
        }

        /**
         * Returns the fixed code given in the declaration, for example 3 for TLV and 9 for CANCEL.
         */
        public int getValue() {
            return mValue;
        }
    }

    /**
     * Implemented by the parent fragment or the hosting context, as checked in onAttach; it
     * receives CANCEL as well as the region choices.
     */
    public interface LocationFilterListener {
        void onFilterSelected(LocationFilter filter);
    }

}
