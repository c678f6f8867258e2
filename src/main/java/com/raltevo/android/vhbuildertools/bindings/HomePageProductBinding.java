/*
 * Binds a debit-card product row to a CardDetails value and sends its clicks to a CardActionsView.
 * setDebitsProduct sets bit 8 and invalidateAll sets bit 16. executeBindings reads the CardDetails
 * getters only when one of those bits is set, and derives texts, visibilities, an icon, progress
 * and a progress colour from them. Four IndexedClickListener objects are built once in the
 * constructor with indexes 1 to 4, matching the cases of onItemClick, and are attached only on a
 * full invalidation. onItemClick reads productSection and debitsProduct at the moment of the
 * click. Two included bindings are observed as local fields and are checked, invalidated and
 * executed along with this one.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.debits5.CardActionsView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

public class HomePageProductBinding extends HomePageProductBindingBase implements IndexedClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending states - each long variable corresponds to a possible binding
     */
    private long pendingFlags = -1L;

    /**
     * All four listeners are final and created once in the constructor, with indexes first 1,
     * second 2, third 3 and fourth 4.
     */
    private final View.OnClickListener firstActionListener;
    private final View.OnClickListener fourthActionListener;
    private final View.OnClickListener secondActionListener;
    private final View.OnClickListener thirdActionListener;

    /**
     * views
     */
    @NonNull
    private final LinearLayoutCompat headerContainer;
    /**
     * Kept in this class rather than the base class; it shows the same account id as subtitleText.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText4;

    static {
        // 22 slots in total for views and include bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Both includes sit inside slot 1, the ConstraintLayout, and their bindings take slots 18
        // and 19.
        sIncludes.setIncludes(
            1,
            new String[]{"home_page_init_loading_item", "home_page_product_error_loading"},
            new int[]{18, 19},
            new int[]{R.layout.home_page_init_loading_item, R.layout.home_page_product_error_loading}
        );
        sViewsWithIds = new SparseIntArray();
        // The two id'd views take the last slots, 20 and 21.
        sViewsWithIds.put(R.id.debits_card_header, 20);
        sViewsWithIds.put(R.id.tooltip_anchor, 21);
    }

    /**
     * @param component binding component contains all dependencies
     */
    public HomePageProductBinding(DataBindingComponent component, @NonNull View root) {
        // The slot count 22 covers the root in slot 0, tagged views 1 to 17, the includes 18 and
        // 19, and the id'd views 20 and 21.
        this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root,22, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then the summary include, then the footer include; the
            // first pending one returns true.
            if (pendingFlags != 0L) {
                return true;
            }
        }
        if(summaryInclude.hasPendingBindings()){
            return true;
        }

        if(footerInclude.hasPendingBindings()){
            return true;
        }

        return false;
    }

    /**
     * Marks all bindings as dirty and requests a rebind
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 16, which passes both the data mask 24 and the listener mask
            // 16, so the next pass rewrites every view and reattaches the click listeners.
            pendingFlags = 16L;
        }
        summaryInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onItemClick(int clickId, View view) {
        // clickId is the index of the listener that fired, which is 1 for summaryLayout, 2 for
        // detailsLayout, 3 for actionsLayout and 4 for labelText; any other id does nothing.
        switch(clickId) {
            case 1 :
                // card actions
                CardActionsView cardActionView = productSection;
                CardDetails cardData = debitsProduct;
                // Only the handler is null-checked here, so a null card is still passed to
                // openTransactionDetails.
                if (cardActionView != null) {
                    cardActionView.openTransactionDetails(cardData);
                }
                break;
            case 2 :
                // card actions
                cardActionView = productSection;
                cardData = debitsProduct;
                if (cardActionView != null) {
                    // Both the handler and the card must be non-null, and the branch code is
                    // passed as both text arguments of the tooltip.
                    if (cardData != null) {
                        String branchCode = cardData.getBranchCode();
                        cardActionView.showDigitalCardTooltip(view, branchCode, branchCode);
                    }
                }
                break;
            case 3 :
                // card actions
                cardActionView = productSection;
                cardData = debitsProduct;
                if (cardActionView != null) {
                    if (cardData != null) {
                        // Shows the card's indication message and indication title, but only when
                        // both the handler and the card are present.
                        cardActionView.showDigitalCardTooltip(view, cardData.getIndicationMessage(), cardData.getIndicationTitle());
                    }
                }
                break;
            case 4 :
                // card actions
                cardActionView = productSection;
                cardData = debitsProduct;
                if (cardActionView != null) {
                    // As in case 1, only the handler is null-checked before the card is passed on.
                    cardActionView.handleActionClick(cardData);
                }
                break;
        }
    }

    /**
     * @param viewId index of the observed included binding
     * @param value observed included binding
     */
    @Override
    protected boolean onFieldChange(int viewId, Object value, int fieldId) {
        // Local field 0 is the loading include and field 1 the error include, matching the
        // localFieldCount of 2 passed to the superclass.
        switch (viewId) {
            case 0 :
                return onChangeInitLoadingItem((ProgressAnimationBinding4) value, fieldId);
            case 1 :
                return onChangeProductErrorItem((HomePageProductErrorLoadingBinding) value, fieldId);
        }
        return false;
    }

    /* views changed binding */

    /**
     * @param viewValue observed view
     * @param fieldId field id in the layout
     */
    private boolean onChangeInitLoadingItem(ProgressAnimationBinding4 viewValue, int fieldId) {
        // Sets bit 1, which, like bit 2, lies outside masks 24 and 16, so such a change only leads
        // to the include bindings being run.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * @param viewValue observed view
     * @param fieldId field id in the layout
     */
    private boolean onChangeProductErrorItem(HomePageProductErrorLoadingBinding viewValue, int fieldId) {
        // Records a change in the error include as bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Executes data bindings
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reset all pending flags
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        // The card is read once, so every view in this pass comes from the same object.
        CardDetails localData = debitsProduct;
        String value7 = null;
        String value8 = null;
        String value10 = null;
        String value11 = null;
        String value13 = null;
        // When the card is null during a pass, the texts stay null, value14 and value19 stay 0,
        // and both booleans read below stay false.
        int value14 = 0;
        String value15 = null;
        String value18 = null;
        int value19 = 0;
        int detailsVisibility = 0;
        int subtitleVisibility = 0;
        int detailsLayoutVisibility = 0;
        int actionsVisibility = 0;
        int badgeVisibility = 0;
        int bottomVisibility = 0;
        int progressColor = 0;

        // Mask 24 takes bits 8 and 16: after setDebitsProduct 8 & 24 = 8 and the views are
        // rewritten, while after setProductSection alone 4 & 24 = 0 and no view is touched.
        long flags = dirtyFlags & 24L;
        if(flags != 0L) {
            String value9 = null;
            boolean value = false;
            boolean value5 = false;
            String value12 = null;
            // With a null card every getter is skipped. The trace then runs as follows: details
            // and actions are hidden, the empty branch code shows the subtitle and hides the
            // details layout, the empty limit text hides the bottom layout, the badge is hidden,
            // and the bar is teal.
            if(localData != null) {
                value9 = localData.getBranchCode();
                value10 = localData.getStatusText();
                value = localData.hasDetails();
                value14 = localData.getStatusIconRes();
                value15 = localData.getFormattedName();
                value18 = localData.getAccountId();
                value7 = localData.getUserName();
                value8 = localData.getBalanceLabel();
                value19 = localData.getLimitValue();
                value5 = localData.hasIndication();
                value11 = localData.getIndicationMessage();
                value12 = localData.getLimitText();
                value13 = localData.getProposalId();
            }
            if(flags != 0L){
                // These ORs set marker bits above 16 in the local copy only; the pending field is
                // untouched and the later tests use masks 24 and 16.
                dirtyFlags |= value ? 262144L : 131072L;
            }
            if((dirtyFlags & 24L) != 0L){
                dirtyFlags |= value5 ? 4096L : 2048L;
            }
            boolean emptyBranchCode = TextUtils.isEmpty(value9);
            // 0x0 is View.VISIBLE and 0x8 is View.GONE, so hasDetails shows or removes iconEnd and
            // headerContainer together.
            detailsVisibility = value ? 0x0 : 0x8;
            // A limit value above 80 counts as over limit: 81 gives warm_pink and 80 gives
            // primary_teal.
            boolean overLimit = value19 > 80;
            actionsVisibility = value5 ? 0x0 : 0x8;
            boolean emptyLimitText = TextUtils.isEmpty(value12);
            // Any non-null proposal id shows the badge, including an empty string.
            boolean hasProposal = value13 != null;
            if((dirtyFlags & 24L) != 0L){
                dirtyFlags |= emptyBranchCode ? 1088L : 544L;
            }
            if((dirtyFlags & 24L) != 0L){
                dirtyFlags |= overLimit ? 256L : 128L;
            }
            if((dirtyFlags & 24L) != 0L){
                dirtyFlags |= emptyLimitText ? 65536L : 32768L;
            }
            if((dirtyFlags & 24L) != 0L){
                dirtyFlags |= hasProposal ? 16384L : 8192L;
            }
            // The subtitle and the details layout are exact opposites: a null or empty branch code
            // shows the subtitle and hides the details layout, and any other code does the
            // reverse.
            subtitleVisibility = emptyBranchCode ? 0x0 : 0x8;
            detailsLayoutVisibility = emptyBranchCode ? 0x8 : 0x0;
            if(overLimit) {
                progressColor = ViewDataBinding.getColorFromResource(loadingBar, R.color.warm_pink);
            } else {
                progressColor = ViewDataBinding.getColorFromResource(loadingBar, R.color.primary_teal);
            }
            // Empty or null limit text hides bottomLayout.
            bottomVisibility = emptyLimitText ? 0x8 : 0x0;
            badgeVisibility = hasProposal ? 0x0 : 0x8;
        }
        if((dirtyFlags & 24L) != 0L) {
            AppCompatImageView iconStart = this.iconStart;
            // Passes the card's status text as the source for iconStart, with the card_placeholder
            // drawable taken from the view's own context.
            ImageLoader.loadImage(iconStart, value10, AppCompatResources.getDrawable(iconStart.getContext(), R.drawable.card_placeholder), null);
            // value14 is a resource id supplied by the card, and it is 0 when the card is null.
            this.iconEnd.setImageResource(value14);
            this.iconEnd.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.titleText, value15);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, value18);
            this.detailsLayout.setVisibility(detailsLayoutVisibility);
            TextViewBindingAdapter.setText(this.amountText, value7);
            this.actionsLayout.setVisibility(actionsVisibility);
            TextViewBindingAdapter.setText(this.buttonText, value8);
            TextViewBindingAdapter.setText(this.labelText, value13);
            this.badgeLayout.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.badgeText, value11);
            // headerContainer follows hasDetails, with the same visibility as iconEnd.
            this.headerContainer.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.titleText4, value18);
            this.loadingBar.setProgress(value19);
            this.bottomLayout.setVisibility(bottomVisibility);
            // setProgressTintList exists only from API 21, so the colour is applied only on builds
            // at that level or higher.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loadingBar.setProgressTintList(Converters.convertColorToColorStateList(progressColor));
            }
        }
        // Only a full invalidation attaches the listeners; because they never change, a new card
        // does not need them attached again.
        if((dirtyFlags & 16L) != 0L) {
            this.summaryLayout.setOnClickListener(this.firstActionListener);
            this.detailsLayout.setOnClickListener(this.secondActionListener);
            this.actionsLayout.setOnClickListener(this.thirdActionListener);
            this.labelText.setOnClickListener(this.fourthActionListener);
        }
        // The includes run on every pass regardless of the local flags.
        ViewDataBinding.executeBindingsOn(summaryInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    /**
     * @param localData local data object
     */
    @Override
    public void setDebitsProduct(CardDetails localData) {
        this.debitsProduct = localData;
        synchronized (this) {
            // Bit 8 falls inside mask 24, so the next pass reloads every card-derived view.
            pendingFlags |= 8L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * @param localData local data object
     */
    @Override
    public void setProductSection(CardActionsView localData) {
        this.productSection = localData;
        synchronized (this) {
            // Bit 4 is outside both masks, so a new handler rewrites no view; onItemClick reads
            // productSection when a click happens.
            pendingFlags |= 4L;
        }
        // 16 is the id that setVariable routes to setProductSection.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    private HomePageProductBinding(DataBindingComponent component, View root, Object[] childViews) {
        // The localFieldCount of 2 covers the two observed includes passed from slots 18 and 19.
        super(component, root,2, (RelativeLayout)childViews[20], (AppCompatImageView)childViews[3], (AppCompatImageView)childViews[17], (AppCompatTextView)childViews[4], (android.widget.TextView)childViews[2], (AppCompatTextView)childViews[8], (LinearLayout)childViews[6], (AppCompatTextView)childViews[5], (HomePageProductErrorLoadingBinding)childViews[19], (androidx.appcompat.widget.AppCompatImageView)childViews[9], (AppCompatTextView)childViews[13], (AppCompatTextView)childViews[15], (android.widget.TextView)childViews[14], (AppCompatTextView)childViews[10], (ProgressBar)childViews[12], (ProgressAnimationBinding4)childViews[18], (LinearLayout)childViews[11], (ConstraintLayout)childViews[1], (RelativeLayout)childViews[0], (AppCompatImageView)childViews[21]);
        iconStart.setTag(null);
        iconEnd.setTag(null);
        titleText.setTag(null);
        summaryLayout.setTag(null);
        subtitleText.setTag(null);
        detailsLayout.setTag(null);
        amountText.setTag(null);
        setContainedBinding(footerInclude);
        actionsLayout.setTag(null);
        buttonText.setTag(null);
        labelText.setTag(null);
        badgeLayout.setTag(null);
        badgeText.setTag(null);
        // Views that the base class does not expose are kept in this class's own final fields.
        headerContainer = (LinearLayoutCompat) childViews[16];
        headerContainer.setTag(null);
        titleText4 = (AppCompatTextView) childViews[7];
        titleText4.setTag(null);
        loadingBar.setTag(null);
        setContainedBinding(summaryInclude);
        bottomLayout.setTag(null);
        contentLayout.setTag(null);
        headerLayout.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so they exist for the pass that attaches
        // them.
        thirdActionListener = new IndexedClickListener(this,3);
        fourthActionListener = new IndexedClickListener(this,4);
        firstActionListener = new IndexedClickListener(this,1);
        secondActionListener = new IndexedClickListener(this,2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 sets the card and id 16 the handler; any other id returns false.
        if (10 == variableId) {
            setDebitsProduct((CardDetails) variable);
        } else if (16 == variableId) {
            setProductSection((CardActionsView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
