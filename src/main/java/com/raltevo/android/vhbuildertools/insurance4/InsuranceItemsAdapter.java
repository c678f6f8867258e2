/*
 * Binds each insurance item of a panel into a collapsible row and turns its button taps into
 * InsuranceItemListener.onInsuranceAction calls. The list and listener are given once in the
 * constructor, and the list is kept by reference. Each of four optional label and value pairs
 * shows its layout only when its value is non-empty. The button area depends on which of RIBtn and
 * Btn the item has.
 */
package com.raltevo.android.vhbuildertools.insurance4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.bindings.HomePageCollapsibleInsurancesItemBinding;
import com.elvevo.app.models.response.Interface643Response;

import java.util.ArrayList;
import java.util.List;

public class InsuranceItemsAdapter extends RecyclerView.Adapter<InsuranceItemsAdapter.BaseInsuranceViewHolder> {

    private final InsuranceItemListener listener;
    /**
     * The empty default is replaced by the constructor's list.
     */
    private List<Interface643Response.InsuranceItems> items = new ArrayList<>();

    public InsuranceItemsAdapter(InsuranceItemListener listener, List<Interface643Response.InsuranceItems> items) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseInsuranceViewHolder baseHistoryHolder, int i) {
        Interface643Response.InsuranceItems insuranceItems = items.get(i);
        baseHistoryHolder.bind(insuranceItems);
    }

    @NonNull
    @Override
    public BaseInsuranceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        final HomePageCollapsibleInsurancesItemBinding binding = HomePageCollapsibleInsurancesItemBinding.inflate(inflater, viewGroup, false);
        // There is one holder type, so viewType is ignored.
        return new InsuranceItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The constant means every row shares one view type, so any holder can be recycled for any
        // item.
        return -1;
    }

    abstract static class BaseInsuranceViewHolder extends RecyclerView.ViewHolder {

        public BaseInsuranceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(@NonNull Interface643Response.InsuranceItems itemModel);
    }

    class InsuranceItemViewHolder extends BaseInsuranceViewHolder {

        private final HomePageCollapsibleInsurancesItemBinding binding;

        public InsuranceItemViewHolder(@NonNull HomePageCollapsibleInsurancesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A details tap reports false, while select and pay both report true, so the listener
         * cannot tell select from pay.
         */
        private void onDetailsClicked(Interface643Response.InsuranceItems item, View view) {
            listener.onInsuranceAction(item, false);
        }

        private void onSelectClicked(Interface643Response.InsuranceItems item, View view) {
            listener.onInsuranceAction(item, true);
        }

        private void onPayClicked(Interface643Response.InsuranceItems item, View view) {
            listener.onInsuranceAction(item, true);
        }

        @Override
        void bind(@NonNull final Interface643Response.InsuranceItems item) {
            // The title is always set. The info header shows when info is non-null, even if it is
            // empty.
            binding.subtitleText.setText(item.getTitle());
            if (item.getInfo() != null) {
                binding.headerText.setText(item.getInfo());
                binding.headerText.setVisibility(View.VISIBLE);
            } else {
                binding.headerText.setVisibility(View.GONE);
            }
            // Each pair sets its visibility both ways because recycled holders keep the last
            // item's state. A pair whose value is empty hides its layout even if its label is set.
            if (item.getTxt4() != null && !item.getTxt4().getValue().isEmpty()) {
                binding.secondDetailText.setText(item.getTxt4().getValue());
                binding.firstDetailText.setText(item.getTxt4().getLabel());
                binding.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
            if (item.getTxt3() != null && !item.getTxt3().getValue().isEmpty()) {
                binding.rightText.setText(item.getTxt3().getValue());
                binding.leftText.setText(item.getTxt3().getLabel());
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }
            if (item.getTxt2() != null && !item.getTxt2().getValue().isEmpty()) {
                binding.statusText.setText(item.getTxt2().getValue());
                binding.amountText.setText(item.getTxt2().getLabel());
                binding.detailsLayout.setVisibility(View.VISIBLE);
            } else {
                binding.detailsLayout.setVisibility(View.GONE);
            }
            if (item.getTxt1() != null && !item.getTxt1().getValue().isEmpty()) {
                // For the first pair the value goes to labelText and the label to valueText.
                binding.labelText.setText(item.getTxt1().getValue());
                binding.valueText.setText(item.getTxt1().getLabel());
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
            // RIBtn takes precedence and shows two actions; without Btn only the RIBtn action shows.
            if (item.getRIBtn() != null) {
                binding.middleLayout.setVisibility(View.GONE);
                binding.extraLayout.setVisibility(View.VISIBLE);
                binding.extraText.setText(item.getRIBtn().getName());
                // This tap reports false, so the fragment shows the popup or opens the RIBtn URL.
                binding.extraText.setOnClickListener(v -> onDetailsClicked(item, v));
                if (item.getBtn() != null) {
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(item.getBtn().getName());
                    binding.actionText.setOnClickListener(v -> onSelectClicked(item, v));
                } else {
                    binding.actionText.setVisibility(View.GONE);
                }
            } else if (item.getBtn() != null) {
                // With Btn alone, the single middle button shows and reports true.
                binding.thirdDetailText.setText(item.getBtn().getName());
                binding.thirdDetailText.setOnClickListener(v -> onPayClicked(item, v));
                binding.middleLayout.setVisibility(View.VISIBLE);
                binding.extraLayout.setVisibility(View.GONE);
            } else {
                // With neither button, both action areas hide.
                binding.middleLayout.setVisibility(View.GONE);
                binding.extraLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * PanelsAdapter hands this listener to every panel view; its expand callback calls
     * onCheckedChanged.
     */
    public interface InsuranceItemListener {

        void onInsuranceAction(Interface643Response.InsuranceItems item, boolean isYes);

        void onCheckedChanged(boolean checked);
    }
}
