/*
 * Passes a caller-built Intent through unchanged and wraps the returned result code and data
 * Intent in an ActivityResult.
 */
package com.raltevo.android.vhbuildertools.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class IntentContract : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        // The input is already the launch Intent, so context is not needed.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object {
    }
}
