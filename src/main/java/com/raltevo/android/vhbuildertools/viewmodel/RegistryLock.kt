package com.raltevo.android.vhbuildertools.viewmodel

/**
 * Lock object used for synchronizing access to the closeables of a [CloseableRegistry].
 */
internal class RegistryLock
