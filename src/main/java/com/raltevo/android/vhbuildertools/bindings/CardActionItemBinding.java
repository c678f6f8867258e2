/*
 * Binds one card-action row: the title text and the animation's visibility come from a
 * CardMenuResponse.CardAction. A click on the root goes to an OnCardActionListener along with that
 * action. mDirtyFlags holds 0x1 for a new handler, 0x2 for a new action and 0x4 for a full
 * invalidation. Each setter sets its bit and requests a rebind, and executeBindings consumes the
 * bits. The click path goes through an IndexedClickListener built once in the constructor and
 * reads both fields only when a click arrives.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.listeners.IndexedClickListener;
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment;
import com.elvevo.app.models.response.CardMenuResponse;

public class CardActionItemBinding extends CategoriesListItemBinding
    implements IndexedClickListener.ItemClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the separator is found by id, into slot 3; the title and animation in slots 1 and 2
    // come from binding tags.
    sViewsWithIds.put(com.renletix.leumicard.R.id.separator, 3);
  }

  @NonNull
  private final ConstraintLayout root;

  private final View.OnClickListener mCallback;

  private long mDirtyFlags=-1L;

  public CardActionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (CardActionItemBinding.this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (CardActionItemBinding.this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int id, View v) {
    // Both fields are read at click time, so a handler set after binding still receives clicks. A
    // null handler drops the click, while a null cardAction is still passed on.
    final ProfileCardActionsMainFragment.OnCardActionListener actionHandler = this.actionHandler;
    final CardMenuResponse.CardAction cardAction = this.cardAction;

    if (actionHandler != null) {
      actionHandler.onCardActionClick(cardAction);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    synchronized (CardActionItemBinding.this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    final boolean isIsNew;
    String cardActionTitle = null;
    CardMenuResponse.CardAction cardAction = this.cardAction;
    int cardActionIsNew1 = 0;

    // Mask 0x6 takes a new action or a full invalidation but not 0x1. Example: after
    // setActionHandler alone the flags are 0x1, and 0x1 & 0x6 is 0, so no view changes; nothing
    // needs to, since the handler is read on click.
    if ((dirtyFlags & 0x6L) != 0) {
      if (cardAction != null) {
        // read cardAction.title
        cardActionTitle = cardAction.getTitle();
        // read cardAction.isNew
        isIsNew = cardAction.isNew();
      }
      else {
        isIsNew = false;
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(isIsNew) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

    // read cardAction.isNew? View.VISIBLE : View.GONE
    cardActionIsNew1 = ((isIsNew) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, cardActionTitle);

      this.animationView.setVisibility(cardActionIsNew1);
    }
    // The listener object never changes, so it is attached only when bit 0x4 is set, which
    // invalidateAll sets and the constructor calls.
    if ((dirtyFlags & 0x4L) != 0) {
      this.root.setOnClickListener(mCallback);
    }
  }

  @Override
  public void setCardAction(CardMenuResponse.CardAction CardAction) {
    this.cardAction = CardAction;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setActionHandler(ProfileCardActionsMainFragment.OnCardActionListener ActionHandler) {
    this.actionHandler = ActionHandler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  private CardActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1],
        (LottieAnimationView) bindings[2], (View) bindings[3]);
    this.titleText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.animationView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first executeBindings has a listener to attach. The 1
    // comes back as onItemClick's id, which that method does not use.
    mCallback = new IndexedClickListener(this, 1);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the action and 16 the handler; other ids return false.
        if (10 == variableId) {
            setCardAction((CardMenuResponse.CardAction) variable);
        } else if (16 == variableId) {
            setActionHandler((ProfileCardActionsMainFragment.OnCardActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
