/*
 * Shows savings-related panels of four kinds (saving, money-plus, recommendation and user
 * agreement), each with its own holder. getItemViewType reads the type number from the panel
 * itself. onCreateViewHolder builds the matching holder and sizes the row from the list's size.
 * onBindViewHolder dispatches to a bind method for that kind, which fills the row and wires its
 * taps to the listener. Binding also logs analytics impressions, which stop once trackedCount
 * reaches the number of panels.
 */
package com.raltevo.android.vhbuildertools.moneyplussection;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusAgreementSingleRowBinding;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusRecommendRowBinding;
import com.raltevo.android.vhbuildertools.bindings.MoneyPlusSingleRowBinding;
import com.raltevo.android.vhbuildertools.listener.ItemActionListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface585Response;
import com.elvevo.app.models.response.Tag;

import java.util.List;

public class SavingsPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Per instance, so its view holders read this adapter's list, not that of the most recently
     * constructed adapter.
     */
    private List<Object> panels;
    /**
     * Number of tracked binds so far. It goes up whether or not an event was actually logged. Once
     * it equals panels.size(), the tracking methods stop logging and only set the session's
     * impressions-tracked flag. It is never reset.
     */
    private int trackedCount;
    private ItemActionListener listener;
    /**
     * Captured in onCreateViewHolder because the constructor takes no context. The tracking
     * methods read it during binding, which RecyclerView always runs after creating a holder.
     */
    private Context context;

    /**
     * The list is kept by reference.
     */
    public SavingsPanelAdapter(List<Object> panels, ItemActionListener listener) {
        this.listener = listener;
        this.panels = panels;
    }

    /**
     * Action codes passed to onItemAction match the view type numbers: saving 1, money-plus 2,
     * recommendation 3, agreement 4.
     */
    private void onMoneyPlusClicked(int position, View view){
        if(listener!=null){
            listener.onItemAction(panels.get(position), 2);
        }
    }

    private void onMoneyPlusLinkClicked(int position, View view){
        if(listener!=null){
            // Tooltip taps go to onViewAction with the tooltip text and the tapped view, not to
            // onItemAction. The cast requires the panel at this position to be a money-plus panel.
            String tooltip =((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getToolTip();
            listener.onViewAction(tooltip, view);
        }
    }

    private void onRecommendationClicked(int position, View view){
        if(listener!=null){
            listener.onItemAction(panels.get(position), 3);
        }
    }

    private void onSavingLinkClicked(int position, View view){
        if(listener!=null){
            String tooltip =((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getToolTip();
            listener.onViewAction(tooltip, view);
        }
    }

    private void onSavingClicked(int position, View view){
        if(listener!=null){
            listener.onItemAction(panels.get(position), 1);
        }
    }

    private void onAgreementClicked(int position, View view){
        if(listener!=null){
            listener.onItemAction(panels.get(position), 4);
        }
    }

    /**
     * Every field is read from the panel at this position. The click lambdas capture the position
     * as it was at bind time.
     */
    private void bindMoneyPlusPanel(MoneyPlusPanelViewHolder holder, final int position){
        trackMoneyPlusImpressions();

        holder.getBinding().footnoteText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getSavingTitle());
        holder.getBinding().accentText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getMonthlyDepositText());
        holder.getBinding().detailText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getWithdrawText());

        if (!"".equals(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getToolTip())) {
            holder.getBinding().centerColumn.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().centerColumn.setVisibility(View.GONE);
        }
        holder.getBinding().valueText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getWithdrawSum());
        // Money-plus rows always hide the top divider; the bottom divider acts as their tooltip
        // link instead.
        holder.getBinding().topDivider.setVisibility(View.GONE);

        holder.getBinding().captionText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getBalanceText());
        holder.getBinding().subtitleText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getBalance());

        ((MoneyPlusPanelViewHolder)holder).getBinding().titleText.setText(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getBtn().getName());
        ((MoneyPlusPanelViewHolder)holder).getBinding().titleText.setOnClickListener(view -> onMoneyPlusClicked(position, view));

        if (!"".equals(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getWithdrawText())) {
            holder.getBinding().centerColumn.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().centerColumn.setVisibility(View.GONE);
        }
        // Only an exactly empty balance text hides the right column. A null value is not equal to
        // "", so it leaves the column visible.
        if (!"".equals(((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getBalanceText())) {
            holder.getBinding().rightColumn.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().rightColumn.setVisibility(View.GONE);
        }
        holder.getBinding().bottomDivider.setOnClickListener(view -> onMoneyPlusLinkClicked(position, view));
    }

    private void bindRecommendationPanel(RecommendationPanelViewHolder holder, final int position){
        // Recommendation impressions are logged per bind from the panel's first tag, so getTags()
        // must hold at least one Tag.
        trackRecommendationImpression(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)));
        holder.getBinding().subtitleText.setText(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getTitle());
        holder.getBinding().titleText.setText(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getTopText());

        // A non-empty color string must be one Color.parseColor accepts, such as #RRGGBB, or it
        // throws IllegalArgumentException. The else branch restores the colors saved when the
        // holder was created, so a recycled row does not keep another panel's colors.
        if (!"".equals(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getTextColor())) {
            holder.getBinding().subtitleText.setTextColor(Color.parseColor(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getTextColor()));
            holder.getBinding().titleText.setTextColor(Color.parseColor(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getTextColor()));
        } else {
            holder.getBinding().subtitleText.setTextColor(holder.defaultSubtitleColors);
            holder.getBinding().titleText.setTextColor(holder.defaultTitleColors);
        }
        if (!"".equals(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getBackgroundColor())) {
            holder.getBinding().iconImage.setBackgroundColor(Color.parseColor(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getBackgroundColor()));
        } else {
            // A new drawable made from the saved constant state replaces any solid color left by
            // an earlier bind. If the layout had no background, the row gets none.
            holder.getBinding().iconImage.setBackground(holder.defaultIconBackgroundState != null ? holder.defaultIconBackgroundState.newDrawable() : null);
        }
        if (!"".equals(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getPatternColor())) {
            // mutate() gives this row its own drawable state, so the SRC_IN tint does not spread
            // to other views that share the same icon resource.
            holder.getBinding().iconImage.getDrawable().mutate().setColorFilter(Color.parseColor(((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getPatternColor()), PorterDuff.Mode.SRC_IN);
        } else if (holder.getBinding().iconImage.getDrawable() != null) {
            // Removes a tint left from an earlier bind of this recycled holder.
            holder.getBinding().iconImage.getDrawable().mutate().clearColorFilter();
        }

        ((RecommendationPanelViewHolder)holder).getBinding().rowLayout.setOnClickListener(view -> onRecommendationClicked(position, view));
    }

    private void bindSavingPanel(SavingPanelViewHolder holder, final int position){
        // Unlike the money-plus path, which skips when the session is connected, saving
        // impressions are skipped when the session reports digital.
        trackSavingImpressions();

        holder.getBinding().footnoteText.setText(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getSavingTitle());
        holder.getBinding().accentText.setText(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getMonthlyDepositText());

        holder.getBinding().captionText.setText(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getBalanceText());

        // The top divider acts as the tooltip link. It is shown and given a click handler only for
        // a non-null, non-empty tooltip.
        if (panels.get(position) != null && ((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getToolTip() != null && !"".equals(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getToolTip())) {
            holder.getBinding().rightColumn.setVisibility(View.VISIBLE);
            holder.getBinding().topDivider.setVisibility(View.VISIBLE);
            holder.getBinding().topDivider.setOnClickListener(view -> onSavingLinkClicked(position, view));
        } else {
            holder.getBinding().topDivider.setVisibility(View.GONE);
        }

        holder.getBinding().subtitleText.setText(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getBalance());
        holder.getBinding().titleText.setText(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getBtn().getName());

        // Saving rows always hide the center column, and this method sets neither detailText nor
        // valueText. Holders are recycled only within the same view type, so those texts are never
        // left over from a money-plus row.
        holder.getBinding().centerColumn.setVisibility(View.GONE);

        if (panels.get(position) != null && ((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getBalanceText() != null && !"".equals(((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getBalanceText())) {
            holder.getBinding().rightColumn.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().rightColumn.setVisibility(View.GONE);
        }
        holder.getBinding().titleText.setOnClickListener(view -> onSavingClicked(position, view));
    }

    /**
     * Agreement rows log no impression. Only the button-name text is clickable, and it reports
     * action 4.
     */
    private void bindUserAgreementPanel(UserAgreementPanelViewHolder holder, final int position){
        holder.getBinding().amountText.setText(((Interface585Response.DO.Panels.UserAgreementPanels) panels.get(position)).getAgreementTitle());
        holder.getBinding().titleText.setText(((Interface585Response.DO.Panels.UserAgreementPanels) panels.get(position)).getAgreementText());
        holder.getBinding().subtitleText.setText(((Interface585Response.DO.Panels.UserAgreementPanels) panels.get(position)).getBtn().getName());

        ((UserAgreementPanelViewHolder)holder).getBinding().subtitleText.setOnClickListener(view -> onAgreementClicked(position, view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the same number getItemViewType returns, so each cast matches the holder
        // onCreateViewHolder built for that number.
        switch (getItemViewType(position)){
            case 1:
                bindSavingPanel((SavingPanelViewHolder) holder, position);
                break;
            case 2:
                bindMoneyPlusPanel((MoneyPlusPanelViewHolder) holder, position);
                break;
            case 3:
                bindRecommendationPanel((RecommendationPanelViewHolder) holder, position);
                break;
            case 4:
                bindUserAgreementPanel((UserAgreementPanelViewHolder) holder, position);
                break;
        }
    }

    void initItemView(View view) {
        applyItemSize(view);
    }

    /**
     * Every row is 180dp high. Its width depends on whether the list holds exactly one panel: an
     * empty list, or two or more panels, gets the fixed 276dp width. This relies on the layout
     * params that inflating against the parent has already set.
     */
    private void applyItemSize(View view) {
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Uses the list's size when the holder is created. Holders made while several
            // panels exist keep the narrow width after the list shrinks.
            if (panels.size() == 1) {
                lp.height = AppUtils.dpToPx(180);
                lp.width = ScreenPercent.widthPercent(100.0) - AppUtils.dpToPx(40);
            } else {
                lp.height = AppUtils.dpToPx(180);
                lp.width = AppUtils.dpToPx(276);
            }
            view.setLayoutParams(lp);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        switch (viewType){
            case 1:
                // Types 1 and 2 share the single-row layout and differ only in holder class and
                // bind method.
                MoneyPlusSingleRowBinding cube1Binding = MoneyPlusSingleRowBinding.inflate(LayoutInflater.from(context), parent, false);
                return new SavingPanelViewHolder(cube1Binding);
            case 2:
                MoneyPlusSingleRowBinding cube2Binding = MoneyPlusSingleRowBinding.inflate(LayoutInflater.from(context), parent, false);
                return new MoneyPlusPanelViewHolder(cube2Binding);
            case 3:
                MoneyPlusRecommendRowBinding cube3Binding = MoneyPlusRecommendRowBinding.inflate(LayoutInflater.from(context), parent, false);
                return new RecommendationPanelViewHolder(cube3Binding);
            case 4:
                MoneyPlusAgreementSingleRowBinding cube3_1Binding = MoneyPlusAgreementSingleRowBinding.inflate(LayoutInflater.from(context), parent, false);
                return new UserAgreementPanelViewHolder(cube3_1Binding);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return panels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The number returned is the panel's own pnlType, not one derived from its class. Each
        // panel's pnlType must therefore equal the number the two switches use for its class:
        // saving 1, money-plus 2, recommendation 3, agreement 4.
        if (panels.get(position)  instanceof Interface585Response.DO.Panels.SavingPanel) {
            return ((Interface585Response.DO.Panels.SavingPanel) panels.get(position)).getPnlType();
        } else if (panels.get(position)  instanceof Interface585Response.DO.Panels.MoneyPlusPanel) {
            return ((Interface585Response.DO.Panels.MoneyPlusPanel) panels.get(position)).getPnlType();
        } else if (panels.get(position)  instanceof Interface585Response.DO.Panels.RecommendationPanel) {
            return ((Interface585Response.DO.Panels.RecommendationPanel) panels.get(position)).getPnlType();
        } else if (panels.get(position)  instanceof Interface585Response.DO.Panels.UserAgreementPanels) {
            return ((Interface585Response.DO.Panels.UserAgreementPanels) panels.get(position)).getPnlType();
        }

        // A null entry or an object of any other class gets -1.
        return -1;
    }

    public class MoneyPlusPanelViewHolder extends RecyclerView.ViewHolder {
        private final MoneyPlusSingleRowBinding binding;

        public MoneyPlusPanelViewHolder(@NonNull MoneyPlusSingleRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            initItemView(itemView.getRoot());
            // With more than one panel the row gets the smaller background drawable. Like the
            // width, this is decided from the list size when the holder is built, through the
            // enclosing adapter's getPanelList().
            if (getPanelList().size() > 1) {
                itemView.getRoot().findViewById(R.id.money_plus_cube_background).setBackgroundResource(R.drawable.ic_saving_little_bg);
            }
        }

        public MoneyPlusSingleRowBinding getBinding() {
            return binding;
        }
    }

    public class SavingPanelViewHolder extends RecyclerView.ViewHolder {
        private final MoneyPlusSingleRowBinding binding;

        public SavingPanelViewHolder(@NonNull MoneyPlusSingleRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            initItemView(itemView.getRoot());
            if (getPanelList().size() > 1) {
                itemView.getRoot().findViewById(R.id.money_plus_cube_background).setBackgroundResource(R.drawable.ic_saving_little_bg);
            }
        }

        public MoneyPlusSingleRowBinding getBinding() {
            return binding;
        }
    }

    public class RecommendationPanelViewHolder extends RecyclerView.ViewHolder{
        private final MoneyPlusRecommendRowBinding binding;
        private final ColorStateList defaultSubtitleColors;
        private final ColorStateList defaultTitleColors;
        private final Drawable.ConstantState defaultIconBackgroundState;

        public RecommendationPanelViewHolder(@NonNull MoneyPlusRecommendRowBinding itemView){
            super(itemView.getRoot());
            binding = itemView;
            // Defaults are captured from the freshly inflated layout, before any bind can change
            // them, so bindRecommendationPanel can restore them.
            defaultSubtitleColors = itemView.subtitleText.getTextColors();
            defaultTitleColors = itemView.titleText.getTextColors();
            Drawable iconBackground = itemView.iconImage.getBackground();
            // The constant state is kept rather than the drawable, so each restore gets a new
            // drawable instead of sharing one instance.
            defaultIconBackgroundState = iconBackground != null ? iconBackground.getConstantState() : null;
            initItemView(itemView.getRoot());
        }

        public MoneyPlusRecommendRowBinding getBinding() {
            return binding;
        }
    }

    public class UserAgreementPanelViewHolder extends RecyclerView.ViewHolder{
        private final MoneyPlusAgreementSingleRowBinding binding;

        public UserAgreementPanelViewHolder(@NonNull MoneyPlusAgreementSingleRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            initItemView(itemView.getRoot());
            if (getPanelList().size() > 1) {
                itemView.getRoot().findViewById(R.id.money_plus_agreement_background).setBackgroundResource(R.drawable.ic_saving_little_bg);
            }
        }

        public MoneyPlusAgreementSingleRowBinding getBinding() {
            return binding;
        }
    }

    /**
     * Returns the adapter's own list, not a copy. The holder constructors use it to read the
     * current size.
     */
    List getPanelList() {
        return panels;
    }

    /**
     * Returns early without setting any flag when the session is connected. Otherwise it marks
     * money-plus impressions as tracked. While trackedCount differs from the list size and the PIN
     * is not verified, it logs one event whose label is the money-plus label followed by the
     * number of money-plus panels in the whole list. Example: with panels [saving, money-plus,
     * money-plus] and trackedCount 0, it logs the label with 2 appended and moves trackedCount to
     * 1.
     */
    private void trackMoneyPlusImpressions() {
        if (AppSession.getInstance().isConnected()) {
            return;
        }
        AppSession.getInstance().setMoneyPlusImpressionTracked(true);
        if (trackedCount != panels.size() && !AppSession.getInstance().isPinVerified()) {
            int impressionCount = 0;
            for (int i = 0; i < panels.size(); i++) {
                if (panels.get(i) instanceof Interface585Response.DO.Panels.MoneyPlusPanel) {
                    impressionCount++;
                }
            }
            if (impressionCount > 0) {
                EventTracker.getInstance().logEvent(context.getString(R.string.analytics_category_savings_information), context.getString(R.string.analytics_action_my_savings), context.getString(R.string.analytics_label_money_plus) + impressionCount);
            }
            // Incremented even when impressionCount is 0, so it counts tracked binds rather than
            // logged events.
            trackedCount++;
        } else {
            // Reached once trackedCount equals panels.size() or the PIN is verified.
            AppSession.getInstance().setImpressionsTracked(true);
        }
    }

    /**
     * Mirrors trackMoneyPlusImpressions, with its own early return, its own session flag, and a
     * count of saving panels appended to the saving label.
     */
    private void trackSavingImpressions() {
        if (AppSession.getInstance().isDigital()) {
            return;
        }
        AppSession.getInstance().setSavingImpressionTracked(true);
        if (trackedCount != panels.size() && !AppSession.getInstance().isPinVerified()) {
            int impressionCount = 0;
            for (int i = 0; i < panels.size(); i++) {
                if (panels.get(i) instanceof Interface585Response.DO.Panels.SavingPanel) {
                    impressionCount++;
                }
            }
            if (impressionCount > 0) {
                EventTracker.getInstance().logEvent(context.getString(R.string.analytics_category_savings_information), context.getString(R.string.analytics_action_my_savings), context.getString(R.string.analytics_label_savings_aside) + impressionCount);
            }
            trackedCount++;
        } else {
            AppSession.getInstance().setImpressionsTracked(true);
        }
    }

    /**
     * Has no connected or digital check and sets no per-kind flag. The event's action and label
     * come from the panel's first tag, cast to Tag, and the shared trackedCount limits it like the
     * other two.
     */
    private void trackRecommendationImpression(Interface585Response.DO.Panels.RecommendationPanel panel) {
        if (trackedCount != panels.size() && !AppSession.getInstance().isPinVerified()) {
            EventTracker.getInstance().logEvent(context.getString(R.string.analytics_category_savings_information),  ((Tag) panel.getTags().get(0)).getAction(), ((Tag) panel.getTags().get(0)).getLabel());
            trackedCount++;
        } else {
            AppSession.getInstance().setImpressionsTracked(true);
        }
    }
}
