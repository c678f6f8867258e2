package com.raltevo.android.vhbuildertools.actions

import com.raltevo.android.vhbuildertools.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel

/**
 * Shared per activity, so the section view set here is reachable elsewhere.
 */
class ProductsViewModel : ViewModel() {
    val actionLiveData = MutableLiveData<ProductsSectionView?>()
}
