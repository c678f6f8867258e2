package com.raltevo.android.vhbuildertools.breadcrumbs;

import com.raltevo.android.vhbuildertools.P4.g;

/**
 * This registrar never keeps or calls the listener. Each registration only produces a message.
 */
public class DefaultBreadcrumbsRegistrar implements BreadcrumbsRegistrar {
    @Override // com.raltevo.android.vhbuildertools.breadcrumbs.BreadcrumbsRegistrar
    public void register(BreadcrumbListener breadcrumbListener) {
        g.f().b("Could not register handler for breadcrumbs events.");
    }
}
