package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PocketsViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds PocketsViewModel with the stored ownerTag.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PocketsViewModel(ownerTag) as T
}
