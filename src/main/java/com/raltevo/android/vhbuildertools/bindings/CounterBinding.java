/*
 * Fills a header section with a counter item. setCounter stores the item, sets a dirty bit and
 * asks for a rebind, and executeBindings then reads the text, subtext and country image URL from
 * it and writes them into the subtitle, title and avatar views. Setters and the binding pass share
 * the dirty-flag word, so every read or write of it happens under the object's lock. The
 * constructor takes its views from the array returned by mapBindings and then calls invalidateAll,
 * so the first pass runs.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import androidx.appcompat.content.res.AppCompatResources;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.views.round_image_view.RoundedImageView;

public class CounterBinding extends TravelingHeaderSectionBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = null;
  }

  /**
   * Bit 0x1 marks a changed counter and bit 0x2 a full invalidation. The field starts at -1 so
   * every bit is set before the constructor reaches invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public CounterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and returns an array of 4 slots, which the private
    // constructor casts into typed views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero flag word, including the starting -1, means a bind pass is still owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the whole word instead of OR-ing into it, so an earlier counter bit becomes
      // the invalidation bit. Both bits fall inside the mask of 3 that executeBindings checks.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field count is 0, so no observable fields are registered and there is nothing to
      // react to.
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A setter that runs during the pass then
    // sets fresh bits and triggers another rebind, so its change is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Interface614Response.Counter counter = mCounter;
    java.lang.String textViewText = null;
    java.lang.String imageViewImageUrl = null;
    java.lang.String titleViewText = null;

    // The mask of 3 covers both bits. For example, after only setCounter the flags are 1, and 1 &
    // 3 = 1, so the values are read.
    if ((dirtyFlags & 3L) != 0) {

        // With a null counter all three strings stay null, and those nulls are then written into
        // the views.
        if (counter != null) {
          // read counter.text
          textViewText = counter.getText();
          // read counter.countryImageUrl
          imageViewImageUrl = counter.getCountryImageUrl();
          // read counter.subtext
          titleViewText = counter.getSubtext();
        }
    }
    if ((dirtyFlags & 3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, titleViewText);
      // Loads the URL into the rounded avatar, with a placeholder drawable resolved from the
      // avatar's own context, and passes null as the last argument.
      ImageLoader.loadImage(this.avatarImage, imageViewImageUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.counter_place_holder_img), null);
      TextViewBindingAdapter.setText(this.subtitleView, textViewText);
    }
  }
  /* flag mapping
        flag 0 (0x1L): counter
        flag 1 (0x2L): null
      flag mapping end*/
  @Override
  public void setCounter(Interface614Response.Counter Counter) {
    this.mCounter = Counter;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 10 is the same variable id that setVariable matches, so listeners on that property are told
    // of the change.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root layout. Slots 3, 1 and 2 go to the title, avatar and subtitle, in
    // the order the parent constructor expects.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (RoundedImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Once the views are held in fields, their tags are cleared.
    this.titleView.setTag(null);
    this.avatarImage.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, so the caller knows nothing
        // was set.
        if (10 == variableId) {
            setCounter((Interface614Response.Counter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
