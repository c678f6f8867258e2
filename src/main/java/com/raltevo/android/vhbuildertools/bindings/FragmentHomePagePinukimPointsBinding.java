/*
 * Holds the views of fragment_home_page_pinukim_points: a RecyclerView for the points, a title,
 * and two nested bindings. One nested binding is a LoanPanelBinding panel and the other is an
 * empty-state animation. inflate hands the layout id to ViewDataBinding.inflateInternal, and the
 * returned concrete binding sets the final fields through the protected constructor. bindModel
 * then carries a PinukimPointsModel to that concrete binding.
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

import com.raltevo.android.vhbuildertools.points.PinukimPointsModel;
import com.renletix.leumicard.R;

public abstract class FragmentHomePagePinukimPointsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView pointsList;

    @NonNull
    public final TextView titleText;

    /**
     * A nested LoanPanelBinding; its own views are reached through this field, not through this
     * class.
     */
    @NonNull
    public final LoanPanelBinding searchBar;

    @NonNull
    public final LottieAnimationBinding emptyState;

    /**
     * The constructor leaves this null until a concrete binding stores a model.
     */
    protected PinukimPointsModel model;

    protected FragmentHomePagePinukimPointsBinding(Object _bindingComponent,
                                                   View _root,
                                                   int _localFieldCount,
                                                   RelativeLayout root,
                                                   RecyclerView pointsList,
                                                   TextView titleText,
                                                   LoanPanelBinding searchBar,
                                                   LottieAnimationBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.pointsList = pointsList;
        this.titleText = titleText;
        this.searchBar = searchBar;
        this.emptyState = emptyState;
    }

        public abstract void bindModel(PinukimPointsModel model);

    @NonNull
    public static FragmentHomePagePinukimPointsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FragmentHomePagePinukimPointsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_page_pinukim_points, root, attachToRoot, component);
    }
}
