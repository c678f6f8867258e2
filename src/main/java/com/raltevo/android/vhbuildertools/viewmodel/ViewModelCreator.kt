/*
 * Builds a view model by reflection through its no-argument constructor. The three reflection
 * failures caught here are rethrown as a RuntimeException that names the class.
 */
package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModel

internal object ViewModelCreator {
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        return try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
