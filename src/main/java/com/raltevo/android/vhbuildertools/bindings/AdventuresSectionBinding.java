/*
 * Gives typed access to the views of the adventures_section layout and to two bound values, an
 * Interface640Response.DO section model and an AdventuresModel. A caller inflates it through
 * either static inflate method and hands values to the abstract setters that a concrete subclass
 * implements, and the getters read back the protected fields. The nested headerBinding and
 * includedBinding expose their own views through this object.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevo.android.vhbuildertools.adventures.AdventuresModel;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface640Response;

public abstract class AdventuresSectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final PanelsBinding headerBinding;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final ProgressAnimationBinding4 includedBinding;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Null until assigned; this class never writes it, so getSectionModel returns null unless the
     * subclass setter or other code with protected access fills it.
     */
    protected Interface640Response.DO sectionModel;

    protected AdventuresModel adventuresModel;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view
     * argument in its final field, so these references never change for the life of the binding.
     */
    protected AdventuresSectionBinding(Object bindingComponent, View root, int localFieldCount, PanelsBinding headerBinding, AppCompatImageView iconImage, ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView detailText, ProgressAnimationBinding4 includedBinding, ConstraintLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.includedBinding = includedBinding;
        this.footerLayout = footerLayout;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false, root, if given, only
     * supplies layout parameters and the caller adds the view itself.
     */
    @NonNull public static AdventuresSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static AdventuresSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only while inflateInternal maps adventures_section to this class.
        return (AdventuresSectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.adventures_section, root, attachToRoot, bindingComponent);
    }

    public abstract void setSectionModel(Interface640Response.DO sectionModel);

    public abstract void setAdventuresModel(AdventuresModel adventuresModel);

    public Interface640Response.DO getSectionModel() {
        return sectionModel;
    }

    public AdventuresModel getAdventuresModel() {
        return adventuresModel;
    }
}
