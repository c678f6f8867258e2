/*
 * Declares the view handles of the remove_travel_popup layout (a relative layout, an image view
 * and four text views) and the static entry points that produce an instance for it. inflate builds
 * a new view tree from the layout, with or without a parent, while bind attaches to a view that is
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which call ViewDataBinding. The protected constructor
 * assigns the six view fields once, with views a concrete subclass has mapped.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renletix.leumicard.R;

/**
 * Abstract binding that InsightsPopupBinding fills in. Written by the bindings helper from that class: the view
 * fields follow the order of its super(...) call; variables come from its setters.
 */
public abstract class RelativeImageTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout homepageInsightsLayout;
    @NonNull
    public final ImageView removeTravelIcon;
    @NonNull
    public final TextView removeTravelPopupApproved;
    @NonNull
    public final TextView removeTravelPopupCancel;
    @NonNull
    public final TextView removeTravelPopupMessage;
    @NonNull
    public final TextView removeTravelPopupTitle;

    /**
     * The view arguments are stored as given, with no checks, so a subclass that swaps two of the
     * four text views swaps the public fields with them.
     */
    protected RelativeImageTextBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout homepageInsightsLayout, ImageView removeTravelIcon, TextView removeTravelPopupApproved, TextView removeTravelPopupCancel, TextView removeTravelPopupMessage, TextView removeTravelPopupTitle) {
        super(bindingComponent, root, localFieldCount);
        this.homepageInsightsLayout = homepageInsightsLayout;
        this.removeTravelIcon = removeTravelIcon;
        this.removeTravelPopupApproved = removeTravelPopupApproved;
        this.removeTravelPopupCancel = removeTravelPopupCancel;
        this.removeTravelPopupMessage = removeTravelPopupMessage;
        this.removeTravelPopupTitle = removeTravelPopupTitle;
    }

    @NonNull
    public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<RelativeImageTextBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.remove_travel_popup, root, attachToRoot, component);
    }

    @NonNull
    public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached, so the caller
        // must add it to a container.
        return ViewDataBinding.<RelativeImageTextBinding>inflateInternal(inflater, com.renletix.leumicard.R.layout.remove_travel_popup, null, false, component);
    }

    public static RelativeImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RelativeImageTextBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class by layout id; the cast fails if that class
        // does not extend this one.
        return (RelativeImageTextBinding) ViewDataBinding.bind(component, view, com.renletix.leumicard.R.layout.remove_travel_popup);
    }
}
