/*
 * Binds an end-screen layout in which four TextViews show the title, the subtitle and two button
 * labels taken from an end-screen object. The setter q0 stores the object, sets dirty value 1 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and, when
 * value 1 or 2 is set, writes the texts, using null for any missing object or button.
 */
package com.raltevo.android.vhbuildertools.R5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface653Response;

public class i2
  extends h2
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts r0 = null;
  private static final SparseIntArray s0;
  /**
   * The value -1 marks every bit dirty, so the first executeBindings writes all four texts.
   */
  private long q0 = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    s0 = viewsWithIds;
    // The close button and the image have ids rather than binding tags, and they sit at slots 5
    // and 6.
    viewsWithIds.put(com.renletix.leumicard.R.id.close_button, 5);
    s0.put(com.renletix.leumicard.R.id.end_screen_image, 6);
  }
  
  public i2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, r0, s0));
  }
  
  private i2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views)
  {
    // Slots 1 to 4 are the tagged text views and slot 0 is the root. The argument order must match
    // the super constructor, not the slot order.
    super(bindingComponent, root, 0, (ImageButton)views[5], (ConstraintLayout)views[0], (TextView)views[3], (TextView)views[4], (ImageView)views[6], (TextView)views[2], (TextView)views[1]);
    this.j0.setTag(null);
    this.k0.setTag(null);
    this.l0.setTag(null);
    this.n0.setTag(null);
    this.o0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.q0 == 0L) {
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
      this.q0 = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.q0;
      this.q0 = 0L;
    }
    // Read outside the lock after the flags were cleared, so a setter call arriving now sets value
    // 1 again and causes another pass.
    Interface653Response.EndScreen endScreen = this.p0;
    // bit 0: end screen changed, bit 1: full rebind
    long rebindFlags = dirtyFlags & 3L;
    String firstButtonText = null;
    String titleText;
    String subtitleText;
    String secondButtonText;
    if (rebindFlags != 0L) {
      ClientButton secondButton;
      ClientButton firstButton;
      if (endScreen != null) {
        titleText = endScreen.e();
        secondButton = endScreen.b();
        firstButton = endScreen.a();
        subtitleText = endScreen.d();
      } else {
        titleText = null;
        secondButton = null;
        subtitleText = null;
        firstButton = null;
      }
      // For example, after q0(screen) the flags are 1, and 1 & 3 is nonzero. With a null second
      // button, l0 gets null while the other texts still come from screen.
      secondButtonText = secondButton != null ? secondButton.e() : null;
      if (firstButton != null) {
        firstButtonText = firstButton.e();
      }
    } else {
      titleText = null;
      secondButtonText = null;
      subtitleText = null;
    }
    if (rebindFlags != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.k0, firstButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.l0, secondButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.n0, subtitleText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.o0, titleText);
    }
  }
  
  @Override
  public void q0(Interface653Response.EndScreen endScreen)
  {
    this.p0 = endScreen;
    synchronized (this)
    {
      this.q0 |= 1L;
    }
    // Notifies observers of property id 10 before scheduling executeBindings through
    // requestRebind.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so no id is handled here.
        return false;
    }
}
