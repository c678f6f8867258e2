/*
 * RecyclerView adapter that draws one row per insurance item. Each row is filled through a view
 * binding: the title is always set, and an info header, four two-text detail blocks and up to two
 * action buttons are shown or hidden depending on which item fields are present. Button taps go to
 * the InsuranceItemListener with a flag that says which action was taken. There is a single row
 * type, and the list is the one passed to the constructor.
 */
package com.raltevo.android.vhbuildertools.insurance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.bindings.HomePageCollapsibleInsurancesItemBinding;
import com.elvevo.app.models.response.Interface526ResponseNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.BaseInsuranceItemHolder> {
    private final InsuranceItemListener listener;
    /**
     * The constructor replaces this empty list with the caller's list, keeping that reference
     * without copying it.
     */
    private List<Interface526ResponseNew.InsuranceItems> items = new ArrayList<>();

    public InsuranceAdapter(InsuranceItemListener listener, List<Interface526ResponseNew.InsuranceItems> items) {
        super();
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseInsuranceItemHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, so onCreateViewHolder ignores viewType and always
        // builds an InsuranceItemHolder.
        return -1;
    }

    @NonNull
    @Override
    public BaseInsuranceItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new InsuranceItemHolder(HomePageCollapsibleInsurancesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Abstract base so that onBindViewHolder can call bindItem without knowing the concrete holder
     * type.
     */
    abstract static class BaseInsuranceItemHolder extends RecyclerView.ViewHolder {
        public BaseInsuranceItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bindItem(@NonNull Interface526ResponseNew.InsuranceItems item);
    }

    /**
     * Non-static inner class, so its click handlers can reach the adapter's listener field.
     */
    class InsuranceItemHolder extends BaseInsuranceItemHolder {
        private final HomePageCollapsibleInsurancesItemBinding binding;

        public InsuranceItemHolder(@NonNull HomePageCollapsibleInsurancesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bindItem(@NotNull Interface526ResponseNew.InsuranceItems item) {

            binding.subtitleText.setText(item.getTitle());

            // Only null hides the header; an empty info string still shows an empty header.
            if (item.getInfo() != null) {
                binding.headerText.setVisibility(View.VISIBLE);
                binding.headerText.setText(item.getInfo());
            } else {
                binding.headerText.setVisibility(View.GONE);
            }

            // Each block sets its visibility in both branches because holders are recycled and
            // would otherwise keep the previous item's state. A block is hidden when the field is
            // null or its main text is empty; for example, a txt4 whose main text is "" hides
            // bottomLayout even if it has sub text.
            if (item.getTxt4() == null || item.getTxt4().getMainText().isEmpty()) {
                binding.bottomLayout.setVisibility(View.GONE);
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                // Main text goes to the second detail view and sub text to the first, in that
                // order.
                binding.secondDetailText.setText(item.getTxt4().getMainText());
                binding.firstDetailText.setText(item.getTxt4().getSubText());
            }

            if (item.getTxt3() == null || item.getTxt3().getMainText().isEmpty()) {
                binding.footerLayout.setVisibility(View.GONE);
            } else {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.rightText.setText(item.getTxt3().getMainText());
                binding.leftText.setText(item.getTxt3().getSubText());
            }

            if (item.getTxt2() == null || item.getTxt2().getMainText().isEmpty()) {
                binding.detailsLayout.setVisibility(View.GONE);
            } else {
                binding.detailsLayout.setVisibility(View.VISIBLE);
                binding.statusText.setText(item.getTxt2().getMainText());
                binding.amountText.setText(item.getTxt2().getSubText());
            }

            if (item.getTxt1() == null || item.getTxt1().getMainText().isEmpty()) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.labelText.setText(item.getTxt1().getMainText());
                binding.valueText.setText(item.getTxt1().getSubText());
            }

            // When RIBtn is present, both buttons go in the extra layout and the middle layout is
            // hidden. With only Btn, the single button goes in the middle layout. With neither,
            // both layouts are hidden.
            if (item.getRIBtn() != null) {
                binding.middleLayout.setVisibility(View.GONE);
                binding.extraLayout.setVisibility(View.VISIBLE);
                binding.extraText.setText(item.getRIBtn().getText());
                // Each bind replaces the click listener, so the lambda always refers to the item
                // currently shown in this row.
                binding.extraText.setOnClickListener(view -> onFirstActionClicked(item, view));
                if (item.getBtn() != null) {
                    binding.actionText.setVisibility(View.VISIBLE);
                    binding.actionText.setText(item.getBtn().getText());
                    binding.actionText.setOnClickListener(view -> onSecondActionClicked(item, view));
                } else {
                    // With RIBtn present and no Btn, only the extra text is shown in the extra
                    // layout.
                    binding.actionText.setVisibility(View.GONE);
                }
            } else if (item.getBtn() != null) {
                // The Btn-only case uses thirdDetailText in the middle layout, not actionText.
                binding.thirdDetailText.setText(item.getBtn().getText());
                binding.thirdDetailText.setOnClickListener(view -> onThirdActionClicked(item, view));
                binding.middleLayout.setVisibility(View.VISIBLE);
                binding.extraLayout.setVisibility(View.GONE);
            } else {
                binding.middleLayout.setVisibility(View.GONE);
                binding.extraLayout.setVisibility(View.GONE);
            }

        }

        private void onFirstActionClicked(Interface526ResponseNew.InsuranceItems item, View view) {
            // The RIBtn button reports false. Both handlers below report true, so the listener
            // sees the same Btn action whether that button sits in the extra layout or in the
            // middle layout.
            listener.onItemAction(item, false);
        }

        private void onSecondActionClicked(Interface526ResponseNew.InsuranceItems item, View view) {
            listener.onItemAction(item, true);
        }

        private void onThirdActionClicked(Interface526ResponseNew.InsuranceItems item, View view) {
            listener.onItemAction(item, true);
        }
    }

    public interface InsuranceItemListener {

        /**
         * PanelAdapter calls this when its cards expand or collapse; this adapter only calls
         * onItemAction.
         */
        void onExpandChanged(boolean expanded);

        void onItemAction(Interface526ResponseNew.InsuranceItems item, boolean isSecondButton);
    }

}
