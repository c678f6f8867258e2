package com.raltevo.android.vhbuildertools.q9

import androidx.lifecycle.B
import com.raltevo.android.vhbuildertools.C0.u

/**
 * Factory for [RefundsViewModel].
 *
 * Creates the ViewModel with the given [ownerTag].
 */
class RefundsViewModelFactory(private val ownerTag: String) : B.d() {

    /**
     * modelClass is ignored. A request for another type fails at the caller, not here.
     */
    override fun <T : u> a(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RefundsViewModel(ownerTag) as T
    }
}
