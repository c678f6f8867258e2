package com.raltevo.android.vhbuildertools.beforetravel

import androidx.lifecycle.B
import com.raltevo.android.vhbuildertools.C0.u

@Suppress("UNCHECKED_CAST")
class BeforeTravelViewModelFactory(private val ownerTag: String) : B.d() {
    /**
     * Always builds a BeforeTravelViewModel whatever modelClass asks for; the cast is unchecked.
     */
    override fun <T : u> a(modelClass: Class<T>): T = BeforeTravelViewModel(ownerTag) as T
}
