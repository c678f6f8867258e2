/*
 * Holds the secret-code screen model given at construction, which stays fixed, plus data-binding
 * observables that views can watch: a long loading value and a message string.
 */
package com.raltevo.android.vhbuildertools.secretcode;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.elvevo.app.models.response.Interface438Response;

public class SecretCodeViewModel{

        public final ObservableLong isLoading = new ObservableLong();
        public final ObservableField<String> message = new ObservableField<>();

        private Interface438Response.SecretCodeScr secretCode;

        public SecretCodeViewModel(Interface438Response.SecretCodeScr secretCode) {
            this.secretCode = secretCode;
        }

        public Interface438Response.SecretCodeScr getSecretCode() {
            return secretCode;
        }
}
