/*
 * Adds an app property to AppInstanceHolder that returns App.getInstance() on each read.
 */
package com.raltevo.android.vhbuildertools.appcore

import com.elvevo.App

val AppInstanceHolder.app: App get() = App.getInstance()
