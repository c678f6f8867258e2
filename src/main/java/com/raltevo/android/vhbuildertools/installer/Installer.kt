package com.raltevo.android.vhbuildertools.installer

import android.content.Context
import com.raltevo.android.vhbuildertools.install.InstallResult
import com.raltevo.android.vhbuildertools.util2.Callback
import java.util.concurrent.Executor

/**
 * Installer of a dependency module.
 */
public interface Installer {

    /**
     * Initializes the dependency module.
     *
     * @param context The context.
     * @param executor Executor passed to the dependency module.
     * @param callback Callback for event [InstallResult] listening.
     */
    public fun initialize(context: Context, executor: Executor, callback: Callback<InstallResult>)

    /**
     * Releases the dependency module.
     *
     * @param callback Callback for event [InstallResult] listening.
     */
    public fun release(callback: Callback<InstallResult>)
}
