/*
 * Creates CardStatusViewModel with the given owner tag for its request cache, whatever class is
 * requested.
 */
package com.raltevo.android.vhbuildertools.cardstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class CardStatusViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = CardStatusViewModel(ownerTag) as T
}
