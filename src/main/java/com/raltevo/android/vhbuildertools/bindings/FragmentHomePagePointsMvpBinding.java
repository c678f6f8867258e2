/*
 * Holds typed references to the views of the fragment_home_page_points_mvp layout, including two
 * nested bindings for included layouts, plus one bound HomePagePoints variable. The inflate
 * overloads build the layout through ViewDataBinding.inflateInternal. The concrete subclass
 * implements setHomePagePoints, and getHomePagePoints returns the protected field, which is null
 * until it is assigned.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.points.HomePagePoints;
import com.renletix.leumicard.R;

public abstract class FragmentHomePagePointsMvpBinding extends ViewDataBinding {
    /**
     * Binding of an included layout rather than a plain view, so its own views are reached through
     * it. The same holds for headerView.
     */
    @NonNull
    public final LottieAnimationBinding footerView;
    @NonNull
    public final LoanPanelBinding headerView;
    /**
     * Null until a subclass assigns it.
     */
    protected HomePagePoints homePagePoints;
    @NonNull
    public final RecyclerView pointsRecycler;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Views are stored by name, although the signature order (root, recycler, title, header,
     * footer) differs from the field order.
     */
    protected FragmentHomePagePointsMvpBinding(Object obj, View view, int i, RelativeLayout rootLayout, RecyclerView pointsRecycler, TextView titleText, LoanPanelBinding headerView, LottieAnimationBinding footerView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.pointsRecycler = pointsRecycler;
        this.titleText = titleText;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    @NonNull
    public static FragmentHomePagePointsMvpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passes the default DataBindingComponent; z decides whether the inflated root is attached
        // to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomePagePointsMvpBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentHomePagePointsMvpBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_page_points_mvp, viewGroup, z, obj);
    }

    public abstract void setHomePagePoints(HomePagePoints homePagePoints);

    public HomePagePoints getHomePagePoints() {
        return homePagePoints;
    }
}
