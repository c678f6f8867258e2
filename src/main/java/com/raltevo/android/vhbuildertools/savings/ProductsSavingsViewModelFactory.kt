package com.raltevo.android.vhbuildertools.savings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ProductsSavingsViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds ProductsSavingsViewModel with the stored ownerTag.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductsSavingsViewModel(ownerTag) as T
}
