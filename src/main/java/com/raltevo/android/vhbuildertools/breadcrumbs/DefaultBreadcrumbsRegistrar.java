/*
 * Registrar that drops the listener: register keeps no reference and only logs a debug message, so
 * no breadcrumb reaches it through this class.
 */
package com.raltevo.android.vhbuildertools.breadcrumbs;

import com.google.firebase.crashlytics.internal.Logger;

public class DefaultBreadcrumbsRegistrar implements BreadcrumbsRegistrar {
    @Override // com.raltevo.android.vhbuildertools.breadcrumbs.BreadcrumbsRegistrar
    public void register(BreadcrumbListener breadcrumbListener) {
        Logger.getLogger().d("Could not register handler for breadcrumbs events.");
    }
}
