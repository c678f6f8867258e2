/*
 * Holds the title view of sub_categories_title together with two pieces of state, a CardAction and
 * an OnCardActionListener, each handed over through its own abstract bind method. inflate passes
 * the layout id to ViewDataBinding.inflateInternal. The concrete binding it returns decides how
 * the action and listener reach titleText.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

public abstract class SubCategoriesTitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both state fields start null; the constructor sets only titleText.
     */
    protected ProfileCardActionsMainFragment.OnCardActionListener listener;

    protected CardMenuResponse.CardAction cardAction;

    protected SubCategoriesTitleBinding(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

        public abstract void bindCardAction(CardMenuResponse.CardAction cardAction);

    /**
     * Separate from bindCardAction; calling one does not set the other's field.
     */
    public abstract void bindListener(ProfileCardActionsMainFragment.OnCardActionListener listener);

    @NonNull
    public static SubCategoriesTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static SubCategoriesTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sub_categories_title, root, attachToRoot, component);
    }
}
