/*
 * Abstract binding for a section layout holding a header, a footer, a container and a recycler,
 * each stored under two field names, plus a title holder that the subclass binds. setTitle
 * forwards to the abstract setComponent, and getComponent returns mComponent.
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

import com.raltevo.android.vhbuildertools.titles.TitleHolder;

public abstract class MoneyPlusSectionBinding extends ViewDataBinding {

  /**
   * header and footer are nested bindings rather than plain views, so their own views are reached
   * through them.
   */
  @NonNull
  public final TextConstraintLinearBinding header;

  @NonNull
  public final LottieAnimationBinding footer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /** The same bindings and views as footer, header, recycler and container, under the names the section fragment reads. */
  @NonNull
  public final LottieAnimationBinding loadingLayout;

  @NonNull
  public final TextConstraintLinearBinding errorLayout;

  @NonNull
  public final RecyclerView panelsRecycler;

  @NonNull
  public final RelativeLayout sectionContainer;

  /**
   * Never assigned in this class, so getComponent returns null unless a subclass's setComponent
   * stores the holder here.
   */
  protected TitleHolder mComponent;

  protected MoneyPlusSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RecyclerView recycler, TextView title,
      TextConstraintLinearBinding header, LottieAnimationBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.title = title;
    this.header = header;
    this.footer = footer;
    // Each alias is the same reference as its source, so a change made through one name shows
    // through the other.
    this.loadingLayout = footer;
    this.errorLayout = header;
    this.panelsRecycler = recycler;
    this.sectionContainer = container;
  }

  public abstract void setComponent(TitleHolder mComponent);

  @NonNull
  public static MoneyPlusSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default mComponent, so the adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MoneyPlusSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object mComponent) {
    // Inflates the section layout by id and casts the result to this type.
    return (MoneyPlusSectionBinding) ViewDataBinding.inflateInternal(inflater,
        com.renletix.leumicard.R.layout.fragment_money_plus_section, root, attachToRoot, mComponent);
  }

    /** The section fragment sets its title holder under this name. */
    public void setTitle(TitleHolder title) {
        // A null holder is passed on as is; setTitle adds no check.
        setComponent(title);
    }

    public TitleHolder getComponent() {
        return mComponent;
    }
}
