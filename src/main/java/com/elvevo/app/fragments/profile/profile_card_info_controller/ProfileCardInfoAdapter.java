/*
 * Renders the info panels of one card in a RecyclerView, one row per panel. setData replaces the
 * card and the panel list and redraws everything. getItemViewType turns each panel's type into a
 * view type: the alternate progress type shares the progress row, and unknown types get a plain
 * text row. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder
 * to the bind method for that type. Row clicks and switch changes go to the PanelRowListener with
 * the current card index, the panel's action and the row position. The adapter also keeps the
 * attached RecyclerView for scrollToTop and maps 1-based section numbers to row positions.
 */
package com.elvevo.app.fragments.profile.profile_card_info_controller;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO369;

import java.util.ArrayList;
import java.util.List;

public class ProfileCardInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter of the card info panels; each panel type is bound to its own view holder.
     */

    private String tag = this.getClass().getSimpleName();
    /**
     * Null until setData runs, and getItemCount reports 0 meanwhile. Adapter positions index this
     * list directly, and the list is kept by reference, not copied.
     */
    private List<DO369.DLCPanel> panels;

    /**
     * Only its index is used, through currentCardId.
     */
    private DO305.DLCards cards;

    private com.raltevo.android.vhbuildertools.Hc.PanelRowListener listener;

    /**
     * These values are compared with the type each panel carries. A panel type of 8, or any other
     * value not listed, ends up as TYPE_UNKNOWN. TYPE_PROGRESS_ALT is never returned as a view
     * type.
     */
    private final int TYPE_UNKNOWN = -1;
    private final int TYPE_ARROW = 1;
    private final int TYPE_TOGGLE = 2;
    private final int TYPE_SECTION_TITLE = 3;
    private final int TYPE_PROGRESS = 4;
    private final int TYPE_ENCOURAGEMENT = 5;
    private final int TYPE_SHUFERSAL_POINTS = 6;
    private final int TYPE_PROGRESS_ALT = 7;
    private final int TYPE_DIGITAL_CARD = 9;

    /**
     * Set in onAttachedToRecyclerView and null before that; scrollToTop depends on it.
     */
    private RecyclerView recyclerView;

    public ProfileCardInfoAdapter(com.raltevo.android.vhbuildertools.Hc.PanelRowListener listener) {
        this.listener = listener;
    }

    /**
     * Read when a click happens, not at bind time, so listeners get the index of the cards most
     * recently passed to setData. With no cards the id is -1.
     */
    private int currentCardId() {
        return (cards != null) ? cards.getIndex() : -1;
    }

    /**
     * No bounds or null check, so these require setData to have supplied panels covering the
     * position.
     */
    private DO369.DLCPanel getPanel(int position) {
        return panels.get(position);
    }

    private int getPanelType(int position) {
        return panels.get(position).getType();
    }

    /**
     * This method will bind the view with the needed logic, calling the specific bind method for each panel type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder g, int i) {
        // Each holder is cast by the view type recomputed from the panel. This only works while
        // getItemViewType and onCreateViewHolder agree on which holder class each type gets. A
        // TYPE_PROGRESS_ALT panel arrives here as TYPE_PROGRESS.
        switch (getItemViewType(i)) {
            case TYPE_ARROW:
                bindArrow((ArrowViewHolder) g, i);
                break;
            case TYPE_TOGGLE:
                bindToggle((ToggleViewHolder) g, i);
                break;
            case TYPE_SECTION_TITLE:
                bindSectionTitle((SectionTitleViewHolder) g, i);
                break;
            case TYPE_PROGRESS:
                bindProgress((ProgressViewHolder) g, i);
                break;
            case TYPE_ENCOURAGEMENT:
                bindEncouragement((EncouragementViewHolder) g, i);
                break;
            case TYPE_SHUFERSAL_POINTS:
                bindPoints((ShufersalPointsViewHolder) g, i);
                break;
            // TYPE_UNKNOWN holders come from the default branch of onCreateViewHolder.
            case TYPE_UNKNOWN:
                bindDefault((DefaultViewHolder) g, i);
                break;
            case TYPE_DIGITAL_CARD:
                bindDigitalCard((DigitalCardViewHolder) g, i);
                break;
        }
    }

    /**
     * This method will inflate the view based on the View Type of the {@link DO369.DLCPanel}
     * It will always return a view holder, with all the needed references to the elements.
     * The inflated view will vary greatly, depending on the {@link DO369.DLCPanel} view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i) {
            case TYPE_ARROW:
                return new ArrowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_arrow, viewGroup, false));
            case TYPE_TOGGLE:
                return new ToggleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_toggle, viewGroup, false));
            case TYPE_SECTION_TITLE:
                return new SectionTitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_section_title, viewGroup, false));
            case TYPE_PROGRESS:
                return new ProgressViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_progress, viewGroup, false));
            case TYPE_ENCOURAGEMENT:
                return new EncouragementViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_encouragement, viewGroup, false));
            case TYPE_SHUFERSAL_POINTS:
                return new ShufersalPointsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_shufersal_points, viewGroup, false));
            case TYPE_DIGITAL_CARD:
                return new DigitalCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_digital_card, viewGroup, false));
            // Reached for TYPE_UNKNOWN. DefaultViewHolder casts the inflated root to TextView, so
            // profile_card_info_item_default must have a TextView root.
            default:
                return new DefaultViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_card_info_item_default, viewGroup, false));
        }
    }

    /**
     * This method will return the index of a passed {@link ProfileCardInfoControllerFragment.SelectedSection}. If the panels are empty or null,
     * this method will return 0
     *
     * @param selectedSection The section used to perform the search
     * @return The index of the matching section, or 0 if not found
     */
    public int findSectionIndex(ProfileCardInfoControllerFragment.SelectedSection selectedSection) {
        // Example: with panels [title A, arrow, title B, toggle] and a selected section at
        // position 2, the sections are [A, B], sections.get(1) is B and the result is 2. NONE
        // skips the search entirely.
        int result = 0;
        if (selectedSection != ProfileCardInfoControllerFragment.SelectedSection.NONE) {
            if (panels != null) {
                List<DO369.DLCPanel> sections = new ArrayList<>();
                for (DO369.DLCPanel panel : panels) {
                    if (panel.getType() == TYPE_SECTION_TITLE) {
                        sections.add(panel);
                    }
                }
                // The position is 1-based. If it is larger than the number of section titles, the
                // result stays 0.
                if (sections.size() > (selectedSection.getPosition() - 1)) {
                    DO369.DLCPanel section = sections.get(selectedSection.getPosition() - 1);
                    // The section was taken from panels, so contains holds. indexOf matches with
                    // equals, so if two panels are equal the first one's position is returned.
                    if (panels.contains(section)) {
                        result = panels.indexOf(section);
                    }
                    Log.d(tag, "getIndexOfSection: result= " + result);
                }
            }
        }
        return result;
    }

    /**
     * The same lookup as findSectionIndex, but for a raw 1-based number with no NONE or null-list
     * handling. Panels must be set, and index must be at least 1.
     */
    public int getSectionIndex(int index) {
        int result = 0;
        List<DO369.DLCPanel> sections = new ArrayList<>();
        for (DO369.DLCPanel panel : panels) {
            if (panel.getType() == TYPE_SECTION_TITLE) {
                sections.add(panel);
            }
        }
        if (sections.size() > (index - 1)) {
            DO369.DLCPanel section = sections.get(index - 1);
            if (panels.contains(section)) {
                result = panels.indexOf(section);
            }
            Log.d(tag, "getIndexOfSection: result= " + result);
        }
        return result;
    }

    /**
     * Row for progress panels of both progress types: the title in balanceView, an optional bar
     * and an optional early repayment text.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private TextView balanceView;
        private TextView earlyRepaymentView;
        private ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.frame_progress_bar);
            balanceView = (TextView) itemView.findViewById(R.id.frame_balance);
            earlyRepaymentView = (TextView) itemView.findViewById(R.id.frame_early_repayment);
        }

        /**
         * The holders keep their views private. The bind methods reach them through these static
         * accessors, and each holder class follows the same pattern.
         */
        static TextView getEarlyRepaymentView(ProgressViewHolder progressViewHolder) {
            return progressViewHolder.earlyRepaymentView;
        }

        static TextView getBalanceView(ProgressViewHolder progressViewHolder) {
            return progressViewHolder.balanceView;
        }

        static ProgressBar getProgressBar(ProgressViewHolder progressViewHolder) {
            return progressViewHolder.progressBar;
        }
    }

    /**
     * Row for arrow panels. The icon from blocking_card_google_pay is always hidden by bindArrow,
     * and the Lottie view shows only for new panels.
     */
    public static class ArrowViewHolder extends RecyclerView.ViewHolder {

        private TextView arrowText;
        private ImageView googlePayIcon;
        private LottieAnimationView lottieView;

        public ArrowViewHolder(View itemView) {
            super(itemView);
            arrowText = (TextView) itemView.findViewById(R.id.blocking_card_arrow_text);
            googlePayIcon = (ImageView) itemView.findViewById(R.id.blocking_card_google_pay);
            lottieView = (LottieAnimationView) itemView.findViewById(R.id.my_card_lottie_new);
        }

        static TextView getArrowText(ArrowViewHolder arrowViewHolder) {
            return arrowViewHolder.arrowText;
        }

        static ImageView getGooglePayIcon(ArrowViewHolder arrowViewHolder) {
            return arrowViewHolder.googlePayIcon;
        }

        static LottieAnimationView getLottieView(ArrowViewHolder arrowViewHolder) {
            return arrowViewHolder.lottieView;
        }
    }

    public static class ToggleViewHolder extends RecyclerView.ViewHolder {

        private TextView toggleText;
        private TextView dateText;
        private SwitchCompat toggleSwitch;

        public ToggleViewHolder(View itemView) {
            super(itemView);
            toggleText = (TextView) itemView.findViewById(R.id.block_transactions_toggle_text);
            dateText = (TextView) itemView.findViewById(R.id.block_transactions_toggle_date);
            toggleSwitch = (SwitchCompat) itemView.findViewById(R.id.block_transactions_toggle);
        }

        static SwitchCompat getToggleSwitch(ToggleViewHolder toggleViewHolder) {
            return toggleViewHolder.toggleSwitch;
        }

        static TextView getDateText(ToggleViewHolder toggleViewHolder) {
            return toggleViewHolder.dateText;
        }

        static TextView getToggleText(ToggleViewHolder toggleViewHolder) {
            return toggleViewHolder.toggleText;
        }
    }

    public static class SectionTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitleView;

        public SectionTitleViewHolder(View itemView) {
            super(itemView);
            sectionTitleView = (TextView) itemView.findViewById(R.id.card_info_section_title);
        }

        static TextView getSectionTitleView(SectionTitleViewHolder sectionTitleViewHolder) {
            return sectionTitleViewHolder.sectionTitleView;
        }
    }

    public static class EncouragementViewHolder extends RecyclerView.ViewHolder {

        private TextView encouragementText;

        public EncouragementViewHolder(View itemView) {
            super(itemView);
            encouragementText = (TextView) itemView.findViewById(R.id.blocking_card_encouragement_text);
        }

        static TextView getEncouragementText(EncouragementViewHolder encouragementViewHolder) {
            return encouragementViewHolder.encouragementText;
        }

    }

    public static class ShufersalPointsViewHolder extends RecyclerView.ViewHolder {

        private TextView pointsText;

        public ShufersalPointsViewHolder(View itemView) {
            super(itemView);
            pointsText = (TextView) itemView.findViewById(R.id.shufersal_points);
        }

        static TextView getPointsText(ShufersalPointsViewHolder shufersalPointsViewHolder) {
            return shufersalPointsViewHolder.pointsText;
        }
    }

    public static class DigitalCardViewHolder extends RecyclerView.ViewHolder {

        private TextView digitalCardButton;

        public DigitalCardViewHolder(View itemView) {
            super(itemView);
            digitalCardButton = (TextView) itemView.findViewById(R.id.digital_card_button);
        }

        static TextView getDigitalCardButton(DigitalCardViewHolder digitalCardViewHolder) {
            return digitalCardViewHolder.digitalCardButton;
        }
    }

    /**
     * Here the item view is the text view itself, with no child lookup.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {

        private TextView defaultText;

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            defaultText = (TextView) itemView;
        }

        static TextView getDefaultText(DefaultViewHolder defaultViewHolder) {
            return defaultViewHolder.defaultText;
        }

    }


    /**
     * Both values change together, and the whole list is redrawn. Later edits to the caller's list
     * show only after another notify.
     */
    public void setData(DO305.DLCards cards, List<DO369.DLCPanel> panels) {
        this.cards = cards;
        this.panels = panels;
        notifyDataSetChanged();
    }

    /**
     * The click handlers capture the panel and position of this bind; a recycled holder gets fresh
     * handlers on its next bind.
     */
    public void bindProgress(ProgressViewHolder holder, final int position) {
        // init
        final DO369.DLCPanel panel = getPanel(position);
        // For both progress types, the title goes into balanceView.
        ProgressViewHolder.getBalanceView(holder).setText(panel.getTitle());
        // check if the panel is an alt progress bar type
        if (panel.getType() == TYPE_PROGRESS_ALT && panel.getExtraInfo() != null) {
            // set the drawable
            ProgressViewHolder.getBalanceView(holder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.promile_new, 0, 0, 0);
            // set the click listener for the frame balance text view
            ProgressViewHolder.getBalanceView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.showPanelInfo(panel.getExtraInfo());
                }
            });
        } else {
            // a reused row must not keep the drawable or click listener of an earlier panel
            ProgressViewHolder.getBalanceView(holder).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ProgressViewHolder.getBalanceView(holder).setOnClickListener(null);
        }
        // check if there is any progress bar or early repayment
        if (panel.getValue() == null && (panel.getSTitle() == null || "".equals(panel.getSTitle()))) {
            // set the gone state of each view
            ProgressViewHolder.getProgressBar(holder).setVisibility(View.GONE);
            // Both views are hidden only when value is null and the subtitle is null or empty.
            ProgressViewHolder.getEarlyRepaymentView(holder).setVisibility(View.GONE);
            /*
             * No progressview and no EarlyRepayment should display
             */
        } else { // at least one of them is present
            // Otherwise each of the two views is shown or hidden on its own.
            if (panel.getValue() != null) {
                // above 80 the progress bar is warm pink, otherwise blue
                int guage = panel.getValue();
                ProgressViewHolder.getProgressBar(holder).setVisibility(View.VISIBLE);
                ProgressViewHolder.getProgressBar(holder).setProgress(guage);
                // The check is strictly above 80: a value of 80 stays light greenish blue, and 81
                // turns warm pink.
                ColorStateList progressBarColor = ColorStateList.valueOf(guage > 80
                        ? androidx.core.content.ContextCompat.getColor(ProgressViewHolder.getProgressBar(holder).getContext(), R.color.warm_pink)
                        : androidx.core.content.ContextCompat.getColor(ProgressViewHolder.getProgressBar(holder).getContext(), R.color.light_greenish_blue));
                ProgressViewHolder.getProgressBar(holder).setProgressTintList(progressBarColor);
                // Both tints are set, so the chosen color also applies while the bar is
                // indeterminate.
                ProgressViewHolder.getProgressBar(holder).setIndeterminateTintList(progressBarColor);
            } else {
                // no progress value, hide the progress bar
                ProgressViewHolder.getProgressBar(holder).setVisibility(View.GONE);
            }
            // in case we have to show a text for early repayment
            if (panel.getSTitle() != null && !"".equals(panel.getSTitle())) {
                // The subtitle doubles as the early repayment link. Its click reports the panel's
                // action, like the other clickable rows.
                ProgressViewHolder.getEarlyRepaymentView(holder).setVisibility(View.VISIBLE);
                ProgressViewHolder.getEarlyRepaymentView(holder).setText(panel.getSTitle());
                ProgressViewHolder.getEarlyRepaymentView(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onPanelClick(currentCardId(), panel.getAction(), position);
                    }
                });
            } else {
                // no early repayment text, hide the view
                ProgressViewHolder.getEarlyRepaymentView(holder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows only the title and sets no click handling.
     */
    public void bindPoints(ShufersalPointsViewHolder holder, int position) {
        final DO369.DLCPanel panel = getPanel(position);
        ShufersalPointsViewHolder.getPointsText(holder).setText(panel.getTitle());
    }

    /**
     * A null title becomes an empty string, so a reused row does not keep the previous panel's
     * text.
     */
    public void bindDefault(DefaultViewHolder holder, int position) {
        final DO369.DLCPanel panel = getPanel(position);
        String text = panel.getTitle() != null ? panel.getTitle() : "";
        DefaultViewHolder.getDefaultText(holder).setText(text);
    }

    /**
     * The button click reports the panel's action with the position captured at bind time.
     */
    public void bindDigitalCard(DigitalCardViewHolder holder, final int position) {
        final DO369.DLCPanel panel = getPanel(position);
        DigitalCardViewHolder.getDigitalCardButton(holder).setText(panel.getTitle());
        DigitalCardViewHolder.getDigitalCardButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPanelClick(currentCardId(), panel.getAction(), position);
            }
        });
    }

    /**
     * Binds can repeat during scrolling. The shared AppSession flag limits logging to the first
     * status 1 bind after the flag is set, and panels with another status leave the flag
     * untouched.
     */
    public void bindEncouragement(EncouragementViewHolder holder, final int position) {
        final DO369.DLCPanel panel = getPanel(position);
        // log the analytics event while the shared flag is still set
        if (panel.getStatus() == 1 && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().dataStored) {
            // clear the flag so the event is logged once
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().dataStored = false;
            // log the event
            EventTracker.getInstance().logEvent(holder.itemView.getContext().getString(R.string.analytics_category_profile_card_info),
                    holder.itemView.getContext().getString(R.string.analytics_action_profile_card_info),
                    holder.itemView.getContext().getString(R.string.analytics_label_profile_card_info_present));
        }

        // The whole row is clickable and reports the panel's action.
        EncouragementViewHolder.getEncouragementText(holder).setText(panel.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPanelClick(currentCardId(), panel.getAction(), position);
            }
        });

    }

    /**
     * The icon and the Lottie view are hidden first, so a recycled holder does not keep them from
     * an earlier panel.
     */
    public void bindArrow(ArrowViewHolder holder, final int position) {
        final DO369.DLCPanel panel = getPanel(position);
        ArrowViewHolder.getArrowText(holder).setText(panel.getTitle());
        ArrowViewHolder.getGooglePayIcon(holder).setVisibility(View.GONE);
        ArrowViewHolder.getLottieView(holder).setVisibility(View.GONE);

        if (panel.isNew()) {
            ArrowViewHolder.getLottieView(holder).setVisibility(View.VISIBLE);
            // The played flag lives on the panel object, so the animation runs only on the first
            // bind of that panel. Later binds jump straight to the last frame, since Lottie
            // progress runs from 0 to 1. Panel objects from a new setData start with their own
            // flag.
            if (!panel.isAnimationPlayed()) {
                panel.setAnimationPlayed(true);
                ArrowViewHolder.getLottieView(holder).playAnimation();
            } else {
                ArrowViewHolder.getLottieView(holder).setProgress(1);
            }
        }

        // The click reports the card index at click time, the panel's action and the bind-time
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPanelClick(currentCardId(), panel.getAction(), position);
            }
        });

    }

    /**
     * Section titles only show text; findSectionIndex and getSectionIndex find their positions.
     */
    public void bindSectionTitle(SectionTitleViewHolder holder, int position) {
        DO369.DLCPanel panel = getPanel(position);
        SectionTitleViewHolder.getSectionTitleView(holder).setText(panel.getTitle());
    }

    /**
     * The purpose of this method is to scroll back the RecyclerView to the top.
     *
     * @param shouldScroll flag to define whether or not we need to scroll
     */
    public void scrollToTop(boolean shouldScroll) {
        // The adapter must be attached, since recyclerView is only set in
        // onAttachedToRecyclerView.
        if (shouldScroll) {
            recyclerView.smoothScrollToPosition(0); // scroll to the top
        }
    }

    /**
     * The switch shows on only when value is 1. The date line is hidden for a null subtitle, but
     * an empty subtitle leaves an empty, visible line.
     */
    public void bindToggle(ToggleViewHolder holder, final int position) {
        final DO369.DLCPanel panel = getPanel(position);
        ToggleViewHolder.getToggleText(holder).setText(panel.getTitle());
        ToggleViewHolder.getDateText(holder).setText(panel.getSTitle() == null ? "" : panel.getSTitle());
        ToggleViewHolder.getDateText(holder).setVisibility(panel.getSTitle() == null ? View.GONE : View.VISIBLE);
        ToggleViewHolder.getToggleSwitch(holder).setOnCheckedChangeListener(null); // necessary to prevent entering the listener's implementation when setting the state of the switch
        ToggleViewHolder.getToggleSwitch(holder).setChecked(panel.getValue() == 1);
        ToggleViewHolder.getToggleSwitch(holder).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on stores state 2 and turning it off stores 1, before the
                // listener is told.
                panel.setState(isChecked ? 2 : 1);
                if (listener != null) {
                    // When the site is registered but the session has no card key, the switch is
                    // flipped back at once. The listener is still called with the original
                    // isChecked. None of this happens when there is no listener.
                    if (com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                        buttonView.setChecked(!isChecked);
                    }
                    listener.onPanelSwitchChanged(isChecked, position, currentCardId(), panel.getAction()); // pass the switch position
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a panel of type 7 gets TYPE_PROGRESS and is drawn by bindProgress. A panel of
        // type 8 gets TYPE_UNKNOWN and the default text row.
        switch (getPanelType(position)) {
            case TYPE_SECTION_TITLE:
                return TYPE_SECTION_TITLE;
            case TYPE_TOGGLE:
                return TYPE_TOGGLE;
            case TYPE_ARROW:
                return TYPE_ARROW;
            case TYPE_ENCOURAGEMENT:
                return TYPE_ENCOURAGEMENT;
            case TYPE_PROGRESS:
            case TYPE_PROGRESS_ALT:
                return TYPE_PROGRESS;
            case TYPE_SHUFERSAL_POINTS:
                return TYPE_SHUFERSAL_POINTS;
            case TYPE_DIGITAL_CARD:
                return TYPE_DIGITAL_CARD;
            default:
                return TYPE_UNKNOWN;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored for scrollToTop. It is not cleared when the adapter is detached.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Zero until setData provides a non-null list.
        return panels != null ? panels.size() : 0;
    }
}
