/*
 * Flattens one Interface114Response.Ben into a fixed list of DLBr rows and shows them in a
 * RecyclerView with three row layouts. A row's type field picks its layout: 2 for a network or
 * title header, 1 for an area header, and 0 or any other value for a branch row. The constructor
 * is the only code that builds the list and the website link, which is what lets positions serve
 * as stable ids. Branch and network holders attach their own click handlers, which open the map,
 * dialer or website through AppUtils.
 */
package com.raltevo.android.vhbuildertools.benefits6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.benefits10.BenefitsMarker;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.Interface114Response;

import java.util.ArrayList;
import java.util.List;

public class BenefitBranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; only the constructor writes this list.
     */
    private List<Interface114Response.DLBr> items;
    private BenefitsMarker callback;
    /**
     * Website opened from every network header's site view; stays empty when neither the first
     * network nor the first branch has one.
     */
    private String networkName = "";

    /**
     * Picks one of three layouts: network then area groups when networks exist, area groups under
     * one title row named by name when there are two or more areas, else a title row followed by
     * every branch. The first two cases iterate getBranches() unchecked, so it must not be null
     * there. Example: network N, areas A and B, and one branch in A with network N give rows N, A,
     * that branch; B matched nothing, so its lone header is dropped.
     */
    public BenefitBranchAdapter(Interface114Response.Ben benefitItem, BenefitsMarker callback, String name) {
        this.callback = callback;
        items = new ArrayList<>();
        if (benefitItem.getNetworks() != null && benefitItem.getNetworks().size() > 0) {
            for (int i = 0; i < benefitItem.getNetworks().size(); i++) {
                // The network header keeps its name, and its address slot holds the formatted
                // branch-count caption that bindNetworkHolder shows as the subtitle.
                Interface114Response.DLBr networkItem = new Interface114Response.DLBr(2, benefitItem.getNetworks().get(i).getNetworkName());
                networkItem.setAddress(String.format(App.getContext().getResources().getString(R.string.single_benefit_network_title), benefitItem.getNetworks().get(i).getNetworkCount()));
                items.add(networkItem);

                // Area groups need at least two areas; with zero or one area each network
                // contributes only its header row.
                if (benefitItem.getAreas() != null && benefitItem.getAreas().size() > 1) {
                    for (int j = 0; j < benefitItem.getAreas().size(); j++) {
                        List<Interface114Response.DLBr> branchesByCity = new ArrayList<>();
                        Interface114Response.DLBr areaItem = new Interface114Response.DLBr(1, benefitItem.getAreas().get(j).getAreaName());
                        branchesByCity.add(areaItem);
                        for (int k = 0; k < benefitItem.getBranches().size(); k++) {
                            // Both the area id and the network id must match, so each group holds
                            // only this network's branches in this area.
                            if (benefitItem.getBranches().get(k).getAreaId() == benefitItem.getAreas().get(j).getAreaId() && benefitItem.getBranches().get(k).getNetworkId() ==benefitItem.getNetworks().get(i).getNetworkId())
                                branchesByCity.add(benefitItem.DLBr.get(k));
                        }

                        //display sub items
                        if (branchesByCity.size() > 1) {
                            // A size above 1 means at least one branch followed the area header;
                            // areas with no matching branch are left out entirely.
                            items.addAll(branchesByCity);
                        }
                    }
                }
            }
        } else if (benefitItem.getAreas() != null && benefitItem.getAreas().size() > 1) {
            // With no networks, one title row named by the name argument heads all the area
            // groups.
            items.add(new Interface114Response.DLBr(2, name));
            for (int j = 0; j < benefitItem.getAreas().size(); j++) {
                List<Interface114Response.DLBr> branchesByCity = new ArrayList<>();
                Interface114Response.DLBr areaItem = new Interface114Response.DLBr(1, benefitItem.getAreas().get(j).getAreaName());
                branchesByCity.add(areaItem);
                for (int k = 0; k < benefitItem.getBranches().size(); k++) {
                    // Only the area id is compared here, because there is no network level.
                    if (benefitItem.getBranches().get(k).getAreaId() == benefitItem.getAreas().get(j).getAreaId())
                        branchesByCity.add(benefitItem.DLBr.get(k));
                }

                //display sub items
                if (branchesByCity.size() > 1) {
                    items.addAll(branchesByCity);
                }
            }
        }
        else{
            // No networks and at most one area: one title row followed by a flat branch list.
            items.add(new Interface114Response.DLBr(2, name));
            // The branches from getBranches() follow the header; when it returns null, only the
            // header is listed.
            if (benefitItem.getBranches() != null)
                items.addAll(benefitItem.getBranches());
        }

        // The first network's website takes precedence; the first branch's website is the
        // fallback.
        if(benefitItem.getNetworks() != null && benefitItem.getNetworks().size() > 0 && benefitItem.getNetworks().get(0).getNetworkWebsite() != null)
            networkName = benefitItem.getNetworks().get(0).getNetworkWebsite();
        else if(benefitItem.getBranches() != null && benefitItem.getBranches().size() > 0 && benefitItem.getBranches().get(0).getWebsite() != null)
            networkName = benefitItem.getBranches().get(0).getWebsite();

        // Ids are positions (see getItemId), and each position keeps the same row because items is
        // not changed after construction.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each code returned by getItemViewType maps to one layout and holder class; any other
        // value would leave holder null, but getItemViewType yields only 0, 1 or 2.
        switch (viewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_item, parent, false);
                holder = new BranchViewHolder(itemView);
                break;

            case 1:
                View areaView = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_item, parent, false);
                holder = new AreaViewHolder(areaView);
                break;

            case 2:
                View networkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.network_item, parent, false);
                holder = new NetworkViewHolder(networkView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder class onCreateViewHolder created for the same view type.
        switch (getItemViewType(position)) {
            case 0:
                bindBranchHolder((BranchViewHolder) holder, position);
                break;

            case 1:
                bindAreaHolder((AreaViewHolder) holder, position);
                break;

            case 2:
                bindNetworkHolder((NetworkViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown type codes fall through to 0 and are drawn as branch rows.
        switch (items.get(position).getType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return 0;
    }

    private void bindBranchHolder(BranchViewHolder holder, int position) {
        Interface114Response.DLBr branch = items.get(position);
        holder.nameText.setText(branch.getName());
        holder.addressText.setText(branch.getAddress());
        // A null or empty number hides the phone row; the text is still set below, so the dial
        // click always reads the current row's value.
        if(branch.getPhone() == null || branch.getPhone().equals(""))
            holder.phoneLayout.setVisibility(View.GONE);
        else
            holder.phoneLayout.setVisibility(View.VISIBLE);
        holder.phoneText.setText(branch.getPhone());
        // Coordinates are copied on every bind so the address click opens the map for the row now
        // shown, not the row a recycled holder showed first.
        holder.latitude = branch.getLatitude();
        holder.longitude = branch.getLongitude();
    }

    private void bindAreaHolder(AreaViewHolder holder, int position) {
        // trim() requires a non-null area name.
        holder.nameText.setText(items.get(position).getName().trim());
    }

    private void bindNetworkHolder(NetworkViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // For network rows this is the branch-count caption set in the constructor.
        holder.subNameText.setText(items.get(position).getAddress());
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when items is null.
        return items == null ? 0 : items.size();
    }

    /**
     * Click handlers are attached once at creation and read latitude, longitude and phoneText only
     * when clicked, so they follow whichever row was bound last.
     */
    private class BranchViewHolder extends RecyclerView.ViewHolder {
        View phoneLayout;
        TextView nameText;
        TextView addressText;
        TextView phoneText;
        double latitude;
        double longitude;

        public BranchViewHolder(View view) {
            super(view);
            phoneText = (TextView) view.findViewById(R.id.branch_phone_text);
            addressText = (TextView) view.findViewById(R.id.branch_address_text);
            addressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The registered activity must be a MainActivity, or this cast throws
                    // ClassCastException.
                    AppUtils.openMap((MainActivity) App.getRegisteredActivity(), latitude, longitude);
                }
            });
            nameText = (TextView) view.findViewById(R.id.branch_name_text);
            phoneLayout = view.findViewById(R.id.branch_phone_text_layout);
            phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.getInstance();
                    // Dials whatever text bindBranchHolder last put into phoneText.
                    AppUtils.dialNumberFromApp(phoneText.getText().toString());
                }
            });
        }
    }

    private class AreaViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public AreaViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(R.id.area_name_text);
        }
    }

    private class NetworkViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout siteView;
        TextView subNameText;

        public NetworkViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(R.id.net_name_text);
            subNameText = (TextView) view.findViewById(R.id.net_name_text_);
            siteView = (LinearLayout) view.findViewById(R.id.single_benefit_site_view);
            // Site visibility is decided once, when the holder is created, not on each bind.
            if (!AppUtils.isExternalLinksDisabled(App.getRegisteredActivity()))
                siteView.setVisibility(View.VISIBLE);
            else
                siteView.setVisibility(View.GONE);

            siteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the adapter-wide networkName, so every network header opens the same
                    // site.
                    AppUtils.openUrl((MainActivity) App.getRegisteredActivity(), networkName);
                }
            });
        }
    }


}
