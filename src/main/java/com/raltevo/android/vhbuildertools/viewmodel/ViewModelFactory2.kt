package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

/**
 * Every class is built through its no-argument constructor by
 * ViewModelCreator.
 */
object ViewModelFactory2 : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ViewModelCreator.createViewModel(modelClass)
    }
}
