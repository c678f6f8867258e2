/*
 * Shows the first branch of one benefit on a Google map, with call, navigation and website
 * actions. setupViews runs from onViewCreated: it reads the benefit from the "BENEFIT_CELL"
 * argument, fills in the title, subtitle and distance, and asks the child SupportMapFragment for
 * its map. onMapReady then places a marker and zooms in. Pause, active-state, low-memory and
 * destroy events are passed on to that child map fragment whenever it was found.
 */
package com.elvevo.app.fragments.benefits.benefit_single;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface114Response;

public class BenefitMapFragment extends PermissionFragment implements OnMapReadyCallback, View.OnClickListener {

    private Interface114Response.Ben benefit;
    private SupportMapFragment mapFragment;

    /**
     * A null bundle becomes an empty one, but setupViews still needs an Interface114Response.DO
     * under "BENEFIT_CELL", so callers must supply it.
     */
    public static BenefitMapFragment newInstance(Bundle args) {
        BenefitMapFragment fragment = new BenefitMapFragment();
        if (args == null) args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews(View view) {
        setTitleRes(R.string.single_benefit_map_title);
        setToolbarTitleRes(4);
        view.findViewById(R.id.single_benefit_map_call_view)
                .setOnClickListener(this);
        view.findViewById(R.id.single_benefit_map_nav_view)
                .setOnClickListener(this);

        // Every later use reads branch 0, so the benefit must have at least one branch.
        benefit =
                ((Interface114Response.DO) getArguments()
                        .getSerializable("BENEFIT_CELL"))
                        .getBen();

        ((TextView) view.findViewById(R.id.single_benefit_map_title_))
                .setText(benefit.getBranches().get(0).getName());
        // The subtitle view is made visible only here. When the subtitle is null it keeps its
        // layout visibility.
        if (benefit.getBranches().get(0).getSubtitle() != null) {
            view.findViewById(R.id.single_benefit_map_subtitle_).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.single_benefit_map_subtitle_))
                    .setText(benefit.getBranches().get(0).getSubtitle());
        }

        if (benefit.hasDistance()) {
            // A latitude of exactly 0.0 is treated as no location. The int cast truncates the
            // distance, e.g. 2.9 shows as 2.
            if (benefit.getBranches().get(0).getLatitude() != 0.0 && com.raltevo.android.vhbuildertools.config.AppConfig.locationEnabled) {
                int distanceInt = (int) benefit.getBranches().get(0).getDistance();
                String distanceString = String.format(getString(R.string.single_benefit_distance), distanceInt);

                view.findViewById(R.id.single_benefit_map_distance_).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.single_benefit_map_distance_))
                        .setText(distanceString);
            }
        }

        // If the map fragment is absent or of another type, the exception is only logged and
        // mapFragment stays null. The null checks in the lifecycle methods then skip it.
        try {
            mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map_);
            mapFragment.getMapAsync(this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        View siteView = view.findViewById(R.id.single_benefit_map_site_view);
        siteView.setOnClickListener(this);
        // Hiding the button when there is no URL keeps the site case in onClick from parsing a
        // null URL.
        if (benefit.getBranches().get(0).getSiteUrl() == null) siteView.setVisibility(View.GONE);

    }

    /**
     * Back presses cannot dismiss the dialog, only its buttons. DIAL opens the dialer with the
     * number filled in; it does not place the call.
     */
    private void showCallConfirmation(String msg, String phoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(
                        getString(R.string.call_popup_yes),
                        (dialog, which) -> {
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
                            getActivity().startActivity(intent);
                        })
                .setNegativeButton(
                        getString(R.string.call_popup_no),
                        (dialog, which) -> dialog.cancel());

        builder.create().show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs after getMapAsync, which setupViews calls only after benefit is set. The position
        // comes from the first entry of the DLBr list. The camera zooms to level 14, animated over
        // 1000 ms.
        LatLng curLoc = new LatLng(benefit.DLBr.get(0).getLatitude(), benefit.DLBr.get(0).getLongitude());
        googleMap.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                .position(curLoc)
                .title(benefit.DLBr.get(0).getName()));

        CameraUpdate t = CameraUpdateFactory.newLatLngZoom(curLoc, 14);
        googleMap.animateCamera(t, 1000, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mapFragment!=null) mapFragment.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    /**
     * Resumes or pauses the child map as this fragment becomes active or inactive, in addition to
     * the forwarding in onPause.
     */
    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
        if(mapFragment!=null) {
            if (isActive) mapFragment.onResume();
            else mapFragment.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.single_benefit_map_call_view:
                // A missing branch list, an empty one or a null phone shows the service-error
                // toast instead of the dialog.
                if (benefit.getBranches()==null || benefit.getBranches().size()<=0 || benefit.getBranches()
                        .get(0)
                        .getPhone()==null)
                {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    break;
                }
                showCallConfirmation(
                        String.format(getString(R.string.single_benefit_popup_msg),
                                benefit.getBranches().get(0).getPhone()),
                        benefit.getBranches().get(0).getPhone());
                 break;
            case R.id.single_benefit_map_nav_view: {

                // A zero latitude counts as no location here, matching the check in setupViews.
                if (benefit.getBranches()==null || benefit.getBranches().size()<=0 || benefit.getBranches()
                        .get(0)
                        .getLatitude()==0)
                {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                    break;
                }
                AppUtils.openMap(
                        getMainActivity(),
                        benefit.getBranches().get(0).getLatitude(),
                        benefit.getBranches().get(0).getLongitude());
                break;
            }
            case R.id.single_benefit_map_site_view: {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(benefit.getBranches().get(0).getSiteUrl()));
                    getMainActivity().startActivity(intent);
                    break;
                }
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(mapFragment!=null) mapFragment.onLowMemory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_benefit_map, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroy is forwarded from onDestroyView, so the child map is torn down with this
        // fragment's view.
        if(mapFragment!=null) mapFragment.onDestroy();
    }
}
