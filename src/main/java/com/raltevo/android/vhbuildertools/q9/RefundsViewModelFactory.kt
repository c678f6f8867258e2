package com.raltevo.android.vhbuildertools.q9

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

/**
 * Factory for [RefundsViewModel].
 *
 * Creates the ViewModel with the given [ownerTag].
 */
class RefundsViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored. A request for another type fails at the caller, not here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RefundsViewModel(ownerTag) as T
    }
}
