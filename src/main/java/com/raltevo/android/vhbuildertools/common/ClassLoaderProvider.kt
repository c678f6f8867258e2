package com.raltevo.android.vhbuildertools.common

/**
 * Gives the class loader of the app's own classes (ClassLoaderProvider.javaClass.classLoader), which
 * a saved-state Bundle needs to read back the app's Parcelable models.
 */
object ClassLoaderProvider
