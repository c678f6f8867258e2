/*
 * Builds the bindings of the onboarding dialog layout and copies a BudgetOnBoardingDataModel into
 * its text views. setViewModel stores the model, marks bit 0 dirty and asks for a rebind, and
 * invalidateAll marks bit 1. executeBindings later takes and clears the flags under the object's
 * lock, reads every getter of the model once and writes the seven views in one pass. Setting the
 * model to null clears those views, since each value then stays null.
 */
package com.raltevo.android.vhbuildertools.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.raltevo.android.vhbuildertools.budget.BudgetOnBoardingDataModel;
import androidx.databinding.DataBindingComponent;
import com.raltevo.android.vhbuildertools.util.ImageLoader;
import com.renletix.leumicard.R;

/**
 * Binds BudgetOnBoardingDataModel to seven text views. The container, toolbar, close image, scroll view
 * and approve layout are only exposed to callers and never receive data.
 */
public class BudgetOnBoardingDialogBindingImpl extends BudgetOnBoardingDialogBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  /**
   * Maps the five views that have only an id to slots 8 to 12 in the array that mapBindings fills;
   * slot 0 is the root and slots 1 to 7 are the tagged views.
   */
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
     viewIdMap.put(R.id.content_container, 8);
     viewIdMap.put(R.id.toolbar, 9);
     viewIdMap.put(R.id.budget_on_boarding_dialog_image_x, 10);
     viewIdMap.put(R.id.budget_on_boarding_dialog_scrollView, 11);
     viewIdMap.put(R.id.budget_on_boarding_dialog_approve_layout, 12);
  }

  /**
   * Starts at -1 so every bit is set and the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout containerFrame;

  @NonNull
  private final TextView dialogTitle;

  @NonNull
  private final TextView dialogSubtitle;

  @NonNull
  private final TextView dialogBody;

  @NonNull
  private final TextView approveLabel;

  @NonNull
  private final TextView scrollHint;

  @NonNull
  private final TextView closeLabel;

  public BudgetOnBoardingDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the view array: the root at 0, the tagged views at 1 to 7 and the id views
    // at 8 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 stands for a full rebind; executeBindings tests with mask 3, so this bit or a new
      // model (bit 0) is enough to rewrite every view.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset inside one lock, so a setter that runs during binding marks a
    // fresh bit and gets its own next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BudgetOnBoardingDataModel viewModel = mViewModel;
    java.lang.String viewModelHeaderTitle = null;
    java.lang.String viewModelApproveBtn = null;
    java.lang.String viewModelToolbarTitle = null;
    java.util.ArrayList<java.lang.String> viewModelCategory1List = null;
    java.util.ArrayList<java.lang.String> viewModelCategory3List = null;
    java.lang.String viewModelCategory3Text = null;
    java.lang.String viewModelCategory2Text = null;
    java.util.ArrayList<java.lang.String> viewModelCategory2List = null;
    java.lang.String viewModelCategory1Text = null;
    java.lang.String viewModelSubTitleText = null;

    if ((dirtyFlags & 3L) != 0) {

        // With a null model the getters are skipped and every value stays null, so the text views
        // below are set to null.
        if (viewModel != null) {
          // read viewModel.headerTitle
          viewModelHeaderTitle = viewModel.getHeaderTitle();
          // read viewModel.approveBtn
          viewModelApproveBtn = viewModel.getApproveBtn();
          // read viewModel.toolbarTitle
          viewModelToolbarTitle = viewModel.getToolbarTitle();
          // read viewModel.category1List
          viewModelCategory1List = viewModel.getCategory1List();
          // read viewModel.category3List
          viewModelCategory3List = viewModel.getCategory3List();
          // read viewModel.category3Text
          viewModelCategory3Text = viewModel.getCategory3Text();
          // read viewModel.category2Text
          viewModelCategory2Text = viewModel.getCategory2Text();
          // read viewModel.category2List
          viewModelCategory2List = viewModel.getCategory2List();
          // read viewModel.category1Text
          viewModelCategory1Text = viewModel.getCategory1Text();
          // read viewModel.subTitleText
          viewModelSubTitleText = viewModel.getSubTitleText();
        }
    }
    if ((dirtyFlags & 3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelApproveBtn);
      TextViewBindingAdapter.setText(this.dialogTitle, viewModelToolbarTitle);
      TextViewBindingAdapter.setText(this.dialogSubtitle, viewModelHeaderTitle);
      TextViewBindingAdapter.setText(this.dialogBody, viewModelSubTitleText);
      // Each category row takes a text and its string list: category 1 goes to approveLabel, 2 to
      // scrollHint and 3 to closeLabel.
      ImageLoader.setTextWithList(this.approveLabel, viewModelCategory1Text, viewModelCategory1List);
      ImageLoader.setTextWithList(this.scrollHint, viewModelCategory2Text, viewModelCategory2List);
      ImageLoader.setTextWithList(this.closeLabel, viewModelCategory3Text, viewModelCategory3List);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
      flag mapping end*/
  @Override
  public void setViewModel(BudgetOnBoardingDataModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // 10 is the id this binding uses for the view model, the same one setVariable accepts.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  private BudgetOnBoardingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the base class in its parameter order: titleText from slot 7, then the views
    // from slots 12, 10, 11, 8 and 9.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (LinearLayout) bindings[12]
        , (ImageView) bindings[10]
        , (ScrollView) bindings[11]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[9]
        );
    this.titleText.setTag(null);
    this.containerFrame = (FrameLayout) bindings[0];
    this.containerFrame.setTag(null);
    this.dialogTitle = (TextView) bindings[1];
    this.dialogTitle.setTag(null);
    this.dialogSubtitle = (TextView) bindings[2];
    this.dialogSubtitle.setTag(null);
    this.dialogBody = (TextView) bindings[3];
    this.dialogBody.setTag(null);
    this.approveLabel = (TextView) bindings[4];
    this.approveLabel.setTag(null);
    this.scrollHint = (TextView) bindings[5];
    this.scrollHint.setTag(null);
    this.closeLabel = (TextView) bindings[6];
    this.closeLabel.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is stored, so the first binding pass finds them all.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding holds no such variable; a
        // value of the wrong type for id 10 fails the cast.
        if (10 == variableId) {
            setViewModel((BudgetOnBoardingDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
