/*
 * Binds a notifications approval screen to a LoginApproveNotificationsAndMarketingDataObject. The
 * title text, the description text and the submit button's label come from the model; the
 * animation, two toggles and separator are only mapped. setApprovalModel sets bit 0x1 and
 * invalidateAll sets bit 0x2, each followed by a rebind request. executeBindings then consumes
 * both bits under the lock.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.loginapprovedata.LoginApproveNotificationsAndMarketingDataObject;
import com.elvevo.app.design_system.button.PrimaryButton;
import com.elvevo.app.design_system.toggle.Toggle;
import com.elvevo.app.models.response.ClientButton;

public class NotificationSettingsBinding extends LoginApproveNotificationsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four views come by id (animation 4, notificationsToggle 5, separator 6, mailAndSmsToggle 7);
   * slots 1 to 3 come from binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.renletix.leumicard.R.id.lottie, 4);
    sViewsWithIds.put(com.renletix.leumicard.R.id.mailAndSmsToggle, 7);
    sViewsWithIds.put(com.renletix.leumicard.R.id.notificationsToggle, 5);
    sViewsWithIds.put(com.renletix.leumicard.R.id.toggles_separator, 6);
  }

  @NonNull
  private final ConstraintLayout root;

  private long mDirtyFlags=-1L;

  public NotificationSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (NotificationSettingsBinding.this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (NotificationSettingsBinding.this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered; the super call passes a count of
    // 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;

    synchronized (NotificationSettingsBinding.this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // These locals shadow the view fields titleText and descriptionText, which is why the views
    // are reached through this.
    final String descriptionText;
    final String buttonName;
    final String titleText;
    final ClientButton buttonButton;
    LoginApproveNotificationsAndMarketingDataObject approvalModel = this.approvalModel;

    // Mask 0x3 runs on a new model or a full invalidation. Example: a model whose getButton
    // returns null still sets the title and description, while the button label becomes null. A
    // null model sets all three to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (approvalModel != null) {
        // read approvalModel.description
        descriptionText = approvalModel.getDescription();
        // read approvalModel.title
        titleText = approvalModel.getTitle();
        // read approvalModel.button
        buttonButton = approvalModel.getButton();
      }
      else {
        titleText = null;
        descriptionText = null;
        buttonButton = null;
      }

      if (buttonButton != null) {
        // read approvalModel.button.name
        buttonName = buttonButton.getName();
      }
      else {
        buttonName = null;
      }
    }
    else {
      // With neither bit set, the locals get null only to satisfy definite assignment; the check
      // below then skips writing them.
      buttonName = null;
      titleText = null;
      descriptionText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.submitButton.setText(buttonName);
      TextViewBindingAdapter.setText(this.titleText, titleText);
      TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
    }
  }

    @Override
    public void setApprovalModel(LoginApproveNotificationsAndMarketingDataObject ApprovalModel) {
        this.approvalModel = ApprovalModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

  private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the submit button and slots 1 and 2 the two texts. The order here follows the
    // superclass constructor, not the slot order.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (Toggle) bindings[7],
        (PrimaryButton) bindings[3], (Toggle) bindings[5], (TextView) bindings[2],
        (TextView) bindings[1], (View) bindings[6]);
    this.submitButton.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the model's id; other ids return false.
        if (10 == variableId) {
            setApprovalModel((LoginApproveNotificationsAndMarketingDataObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
