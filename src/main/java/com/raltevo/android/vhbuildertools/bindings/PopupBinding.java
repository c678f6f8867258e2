/*
 * Binds a popup layout of seven views, filling five text views from a TransferScreenInfo model.
 * setModel stores the model, sets bit 0x2, notifies property id 10 and requests a rebind;
 * setVariable routes id 10 there. executeBindings takes and clears the flags under the lock and,
 * when 0x2 or the full-rebind bit 0x4 is set, reads the model's four texts and its button name and
 * writes them to the views. A null model or a null button leaves the matching texts null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.transfer.TransferScreenInfo;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.ClientButton;

public class PopupBinding
  extends AllCardsPopUpBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Only popup_img, in slot 6, is listed by id; slots 0 to 5 are the root and the five text views
   * whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Every bit set at first; the constructor's invalidateAll call replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  
  static
  {
    sIncludes = null;
    sViewsWithIds.put(R.id.popup_img, 6);
  }
  
  public PopupBinding(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // 7 is the slot count, indices 0 to 6.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private PopupBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[5], (AppCompatImageView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[4]);
    // The root is held here because the parent constructor takes no root view.
    this.rootLayout = (RelativeLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.action.setTag(null);
    this.detail.setTag(null);
    this.footer.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x4 marks a full rebind, leaving 0x2 for model changes.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Read once so all five texts come from the same model object.
    TransferScreenInfo localTransferScreenInfo = this.model;
    // 0x2: model changed, 0x4: full rebind
    long l2 = l1 & 0x6;
    String buttonName = null;
    String primaryTitle;
    String primaryText;
    String secondaryTitle;
    String secondaryText;
    // Example: after setModel alone l1 is 0x2, so l2 is 0x2 and the texts are rewritten; after the
    // constructor l1 is 0x4 and they are written too.
    if (l2 != 0L)
    {
      ClientButton localClientButton;
      if (localTransferScreenInfo != null)
      {
        primaryTitle = localTransferScreenInfo.getPrimaryTitle();
        primaryText = localTransferScreenInfo.getPrimaryText();
        secondaryTitle = localTransferScreenInfo.getSecondaryTitle();
        localClientButton = localTransferScreenInfo.getButton();
        secondaryText = localTransferScreenInfo.getSecondaryText();
      }
      else
      {
        primaryTitle = null;
        primaryText = null;
        secondaryText = null;
        secondaryTitle = null;
        localClientButton = null;
      }
      // A model can have no button, in which case buttonName stays null.
      if (localClientButton != null) {
        buttonName = localClientButton.getName();
      }
    }
    else
    {
      // These values are never written to views, because the second check uses the same l2, but
      // Java needs the locals assigned.
      primaryTitle = null;
      primaryText = null;
      secondaryText = null;
      secondaryTitle = null;
    }
    if (l2 != 0L)
    {
      // The model's primary title fills footer, primary text fills detail, secondary title fills
      // subtitle and secondary text fills title.
      TextViewBindingAdapter.setText(this.action, buttonName);
      TextViewBindingAdapter.setText(this.detail, primaryText);
      TextViewBindingAdapter.setText(this.footer, primaryTitle);
      TextViewBindingAdapter.setText(this.subtitle, secondaryTitle);
      TextViewBindingAdapter.setText(this.title, secondaryText);
    }
  }
  
  @Override
  public void setModel(TransferScreenInfo paramTransferScreenInfo)
  {
    // The field is set before the flag, so a pass that sees bit 0x2 reads the new model.
    this.model = paramTransferScreenInfo;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    // 10 is the model's property id, the same id setVariable accepts.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (10 == variableId) {
            setModel((TransferScreenInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
