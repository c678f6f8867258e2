/*
 * Shares the active ProductsSectionView, which that view resets to null when its owner is
 * destroyed.
 */
package com.raltevo.android.vhbuildertools.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProductsViewModel : ViewModel() {
    val actionLiveData = MutableLiveData<ProductsSectionView?>()
}
