package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class GiftCardViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds GiftCardViewModel with the stored ownerTag.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardViewModel(ownerTag) as T
}
