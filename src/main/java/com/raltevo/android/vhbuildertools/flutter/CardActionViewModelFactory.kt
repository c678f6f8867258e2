package com.raltevo.android.vhbuildertools.flutter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class CardActionViewModelFactory(private val ownerTag: String) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Builds FlutterActionViewModel with the screen's tag; the fragment asks for no other class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FlutterActionViewModel(ownerTag) as T
}
