package com.raltevo.android.vhbuildertools.googlepay

import android.content.Intent

/** Outcome of a wallet flow started for a result (push provisioning, token request...). */
interface ProvisioningListener {
    fun onSuccess(data: Intent?)

    fun onCanceled()

    fun onInfo(info: String)
}
