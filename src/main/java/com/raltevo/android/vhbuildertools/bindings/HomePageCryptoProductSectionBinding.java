package com.raltevo.android.vhbuildertools.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView;
import com.raltevo.android.vhbuildertools.crypto.CryptoDataObject;

/**
 * Binding for the crypto product section. Besides plain views, it holds two nested bindings for
 * included layouts and two variables stored by the concrete subclass.
 */
public abstract class HomePageCryptoProductSectionBinding extends ViewDataBinding
{

    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final AppCompatImageView appCompatImageView;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final AppCompatTextView appCompatTextView4;
    /**
     * An included layout is exposed as its own binding rather than as a view, so its views are
     * reached through this object.
     */
    @NonNull
    public final ActionCardBinding2 actionCardBinding2;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;
    @NonNull
    public final AppCompatTextView appCompatTextView5;
    @NonNull
    public final RelativeLayout relativeLayout3;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;
    @NonNull
    public final AppCompatTextView appCompatTextView6;
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat3;
    @NonNull
    public final AppCompatTextView appCompatTextView7;
    @NonNull
    public final RelativeLayout relativeLayout4;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    /**
     * This is also a nested binding, so the same access rule applies as for the action card above.
     */
    @NonNull
    public final ProgressAnimationBinding4 progressAnimationBinding4;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final AppCompatTextView appCompatTextView8;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final RelativeLayout relativeLayout5;
    /**
     * Both variables are null until their setters run. They are set independently, so either may
     * be present without the other.
     */
    protected CryptoSectionView sectionViewModel;
    protected CryptoDataObject productViewModel;

    /**
     * The constructor receives twenty-three views and nested bindings positionally. A concrete
     * binding that passes them in another order would put views in the wrong fields without a
     * compile error wherever the types coincide.
     */
    protected HomePageCryptoProductSectionBinding(Object obj, View view, int i, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, ActionCardBinding2 actionCardBinding2, RelativeLayout relativeLayout2, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView5, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView6, LinearLayoutCompat linearLayoutCompat3, AppCompatTextView appCompatTextView7, RelativeLayout relativeLayout4, AppCompatImageView appCompatImageView2, ProgressAnimationBinding4 progressAnimationBinding4, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView8, ConstraintLayout constraintLayout3, RelativeLayout relativeLayout5)
    {
        super(obj, view, i);
        this.relativeLayout = relativeLayout;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.appCompatImageView = appCompatImageView;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView4 = appCompatTextView4;
        this.actionCardBinding2 = actionCardBinding2;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayoutCompat = linearLayoutCompat;
        this.appCompatTextView5 = appCompatTextView5;
        this.relativeLayout3 = relativeLayout3;
        this.constraintLayout = constraintLayout;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.appCompatTextView6 = appCompatTextView6;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.appCompatTextView7 = appCompatTextView7;
        this.relativeLayout4 = relativeLayout4;
        this.appCompatImageView2 = appCompatImageView2;
        this.progressAnimationBinding4 = progressAnimationBinding4;
        this.constraintLayout2 = constraintLayout2;
        this.appCompatTextView8 = appCompatTextView8;
        this.constraintLayout3 = constraintLayout3;
        this.relativeLayout5 = relativeLayout5;
    }

    @NonNull
    public static HomePageCryptoProductSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach)
    {
        return inflateInternal(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomePageCryptoProductSectionBinding inflateInternal(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach, Object component)
    {
        // With attach true the section is added to root. Otherwise root, when not null, only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, com.renletix.leumicard.R.layout.home_page_crypto_product_section, root, attach, component);
    }

    public abstract void setProductViewModel(CryptoDataObject cryptoDataObject);

    public abstract void setSectionViewModel(CryptoSectionView cryptoSectionView);
}
