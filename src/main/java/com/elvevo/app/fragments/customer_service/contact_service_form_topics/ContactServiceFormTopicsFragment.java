/*
 * Shows a list of contact topics taken from the fragment arguments and, when one is tapped, passes
 * its name and id to the contact service form fragment and goes back. The arguments carry two
 * semicolon-separated strings, under "EventsIDs" and "EventsVals", which are split into parallel
 * arrays where one index pairs a name with its id. The layout is inflated in onCreateView and the
 * list is built in onViewCreated. The fragment also serves as its own presenter view.
 */
package com.elvevo.app.fragments.customer_service.contact_service_form_topics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.m7.TopicsAdapter;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.customer_service.contact_service_form.ContactServiceFormFragment;

public class ContactServiceFormTopicsFragment extends com.raltevo.android.vhbuildertools.Qf.c 
implements ContactServiceFormTopicsPresenter.ContactServiceFormTopicsView, AdapterView.OnItemClickListener {
    private ListView listView;
    private String[] topicNames;
    private String[] topicIds;

    /**
     * Always attaches a Bundle, an empty one when given null, so setupViews can read
     * getArguments() without a null check.
     */
    public static ContactServiceFormTopicsFragment newInstance(Bundle bundle) {
        ContactServiceFormTopicsFragment fragment = new ContactServiceFormTopicsFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews(View view) {
        setToolbarTitleRes(4);
        setTitleRes(R.string.contact_service_form_topics);

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_contact_service_form_topics));
        
        BaseBundle bundle = getArguments();
        String eventIds = bundle.getString("EventsIDs");
        String eventVals = bundle.getString("EventsVals");

        // A missing key gives an empty array rather than null, so the adapter gets an empty list.
        // For example "1;2;3" becomes three ids, and String.split drops trailing empty strings, so
        // "1;2;" gives two.
        this.topicIds = eventIds != null ? eventIds.split(";") : new String[0];
        this.topicNames = eventVals != null ? eventVals.split(";") : new String[0];

        this.listView = view.findViewById(R.id.contact_service_form_topics_list);
        // The adapter gets only the names; the matching id is found by list position when an item
        // is clicked.
        this.listView.setAdapter(new TopicsAdapter(this.topicNames));
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.CONTACT_SERVICE_FORM_TOPICS;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews(view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        App.delayUiReadyShort();
        // The form fragment is looked up with the name of its screen type as the tag. If no such
        // fragment is found, no subject is set, but the back press still runs and leaves this
        // list.
        ContactServiceFormFragment contactServiceFormFragment = (ContactServiceFormFragment) getFragmentManager()
                .findFragmentByTag(DrillDownFragment.ScreenType.CONTACT_SERVICE_FORM.name());
        if (contactServiceFormFragment != null) {
            contactServiceFormFragment.setSubject(this.topicNames[position], this.topicIds[position]);
        }
        // The back press comes only after setSubject, so the form already holds the chosen subject
        // when the screen changes.
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.contact_service_form_topics, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // Drops the references that belong to the view once it is gone; setupViews fills them
        // again when a new view is created.
        super.onDestroyView();
        this.listView = null;
        this.topicIds = null;
    }

    @Override
    public ContactServiceFormTopicsPresenter getPresenter() {
        return (ContactServiceFormTopicsPresenter) getBasePresenter();
    }

    @Override
    public ContactServiceFormTopicsPresenter.ContactServiceFormTopicsView getPresenterView() {
        return this;
    }
}
