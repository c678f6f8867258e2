package com.raltevo.android.vhbuildertools.measurement;

/**
 * Declares no members, so it has neither state nor behaviour.
 */
public final class ServiceTagsHolder {
}
