/*
 * Factory that hands ProfileCardInfoViewModel its GenericResponseCache, since the view model has
 * no constructor without arguments.
 */
package com.raltevo.android.vhbuildertools.profilecard;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;

public class ProfileCardInfoViewModelFactory implements ViewModelProvider.Factory {
    private GenericResponseCache requestClient;

    public ProfileCardInfoViewModelFactory(GenericResponseCache requestClient) {
        this.requestClient = requestClient;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts the view model class or any supertype, so
        // create(ViewModel.class) returns a new ProfileCardInfoViewModel. Any unrelated class
        // gives null and then the exception below.
        T viewModel = modelClass.isAssignableFrom(ProfileCardInfoViewModel.class)
                ? modelClass.cast(new ProfileCardInfoViewModel(requestClient)) : null;
        if (viewModel == null) {
            throw new IllegalArgumentException("Unable to create view model");
        }
        return viewModel;
    }
}
