package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.extras.CreationExtras
import kotlin.reflect.KClass

/**
 * Ignores the extras; every class is built through its no-argument constructor by
 * ViewModelCreator.
 */
object ViewModelFactory2 : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return ViewModelCreator.createViewModel(modelClass.java)
    }
}
