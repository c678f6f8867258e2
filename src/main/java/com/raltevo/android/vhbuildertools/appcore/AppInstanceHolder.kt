/*
 * An empty singleton object that App.kt uses as the receiver of its app extension property.
 */
package com.raltevo.android.vhbuildertools.appcore

object AppInstanceHolder
