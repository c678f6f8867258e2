package com.elvevo.base.flutter.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache

/**
 * Builds the Flutter host's ModularFlutterModel around the screen's FlutterResponseCache (the
 * fragment's getPresenter()); the fragment asks for no other class.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val requestCache: FlutterResponseCache) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = ModularFlutterModel(requestCache) as T
}
