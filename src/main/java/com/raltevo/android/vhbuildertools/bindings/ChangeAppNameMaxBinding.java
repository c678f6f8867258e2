/*
 * Binds a three-line text model to the change_app_name_max layout, writing a PpChName's first,
 * second and third lines into three TextViews. The constructors map the inflated tree into an
 * array and pass its LinearLayout, ImageView and RelativeLayout slots to BaseItemBinding. They
 * keep the three text views and then call invalidateAll. invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears mDirtyFlags under the lock and pushes
 * the text of mModel, inherited from BaseItemBinding, into the views.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renletix.leumicard.R;
import com.elvevo.app.models.response.Interface300Response;

public class ChangeAppNameMaxBinding extends BaseItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two view ids to slots 4 and 5 of the bindings array. Slots 1 to 3 are filled without
   * an id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.change_app_name_max_image, 4);
    sViewsWithIds.put(R.id.change_app_name_max_bady, 5);
  }

  // views
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // state
  private long mDirtyFlags = -1L;

  public ChangeAppNameMaxBinding(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array, slots 0 to 5: the root, three text views, the image and
    // the LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChangeAppNameMaxBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[5],
        (ImageView) bindings[4],
        (RelativeLayout) bindings[0]
    );
    // Tags are cleared after the mapping step so the views carry no leftover binding marker.
    this.relativeLayout.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts at -1 with all bits set; this call narrows it to 0x2 and requests a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: 0x2 & 0x3 is 0x2, which is nonzero, so the next executeBindings sets all three
        // texts.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Interface300Response.PpChName ppChName = mModel;
    String ppChNameFirstLine = null;
    String ppChNameSecondLine = null;
    String ppChNameThirdLine = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves all three strings null, so the text views are set to null.
      if (ppChName != null) {
        ppChNameFirstLine = ppChName.getFirstLine();
        ppChNameSecondLine = ppChName.getSecondLine();
        ppChNameThirdLine = ppChName.getThirdLine();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ppChNameFirstLine);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ppChNameSecondLine);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ppChNameThirdLine);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
