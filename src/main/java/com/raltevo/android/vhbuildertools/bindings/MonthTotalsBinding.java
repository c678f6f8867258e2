/*
 * Fills a monthly totals card holding bar and pie chart areas, a collapsible section and a
 * category list. Five variables feed it: a month totals item gives the tab and title texts, a
 * voices object gives accessibility descriptions, two nullable Booleans (loading and hasVoices)
 * choose which description each collapse view gets, and a retry callback runs when either
 * clickable view is tapped. Each setter ORs its own bit into mDirtyFlags; executeBindings tests
 * combined masks to decide which groups of views to touch and fetches only the voice strings the
 * chosen branches need. The charts, list and icons are only handed to the parent class;
 * executeBindings never updates them.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface382Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ItemClickHandler so the two IndexedClickListener instances can send taps back to
 * onItemClick with their source ids.
 */
public class MonthTotalsBinding extends GraphAriaBinding implements IndexedClickListener.ItemClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingInclude =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 31 are filled by id lookup; slots 0 to 9 hold tagged views, with the root at
        // 0 and mBoundView8 at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.buttonWrapper, 11);
        sViewsWithIds.put(R.id.singlePieArrow, 12);
        sViewsWithIds.put(R.id.singlePieSortIcon, 13);
        sViewsWithIds.put(R.id.singleBarAria, 14);
        sViewsWithIds.put(R.id.singleBarArrow, 15);
        sViewsWithIds.put(R.id.singleBarSortIcon, 16);
        sViewsWithIds.put(R.id.multiGraph, 17);
        sViewsWithIds.put(R.id.barSortIcon, 18);
        sViewsWithIds.put(R.id.barArrow, 19);
        sViewsWithIds.put(R.id.barSeparator, 20);
        sViewsWithIds.put(R.id.pieSortIcon, 21);
        sViewsWithIds.put(R.id.pieArrow, 22);
        sViewsWithIds.put(R.id.pieSeparator, 23);
        sViewsWithIds.put(R.id.topFrame, 24);
        sViewsWithIds.put(R.id.expand_view, 25);
        sViewsWithIds.put(R.id.barChartWrapper, 26);
        sViewsWithIds.put(R.id.barChart, 27);
        sViewsWithIds.put(R.id.averageText, 28);
        sViewsWithIds.put(R.id.pieChartWrapper, 29);
        sViewsWithIds.put(R.id.pieChart, 30);
        sViewsWithIds.put(R.id.categoriesList, 31);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * mBoundView8 receives the pie description and mCallback1, but is not exposed through the
     * parent class.
     */
    @NonNull
    private final RelativeLayout mBoundView8;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flags
    private  long mDirtyFlags = -1;

    public MonthTotalsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-two slots are mapped, one per entry of the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sBindingInclude, sViewsWithIds));
    }

    private MonthTotalsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundLanguages) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) boundLanguages[28]
                , (androidx.appcompat.widget.LinearLayoutCompat) boundLanguages[4]
                , (AppCompatImageView) boundLanguages[19]
                , (BarChart) boundLanguages[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[26]
                , (View) boundLanguages[20]
                , (AppCompatImageView) boundLanguages[18]
                , (AppCompatTextView) boundLanguages[5]
                , (RelativeLayout) boundLanguages[11]
                , (AppCompatTextView) boundLanguages[9]
                , (RecyclerView) boundLanguages[31]
                , (RelativeLayout) boundLanguages[25]
                , (androidx.appcompat.widget.LinearLayoutCompat) boundLanguages[17]
                , (LinearLayoutCompat) boundLanguages[6]
                , (AppCompatImageView) boundLanguages[22]
                , (PieChart) boundLanguages[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[29]
                , (View) boundLanguages[23]
                , (AppCompatImageView) boundLanguages[21]
                , (AppCompatTextView) boundLanguages[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[14]
                , (AppCompatImageView) boundLanguages[15]
                , (AppCompatImageView) boundLanguages[16]
                , (AppCompatTextView) boundLanguages[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[1]
                , (AppCompatImageView) boundLanguages[12]
                , (AppCompatImageView) boundLanguages[13]
                , (AppCompatTextView) boundLanguages[2]
                , (FrameLayout) boundLanguages[24]
        );

        this.monthsCollapseLayout.setTag(null);
        this.pieDlTabText.setTag(null);
        this.allCategoriesText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) boundLanguages[0];
        ((ConstraintLayout)this.mRootLayout).setTag(null);
        this.mBoundView8 = (RelativeLayout) boundLanguages[8];
        ((RelativeLayout)this.mBoundView8).setTag(null);
        this.collapseToggleLayout.setTag(null);
        this.monthsBarTabText.setTag(null);
        this.pieDlTitleText.setTag(null);
        this.collapseContainerLayout.setTag(null);
        this.monthsBarTitleText.setTag(null);

        setRootTag(root);
        // listeners
        this.mCallback1 = new IndexedClickListener(this,1);
        this.mCallback2 = new IndexedClickListener(this,2);
        // Runs after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Marks all bindings as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-refresh bit; it lies inside every mask executeBindings tests
            // (0x22, 0x24, 0x2c, 0x34 and 0x20 itself), so a full refresh rebinds every text,
            // description and listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * @return true if any bindings have been invalidated and are waiting to be executed, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source 1 is mBoundView8 and source 2 is allCategoriesText; both invoke the retry
        // callback with no arguments and discard its Unit result. The callback is read at tap
        // time, and a null callback makes the tap do nothing.
        switch (sourceId) {
            case 2: {
                    kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.retryCallback;
                    if (callback != null) {
                        kotlin.Unit callbackInvoke = callback.invoke();
                    }
                break;
            }
            case 1: {
                    kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.retryCallback;
                    if (callback != null) {
                        kotlin.Unit callbackInvoke = callback.invoke();
                    }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String monthTotalsItemGetMonthsBarGraphTabTitle = null;
        String monthTotalsItemGetPieDlTabTitle = null;
        String voicesGetAllCategories = null;
        String voicesGetPie = null;
        String voicesGetMonthsCollapseOpen = null;
        String voicesGetCollapseClose = null;
        String voicesGetMonthsCollapseClose = null;
        String voicesGetCollapseOpen = null;
        String collapseDescription = null;
        String monthsCollapseDescription = null;
        com.elvevo.app.models.response.Interface382Response.MonthTotalsItem monthTotalsItem = this.monthTotalsItem;
        com.elvevo.app.models.response.Interface382Response.Voices voices1 = this.voices;
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean hasVoices = this.hasVoices;
        // loading and hasVoices may be null; safeUnbox turns null into false, so an unset value
        // picks the second branch of each choice below.
        boolean safeUnboxLoading = false;
        boolean safeUnboxHasVoices = false;

        // 0x22 covers a new month totals item (0x2) or a full refresh.
        if ((dirtyFlags & 0x22L) != 0) {


                if (monthTotalsItem != null) {
                    // read monthTotalsItem.getMonthsBarGraphTabTitle()
                    monthTotalsItemGetMonthsBarGraphTabTitle = monthTotalsItem.getMonthsBarGraphTabTitle();
                    // read monthTotalsItem.getPieDlTabTitle()
                    monthTotalsItemGetPieDlTabTitle = monthTotalsItem.getPieDlTabTitle();
                }
        }
        // 0x24 covers new voices (0x4) or a full refresh; with null voices both strings stay null.
        if ((dirtyFlags & 0x24L) != 0) {


                if (voices1 != null) {
                    // read Voices.getAllCategories()
                    voicesGetAllCategories = voices1.getAllCategories();
                    // read Voices.getPie()
                    voicesGetPie = voices1.getPie();
                }
        }
        // 0x2c covers voices, loading or a full refresh, because the months collapse description
        // depends on both the flag and the voice strings.
        if ((dirtyFlags & 0x2cL) != 0) {


            // read loading
            safeUnboxLoading = safeUnbox(loading);

            // Local branch bits note which string is needed: 0x200 when loading is true, 0x100
            // when false.
            if((dirtyFlags & 0x2cL) != 0) {
                if(safeUnboxLoading) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // 0x34 covers voices, hasVoices or a full refresh; 0x80 marks hasVoices true and 0x40
        // false.
        if ((dirtyFlags & 0x34L) != 0) {


            // read hasVoices
            safeUnboxHasVoices = safeUnbox(hasVoices);

            if((dirtyFlags & 0x34L) != 0) {
                if(safeUnboxHasVoices) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x3c0 is the union of the four branch bits, so a voice string is fetched only for a
        // branch chosen above. Example: setLoading(true) alone leaves 0x8, which hits 0x2c but not
        // 0x34, so only 0x200 is set and only getMonthsCollapseOpen is called.
        if ((dirtyFlags & 0x3c0L) != 0) {


                if ((dirtyFlags & 0x200L) != 0) {


                    if (voices1 != null) {
                        // read Voices.getMonthsCollapseOpen()
                        voicesGetMonthsCollapseOpen = voices1.getMonthsCollapseOpen();
                    }
                }
                if ((dirtyFlags & 0x40L) != 0) {


                    if (voices1 != null) {
                        // read Voices.getCollapseClose()
                        voicesGetCollapseClose = voices1.getCollapseClose();
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {


                    if (voices1 != null) {
                        // read Voices.getMonthsCollapseClose()
                        voicesGetMonthsCollapseClose = voices1.getMonthsCollapseClose();
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {


                    if (voices1 != null) {
                        // read Voices.getCollapseOpen()
                        voicesGetCollapseOpen = voices1.getCollapseOpen();
                    }
                }
        }
        // Computed under the same mask that guards its use at the end, so a pass without bit 0x80
        // or 0x40 never applies the null it would hold.
        if ((dirtyFlags & 0x34L) != 0) {
            // read hasVoices ? Voices.getCollapseOpen() : Voices.getCollapseClose()
            collapseDescription = safeUnboxHasVoices ? voicesGetCollapseOpen : voicesGetCollapseClose;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // read loading ? Voices.getMonthsCollapseOpen() : Voices.getMonthsCollapseClose()
            monthsCollapseDescription = safeUnboxLoading ? voicesGetMonthsCollapseOpen : voicesGetMonthsCollapseClose;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.monthsCollapseLayout.setContentDescription(monthsCollapseDescription);
            }
        }
        // Each title goes to two views: the pie title to its tab and title text, the months bar
        // title to its tab and title text. A null item clears all four.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.pieDlTabText, monthTotalsItemGetPieDlTabTitle);
            TextViewBindingAdapter.setText(this.monthsBarTabText, monthTotalsItemGetMonthsBarGraphTabTitle);
            TextViewBindingAdapter.setText(this.pieDlTitleText, monthTotalsItemGetPieDlTabTitle);
            TextViewBindingAdapter.setText(this.monthsBarTitleText, monthTotalsItemGetMonthsBarGraphTabTitle);
        }
        // Listeners are attached only on a full refresh; setting the retry callback changes no
        // view because it is read when the tap happens.
        if ((dirtyFlags & 0x20L) != 0) {
            this.allCategoriesText.setOnClickListener(mCallback2);
            this.mBoundView8.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.allCategoriesText.setContentDescription(voicesGetAllCategories);
                this.mBoundView8.setContentDescription(voicesGetPie);
            }
        }
        // Both collapse views get the same description; for example hasVoices true gives each the
        // collapse-open string, and null or false gives each the collapse-close string.
        if ((dirtyFlags & 0x34L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.collapseToggleLayout.setContentDescription(collapseDescription);
                this.collapseContainerLayout.setContentDescription(collapseDescription);
            }
        }
    }

    @Override
    public void setMonthTotalsItem(com.elvevo.app.models.response.Interface382Response.MonthTotalsItem monthTotalsItem) {
        this.monthTotalsItem = monthTotalsItem;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x22, so just the four title texts are rebound.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 10);
        super.requestRebind();
    }
    @Override
    public void setRetryCallback(kotlin.jvm.functions.Function0<kotlin.Unit> retryCallback) {
        this.retryCallback = retryCallback;
        synchronized(this) {
            // Bit 0x1 lies in no mask, so a pass runs but no view changes.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 16);
        super.requestRebind();
    }
    @Override
    public void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x2c, so just the months collapse description is
            // recomputed.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged( 17);
        super.requestRebind();
    }
    @Override
    public void setHasVoices(java.lang.Boolean hasVoices) {
        this.hasVoices = hasVoices;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x34, so just the two collapse descriptions are
            // recomputed.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged( 20);
        super.requestRebind();
    }
    @Override
    public void setVoices(com.elvevo.app.models.response.Interface382Response.Voices voices) {
        this.voices = voices;
        synchronized(this) {
            // Bit 0x4 lies in masks 0x24, 0x2c and 0x34, so every content description is
            // recomputed.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged( 28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids match those the setters announce; any other id returns false, and a value of the
        // wrong type for a known id fails its cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setMonthTotalsItem((com.elvevo.app.models.response.Interface382Response.MonthTotalsItem) variable);
        } else if (16 == variableId) {
            // Cast to the raw Function0 type, so the value is accepted without checking its return
            // type.
            setRetryCallback((kotlin.jvm.functions.Function0) variable);
        } else if (17 == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (20 == variableId) {
            setHasVoices((java.lang.Boolean) variable);
        } else if (28 == variableId) {
            setVoices((com.elvevo.app.models.response.Interface382Response.Voices) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
