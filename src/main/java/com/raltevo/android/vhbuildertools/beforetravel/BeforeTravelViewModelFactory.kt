/*
 * Creates BeforeTravelViewModel instances that carry the owner tag, for a ViewModelProvider.
 */
package com.raltevo.android.vhbuildertools.beforetravel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

@Suppress("UNCHECKED_CAST")
class BeforeTravelViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns a BeforeTravelViewModel whatever modelClass is asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BeforeTravelViewModel(ownerTag) as T
}
