/*
 * Exposes the views of the travel lobby checklist screen: three RecyclerViews, scroll and layout
 * containers, a title, an illustration, an animation, an arc indicator and a percentage text. It
 * declares no data variables, so screen code fills the lists and the indicator directly through
 * these fields. inflate builds the layout without a parent. Three getters return the lists under
 * their layout-specific names.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renletix.leumicard.R;
import com.elvevo.app.views.arc_indicator.ArcIndicatorView;

public abstract class TravelLobbyCheckListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView checkList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView illustration;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final ArcIndicatorView arcIndicator;

    @NonNull
    public final TextView percentText;

    /**
     * Fourteen views are assigned by position. The RecyclerViews arrive first, fourth and tenth
     * and go to itemsList, checkList and secondaryList. The LinearLayouts arrive second, fifth and
     * eleventh and go to headerLayout, footerLayout and bottomLayout, and the two TextViews go to
     * titleText and percentText. Swapping same-typed parameters still compiles but sends adapters
     * or text to the wrong view.
     */
    protected TravelLobbyCheckListBinding(Object obj, View root, int i,
                                          RecyclerView recyclerView, LinearLayout linearLayout, NestedScrollView nestedScrollView,
                                          RecyclerView recyclerView2, LinearLayout linearLayout2, ConstraintLayout constraintLayout,
                                          TextView textView, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView3,
                                          LinearLayout linearLayout3, LottieAnimationView lottieAnimationView, ArcIndicatorView arcIndicatorView,
                                          TextView textView2) {
        super(obj, root, i);
        this.itemsList = recyclerView;
        this.headerLayout = linearLayout;
        this.scrollView = nestedScrollView;
        this.checkList = recyclerView2;
        this.footerLayout = linearLayout2;
        this.contentLayout = constraintLayout;
        this.titleText = textView;
        this.illustration = imageView;
        this.progressLayout = relativeLayout;
        this.secondaryList = recyclerView3;
        this.bottomLayout = linearLayout3;
        this.animation = lottieAnimationView;
        this.arcIndicator = arcIndicatorView;
        this.percentText = textView2;
    }

    @NonNull
    public static TravelLobbyCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TravelLobbyCheckListBinding inflate(
            @NonNull LayoutInflater inflater, Object component) {
        // A null parent and a false attach flag return an unattached root. The caller must add it
        // to a hierarchy itself, and root layout parameters are not applied until then.
        return (TravelLobbyCheckListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_travel_lobby_check_list, null, false, component);
    }

    /**
     * The layout's doBeforeCheckListRecyclerView view, which the concrete binding passes in the checkList slot.
     */
    @NonNull
    public RecyclerView getDoBeforeCheckListRecyclerView() {
        return checkList;
    }

    /**
     * The layout's beforeFlightCheckListRecyclerView view, which the concrete binding passes in the itemsList slot.
     */
    @NonNull
    public RecyclerView getBeforeFlightCheckListRecyclerView() {
        // Returns the same object as the itemsList field, so an adapter set through either name is
        // the one the view uses.
        return itemsList;
    }

    /**
     * The layout's myListCheckListRecyclerView view, which the concrete binding passes in the secondaryList slot.
     */
    @NonNull
    public RecyclerView getMyListCheckListRecyclerView() {
        return secondaryList;
    }
}
