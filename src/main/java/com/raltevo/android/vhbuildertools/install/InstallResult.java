package com.raltevo.android.vhbuildertools.install;

/**
 * The event an Installer reports through its Callback when it has initialized or released its
 * dependency module. Nothing in the app reads a member of it yet.
 */
public class InstallResult {
}
