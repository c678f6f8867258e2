/*
 * Binds the home page header: two text views show the first and second messages of a
 * MessageSummary, and a tap on either one passes the summary's count and first message to a
 * HeaderSectionView. Both variables are kept in fields. The setters mark bits 0x1 (sliderModel)
 * and 0x2 (headerModel) and request a rebind. executeBindings refreshes the texts for 0x2 or a
 * full rebind (0x4) and attaches the listeners only on a full rebind. Six layout views are mapped
 * by id only and get no bound values.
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

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.header.HeaderSectionView;
import com.raltevo.android.vhbuildertools.header.MessageSummary;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.renletix.leumicard.R;

public class FragmentHomePageHeaderBindingImpl
  extends HomePageHeaderBinding
  implements IndexedClickListener.ItemClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback1;
  @NonNull
  private final RelativeLayout rootLayout;
  
  static
  {
    sIncludes = null;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // The id-only views fill slots 3 to 8; slots 0 to 2 are the root and the two bound text views.
    localSparseIntArray.put(R.id.homepage_header_layout, 3);
    sViewsWithIds.put(R.id.homepage_header_img_lay, 4);
    sViewsWithIds.put(R.id.homepage_header_user_icon, 5);
    sViewsWithIds.put(R.id.homepage_header_notifications_icon, 6);
    sViewsWithIds.put(R.id.homepage_header_max_logo, 7);
    sViewsWithIds.put(R.id.homepage_header_txt_layout, 8);
  }
  
  public FragmentHomePageHeaderBindingImpl(DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private FragmentHomePageHeaderBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The casts follow the parent binding's constructor order, so the slot numbers here must match
    // the id map above. For example, slot 7 is the logo id cast to ImageView, and slot 6 is the
    // notifications id cast to LottieAnimationView.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[1], (RelativeLayout)paramArrayOfObject[4], (RelativeLayout)paramArrayOfObject[3], (ImageView)paramArrayOfObject[7], (LottieAnimationView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[8], (ImageView)paramArrayOfObject[5]);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (RelativeLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    this.mCallback2 = new IndexedClickListener(this, 2);
    this.mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Returns false only when no bit is set; the start value -1 counts as pending.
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
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // both header texts trigger the same action
    if (paramInt != 1)
    {
      // Any index other than 1 or 2 does nothing.
      if (paramInt == 2)
      {
        HeaderSectionView localHeaderSectionView = this.sliderModel;
        MessageSummary localMessageSummary = this.headerModel;
        // Both the handler and the summary must be set. The fields are read at tap time, so the
        // latest values are used without waiting for a rebind.
        if ((localHeaderSectionView != null) && (localMessageSummary != null)) {
          localHeaderSectionView.onItemAction(localMessageSummary.count(), localMessageSummary.firstMessage());
        }
      }
    }
    else
    {
      HeaderSectionView localHeaderSectionView = this.sliderModel;
      MessageSummary localMessageSummary = this.headerModel;
      if ((localHeaderSectionView != null) && (localMessageSummary != null)) {
        localHeaderSectionView.onItemAction(localMessageSummary.count(), localMessageSummary.firstMessage());
      }
    }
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
    MessageSummary localMessageSummary = this.headerModel;
    // 0x2: header model changed, 0x4: full rebind
    long l2 = 6L & l1;
    String secondMessage;
    String firstMessage;
    // The strings stay null when the summary is null. Because they are applied whenever l2 is
    // non-zero, a null summary clears both texts.
    if ((l2 != 0L) && (localMessageSummary != null))
    {
      secondMessage = localMessageSummary.getSecondMessage();
      firstMessage = localMessageSummary.getFirstMessage();
    }
    else
    {
      secondMessage = null;
      firstMessage = null;
    }
    if (l2 != 0L)
    {
      TextViewBindingAdapter.setText(this.subtitle, firstMessage);
      TextViewBindingAdapter.setText(this.title, secondMessage);
    }
    // The listeners never change after construction, so only a full rebind attaches them: subtitle
    // uses index 1 and title uses index 2.
    if ((l1 & 4L) != 0L)
    {
      this.subtitle.setOnClickListener(this.mCallback1);
      this.title.setOnClickListener(this.mCallback2);
    }
  }
  
  @Override
  public void setHeaderModel(MessageSummary paramMessageSummary)
  {
    this.headerModel = paramMessageSummary;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
    }
    // Ids 10 here and 16 in setSliderModel are the ids setVariable routes to these setters.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  @Override
  public void setSliderModel(HeaderSectionView paramHeaderSectionView)
  {
    this.sliderModel = paramHeaderSectionView;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 10 and 16 select the typed setters; any other id returns false and leaves the state
        // unchanged.
        boolean variableSet = true;
        if (10 == variableId) {
            setHeaderModel((MessageSummary) variable);
        } else if (16 == variableId) {
            setSliderModel((HeaderSectionView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
